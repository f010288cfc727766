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

/**
 * Base for data-bound fragments; subclasses give the layout and view model. binding is null until
 * onCreateView runs.
 */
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
        // attachToRoot is false; the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // variable id 1 receives the view model
        binding.r(1, getViewModel());
        binding.q(getViewLifecycleOwner());
        return binding.f_4;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Z();
        // onViewReady runs only once the binding exists.
        this.onViewReady();
    }

    @Override
    public void M() {
        super.M();
        // onStartWork runs on every M() call, after the superclass.
        this.onStartWork();
    }

    public abstract void onViewReady();

    public abstract void onStartWork();

    @Override
    public void N() {
        super.N();
        // adView stays null until loadAdView runs, so each ad call is guarded.
        if (adView != null) {
            adView.a();
        }
        h.a.a.a eventBus = getViewModel().eventBus;
        if (!eventBus.a) {
            synchronized (eventBus) {
            }
        }
    }

    @Override
    public void Q() {
        if (adView != null) {
            adView.c();
        }
        super.Q();
    }

    @Override
    public void R() {
        super.R();
        if (adView != null) {
            adView.d();
        }
    }

    /**
     * Creates the banner ad view for this fragment and keeps it
     * so that it follows the fragment's lifecycle.
     *
     * @return the ad view managed in this fragment
     */
    public final AdView loadAdView() {
        // A second call replaces the held view; the earlier one stops getting these lifecycle
        // calls.
        adView = AppUtils.createAdView(Z());
        return adView;
    }

}
