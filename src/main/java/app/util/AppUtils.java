/*
 * Static helpers for fragment replacement, throttled banner ad creation, money and date
 * formatting, dialogs and pickers that report through callbacks, and a daily alarm. The calendar
 * paging helpers rest on minDate and maxDate, which are set once at class load to span from 100
 * years before to 100 years after the current year. getMonthCalendar and getMonthIndex convert
 * between a month and its zero-based position from minDate, and getYearCalendar does the same per
 * year. createMonthList builds day records for a month grid.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.valvotra.managermoney.MyApp;
import com.valvotra.managermoney.R;
import com.valvotra.managermoney.controller.AlarmReceiver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;


import app.model.DayRecord;
import app.model.Event;
import app.model.ShareOption;
import app.callback.DateCallback;
import app.callback.DialogCallback;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

@SuppressWarnings("unused")
public class AppUtils {

    /**
     * Request code for the alarm's PendingIntent; reusing it with the same intent makes a later
     * scheduleDailyAlarm call replace the earlier alarm instead of adding one.
     */
    public static int requestCode = 911;

    public static String separator = "---------";

    /**
     * Both bounds are mutable Calendar objects; the helpers below copy their time instead of
     * calling add on them, so the bounds stay fixed.
     */
    public static final Calendar minDate;
    public static final Calendar maxDate;
    public static final int monthCount;
    public static final int yearCount;

    static {
        minDate = Calendar.getInstance();
        // set(year, month, day) keeps the time of day from getInstance, so minDate is 1 January,
        // 100 years back, at the moment the class loaded.
        minDate.set(Calendar.getInstance().get(Calendar.YEAR) - 100, Calendar.JANUARY, 1);

        maxDate = Calendar.getInstance();
        maxDate.set(Calendar.getInstance().get(Calendar.YEAR) + 100, Calendar.DECEMBER, 31);

        double dayCount = (maxDate.getTimeInMillis() - minDate.getTimeInMillis()
                + new GregorianCalendar().getTimeZone().getRawOffset())
                / (1000 * 60 * 60 * 24);
        dayCount = Math.ceil(dayCount);

        // With the bounds 200 years apart: 200 * 12 + DECEMBER (11) - JANUARY (0) + 1 = 2412
        // months.
        monthCount = (maxDate.get(Calendar.YEAR) - minDate.get(Calendar.YEAR)) * 12
                + maxDate.get(Calendar.MONTH) - minDate.get(Calendar.MONTH) + 1;

        // Likewise 200 + 1 = 201 years, with both end years included.
        yearCount = maxDate.get(Calendar.YEAR) - minDate.get(Calendar.YEAR) + 1;
    }

    public static void replaceFragment(FragmentManager manager,
                                       String backStackStateName,
                                       int containerViewId,
                                       Fragment newFragment) {

        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // An empty or blank name skips the back stack, so Back will not undo this replace; the
        // name must not be null, since trim is called on it.
        if (backStackStateName.trim().length() > 0) {
            fragmentTransaction.addToBackStack(backStackStateName);
        }
        // The check comes after beginTransaction but before replace, so a zero id throws with
        // nothing committed.
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        /**
         * Replace the content of the container with the new fragment (op 2) and commit.
         **/
        fragmentTransaction.replace(containerViewId, newFragment);
        fragmentTransaction.commit();
    }

    public static AdView createAdView(@NonNull Context context) {
        AdView adView = new AdView(context);
        // Load a new ad at most once every 30 seconds
        if (System.currentTimeMillis() - ((MyApp) context.getApplicationContext()).lastShownTime >= 1000 * 30) {
            ((MyApp) context.getApplicationContext()).lastShownTime = System.currentTimeMillis();
        } else {
            // Within 30 seconds of the last load, the view is returned with no size, unit id or
            // request; lastShownTime lives on the application object and is shared by all calls.
            return adView;
        }

        final AdSize adSize;

        // Only an Activity can be measured; other contexts take the preset AdSize.BANNER.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            /* Get the width of the Ad, using the full width of the device, in DP */
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Width in dp, truncated: 1080 px at density 2.75 gives 392.7, cast to 392.
            int adWidth = (int) (widthPixels / density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        } else {
            adSize = AdSize.BANNER;
        }
        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public static String formatMoney(double value) {
        // Grouping plus two fixed decimals: 1234.5 becomes 1,234.50 and 0 becomes 0.00 with
        // English symbols, because the separators follow the default locale.
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        return formatter.format(value);
    }

    public static String padTwoDigits(int value) {
        // Pads one-digit values: 7 gives "07", while 12 stays "12".
        return (value < 10 ? "0" : "") + value;
    }

    @TargetApi(23)
    public static final int getColorCompat(@NonNull final Context context, final int colorId) {
        // From API 23, Context.getColor resolves the color against the context's theme; older
        // releases use the Resources call, which has no theme.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(colorId);
        }
        return context.getResources().getColor(colorId);
    }

    public static int getDimensionPx(Context context, int id) {
        // getDimension returns pixels for the current density, and the cast drops the fraction, so
        // 12.7 px becomes 12.
        return (int) context.getApplicationContext().getResources().getDimension(id);
    }

    public static Calendar getMonthCalendar(int position) {
        if (position < 0) {
            throw new IllegalArgumentException("position cannot be negative");
        }
        Calendar calendar = Calendar.getInstance();
        // Copying the millis leaves minDate unchanged; the result keeps day 1 and minDate's time
        // of day.
        calendar.setTimeInMillis(AppUtils.minDate.getTimeInMillis());
        calendar.add(Calendar.YEAR, position / 12);
        // Position 14 adds 1 year and then 2 months, giving March of the year after minDate's;
        // getMonthIndex maps that date back to 14.
        calendar.add(Calendar.MONTH, position % 12);
        return calendar;
    }

    public static String getStringSafe(Context context, @StringRes int stringResId) {
        if (context == null) {
            // A null context yields an empty string instead of a resource lookup.
            return "";
        } else {
            return context.getResources().getString(stringResId);
        }
    }

    public static int getMonthIndex(Calendar calendar) {
        if (calendar != null) {
            // Months since minDate are the year difference * 12 plus month minus minDate's month,
            // which is 0 for January; the day of month is ignored.
            return (calendar.get(Calendar.YEAR) - AppUtils.minDate.get(Calendar.YEAR)) * 12
                    + calendar.get(Calendar.MONTH)
                    - AppUtils.minDate.get(Calendar.MONTH);
        }
        return 0;
    }

    public static Calendar getYearCalendar(int position) {
        if (position < 0) {
            throw new IllegalArgumentException("position cannot be negative");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(AppUtils.minDate.getTimeInMillis());
        // Position 0 is minDate's year and 200 is maxDate's, each on 1 January.
        calendar.add(Calendar.YEAR, position);
        return calendar;
    }

    public static boolean isSameDay(long date1, long date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTimeInMillis(date1);
        cal2.setTimeInMillis(date2);

        // Both are read in the default time zone, so two instants on the same local date match
        // even hours apart, and the same DAY_OF_YEAR in different years does not.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSaturday(long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        return cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
    }

    public static boolean isSunday(long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        return cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    public static List<DayRecord> createMonthList(long date, int max) {
        // Add days of previous month
        Calendar cal = Calendar.getInstance();
        List<DayRecord> list = new ArrayList<>();

        cal.setTimeInMillis(date);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // The weekday of the 1st decides how many days of the previous month lead the list.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        // Days to go back so that the list starts on a Sunday
        int daysFromMonday = 7;
        switch (dayOfWeek) {
            // When the 1st is a Sunday, daysFromMonday keeps 7, so a whole week of the previous
            // month comes first.
            case Calendar.SUNDAY:
                break;
            case Calendar.MONDAY:
                daysFromMonday = 1;
                break;
            case Calendar.TUESDAY:
                daysFromMonday = 2;
                break;
            case Calendar.WEDNESDAY:
                daysFromMonday = 3;
                break;
            case Calendar.THURSDAY:
                daysFromMonday = 4;
                break;
            case Calendar.FRIDAY:
                daysFromMonday = 5;
                break;
            case Calendar.SATURDAY:
                daysFromMonday = 6;
                break;
            default:
                daysFromMonday = 0;
                break;
        }

        // Example: a month starting on a Wednesday goes back 3 days to the Sunday before the 1st.
        cal.add(Calendar.DAY_OF_MONTH, -daysFromMonday);

        // max consecutive days follow from that Sunday, running into the next month as needed; max
        // 42 gives six rows of seven.
        for (int i = 0; i < max; i++) {
            DayRecord record = new DayRecord();
            // Each timestamp keeps the time of day of the date argument, since only day fields
            // change.
            record.timestamp = (cal.getTimeInMillis());
            cal.add(Calendar.DAY_OF_MONTH, 1);
            list.add(record);
        }
        return list;
    }

    public static Event createTransaction(String title, String details, ShareOption shareOption) {
        Event event = new Event();
        // Only the view type 102, title, details and share option are set here.
        event.viewType = 102;
        event.title = title;
        event.details = details;
        event.shareOption = shareOption;

        return event;
    }

    public static Event createTransactionItem(NativeAd nativeAdData) {
        Event event = new Event();
        event.nativeAd = nativeAdData;
        event.viewType = 104;
        Random random = new Random();
        // nextInt(2) returns 0 or 1 with equal chance, so about half the items get view type 109
        // and the rest keep 104.
        int rand = random.nextInt(2);
        if (rand == 1) {
            event.viewType = 109;
        }

        return event;
    }

    public static void scheduleDailyAlarm(Context context) {
        Log.d("Utils", "setAlarm");

        Calendar calendar = Calendar.getInstance();
        // Aims at second 1 of 00:00 on the next day in local time; the milliseconds stay as they
        // were at the call.
        calendar.set(Calendar.SECOND, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // On the last day of the year, the lenient Calendar rolls this over into 1 January of the
        // next year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);

        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake a sleeping device, so the broadcast comes when it next wakes; set is
        // one-shot and fires once.
        alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
    }

    public static void setSelectableBackground(Context context, View view) {
        try {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
            int bgRes = typedValue.resourceId;
            view.setBackgroundResource(bgRes);
        } catch (Exception e) {
            // On failure the stack trace is printed and the view keeps its previous background.
            e.printStackTrace();
        }
    }

    public static void shareText(Context context, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sendIntent, "Share via " + context.getResources().getString(R.string.app_name)));
    }

    public static GradientDrawable createRoundedBackground(int bgColor, int borderColor, int cornerRadiusDp) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(bgColor);
        // cornerRadiusDp is applied unchanged, so it acts as pixels here, and the same value sets
        // the intrinsic width and height below.
        shape.setCornerRadius(cornerRadiusDp);
        shape.setStroke(1, borderColor);
        shape.setSize(cornerRadiusDp, cornerRadiusDp);
        return shape;
    }

    public static void showOptionsDialog(Context context, final String message, final DialogCallback callback, String okButton, String cancelButton) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        String dialogTitle = context.getResources().getString(R.string.app_name);
        // set title
        alertDialogBuilder.setTitle(dialogTitle);

        // set dialog message
        alertDialogBuilder.setMessage(message);
        // The positive button reports through onDismiss and the negative through onCancel; closing
        // by Back or an outside touch calls neither.
        alertDialogBuilder.setPositiveButton(okButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                callback.onDismiss(dialog);
            }
        });
        alertDialogBuilder.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                callback.onCancel(dialog);
            }
        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    public static void showTimePicker(Context context, Calendar cal, final DateCallback callback) {
        // The final false gives the picker a 12-hour clock.
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The result is today's date with the picked hour and minute; cal only supplies
                // the starting time, and the seconds come from now.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                cal.set(Calendar.MINUTE, minute);
                callback.onDateSelected(cal);
            }

        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false).show();
    }

    public static void showDatePicker(Context context, Calendar cal, final DateCallback callback) {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picked date is combined with the current time of day, not with cal's.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, monthOfYear);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                callback.onDateSelected(cal);

            }
        };

        DatePickerDialog picker = new DatePickerDialog(context, date,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        picker.show();

    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static String formatDate(long date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(new Date(date));
    }
}
