/*
 * Dialog that lets the user pick a month by paging through years: a ViewPager backed by
 * YearPagerAdapter holds one page per year. The arrows and a page listener move between pages and
 * keep the year label in step. The starting time and the PlainCallback given to the constructor
 * are handed to the adapter.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.valvotra.managermoney.R;

import java.util.Calendar;

import app.ui.list.YearPagerAdapter;
import app.util.AppUtils;
import app.callback.PlainCallback;

public class MonthPickerDialog extends DialogFragment {


    public ViewPager monthPager;
    public YearPagerAdapter monthAdapter;
    public TextView yearText;
    /**
     * Starting time in epoch milliseconds; it decides the first page and the year label.
     */
    public long timeMillis = 0;
    public FrameLayout rightArrow;
    public FrameLayout leftArrow;
    public PlainCallback listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_month_picker, container, false);
        // Title removal is requested here, before the dialog's content is installed, since
        // Window.requestFeature must precede that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        monthPager = root.findViewById(R.id.month_picker_vpg);
        yearText = root.findViewById(R.id.tv_year);
        rightArrow = root.findViewById(R.id.right_arrow);
        leftArrow = root.findViewById(R.id.left_arrow);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        monthAdapter = new YearPagerAdapter(getChildFragmentManager(), timeMillis, listener);
        monthPager.setAdapter(monthAdapter);
        // Pages count years from AppUtils.minDate, so a time whose year is three past minDate's
        // year opens on page 3.
        monthPager.setCurrentItem(calendar.get(Calendar.YEAR) - AppUtils.minDate.get(Calendar.YEAR));
        yearText.setText(AppUtils.formatDate(timeMillis, "yyyy"));
        monthPager.addOnPageChangeListener(new YearPageListener(this));
        rightArrow.setOnClickListener(new NextPageClickListener(this));
        leftArrow.setOnClickListener(new PrevPageClickListener(this));
        return root;
    }

    /*used by the framework when it recreates the dialog*/
    public MonthPickerDialog() {
    }

    /**
     * Constructor for opening the picker with a starting time and a callback passed on to the
     * pager adapter.
     */
    public MonthPickerDialog(long timeMillis, PlainCallback listener) {
        this.timeMillis = timeMillis;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A picker recreated by the framework has no listener to report to, so it closes.
        if (listener == null) {
            dismiss();
        }
    }
}
