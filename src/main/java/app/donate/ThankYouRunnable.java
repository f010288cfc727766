/*
 * Runnable that shows the thank-you toast. PurchaseUpdateListener posts it to the UI thread after
 * each consume request.
 */
package app.donate;

import app.util.AppUtils;

public final class ThankYouRunnable implements Runnable {
    public final DonateFragment fragment;

    public ThankYouRunnable(DonateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AppUtils.showToast(fragment.getActivity(), "Thank you for your support!");
    }

}
