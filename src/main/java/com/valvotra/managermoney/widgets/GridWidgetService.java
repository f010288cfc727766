/*
 * Feeds a home-screen calendar widget's grid with one cell per day. The service hands out a
 * GridRemoteViewsFactory, whose constructor stores the application context in the service's
 * appContext field. The factory's onCreate builds the PreferenceHelper and loads data, and
 * onDataSetChanged reloads it. loadData builds a 42-entry day list and attaches database events to
 * matching days, and getViewAt renders one day as a date label with colored text and up to three
 * event dots. getViewAt reads preferenceHelper, so it depends on onCreate having run first.
 */
package com.valvotra.managermoney.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.valvotra.managermoney.R;

import app.model.DayRecord;
import app.model.Event;
import app.util.AppUtils;
import app.util.PreferenceHelper;
import app.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GridWidgetService extends RemoteViewsService {
    public Context appContext;
    public String tag = getClass().getSimpleName();
    public static final int defaultId = AppWidgetManager.INVALID_APPWIDGET_ID;
    public PreferenceHelper preferenceHelper;

    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new GridRemoteViewsFactory(getApplicationContext(), intent);
    }

    public class GridRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

        public List<DayRecord> days = new ArrayList<>();

        public void onCreate() {
            Log.d(tag, "onCreate");
            preferenceHelper = new PreferenceHelper(appContext);
            loadData(appContext);
        }

        public void onDataSetChanged() {
            Log.d(tag, "onDataSetChanged");
            loadData(appContext);
        }

        /**
         * Builds a fresh list and assigns it to days only at the end, so days switches to the new
         * data in one assignment.
         */
        public final void loadData(Context context) {
            int widgetId = defaultId;
            Calendar calendar = AppUtils.getMonthCalendar(AppUtils.getMonthIndex(Calendar.getInstance()));
            long timestamp = calendar.getTimeInMillis();
            // AppUtils.createMonthList turns the timestamp of the current month's calendar into 42
            // day records.
            List<DayRecord> result = AppUtils.createMonthList(timestamp, 42);

            DatabaseHelper dbHelper = new DatabaseHelper(context);
            List<Event> events = dbHelper.getEventsByMonth(Calendar.getInstance().getTimeInMillis());
            int eventCount = events.size();
            int dayCount = result.size();

            // Reset data to clear old data
            for (int i = 0; i < dayCount; i++) {
                // Each record's items list is cleared rather than replaced, so every record must
                // arrive with a non-null items list or this throws NullPointerException.
                DayRecord day = result.get(i);
                day.selected = false;
                day.items.clear();
            }

            // Insert events in every day
            if (events.size() > 0) {
                for (int i = 0; i < eventCount; i++) {
                    Event event = events.get(i);
                    Calendar eventDate = Calendar.getInstance();
                    eventDate.setTimeInMillis(event.time);

                    dayCount = result.size();
                    // Each event goes to the first record with the same year, month and day of
                    // month, and break stops the scan, so an event matching no record is not
                    // shown. Example: an event at 14:30 on the 9th matches the record for the 9th,
                    // whatever time of day that record's timestamp holds.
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

            // Update days of Month for widget
            days = result;
        }

        public void onDestroy() {
            Log.d(tag, "onDestroy");

        }

        public int getCount() {
            return days.size();
        }

        public int getViewTypeCount() {
            return 1;
        }

        /**
         * Only the cell's position picks the record, so position must be below getCount.
         */
        public RemoteViews getViewAt(int position) {
            DayRecord day = days.get(position);
            RemoteViews rv = new RemoteViews(appContext.getPackageName(), R.layout.grid_item);
            rv.setTextViewText(R.id.date, AppUtils.formatDate(day.timestamp, "d"));
            int back = R.drawable.null_bg;
            long now = Calendar.getInstance().getTimeInMillis();
            Calendar dayDate = Calendar.getInstance();
            dayDate.setTimeInMillis(day.timestamp);
            Calendar nowDate = Calendar.getInstance();
            nowDate.setTimeInMillis(now);
            // Text color is chosen in priority order: days outside the current month get a
            // transparent color so the cell looks blank, today gets the widget_today background
            // with white text, then Saturday, then Sunday, then black for every other day.
            int textColor;

            // If not current month->hide the date
            if (dayDate.get(Calendar.MONTH) != nowDate.get(Calendar.MONTH)) {
                textColor = android.R.color.transparent;
            } else if (AppUtils.isSameDay(day.timestamp, Calendar.getInstance().getTimeInMillis())) {
                // Check today
                back = R.drawable.widget_today;
                textColor = R.color.colorWhite;
            } else if (AppUtils.isSaturday(day.timestamp)) {
                // Saturday color
                textColor = R.color.colorPrimary;
            } else if (AppUtils.isSunday(day.timestamp)) {
                // Sunday color
                textColor = R.color.colorRed;
            } else {
                textColor = R.color.colorBlack;
            }

            // Night mode
            if (preferenceHelper.isDarkMode()) {
                // Dark mode swaps only white and black, so today's text turns black on its
                // highlighted background while Saturday and Sunday colors stay unchanged.
                if (textColor == R.color.colorWhite) textColor = R.color.colorBlack;
                else if (textColor == R.color.colorBlack) textColor = R.color.colorWhite;
            }


            // back is still null_bg for every day except today.
            rv.setInt(R.id.parent_layout, "setBackgroundResource", back);
            rv.setTextColor(R.id.date, appContext.getResources().getColor(textColor));

            // Clears the dot container before any dots are added, so the cell shows only this
            // day's dots.
            rv.removeAllViews(R.id.child);

            // Add dots, at most three per day
            List<Event> events = day.items;
            // Days without events return here with the date and color already set and the dot
            // container left empty.
            if (events == null || events.isEmpty()) return rv;

            int eventCount = 0;
            for (Event event : day.items) {
                // The check runs before a dot is added: eventCount values 0, 1 and 2 pass, and the
                // fourth item sees 3 and stops the loop, so at most three dots are drawn.
                if (eventCount > 2) break;
                RemoteViews child = new RemoteViews(appContext.getPackageName(), R.layout.grid_child_item);

                // Add & modify dot tag of the event
                int dotColor = event.color;
                appContext.getResources().getColor(R.color.colorWhite);

                // Each dot is a square ARGB_8888 bitmap of dot_tag_size pixels holding a filled
                // circle in the event's color; for a 12 px size the circle is centered at (6, 6)
                // with radius 6 and touches all four edges.
                int sizePx = AppUtils.getDimensionPx(appContext, R.dimen.dot_tag_size);
                Bitmap bmp = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                Paint paint = new Paint();
                paint.setColor(dotColor);


                canvas.drawCircle(bmp.getWidth() / 2, bmp.getHeight() / 2, bmp.getWidth() / 2, paint);


                child.setImageViewBitmap(R.id.child, bmp);

                rv.addView(R.id.child, child);

                eventCount++;
            }

            return rv;

        }

        /**
         * Returning null lets the host show its default loading view.
         */
        public RemoteViews getLoadingView() {
            return null;
        }

        public boolean hasStableIds() {
            return true;
        }

        public long getItemId(int position) {
            // Stable ids: each cell of the grid keeps its position as its id.
            return position;
        }

        /**
         * Runs before onCreate, and storing appContext here is what lets onCreate, loadData and
         * getViewAt use it.
         */
        public GridRemoteViewsFactory(Context applicationContext, Intent intent) {
            super();
            Log.d(tag, "GridRemoteViewsFactory");

            appContext = applicationContext;
            intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
    }
}
