package app.ui.holder;

import android.text.InputType;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.model.Event;
import app.ui.InputDialogFragment;

public class AmountClickListener implements View.OnClickListener {

	public final ItemViewHolder holder;
	public final Event event;
	public final int position;

	public AmountClickListener(ItemViewHolder holder, Event event, int position) {
		this.holder = holder;
		this.event = event;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		FragmentManager fm = ((FragmentActivity) holder.context).getSupportFragmentManager();
		// An amount of 0 opens an empty field. Any other amount is shown as plain digits for
		// editing, never in scientific notation, which the pattern below would read as 0.
		String text = event.amount != 0 ? java.math.BigDecimal.valueOf(event.amount).toPlainString() : "";
		new InputDialogFragment(text, InputType.TYPE_NUMBER_FLAG_DECIMAL, new InputDialogFragment.InputListener() {
			@Override
			public void onInput(String text) {
				// Only an optional minus, digits and an optional fraction parse. "-12.5" gives
				// -12.5, while "1e3", "12." or an empty entry give 0.0.
				event.amount = (text != null && text.matches("-?\\d+(\\.\\d+)?")) ? Double.parseDouble(text) : 0.0;
				holder.listener.notifyItemChanged(position);
			}
		}).show(fm, "dialogFm");
	}
}
