/*
 * Stateless callback shared through INSTANCE; its empty body means the result of initialisation is
 * ignored.
 */
package app;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Passed to the ads SDK initialisation; nothing waits for it to finish.
 */
public final class NoOpListener implements OnInitializationCompleteListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void onInitializationComplete() {
    }
}
