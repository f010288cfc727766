/*
 * Opens a text input dialog prefilled with the event's note. The entered text replaces
 * event.content, and the row at the stored position is redrawn.
 */
package app.ui.holder;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.model.Event;
import app.ui.InputDialogFragment;

public class NoteClickListener implements View.OnClickListener {

	public final ItemViewHolder holder;
	public final Event event;
	public final int position;

	public NoteClickListener(ItemViewHolder holder, Event event, int position) {
		this.holder = holder;
		this.event = event;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// holder.context is cast to FragmentActivity, and the cast throws for any other context.
		FragmentManager fm = ((FragmentActivity) holder.context).getSupportFragmentManager();
		new InputDialogFragment(event.content, InputDialogFragment.NONE, new InputDialogFragment.InputListener() {
			@Override
			public void onInput(String text) {
				// The returned text is stored as given. notifyItemChanged then rebinds only this
				// row, so the new note shows without refreshing the whole list.
				event.content = text;
				holder.listener.notifyItemChanged(position);
			}
		}).show(fm, "dialogFm");
	}
}
