/*
 * Abstract base holder for month-picker items. It stores the item view and looks up the month
 * number and month name text views. The constructor casts this to MonthViewHolder, so every
 * concrete subclass must be MonthViewHolder or extend it. Those fields have no initializers, so
 * the values set here survive the rest of subclass construction.
 */
package app.ui.calendar.month;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.managermoney.R;

public abstract class BaseMonthViewHolder<T>  extends RecyclerView.ViewHolder{

    public View view;

    public BaseMonthViewHolder(View view) {
        super(view);
        this.view = view;
        ((MonthViewHolder)this).monthNumText = ((TextView)view.findViewById(R.id.tv_month_num));
        ((MonthViewHolder)this).monthCharText = ((TextView)view.findViewById(R.id.tv_month_char));
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
