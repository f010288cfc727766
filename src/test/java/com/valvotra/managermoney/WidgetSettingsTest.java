/*
 * Seeds expenses with CalendarTest.insert, creates one widget through Robolectric's
 * ShadowAppWidgetManager and runs MyWidgetProvider.onUpdate. It then checks the total, the light
 * background and the refresh alarm set for just after the next midnight. It opens
 * GridWidgetService's factory to check the 42-cell month grid: its count, its stable ids, the
 * colour dots per day and the date colours of today and of a plain weekday. Next it walks from
 * MainActivity to InfosFragment to SettingFragment, each hosted by an EmptyActivity that next
 * builds, flips the dark-mode switch, and checks the saved preference, the rebuilt dark widget and
 * the swapped date colours. cell, apply, dots and dateColor turn a day of this month into a grid
 * position and inflate that cell.
 */
package com.valvotra.managermoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;

import app.db.DatabaseHelper;
import app.setting.ui.SettingFragment;
import app.ui.CalendarFragment;
import app.ui.InfosFragment;
import app.util.AppUtils;
import com.valvotra.managermoney.widgets.GridWidgetService;
import com.valvotra.managermoney.widgets.MyWidgetProvider;

/** The home-screen widget and the dark-mode setting that rebuilds it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsTest {

    /**
     * The application context, set in setUp and used to inflate each cell's RemoteViews.
     */
    private Context context;

    @Before
    public void setUp() {
        // Drops the static DatabaseHelper.instance so each test gets a helper built for its own
        // application.
        DatabaseHelper.instance = null;
        context = RuntimeEnvironment.getApplication();
        // Makes ShadowPausedAsyncTask work run inline, so only main-looper posts are left for
        // idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Index of a day of this month in the widget's 42-cell grid. */
    private static int cell(int dayOfMonth) {
        Calendar first = Calendar.getInstance();
        // Only the day changes, so the grid is the one for the current month and year.
        first.set(Calendar.DAY_OF_MONTH, 1);
        // A month starting on Monday gives 1 leading cell, Saturday 6 and Sunday 7, so there is
        // always at least one; for a month starting on Wednesday (DAY_OF_WEEK 4) lead is 3, and
        // day 10 sits at 3 + 10 - 1 = 12.
        int lead = first.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : first.get(Calendar.DAY_OF_WEEK) - 1;
        return lead + dayOfMonth - 1;
    }

    private View apply(RemoteViewsService.RemoteViewsFactory factory, int position) {
        // Inflating against a throwaway FrameLayout parent gives a real view tree whose children
        // can be found by id.
        return factory.getViewAt(position).apply(context, new FrameLayout(context));
    }

    private int dots(RemoteViewsService.RemoteViewsFactory factory, int dayOfMonth) {
        // R.id.child holds one child per dot in that day's cell.
        return ((ViewGroup) apply(factory, cell(dayOfMonth)).findViewById(R.id.child)).getChildCount();
    }

    private int dateColor(RemoteViewsService.RemoteViewsFactory factory, int dayOfMonth) {
        return ((TextView) apply(factory, cell(dayOfMonth)).findViewById(R.id.date)).getCurrentTextColor();
    }

    private static <T> T next(FragmentActivity from, Class<T> type) {
        // Takes the next Intent the activity started, and each call uses up one Intent, so calls
        // must follow the order in which the screens were opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(EmptyActivity.class, intent).setup().get();
        idle();
        // Returns the fragment in R.id.main of the new host; a fragment of another type fails this
        // cast with ClassCastException.
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.main));
    }

    @Test
    public void widgetShowsTheMonthAndDarkModeRebuildsIt() {
        for (int i = 0; i < 4; i++) {
            // 0xFF1E88E5 + i raises only the low blue byte, from E5 to E8, which gives four
            // distinct colours.
            CalendarTest.insert(context, "Coffee " + i, CalendarTest.day(0, 10), 2.5, 0xFF1E88E5 + i);
        }
        CalendarTest.insert(context, "Bread", CalendarTest.day(0, 20), 5, 0xFFE53935);
        CalendarTest.insert(context, "Rent", CalendarTest.day(1, 10), 500, 0xFFE53935);

        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        int id = widgets.createWidget(MyWidgetProvider.class, R.layout.widget_layout);
        // createWidget only registers the widget; onUpdate is called by hand so the provider
        // pushes its views, which getViewFor then returns.
        new MyWidgetProvider().onUpdate(context, manager, new int[] {id});
        View widget = widgets.getViewFor(id);
        // 15.00 is the four coffees, 4 × 2.5 = 10, plus Bread at 5; the 500 Rent is not in the
        // total.
        assertEquals("15.00", ((TextView) widget.findViewById(R.id.total_money)).getText().toString());
        assertEquals("Total Spending", ((TextView) widget.findViewById(R.id.total_spending)).getText().toString());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) widget.getBackground()).getColor());
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // onUpdate also schedules the next refresh, which must fire at 00:00:01 on tomorrow's
        // date.
        assertEquals("00:00:01", AppUtils.formatDate(alarm.getTriggerAtMs(), "HH:mm:ss"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertTrue(AppUtils.isSameDay(alarm.getTriggerAtMs(), tomorrow.getTimeInMillis()));

        GridWidgetService service = Robolectric.setupService(GridWidgetService.class);
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(
                new Intent(context, GridWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // onCreate loads the factory's data, so getCount and getViewAt are read only after it.
        factory.onCreate();
        // Six weeks of seven days; even 7 leading cells plus 31 days (38) fit.
        assertEquals(42, factory.getCount());
        // The grid declares stable ids, so each cell has its own.
        assertTrue(factory.hasStableIds());
        // Each id equals its position, here 41 for the last cell.
        assertEquals(41, factory.getItemId(41));
        assertEquals(3, dots(factory, 10));
        assertEquals(1, dots(factory, 20));
        assertEquals(0, dots(factory, 15));

        // Today's number is white on its mark, a plain weekday black; dark mode swaps the two.
        Calendar today = Calendar.getInstance();
        // Picks day 16 when today is before the 15th, otherwise day 2; after the weekend skip
        // below it is at most 18 or 4, so it is never today and stays in this month.
        int weekday = today.get(Calendar.DAY_OF_MONTH) < 15 ? 16 : 2;
        Calendar other = Calendar.getInstance();
        other.set(Calendar.DAY_OF_MONTH, weekday);
        // Steps past Saturday and Sunday, at most two days, so the reference is a plain weekday.
        while (other.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || other.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            other.add(Calendar.DAY_OF_MONTH, 1);
        }
        weekday = other.get(Calendar.DAY_OF_MONTH);
        int white = context.getColor(R.color.colorWhite);
        int black = context.getColor(R.color.colorBlack);
        assertEquals(white, dateColor(factory, today.get(Calendar.DAY_OF_MONTH)));
        assertEquals(black, dateColor(factory, weekday));

        // A fresh MainActivity starts the walk to the settings screen; its Intents are read in
        // order by next.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((CalendarFragment) main.getSupportFragmentManager().findFragmentById(R.id.main)).binding.toolbar.searchButton.performClick();
        InfosFragment infos = next(main, InfosFragment.class);
        infos.binding.settingsRow.itemLayout.performClick();
        SettingFragment settings = next(infos.requireActivity(), SettingFragment.class);
        // The dark-mode switch is the first child of the settings root view, and it must start
        // unchecked.
        SwitchCompat darkMode = (SwitchCompat) ((ViewGroup) settings.getView()).getChildAt(0);
        assertFalse(darkMode.isChecked());
        darkMode.performClick();
        // Runs the work the click posted, including the widget update checked below.
        idle();

        assertTrue(context.getSharedPreferences("MoneyManager", Context.MODE_PRIVATE).getBoolean("darkMode", false));
        // Fetched again so the checks read the widget as it is after the dark-mode update.
        widget = widgets.getViewFor(id);
        assertEquals(0xFF212121, ((ColorDrawable) widget.getBackground()).getColor());
        assertEquals("15.00", ((TextView) widget.findViewById(R.id.total_money)).getText().toString());
        // The test calls onDataSetChanged itself before reading the date colours below, so the
        // factory has rebuilt with dark mode on.
        factory.onDataSetChanged();
        // In dark mode today's number is black and the weekday white, the reverse of the light
        // colours.
        assertEquals(black, dateColor(factory, today.get(Calendar.DAY_OF_MONTH)));
        assertEquals(white, dateColor(factory, weekday));
    }
}
