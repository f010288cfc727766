/*
 * Base RecyclerView adapter that holds a public item list and reports its size as the item count.
 * Subclasses create and bind the rows.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public List<T> items;

	public BaseListAdapter(List<T> items) {
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
