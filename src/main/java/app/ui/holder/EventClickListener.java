/*
 * Opens the event details screen for a tapped event row. The event is passed as the CONTENT_DTO
 * extra, with request code 1 and a slide transition.
 */
package app.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valvotra.managermoney.DetailsEventActivity;
import com.valvotra.managermoney.R;

import app.model.Event;

public class EventClickListener implements View.OnClickListener {

	public final EventViewHolder holder;
	public final Event event;

	public EventClickListener(EventViewHolder holder, Event event) {
		this.holder = holder;
		this.event = event;
	}

	@Override
	public void onClick(View v) {
		// The adapter's dialog, when there is one, is closed first so it does not stay open behind
		// the new screen.
		if (holder.adapter.dialog != null) {
			holder.adapter.dialog.dismiss();
		}
		Intent intent = new Intent(holder.context, DetailsEventActivity.class);
		intent.putExtra("CONTENT_DTO", event);
		((Activity) holder.context).startActivityForResult(intent, 1);
		((Activity) holder.context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
	}
}
