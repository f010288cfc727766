/*
 * Loads events for one color in the background and shows them in a TagFragment list.
 * doInBackground queries DatabaseHelper. onPostExecute runs on the main thread: it hides the
 * loading view and appends each event to the fragment's adapter, with a month header before every
 * change of year-month. It then reports the batch total through showTotal and recomputes each
 * header's amount. With no events it shows the empty view and a total of 0.
 */
package app.util;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import app.model.Event;
import app.ui.TagFragment;
import app.callback.EmptyCallback;
import app.db.DatabaseHelper;

import java.util.List;

/**
 * Loads events in the background and appends them, with month headers, to the fragment's adapter.
 * listener must be a TagFragment.LoadCallback.
 */
public final class LoadTransactionsTask extends AsyncTask<String, List<Event>, List<Event>> {
    // Fields
    public final Context context;
    public final EmptyCallback listener;
    public final int color;
    /**
     * color filters the query and type selects it; only type 1 runs a query, so any other value
     * leaves the result null.
     */
    public final int type;

    @Override
    public List<Event> doInBackground(String[] strings) {
        List<Event> events = null;

        try {
            DatabaseHelper db = new DatabaseHelper(context);
            if (type == 1) {
                events = db.getEventsByColor(color);
            }
        } catch (Exception e) {
            // A failed query is printed and yields null, which onPostExecute treats like an empty
            // result.
            e.printStackTrace();
        }
        return events;
    }

    @Override
    public void onPostExecute(List<Event> events) {
        super.onPostExecute(events);

        // Without a context or listener, nothing on screen changes, not even the loading view.
        if (context == null || listener == null) {
            return;
        }
        if (events != null && events.size() > 0) {
            // A fragment no longer attached to an activity is left untouched.
            if (((TagFragment.LoadCallback) listener).getFragment().getActivity() == null) {
                return;
            }

            TagFragment.LoadCallback fragment = ((TagFragment.LoadCallback) listener);
            fragment.getFragment().binding.emptyView.setVisibility(View.GONE);
            fragment.getFragment().binding.loadingView.setVisibility(View.GONE);

            double totalWorth = 0;
            for (Event resultEvent : events) {
                resultEvent.viewType = 106;
                // totalWorth sums only this batch, not rows already in the adapter.
                totalWorth += resultEvent.amount;

                // Insert a month header before the first event of each month
                if (((TagFragment.LoadCallback) listener).getFragment().tagAdapter.items == null ||
                        ((TagFragment.LoadCallback) listener).getFragment().tagAdapter.items.size() == 0 ||
                        !AppUtils.formatDate(resultEvent.time, "yyyy-MM").
                                equals(AppUtils.formatDate(((TagFragment.LoadCallback) listener).getFragment().tagAdapter.items.get(((TagFragment.LoadCallback) listener).getFragment().tagAdapter.getItemCount() - 1).time, "yyyy-MM"))) {
                    // Each event is compared with the last row, whether header or event, so
                    // same-month events share one header only when they arrive next to each other.
                    Event header = new Event();
                    header.viewType = 107;
                    header.time = resultEvent.time;
                    ((TagFragment.LoadCallback) listener).getFragment().tagAdapter.items.add(header);
                    ((TagFragment.LoadCallback) listener).getFragment().tagAdapter.notifyItemRangeInserted(((TagFragment.LoadCallback) listener).getFragment().tagAdapter.items.size() - 1, 1);
                }

                ((TagFragment.LoadCallback) listener).getFragment().tagAdapter.items.add(resultEvent);
                ((TagFragment.LoadCallback) listener).getFragment().tagAdapter.notifyItemRangeInserted(((TagFragment.LoadCallback) listener).getFragment().tagAdapter.items.size() - 1, 1);
            }

            ((TagFragment.LoadCallback) listener).getFragment().showTotal(totalWorth);

            // Each month header gets the sum of the events listed below it
            double result = 0;
            // Walking up from the last row, event amounts are summed and stored in the header
            // above them: rows [H1, 10, 5, H2, 3] give H2 = 3 and H1 = 15. Every header in the
            // adapter is recomputed, including earlier ones.
            for (int i = ((TagFragment.LoadCallback) listener).getFragment().tagAdapter.getItemCount() - 1; i >= 0; i--) {
                if (((TagFragment.LoadCallback) listener).getFragment().tagAdapter.items.get(i).viewType == 107) {
                    ((TagFragment.LoadCallback) listener).getFragment().tagAdapter.items.get(i).amount = result;
                    result = 0;
                } else {
                    result += ((TagFragment.LoadCallback) listener).getFragment().tagAdapter.items.get(i).amount;
                }
            }
        } else {
            if (((TagFragment.LoadCallback) listener).getFragment().getActivity() == null) {
                return;
            }

            TagFragment.LoadCallback fragment = ((TagFragment.LoadCallback) listener);
            fragment.getFragment().binding.emptyView.setVisibility(View.VISIBLE);
            fragment.getFragment().binding.loadingView.setVisibility(View.GONE);
            ((TagFragment.LoadCallback) listener).getFragment().showTotal(0.0);
        }
    }

    public LoadTransactionsTask(Context context, int type, int color, EmptyCallback listener) {
        this.context = context;
        this.type = type;
        this.color = color;
        this.listener = listener;
    }
}
