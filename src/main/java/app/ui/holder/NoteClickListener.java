package app.ui.holder;

import android.view.View;

import f.l.b.e_2;
import f.l.b.r;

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
		// holder.context is cast to e_2, and the cast throws for any other context.
		r fm = ((e_2) holder.context).k();
		new InputDialogFragment(event.note, 0, new InputDialogFragment.InputListener() {
			@Override
			public void onInput(String text) {
				// The note is changed in place on the shared Event, and position is the one
				// captured at bind time.
				event.note = text;
				holder.listener.d(position);
			}
		}).r0(fm, "dialogFm");
	}
}
