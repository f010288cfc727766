/*
 * Robolectric tests that drive MainActivity and AddEventActivity end to end. One adds an entry
 * through the form, the colour grid and the date picker, then checks the stored row and the
 * calendar cell. One checks that invalid content or amounts raise toasts and save nothing. One
 * checks which calendar cells open the add screen and with what Event. The static helpers find the
 * shown month page, the cell for a day and the form binding, and idle() drains the main looper
 * whenever posted work must finish before asserting.
 */
package com.valvotra.managermoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import app.binding.EventFormBinding;
import app.db.DatabaseHelper;
import app.detail.view.ColorPickerDialog;
import app.model.DayRecord;
import app.model.Event;
import app.month.view.MonthFragment;
import app.ui.CalendarFragment;
import app.ui.calendar.DayAdapter;
import app.viewmodel.AddFragment;

/** Add an entry from the calendar, and the save rules of the add screen. */
@RunWith(RobolectricTestRunner.class)
public class AddEventTest {

    @Before
    public void setUp() {
        // Clears the static helper so a helper from an earlier test is not reused.
        DatabaseHelper.instance = null;
        // LoadDataTask (the month pages' database load) runs at once; its result comes on idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        // Runs everything queued on the main looper; posted work such as task results, layout and
        // dialog clicks finishes only then.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MonthFragment shownMonth(MainActivity main) {
        CalendarFragment calendar = (CalendarFragment) main.getSupportFragmentManager().findFragmentById(R.id.main);
        // The calendar fragment sits in R.id.main, and its pager adapter returns the month page at
        // the pager's current item.
        return calendar.pagerAdapter.getFragment(calendar.binding.viewPager.getCurrentItem());
    }

    /** Index of the cell for that day of the shown month. */
    static int cellIndex(MonthFragment month, int dayOfMonth) {
        for (int i = 0; i < month.days.size(); i++) {
            DayRecord day = month.days.get(i);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(day.timestamp);
            // The grid also holds days of neighbouring months, so a match needs both the shown
            // month and the day; for example, the 15th of the previous month is skipped.
            if (day.getMonth() == month.calendar.get(Calendar.MONTH) && c.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
                return i;
            }
        }
        throw new AssertionError("no cell for day " + dayOfMonth);
    }

    static DayAdapter.DayViewHolder cell(MonthFragment month, int index) {
        RecyclerView list = month.binding.recyclerView;
        // A cell off screen has no view holder, so the list scrolls to it and idles for layout
        // before the lookup.
        list.scrollToPosition(index);
        idle();
        return (DayAdapter.DayViewHolder) list.findViewHolderForAdapterPosition(index);
    }

    static EventFormBinding form(AddEventActivity activity) {
        return (EventFormBinding) ((AddFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main)).binding;
    }

    @Test
    public void plusButtonAddsAnEntryThatTheCalendarShows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.addButton).performClick();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The add screen is opened for a result with request code 1; its result is relayed back to
        // main further down.
        assertEquals(1, started.requestCode);
        assertEquals(AddEventActivity.class.getName(), started.intent.getComponent().getClassName());

        AddEventActivity add = Robolectric.buildActivity(AddEventActivity.class, started.intent).setup().get();
        idle();
        EventFormBinding form = form(add);
        form.titleInput.setText("Lunch");
        form.amountInput.setText("12.5");

        form.tagColorView.performClick();
        idle();
        ColorPickerDialog colors = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // setContentView placed the grid as the first child of the content frame. Tapping entry 3
        // goes through onRangeChanged, which dismisses the dialog.
        RecyclerView grid = (RecyclerView) ((ViewGroup) colors.findViewById(android.R.id.content)).getChildAt(0);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertFalse(colors.isShowing());

        Calendar today = Calendar.getInstance();
        form.dateText.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Day 15 of the current month, later looked up in the month grid.
        datePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 15);
        datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();

        form.btn.performClick();
        idle();
        assertTrue(add.isFinishing());
        // Result code 2 is what the add screen returns after a save.
        assertEquals(2, shadowOf(add).getResultCode());

        // Reads the stored entries back through a new helper; the new entry must be the only one.
        List<Event> stored = new DatabaseHelper(main).getEventsByMonth(-99);
        assertEquals(1, stored.size());
        Event event = stored.get(0);
        assertEquals("Lunch", event.content);
        assertEquals(12.5, event.amount, 0);
        assertEquals(3, event.position);
        // Position 3 and colour array_color[3] show that the grid pick reached the saved entry.
        assertEquals(main.getResources().getIntArray(R.array.array_color)[3], event.color);
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(event.time);
        assertEquals(today.get(Calendar.YEAR), saved.get(Calendar.YEAR));
        assertEquals(today.get(Calendar.MONTH), saved.get(Calendar.MONTH));
        assertEquals(15, saved.get(Calendar.DAY_OF_MONTH));

        // Delivering result 2 to main makes the calendar reload, so the 15th's cell lists the
        // entry and the month total reads 12.50.
        shadowOf(main).receiveResult(started.intent, 2, new Intent());
        idle();
        MonthFragment month = shownMonth(main);
        ViewGroup content = cell(month, cellIndex(month, 15)).contentLayout;
        assertEquals(1, content.getChildCount());
        assertEquals("Lunch", ((TextView) content.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        CalendarFragment calendar = (CalendarFragment) main.getSupportFragmentManager().findFragmentById(R.id.main);
        assertEquals("12.50", calendar.binding.header.textPay.getText().toString());
    }

    @Test
    public void saveRefusesEmptyContentAndAmountsNotAboveZero() {
        Event event = new Event();
        // An Event with only its time set is enough ActivityArgs for the add screen here.
        event.time = System.currentTimeMillis();
        Intent intent = new Intent().putExtra("ActivityArgs", event);
        AddEventActivity add = Robolectric.buildActivity(AddEventActivity.class, intent).setup().get();
        idle();
        EventFormBinding form = form(add);

        form.titleInput.setText("  ");
        form.amountInput.setText("5");
        form.btn.performClick();
        // Whitespace-only content counts as missing, even with a valid amount.
        assertEquals("Missing input content", ShadowToast.getTextOfLatestToast());

        form.titleInput.setText("Tea");
        for (String amount : new String[]{"0", "-3", "abc", ""}) {
            // The toast is reset before each try so the one checked comes from this click; the
            // amount is the assertion message, naming the failing input.
            ShadowToast.reset();
            form.amountInput.setText(amount);
            form.btn.performClick();
            assertEquals(amount, "Wrong amount, must number > 0 !", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(add.isFinishing());
        // No save happened: the screen stays open and the database is empty.
        assertEquals(0, new DatabaseHelper(add).getEventsByMonth(-99).size());
    }

    @Test
    public void tapOnAnEmptyDayOpensTheAddScreenAtThatDay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MonthFragment month = shownMonth(main);

        // Index 0 is always a day of the previous month: nothing opens.
        cell(month, 0).background.performClick();
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        int index = cellIndex(month, 10);
        // Day 10 is inside the shown month, so the tap opens the add screen with an Event at that
        // cell's time, mode 0 and colour color_1.
        cell(month, index).background.performClick();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        Event event = (Event) started.intent.getSerializableExtra("ActivityArgs");
        assertEquals(month.days.get(index).timestamp, event.time);
        assertEquals(0, event.mode);
        assertEquals(main.getColor(R.color.color_1), event.color);
    }
}
