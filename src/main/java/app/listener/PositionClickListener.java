/*
 * Click listener that forwards each click to a callback, together with the position fixed at
 * construction. The callback thus receives both which position was clicked and the clicked view.
 */
package app.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final PositionClickCallback callback;
    public final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onPositionClick(this.position, v);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }
}
