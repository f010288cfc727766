/*
 * Builds a dialog titled with the day's date, lists the given events in a vertical RecyclerView
 * and shows itself from the constructor.
 */
package app.core.main.view.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DayRecord;
import app.model.Event;
import app.ui.list.EventAdapter;
import app.util.AppUtils;

import java.util.List;

public class DayEventsDialog extends Dialog {

  /**
   * Lists one day's events and shows itself at once. EventClickListener dismisses it when a row
   * opens the details screen.
   */
  public DayEventsDialog(Context context, List<Event> items, DayRecord day) {
    super(context);
    setTitle(AppUtils.formatDate(day.timestamp, "yyyy-MM-dd"));
    RecyclerView list = new RecyclerView(context);
    list.setLayoutManager(new LinearLayoutManager(context));
    // Passing this dialog to the adapter is what lets a row tap dismiss it.
    list.setAdapter(new EventAdapter(context, items, this));
    setContentView(list);
    show();
  }
}
