/*
 * Checks the month calendar at launch and the date helpers it rests on. Entries are written
 * straight into the database through static helpers. The UI tests open MainActivity and take the
 * CalendarFragment in R.id.main, whose ViewPager holds one MonthFragment per month; they then read
 * the toolbar title, the header total and individual day cells after each move. The cell helper
 * maps a day of the month to its adapter position in the page's grid. The remaining tests pin down
 * the 42-day grid that starts on a Sunday, the round trip between month index and calendar, and
 * the month filter of getEventsByMonth.
 */
package com.valvotra.managermoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;
import java.util.List;

import app.db.DatabaseHelper;
import app.model.DayRecord;
import app.model.Event;
import app.month.view.MonthFragment;
import app.ui.CalendarFragment;
import app.ui.calendar.DayAdapter;
import app.util.AppUtils;

/** The month calendar at start and browsing months, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private Context context;

    @Before
    public void setUp() {
        // Clearing the static singleton gives each test a helper bound to its own fresh
        // application database.
        DatabaseHelper.instance = null;
        context = RuntimeEnvironment.getApplication();
        // MonthFragment loads in an AsyncTask: run it on the calling thread, results come by the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Noon of the given day, monthOffset months from today's month. */
    static long day(int monthOffset, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // Day 1 is pinned before months are added, so the month arithmetic does not depend on
        // today's date. For example, on the 31st, day(1, 15) still lands on the 15th of next
        // month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, monthOffset);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Noon keeps the time well inside its day. Minutes and seconds keep their current values.
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis();
    }

    static void insert(Context context, String content, long time, double amount, int color) {
        Event e = new Event();
        e.content = content;
        e.time = time;
        e.amount = amount;
        e.color = color;
        new DatabaseHelper(context).insert(e);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CalendarFragment calendar(MainActivity activity) {
        return (CalendarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main);
    }

    private static DayAdapter.DayViewHolder cell(MonthFragment page, int dayOfMonth) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(page.monthPosition);
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid always starts on the Sunday before the 1st, and a month that begins on a Sunday
        // gets a full leading week of 7 cells. For example, if the 1st is a Wednesday (DAY_OF_WEEK
        // 4), lead is 3 and day 12 sits at position 3 + 11 = 14. The result is null if that cell
        // has not been laid out.
        int lead = first.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : first.get(Calendar.DAY_OF_WEEK) - 1;
        return (DayAdapter.DayViewHolder) page.binding.recyclerView
                .findViewHolderForAdapterPosition(lead + dayOfMonth - 1);
    }

    private static String rowText(DayAdapter.DayViewHolder cell, int row) {
        // Reads the text of the nth entry row that the day cell shows.
        return ((TextView) cell.contentLayout.getChildAt(row).findViewById(R.id.tv)).getText().toString();
    }

    private static String title(long time) {
        // Uses the same "MM-yyyy" pattern as the toolbar title, so titles can be compared
        // directly.
        return AppUtils.formatDate(time, "MM-yyyy");
    }

    @Test
    public void startShowsThisMonthsEntriesAndBrowsesMonths() {
        // The current month totals 10.5 + 20 + 30 + 5 = 65.5. Rent belongs to next month and must
        // not count.
        insert(context, "Lunch", day(0, 10), 10.5, 0xFF1E88E5);
        insert(context, "Taxi", day(0, 10), 20, 0xFFE53935);
        insert(context, "Book", day(0, 10), 30, 0xFF43A047);
        insert(context, "Bread", day(0, 20), 5, 0xFF1E88E5);
        insert(context, "Rent", day(1, 15), 7.25, 0xFF1E88E5);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        CalendarFragment calendar = calendar(activity);
        int current = calendar.binding.viewPager.getCurrentItem();
        assertEquals(title(day(0, 1)), calendar.binding.toolbar.titleText.getText().toString());
        assertEquals("65.50", calendar.binding.header.textPay.getText().toString());

        MonthFragment page = calendar.pagerAdapter.getFragment(current);
        DayAdapter.DayViewHolder busy = cell(page, 10);
        // Day 10 holds three entries but shows only two rows. The third entry, Book, is
        // represented only by the "+1" count.
        assertEquals(2, busy.contentLayout.getChildCount());
        assertEquals("Lunch", rowText(busy, 0));
        assertEquals("Taxi", rowText(busy, 1));
        assertEquals(View.VISIBLE, busy.countText.getVisibility());
        assertEquals("+1", busy.countText.getText().toString());
        DayAdapter.DayViewHolder single = cell(page, 20);
        assertEquals(1, single.contentLayout.getChildCount());
        assertEquals("Bread", rowText(single, 0));
        assertEquals(View.GONE, single.countText.getVisibility());
        // Day 15 of this month is empty; Rent appears only on next month's page.
        assertEquals(0, cell(page, 15).contentLayout.getChildCount());

        // Moving to the next page updates the title and the header to that month, whose only entry
        // gives 7.25.
        calendar.binding.viewPager.setCurrentItem(current + 1);
        idle();
        assertEquals(title(day(1, 1)), calendar.binding.toolbar.titleText.getText().toString());
        assertEquals("7.25", calendar.binding.header.textPay.getText().toString());
        assertEquals("Rent", rowText(cell(calendar.pagerAdapter.getFragment(current + 1), 15), 0));

        // The today button brings the pager back to the item it started on.
        calendar.binding.toolbar.todayButton.performClick();
        idle();
        assertEquals(current, calendar.binding.viewPager.getCurrentItem());
        assertEquals(title(day(0, 1)), calendar.binding.toolbar.titleText.getText().toString());

        // Starting the app also stores a non-empty backup token in the shared preferences.
        String token = context.getSharedPreferences("MoneyManager", Context.MODE_PRIVATE).getString("token", "");
        assertFalse(token.isEmpty());
    }

    @Test
    public void restoreCompletedReloadsTheShownMonthsOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        CalendarFragment calendar = calendar(controller.get());
        int current = calendar.binding.viewPager.getCurrentItem();
        // These entries are inserted after the pages have loaded, so the screen does not yet show
        // them.
        insert(context, "Restored", day(0, 12), 42, 0xFF1E88E5);
        insert(context, "Next", day(1, 12), 1, 0xFF1E88E5);
        insert(context, "Previous", day(-1, 12), 2, 0xFF1E88E5);
        SharedPreferences prefs = context.getSharedPreferences("MoneyManager", Context.MODE_PRIVATE);

        // A plain pause and resume does not reload, so the header stays at 0.00.
        controller.pause().resume();
        idle();
        assertEquals("0.00", calendar.binding.header.textPay.getText().toString());

        // With the flag set, resuming reloads the shown page and both of its neighbours, then
        // clears the flag.
        prefs.edit().putBoolean("restoreCompleted", true).commit();
        controller.pause().resume();
        idle();
        assertFalse(prefs.getBoolean("restoreCompleted", true));
        assertEquals("42.00", calendar.binding.header.textPay.getText().toString());
        assertEquals("Restored", rowText(cell(calendar.pagerAdapter.getFragment(current), 12), 0));
        // The neighbouring pages report their own month totals: 1 for next month and 2 for the
        // previous month, with an exact delta of 0.
        assertEquals(1, calendar.pagerAdapter.getFragment(current + 1).getTotal(), 0);
        assertEquals(2, calendar.pagerAdapter.getFragment(current - 1).getTotal(), 0);
    }

    @Test
    public void monthListStartsOnTheSundayBeforeTheFirst() {
        Calendar c = Calendar.getInstance();
        // 1 May 2024 is a Wednesday: the grid starts on Sunday 28 April.
        c.set(2024, Calendar.MAY, 15, 9, 30);
        // 42 cells make six full weeks, whatever day of the month the input time falls on.
        List<DayRecord> may = AppUtils.createMonthList(c.getTimeInMillis(), 42);
        assertEquals(42, may.size());
        assertEquals("2024-04-28", AppUtils.formatDate(may.get(0).timestamp, "yyyy-MM-dd"));
        assertEquals("2024-05-01", AppUtils.formatDate(may.get(3).timestamp, "yyyy-MM-dd"));
        // 28 April plus 41 days is 8 June.
        assertEquals("2024-06-08", AppUtils.formatDate(may.get(41).timestamp, "yyyy-MM-dd"));
        // 1 September 2024 is a Sunday: a full week of August comes first.
        c.set(2024, Calendar.SEPTEMBER, 20);
        List<DayRecord> september = AppUtils.createMonthList(c.getTimeInMillis(), 42);
        assertEquals("2024-08-25", AppUtils.formatDate(september.get(0).timestamp, "yyyy-MM-dd"));
        assertEquals("2024-09-01", AppUtils.formatDate(september.get(7).timestamp, "yyyy-MM-dd"));
        for (int i = 0; i < 42; i++) {
            // Since the grid starts on a Sunday, exactly every seventh cell is a Sunday.
            assertEquals(i % 7 == 0, AppUtils.isSunday(september.get(i).timestamp));
        }
    }

    @Test
    public void monthIndexAndMonthCalendarAreInverse() {
        Calendar c = Calendar.getInstance();
        c.set(2031, Calendar.NOVEMBER, 30);
        // Starting from 30 November, index + 1 must give December rather than overflowing from a
        // 30th. Index + 2 crosses into the next year.
        int index = AppUtils.getMonthIndex(c);
        assertEquals("11-2031", AppUtils.formatDate(AppUtils.getMonthCalendar(index).getTimeInMillis(), "MM-yyyy"));
        assertEquals("12-2031", AppUtils.formatDate(AppUtils.getMonthCalendar(index + 1).getTimeInMillis(), "MM-yyyy"));
        assertEquals("01-2032", AppUtils.formatDate(AppUtils.getMonthCalendar(index + 2).getTimeInMillis(), "MM-yyyy"));
        // Index 0 belongs to minDate and monthCount - 1 to maxDate, so the indices cover the whole
        // range with no gap.
        assertEquals(0, AppUtils.getMonthIndex(AppUtils.minDate));
        assertEquals(AppUtils.monthCount - 1, AppUtils.getMonthIndex(AppUtils.maxDate));
        assertEquals(index, AppUtils.getMonthIndex(AppUtils.getMonthCalendar(index)));
    }

    @Test
    public void eventsByMonthKeepsOnlyThatMonthAndYear() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 14, 12, 0);
        insert(context, "March", c.getTimeInMillis(), 1, 0);
        c.set(2024, Calendar.APRIL, 14);
        // Calendar.set with a year, month and day keeps the hour 12 set above, so every entry is
        // at noon.
        insert(context, "April", c.getTimeInMillis(), 2, 0);
        c.set(2023, Calendar.MARCH, 14);
        insert(context, "March last year", c.getTimeInMillis(), 3, 0);
        c.set(2024, Calendar.OCTOBER, 14);
        insert(context, "October", c.getTimeInMillis(), 4, 0);

        DatabaseHelper db = new DatabaseHelper(context);
        // The day in the query time does not matter: the 1st and the 31st both select their whole
        // month. March 2023 is excluded from March 2024 because the year must match too.
        c.set(2024, Calendar.MARCH, 1);
        List<Event> march = db.getEventsByMonth(c.getTimeInMillis());
        assertEquals(1, march.size());
        assertEquals("March", march.get(0).content);
        assertEquals(1, march.get(0).amount, 0);
        c.set(2024, Calendar.OCTOBER, 31);
        assertEquals("October", db.getEventsByMonth(c.getTimeInMillis()).get(0).content);
        c.set(2024, Calendar.JANUARY, 31);
        assertTrue(db.getEventsByMonth(c.getTimeInMillis()).isEmpty());
        // The value -99 selects no single month and returns all four entries.
        assertEquals(4, db.getEventsByMonth(-99L).size());
    }
}
