/*
 * Opens MonthPickerDialog from the calendar toolbar's date button in MainActivity. It checks that
 * the year text follows the arrow-driven year pager and that the current or last chosen month is
 * highlighted. It also checks that picking a month closes the picker and writes month and year
 * into the calendar title. Year pages are YearPickerFragment children, and month() finds the page
 * for the pager's current year by its startTime. Expected years and months come from
 * Calendar.getInstance(), so the assertions follow the day the test runs.
 */
package com.valvotra.managermoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Calendar;

import app.db.DatabaseHelper;
import app.ui.CalendarFragment;
import app.ui.MonthPickerDialog;
import app.ui.YearPickerFragment;
import app.ui.calendar.month.MonthViewHolder;
import app.util.AppUtils;

/** The month picker opened from the calendar's date button. */
@RunWith(RobolectricTestRunner.class)
public class MonthPickerTest {

    @Before
    public void setUp() {
        // Resets the static DatabaseHelper.instance before each test, so a value left by an
        // earlier test does not carry over.
        DatabaseHelper.instance = null;
        // AsyncTask work runs inline on the calling thread, so data the calendar loads is ready
        // when the call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MonthPickerDialog open(CalendarFragment calendar) {
        calendar.binding.toolbar.dateButton.performClick();
        idle();
        // The picker is shown through the calendar's child fragment manager under the tag
        // "dialog_date".
        return (MonthPickerDialog) calendar.getChildFragmentManager().findFragmentByTag("dialog_date");
    }

    /**
     * The arrows smooth-scroll the year pager and the year text follows its scroll callbacks,
     * which run while frames are drawn: let the animation time pass and draw a frame.
     */
    private static void scroll(MonthPickerDialog picker) {
        // One second of looper time is given for the smooth scroll to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = picker.getDialog().getWindow().getDecorView();
        // Drawing the decor into an off-screen bitmap of its own size produces the frame whose
        // callbacks update the year text.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
    }

    /** The month cell of the year page that the picker shows. */
    private static MonthViewHolder month(MonthPickerDialog picker, int month) {
        // Page 0 holds minDate's year and each later page the following year, so the current item
        // plus that year is the year on screen.
        int year = AppUtils.minDate.get(Calendar.YEAR) + picker.monthPager.getCurrentItem();
        // Neighbouring pages are also attached, so the page is chosen by its year and not by list
        // position.
        for (Fragment f : picker.getChildFragmentManager().getFragments()) {
            YearPickerFragment page = (YearPickerFragment) f;
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(page.startTime);
            if (start.get(Calendar.YEAR) == year) {
                // The month's Calendar constant is its adapter position, e.g. MARCH is position 2;
                // a cell not laid out gives null.
                return (MonthViewHolder) page.recycler.findViewHolderForAdapterPosition(month);
            }
        }
        // Fails when no attached page covers the shown year.
        throw new AssertionError("no page for " + year);
    }

    @Test
    public void pickAMonthOfNextYear() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        CalendarFragment calendar = (CalendarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int thisMonth = Calendar.getInstance().get(Calendar.MONTH);

        MonthPickerDialog picker = open(calendar);
        assertEquals(String.valueOf(year), picker.yearText.getText().toString());
        // On opening, the current month's letter is drawn white, marking it as selected.
        assertEquals(Color.WHITE, month(picker, thisMonth).monthCharText.getCurrentTextColor());

        picker.rightArrow.performClick();
        scroll(picker);
        assertEquals(String.valueOf(year + 1), picker.yearText.getText().toString());
        MonthViewHolder march = month(picker, Calendar.MARCH);
        assertEquals("03", march.monthNumText.getText().toString());
        march.itemView.performClick();
        idle();
        assertNull(calendar.getChildFragmentManager().findFragmentByTag("dialog_date"));
        assertFalse(picker.isAdded());
        // The title reads as a two-digit month, a dash and the year, so March of next year gives
        // "03-" followed by year + 1.
        assertEquals("03-" + (year + 1), calendar.binding.toolbar.titleText.getText().toString());

        picker = open(calendar);
        // Reopening starts on the last chosen year with March highlighted.
        assertEquals(String.valueOf(year + 1), picker.yearText.getText().toString());
        assertEquals(Color.WHITE, month(picker, Calendar.MARCH).monthCharText.getCurrentTextColor());
        picker.leftArrow.performClick();
        scroll(picker);
        assertEquals(String.valueOf(year), picker.yearText.getText().toString());
        month(picker, Calendar.JULY).itemView.performClick();
        idle();
        assertEquals("07-" + year, calendar.binding.toolbar.titleText.getText().toString());

        // The year pages run from minDate's year to maxDate's year, both included.
        picker = open(calendar);
        // getYearCalendar maps a page index to its year; the last index, count - 1, must map to
        // maxDate's year.
        assertEquals(AppUtils.maxDate.get(Calendar.YEAR),
                AppUtils.getYearCalendar(picker.monthPager.getAdapter().getCount() - 1).get(Calendar.YEAR));
    }

    @Test
    public void pickerOpenWhenTheActivityIsRecreated() {
        // The picker is opened and left showing so that recreate() happens while it is up.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        open((CalendarFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main));

        // The recreated picker has lost its listener, so it closes; the date button opens a new one.
        controller.recreate();
        idle();
        // Fetched again from the new activity, because recreate() replaces the calendar fragment
        // too.
        CalendarFragment calendar = (CalendarFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.main);
        assertNull(calendar.getChildFragmentManager().findFragmentByTag("dialog_date"));
        MonthPickerDialog picker = open(calendar);
        // The fresh picker starts on the current year, not on a year carried over from the
        // destroyed one.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), picker.yearText.getText().toString());
    }
}
