/*
 * Shows a month calendar: a pager of month pages under a toolbar whose title shows the visible
 * page's month. Page indexes and months are converted through AppUtils.getMonthIndex and
 * getMonthCalendar. Toolbar buttons do one of three things: jump back to today's month, open a
 * month picker on the visible month, or open the search and category screens. Those screens run in
 * EmptyActivity, chosen by an "Args" code. Starting them also gives the app's interstitial manager
 * a chance to show. After a restore flags changed data in shared preferences, onResume reloads the
 * visible month and then its neighbours in a callback chain.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.valvotra.managermoney.EmptyActivity;
import com.valvotra.managermoney.MainActivity;
import com.valvotra.managermoney.MyApp;

import app.ads.InterstitialManager;
import app.binding.CalendarFragmentBinding;
import app.callback.ActionCallback;
import app.callback.PlainCallback;
import app.ui.list.MonthPagerAdapter;
import app.util.AppUtils;

import androidx.databinding.DataBindingUtil;

import java.util.Calendar;

public class CalendarFragment extends Fragment implements View.OnClickListener {

    /**
     * Last month picker opened from the date button; each open replaces it.
     */
    public androidx.fragment.app.DialogFragment dialog;
    public String tag = CalendarFragment.class.getSimpleName();
    public MonthPagerAdapter pagerAdapter;
    public CalendarFragmentBinding binding;
    /**
     * Set once in onViewCreated, so the today button keeps jumping to that month even if the date
     * changes while the view lives.
     */
    public Calendar today;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.valvotra.managermoney.R.layout.calendar_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null) {
            return;
        }
        SharedPreferences sharedPref = getActivity().getSharedPreferences("MoneyManager",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Something else sets this flag after a restore. It is cleared with commit right after the
        // reload starts, so each restore triggers one reload.
        boolean isChange = sharedPref.getBoolean("restoreCompleted", false);
        if (isChange) {
            updateCurrentMonth();
            editor.putBoolean("restoreCompleted", false);
            editor.commit();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        binding.addButton.setOnClickListener(new AddEventClickListener(this));
        today = Calendar.getInstance();
        binding.toolbar.todayButton.setOnClickListener(this);
        ImageView todayButton = binding.toolbar.todayButton;
        Context context = getContext();
        // draw today's day of month on top of the calendar icon
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The calendar icon is scaled to fill the whole 512×512 canvas before the day is drawn on
        // it.
        canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(),
                com.valvotra.managermoney.R.drawable.ic_date_bitmap), null,
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(250.0F);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        Rect bounds = new Rect();
        Calendar now = Calendar.getInstance();
        String day = AppUtils.formatDate(now.getTimeInMillis(), "dd");
        paint.getTextBounds(day, 0, day.length(), bounds);
        // x centres the text. The baseline sits one full text height below the middle, so digits
        // 180 px high would span y 256 to 436, the lower half.
        canvas.drawText(day, canvas.getWidth() / 2.0F - bounds.width() / 2, canvas.getHeight() / 2.0F + bounds.height(),
                paint);
        todayButton.setImageBitmap(bitmap);
        binding.toolbar.dateButton.setOnClickListener(this);
        binding.toolbar.searchButton.setOnClickListener(this);
        binding.toolbar.categoryButton.setOnClickListener(this);
        // The child fragment manager makes the month pages belong to this fragment.
        pagerAdapter = new MonthPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        int indexcurrentPage = AppUtils.getMonthIndex(today);
        // The page listener is attached only afterwards, so this first page change updates no
        // title; the explicit updateHeader call does that.
        binding.viewPager.setCurrentItem(indexcurrentPage);
        updateHeader(indexcurrentPage);
        binding.viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    public void updateHeader(int currentPage) {
        Calendar monthCalendar = AppUtils.getMonthCalendar(currentPage);
        binding.toolbar.titleText.setText(AppUtils.formatDate(monthCalendar.getTimeInMillis(), "MM-yyyy"));
    }

    public void updateCurrentMonth() {
        int currentPage = binding.viewPager.getCurrentItem();
        // Loads run one after another: the current month first, then the next month in its
        // callback, then the previous month through NextMonthCallback. A page the adapter does not
        // return stops the chain at that step.
        if (pagerAdapter.getFragment(currentPage) != null) {
            pagerAdapter.getFragment(currentPage).loadData(new ActionCallback() {
                @Override
                public void onAction() {
                    Log.d(tag, "updateThisMonth");
                    if (pagerAdapter.getFragment(currentPage + 1) != null) {
                        pagerAdapter.getFragment(currentPage + 1).loadData(new NextMonthCallback(CalendarFragment.this, currentPage));
                    }
                }
            });
        }
    }

    public final void startActivityWithTransition(Intent intent) {
        // Runs only under MainActivity; any other host gets no new screen, transition or
        // interstitial.
        if (getActivity() instanceof MainActivity) {
            Activity activity = getActivity();
            activity.startActivity(intent);
            activity.overridePendingTransition(com.valvotra.managermoney.R.anim.move_right_in_activity,
                    com.valvotra.managermoney.R.anim.move_left_out_activity);
            Context applicationContext = activity.getApplicationContext();
            // The interstitial is offered only when the application object is MyApp and has a
            // manager set.
            MyApp app = applicationContext instanceof MyApp ? (MyApp) applicationContext : null;
            if (app != null) {
                InterstitialManager manager = app.activityListener;
                if (manager != null) {
                    manager.showIfReady(activity);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.toolbar.todayButton) {
            binding.viewPager.setCurrentItem(AppUtils.getMonthIndex(today));
        } else if (v == binding.toolbar.dateButton) {

            // Passing the visible page's month makes the picker open on that month, and
            // MonthSelectListener routes the choice back to this fragment.
            long time = AppUtils.getMonthCalendar(binding.viewPager.getCurrentItem()).getTimeInMillis();

            androidx.fragment.app.DialogFragment dialog = new MonthPickerDialog(
                    time,
                    new MonthSelectListener(this)
            );

            // Shown in the child manager under "dialog_date", so the picker belongs to this
            // fragment.
            dialog.show(
                    getChildFragmentManager(),
                    "dialog_date"
            );
            this.dialog = dialog;

        } else if (v == binding.toolbar.searchButton) {
            Intent intent = new Intent(getActivity(), EmptyActivity.class);
            // EmptyActivity picks its screen from the "Args" extra; the search button sends 2 and
            // the category button sends 1.
            intent.putExtra("Args",
                    2);
            startActivityWithTransition(intent);
        } else if (v == binding.toolbar.categoryButton) {
            Intent intent = new Intent(getActivity(), EmptyActivity.class);
            intent.putExtra("Args",
                    1);
            startActivityWithTransition(intent);
        }
    }

    /**
     * Hands the month picker's choice back to this calendar (MonthClickListener does the work).
     */
    public static class MonthSelectListener implements PlainCallback {
        public final CalendarFragment fragment;

        public MonthSelectListener(CalendarFragment fragment) {
            this.fragment = fragment;
        }
    }
}
