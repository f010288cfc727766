/*
 * Implements the day adapter's click-listener type and keeps the MonthFragment it was created for.
 */
package app.month.view;

import app.ui.calendar.DayAdapter.OnDayClickListener;

public class MonthCellListener implements OnDayClickListener{
  public final MonthFragment owner;

  public MonthCellListener(MonthFragment owner) {
    this.owner = owner;
  }
}
