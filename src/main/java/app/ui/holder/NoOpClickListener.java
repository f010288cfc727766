/*
 * Click listener whose onClick has no body, for rows where taps should trigger nothing.
 */
package app.ui.holder;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(ContactViewHolder holder) {
    }

    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
