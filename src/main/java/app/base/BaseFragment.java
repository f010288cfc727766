/*
 * Base for fragments whose layout is a data-binding layout tied to a view model. onCreateView
 * inflates getLayoutId(), hands getViewModel() to the binding and returns its root, and
 * onViewCreated then calls the subclass hook onViewReady. A banner AdView created through
 * loadAdView is kept in adView and is paused, resumed and destroyed along with the fragment. The
 * view model's disposables are cleared whenever the view is torn down.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import app.util.AppUtils;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public B binding;
    public AdView adView;

    public final B getBinding() {
        return binding;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract VM getViewModel();

    @NonNull
    private final String className = this.getClass().getSimpleName();

    public BaseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        getViewModel();

        // read the arguments
        final Bundle args = getArguments();
        if (args != null) {
            args.getSerializable("FragmentArgs");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // variable id 1 receives the view model
        binding.setVariable(1, getViewModel());
        // Using the view lifecycle rather than the fragment's lets LiveData bindings stop updating
        // once onDestroyView runs.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity();
        this.onViewReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStartWork runs on every onDestroy call, after the superclass.
        this.onStartWork();
    }

    public abstract void onViewReady();

    public abstract void onStartWork();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adView != null) {
            adView.destroy();
        }
        // Clearing disposes every subscription added so far but leaves eventBus usable, so a view
        // recreated from the back stack can subscribe again.
        getViewModel().eventBus.clear();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause, mirroring onResume, which resumes it only after
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Creates the banner ad view for this fragment and keeps it
     * so that it follows the fragment's lifecycle.
     *
     * @return the ad view managed in this fragment
     */
    public final AdView loadAdView() {
        // If AppUtils throttles the request, the returned view has no size and no ad loaded, but
        // it is still stored so the lifecycle calls reach it.
        adView = AppUtils.createAdView(requireActivity());
        return adView;
    }

}
