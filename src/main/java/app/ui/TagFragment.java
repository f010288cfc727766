/*
 * Screen that shows the rows loaded by LoadTransactionsTask for one colour tag. onViewCreated
 * builds a six-column colour palette from the array_color resource. Picking a colour goes through
 * TagPickerListener into loadTags, which clears the list, shows the loading view and starts the
 * task for that colour with a LoadCallback pointing back here. The first colour is enabled and
 * loaded at start, and a banner ad is added to the ad container.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valvotra.managermoney.R;

import app.binding.TagFragmentBinding;
import app.model.PickerState;
import app.ui.list.ColorAdapter;
import app.ui.list.EventAdapter;
import app.util.AppUtils;
import app.util.LoadTransactionsTask;
import app.callback.EmptyCallback;
import app.util.text.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class TagFragment extends Fragment implements View.OnClickListener {


    public EventAdapter tagAdapter;
    public ColorAdapter colorAdapter;

    public TagFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.tag_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without an activity there is no context for the adapters, task or ad view, so nothing is
        // set up.
        if (getActivity() == null) return;
        // The total label starts from zero.
        showTotal(0.);
        int[] colorCodeList = getResources().getIntArray(R.array.array_color);
        List<PickerState> colorArray = new ArrayList<>();
        for (int color : colorCodeList) {
            PickerState state = new PickerState();
            // PickerState.index holds the colour value itself, not a position, and that value is
            // what loadTags receives.
            state.index = color;
            state.count = 1;
            colorArray.add(state);
        }
        // Marks the first palette entry as the initial choice, matching the colour loaded below;
        // an empty array_color throws IndexOutOfBoundsException here.
        colorArray.get(0).enabled = true;
        binding.colorList.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        colorAdapter = new ColorAdapter(getActivity(), colorArray, new TagPickerListener(this));
        binding.colorList.setAdapter(colorAdapter);

        tagAdapter = new EventAdapter(getActivity(), new ArrayList<>(), null);
        binding.tagList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.tagList.setAdapter(tagAdapter);
        loadTags(colorArray.get(0).index);
        binding.adContainer.addView(AppUtils.createAdView(getActivity()));
    }

    public final void loadTags(int colorCode) {
        binding.emptyView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        // A fresh empty list replaces the adapter's items so the previous colour's rows vanish
        // while loading.
        tagAdapter.items = new ArrayList<>();
        tagAdapter.notifyDataSetChanged();
        EmptyCallback callback = new LoadCallback(this);
        // The task receives the activity, the colour and the callback; its result comes back
        // through LoadCallback.
        new LoadTransactionsTask(getActivity(), 1, colorCode, callback).execute();
    }


    @Override
    public void onClick(View view) {
    }

    public final void showTotal(double value) {
        // Wraps the formatted amount in parentheses, so showTotal(0.) shows the formatted zero
        // inside brackets.
        StringBuilder text = StringHelper.newBuilder("(");
        text.append(AppUtils.formatMoney(value));
        text.append(")");
        binding.totalText.setText(text.toString());
    }

    /**
     * Brings LoadTransactionsTask's result back to this tag screen.
     */
    public static class LoadCallback implements EmptyCallback {
        /**
         * Fragment that the callback's holder reaches through getFragment.
         */
        public final TagFragment fragment;

        public LoadCallback(TagFragment fragment) {
            this.fragment = fragment;
        }

        public TagFragment getFragment() {
            return fragment;
        }
    }
}
