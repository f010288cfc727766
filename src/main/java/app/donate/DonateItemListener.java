/*
 * Item listener that only carries the fragment, letting SkuClickListener reach the fragment's
 * billing client and activity.
 */
package app.donate;

public final class DonateItemListener implements DonateAdapter.ItemClickListener {
    public final DonateFragment fragment;

    public DonateItemListener(DonateFragment fragment) {
        this.fragment = fragment;
    }

}
