/*
 * Binds a list of DayRecord objects into month-grid cells. Each cell gets a fixed row height and a
 * day-of-month number coloured by whether the day lies outside the shown month, is today, is a
 * Saturday, is a Sunday, or is another day. Each cell also shows up to two event previews plus a
 * "+N" overflow count. onCreateViewHolder inflates the row layout into a DayViewHolder.
 * onBindViewHolder fills that holder from the DayRecord at the same position and attaches a
 * DayClickListener. The listener reads the adapter's context, currentMonth and listener back
 * through the holder's adapter field.
 */
package app.ui.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.managermoney.R;

import java.util.Calendar;
import java.util.List;

import app.model.DayRecord;
import app.model.Event;
import app.util.AppUtils;
import app.detail.view.DetailContentView;

public class DayAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<DayRecord> days;
    /**
     * Compared with DayRecord.getMonth() both here, to grey out other-month cells, and in
     * DayClickListener, to ignore taps on them, so it must use the same month numbering as
     * getMonth.
     */
    public int currentMonth;
    /**
     * Written into the date layout's LayoutParams.height on every bind, so it is a pixel height
     * shared by all cells.
     */
    public int rowHeight;
    /**
     * DayClickListener casts this to MonthCellListener when an empty day is tapped, so a non-null
     * value of any other type fails there with a ClassCastException.
     */
    public OnDayClickListener listener;

    public DayAdapter(Context context, List<DayRecord> days, int month, int rowHeight, OnDayClickListener listener){
        this.context = context;
        this.days = days;
        this.currentMonth = month;
        this.rowHeight = rowHeight;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_month_fragment_adapter_layout, parent, false);

        DayViewHolder holder = new DayViewHolder(view);
        return (holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayholder = (DayViewHolder) holder;
        DayRecord day = days.get(position);

        // A fresh listener is attached on each bind so that a recycled holder reacts with the
        // DayRecord of its current position, not the one it showed before.
        dayholder.background.setOnClickListener(new DayClickListener(dayholder, day));

        ViewGroup.LayoutParams params = dayholder.dateLayout.getLayoutParams();
        params.height = this.rowHeight;
        dayholder.dateLayout.setLayoutParams(params);
        dayholder.dateText.setText(AppUtils.formatDate(day.timestamp, "dd"));
        // The background is cleared first because a recycled holder may still carry round_bg from
        // a previous "today" cell; only the today branch below sets it again.
        dayholder.dateText.setBackgroundResource(R.drawable.null_bg);

        // Other-month days get grey text and a fixed background with no selectable ripple. Within
        // the month, the today check comes before the weekday checks, so today shows white text on
        // the round background even when it falls on a weekend.
        if(day.getMonth() != this.currentMonth){
            dayholder.dateText.setTextColor(this.context.getResources().getColor(R.color.colorGray));
            dayholder.background.setBackgroundColor(this.context.getResources().getColor(R.color.colorOtherMonth));
        } else {
            AppUtils.setSelectableBackground(this.context, dayholder.background );
            // Compared against the clock at bind time, so the highlight only moves to a new day
            // when cells are bound again.
            if(AppUtils.isSameDay(day.timestamp, Calendar.getInstance().getTimeInMillis())){
                dayholder.dateText.setTextColor(this.context.getResources().getColor(R.color.colorWhite));
                dayholder.dateText.setBackgroundResource(R.drawable.round_bg );

            } else{
                if(AppUtils.isSaturday(day.timestamp)) {
                    dayholder.dateText.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
                } else if(AppUtils.isSunday(day.timestamp)) {
                    dayholder.dateText.setTextColor(this.context.getResources().getColor(R.color.colorRed));
                } else{
                    dayholder.dateText.setTextColor(this.context.getResources().getColor(R.color.colorBlack));
                }
            }
        }

        // Visibility is set in both branches because recycled holders keep whatever state the
        // previous day left.
        if(day.selected ){
            dayholder.plusIcon.setVisibility(View.VISIBLE);
        } else{
            dayholder.plusIcon.setVisibility(View.GONE);
        }

        // Removes the previews added by the previous bind before new ones are added; without this,
        // a recycled cell would accumulate rows.
        dayholder.contentLayout.removeAllViews();
        // A null items list is treated the same as an empty one.
        int size = day.items == null ? 0 : day.items.size();
        if(size > 0 ){
            // Example: with 5 events, the first two get a DetailContentView and countText reads
            // "+3"; with 2 events, both are shown and the count is hidden.
            if(day.items.size() > 2){
              //显示前2条
                dayholder.contentLayout.addView(new DetailContentView(this.context, day.items.get(0)));
                dayholder.contentLayout.addView(new DetailContentView(this.context, day.items.get(1)));
                dayholder.countText.setVisibility(View.VISIBLE);
                dayholder.countText.setText("+" + (day.items.size()-2));
            } else {
                //显示全部
                dayholder.countText.setVisibility(View.GONE);
                for(Event one : day.items){
                    dayholder.contentLayout.addView(new DetailContentView(this.context, one));
                }
            }
        } else{
            dayholder.countText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.days.size();
    }

    /**
     * Non-static so that it can capture the enclosing adapter, which DayClickListener needs for
     * context, currentMonth and listener.
     */
    public  class DayViewHolder extends RecyclerView.ViewHolder  {
        public TextView dateText;
        public TextView countText;
        public FrameLayout dateLayout;
        public RelativeLayout background;
        public ImageView plusIcon;
        public LinearLayout contentLayout;
        final DayAdapter adapter;

        public DayViewHolder(View view){
            super(view);
            this.adapter = DayAdapter.this;
            this.countText = (TextView) view.findViewById(R.id.tvCount);
            this.dateText = (TextView) view.findViewById(R.id.tvDate);
            this.dateLayout = (FrameLayout) view.findViewById(R.id.layoutDate);
            this.background = (RelativeLayout) view.findViewById(R.id.layoutBackgroud);
            this.plusIcon = (ImageView) view.findViewById(R.id.ivPlus);
            this.contentLayout = (LinearLayout) view.findViewById(R.id.layoutContent);
        }
    }

    /**
     * Declares no methods; the click path only ever casts the stored instance to
     * MonthCellListener.
     */
    public interface OnDayClickListener {
    }
}
