package app.util;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so the one shared INSTANCE serves every dialog button.
     */
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do here; the dialog closes on its own.
    }
}
