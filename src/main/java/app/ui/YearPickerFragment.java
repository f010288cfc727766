/*
 * One page of the month picker, showing the twelve months of the start time's year in a
 * four-column grid through MonthPickerAdapter. The start time fixes the year, while the end time
 * and the PlainCallback go to the adapter. The callback is dropped when the fragment detaches.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.managermoney.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui.list.MonthPickerAdapter;
import app.callback.PlainCallback;

public class YearPickerFragment extends Fragment {

    /**
     * Epoch milliseconds; both stay 0 when the framework recreates the page with the empty
     * constructor.
     */
    public long startTime = 0, endTime = 0;
    public PlainCallback listener;
    public MonthPickerAdapter yearAdapter;

    /*used by the framework when it recreates the page*/
    public YearPickerFragment() {
    }

    public YearPickerFragment(long startTime, long endTime, PlainCallback jumpListener) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.listener = jumpListener;
    }

    public RecyclerView recycler;
    public List<Long> months;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_month_picker_yearly, container, false);
        recycler = root.findViewById(R.id.month_picker_rcv);
        // the twelve months of the start time's year
        ArrayList<Long> monthList = new ArrayList<>();
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.setTimeInMillis(startTime);
        // Only the month is reset, so the day and time of startTime are kept; starting from day
        // 31, the step into February clamps to its last day and every later month keeps that
        // smaller day.
        monthCalendar.set(Calendar.MONTH, 0);
        for (int i = 0; i < 12; i++) {
            monthList.add(monthCalendar.getTimeInMillis());
            monthCalendar.add(Calendar.MONTH, 1);
        }
        months = monthList;
        recycler.setHasFixedSize(true);
        // Four columns lay the twelve months out in three rows.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(startTime);
        yearAdapter = new MonthPickerAdapter(months, listener, endTime);
        recycler.setAdapter(yearAdapter);
        return root;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the callback here stops a detached page from holding on to it.
        this.listener = null;
    }

}
