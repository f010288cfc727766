/*
 * Seeds four expense entries in two palette colours, opens the main screen, presses the category
 * button, and builds an EmptyActivity from the Intent it started so that it hosts the tags screen.
 * The test reads every visible row of the tag list through rows and collectTexts. It checks the
 * month headers, entry rows and bracketed total for the first colour, then again after the second
 * and third colours are picked in the colour list. Background tasks run inline, and idle drains
 * the main looper after each step that posts UI work, so the assertions see finished lists.
 */
package com.valvotra.managermoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.db.DatabaseHelper;

/** The screen host (EmptyActivity, Args 1) and the tags screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // tall enough to lay out every row
public class TagsTest {

    @Before
    public void setUp() {
        // Clears the static DatabaseHelper.instance so it is created again for this test's
        // application instead of being carried over from an earlier test in the same runner.
        DatabaseHelper.instance = null;
        // ShadowPausedAsyncTask bodies then run at once on the calling thread, which leaves only
        // main-looper posts for idle to flush.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void categoryButtonListsEachColourByMonthWithSumsAndTotal() {
        Context context = RuntimeEnvironment.getApplication();
        // Entries use palette[0] and palette[1], and the colour list's children 0 and 1 select
        // those same colours, as the later clicks show.
        int[] palette = context.getResources().getIntArray(R.array.array_color);
        CalendarTest.insert(context, "Rent", at(2024, Calendar.MARCH, 10), 100, palette[0]);
        CalendarTest.insert(context, "Lunch", at(2024, Calendar.MARCH, 20), 12.5, palette[0]);
        CalendarTest.insert(context, "Gift", at(2024, Calendar.FEBRUARY, 5), 30, palette[0]);
        CalendarTest.insert(context, "Bus", at(2024, Calendar.MARCH, 1), 2, palette[1]);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the first data load and its UI posts finish before the button is pressed.
        idle();
        main.findViewById(R.id.categoryButton).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Args 1 makes EmptyActivity host the tags screen; the same Intent goes to buildActivity
        // below so the host sees the extra.
        assertEquals(1, started.getIntExtra("Args", 0));
        EmptyActivity host = Robolectric.buildActivity(EmptyActivity.class, started).setup().get();
        idle();
        assertEquals("Tags", String.valueOf(host.getSupportActionBar().getTitle()));

        TextView total = host.findViewById(R.id.totalText);
        RecyclerView tagList = host.findViewById(R.id.tagList);
        // Only palette[0] entries show. Months run newest first, and within a month later days
        // come first, so Lunch on the 20th precedes Rent on the 10th. The March header is 100 +
        // 12.5 = 112.50, and every time reads 09:15 AM because at() fixes it.
        assertEquals(Arrays.asList("2024-03|112.50", "Lunch|Mar 20\n09:15 AM|12.50", "Rent|Mar 10\n09:15 AM|100.00",
                "2024-02|30.00", "Gift|Feb 05\n09:15 AM|30.00"), rows(tagList));
        // 112.50 + 30.00 = 142.50, the sum over all shown months, written in brackets.
        assertEquals("(142.50)", total.getText().toString());

        RecyclerView colorList = host.findViewById(R.id.colorList);
        // Child 1 is palette[1], so only Bus (2.00 on March 1) remains, under a one-entry March
        // header.
        colorList.getChildAt(1).performClick();
        idle();
        assertEquals(Arrays.asList("2024-03|2.00", "Bus|Mar 01\n09:15 AM|2.00"), rows(tagList));
        assertEquals("(2.00)", total.getText().toString());
        // The check mark follows the selection: hidden on the old colour and shown on the new one.
        assertEquals(View.INVISIBLE, colorList.getChildAt(0).findViewById(R.id.check).getVisibility());
        assertEquals(View.VISIBLE, colorList.getChildAt(1).findViewById(R.id.check).getVisibility());

        // No entry was inserted with child 2's colour, so the list empties, the empty view shows
        // and the total drops to (0.00).
        colorList.getChildAt(2).performClick();
        idle();
        assertEquals(0, rows(tagList).size());
        assertEquals(View.VISIBLE, host.findViewById(R.id.emptyView).getVisibility());
        assertEquals("(0.00)", total.getText().toString());
    }

    private static void idle() {
        // Runs the tasks due now on the paused main looper; in paused mode Robolectric does not
        // run them on its own.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long at(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, seconds and milliseconds included, so the result depends
        // only on the arguments and the default time zone; at(2024, Calendar.MARCH, 10) gives 10
        // March 2024 09:15:00.000 local time, with the month zero-based.
        calendar.clear();
        calendar.set(year, month, day, 9, 15);
        return calendar.getTimeInMillis();
    }

    /** The texts of each shown row, joined by "|". */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so rows scrolled out of view would be missed; the
        // h1200dp qualifier keeps every row laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            rows.add(String.join("|", texts));
        }
        return rows;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view drops its whole subtree, so labels inside an invisible group never
        // reach the row text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so a blank label adds no extra "|" to the joined row.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts join in layout order, for example "Lunch|Mar
            // 20\n09:15 AM|12.50" for one entry row.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
