/*
 * Base view model holding a CompositeDisposable that BaseFragment clears in onDestroyView, and a
 * Context that must be given through setContext before getContext is read.
 */
package app.base;

import android.content.Context;

import androidx.annotation.NonNull;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModel extends ViewModel {

    @NonNull
    public final String className = this.getClass().getSimpleName();
    @NonNull
    public final io.reactivex.disposables.CompositeDisposable eventBus = new io.reactivex.disposables.CompositeDisposable();
    public Context context;

    @NonNull
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        } else {
            // Reading before setContext throws Kotlin's UninitializedPropertyAccessException
            // naming mContext, so the throw null below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    public final void setContext(@NonNull Context mContext) {
        context = mContext;
    }
}
