/*
 * Turns the palette resource into one PickerState per colour and shows them in a six-column grid
 * through ColorAdapter. When the adapter reports a pick, the dialog forwards it to the caller's
 * callback and dismisses itself.
 */
package app.detail.view;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.managermoney.R;

import app.callback.RangeCallback;
import app.model.PickerState;
import app.ui.list.ColorAdapter;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialog extends Dialog implements RangeCallback {
  public final RangeCallback callback;

  /**
   * Shows the R.array.array_color palette as a grid with selectedIndex marked. A pick reports
   * (position, colour) to callback and closes the dialog.
   */
  public ColorPickerDialog(Context context, int selectedIndex, RangeCallback callback) {
    super(context);
    this.callback = callback;
    int[] colors = context.getResources().getIntArray(R.array.array_color);
    List<PickerState> items = new ArrayList<>();
    for (int i = 0; i < colors.length; i++) {
      PickerState state = new PickerState();
      // index holds the colour value, as in TagFragment; count stays 0 so the rows are color_item.
      state.index = colors[i];
      // Only the entry at selectedIndex is marked; an index outside the palette, such as -1, marks
      // none.
      state.enabled = i == selectedIndex;
      items.add(state);
    }
    RecyclerView list = new RecyclerView(context);
    // Six columns, so a palette of 12 colours fills two rows.
    list.setLayoutManager(new GridLayoutManager(context, 6));
    list.setAdapter(new ColorAdapter(context, items, this));
    // The dialog is not shown here; the caller calls show().
    setContentView(list);
  }

  @Override
  public void onRangeChanged(int position, int color) {
    callback.onRangeChanged(position, color);
    dismiss();
  }
}
