/*
 * Refreshes each widget id passed to onUpdate. For each one, it inflates the light or dark layout
 * chosen by PreferenceHelper, points the grid at GridWidgetService with the widget id in the
 * intent, fills the title labels, sums the amounts of this month's events and wires the open
 * button to MainActivity. It then asks the grid to reload its data and pushes the views. After all
 * widgets are done, it schedules the daily alarm through AppUtils.
 */
package com.valvotra.managermoney.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.valvotra.managermoney.MainActivity;
import com.valvotra.managermoney.R;

import app.model.DayRecord;
import app.model.Event;
import app.util.AppUtils;
import app.util.PreferenceHelper;
import app.db.DatabaseHelper;

import java.util.Calendar;
import java.util.List;

public class MyWidgetProvider extends AppWidgetProvider {
    public String tag = getClass().getSimpleName();
    public PreferenceHelper preferenceHelper;

    public MyWidgetProvider() {
    }

    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(tag, "onUpdate");
        // Created on the first update and kept for later calls on the same provider instance.
        if (preferenceHelper == null) {
            preferenceHelper = new PreferenceHelper(context);
        }
        int appWidgetId_n;
        RemoteViews views;
        Intent adapter;
        for (int i = 0, n = appWidgetIds.length; i < n; i++) {
            appWidgetId_n = appWidgetIds[i];
            int backgroundLayout = R.layout.widget_layout;
            if (preferenceHelper.isDarkMode()) {
                backgroundLayout = R.layout.widget_layout_dark;
            }

            views = new RemoteViews(context.getPackageName(), backgroundLayout);

            // Set up the collection
            adapter = new Intent(context, GridWidgetService.class);
            adapter.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId_n);
            adapter.setData(Uri.parse(adapter.toUri(Intent.URI_INTENT_SCHEME)));
            // When intents are compared, the extras are ignored, so we need to embed the extras
            // into the data so that the extras will not be ignored.
            views.setRemoteAdapter(R.id.gridView, adapter);


            views.setTextViewText(R.id.total_spending, "Total Spending");
            views.setTextViewText(R.id.month, AppUtils.formatDate(Calendar.getInstance().getTimeInMillis(), "EEEE, MMM yyyy"));

            // Calculate for total money this month
            Calendar calendar = AppUtils.getMonthCalendar(AppUtils.getMonthIndex(Calendar.getInstance()));
            long timestamp = calendar.getTimeInMillis();
            // Repeats GridWidgetService's day loading so the total covers the same events the grid
            // shows: records are reset, then each event is attached to the first record with the
            // same year, month and day of month.
            List<DayRecord> result = AppUtils.createMonthList(timestamp, 42);

            DatabaseHelper dbHelper = new DatabaseHelper(context);
            List<Event> events = dbHelper.getEventsByMonth(Calendar.getInstance().getTimeInMillis());
            int eventCount = events.size();
            int dayCount = result.size();

            // Reset data to clear old data
            for (int i2 = 0; i2 < dayCount; i2++) {
                DayRecord day = result.get(i2);
                day.selected = false;
                day.items.clear();
            }

            // Insert events in every day
            if (events.size() > 0) {
                // The index is named i2 because i already counts the outer loop over widget ids.
                for (int i2 = 0; i2 < eventCount; i2++) {
                    Event event = events.get(i2);
                    Calendar eventDate = Calendar.getInstance();
                    eventDate.setTimeInMillis(event.time);

                    dayCount = result.size();
                    for (int j = 0; j < dayCount; j++) {
                        DayRecord day = result.get(j);
                        Calendar dayDate = Calendar.getInstance();
                        dayDate.setTimeInMillis(day.timestamp);

                        if (eventDate.get(Calendar.YEAR) == dayDate.get(Calendar.YEAR) &&
                                eventDate.get(Calendar.MONTH) == dayDate.get(Calendar.MONTH) &&
                                eventDate.get(Calendar.DATE) == dayDate.get(Calendar.DATE)) {

                            List<Event> items = day.items;
                            items.add(event);
                            day.items = items;
                            break;
                        }
                    }
                }
            }


            // Only events attached to a record count, so an event matching no record adds nothing.
            // Example: amounts 10.5 and 4.5 on two shown days give 15.0, which formatMoney turns
            // into the label text.
            double totalMoney = 0d;
            for (DayRecord day : result) {
                List<Event> items = day.items;
                if (items == null || items.isEmpty()) continue;

                for (Event event : day.items) {
                    totalMoney += event.amount;
                }
            }
            views.setTextViewText(R.id.total_money, AppUtils.formatMoney(totalMoney));

            // Request code 0 and flags 0 give every widget the same PendingIntent for
            // MainActivity.
            PendingIntent defaultPending = PendingIntent.getActivity(context, 0,
                    new Intent(context, MainActivity.class), 0);
            views.setOnClickPendingIntent(R.id.open_activity, defaultPending);

            // Notifying first makes the grid's factory run onDataSetChanged and reload, so new
            // events appear without recreating the widget.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId_n, R.id.gridView);
            appWidgetManager.updateAppWidget(appWidgetId_n, views);
        }

        // Runs once per onUpdate call, after the loop, not once per widget.
        AppUtils.scheduleDailyAlarm(context);
    }
}
