/*
 * Adds Hilt wiring to StorageInfoDetailsFragment for the audio details page. Each attach overload
 * builds a fragment-bound context wrapper once, then injects the fragment as an
 * AudioStorageInfoFragment through StorageAudioInfoDetailsInjector. getContext returns that
 * wrapper, and onGetLayoutInflater clones the inflater onto a fresh wrapper, so inflated views
 * also see this fragment's context.
 */
package app.storage3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

public abstract class BaseStorageAudioInfoDetailsFragment extends StorageInfoDetailsFragment {
    public ContextWrapper contextWrapper3;
    public boolean contextFixDisabled3;
    public boolean injected3 = false;

    @Override
    public Context getContext() {
        // Null only when the base context is null and the fix flag is false; the flag starts
        // false, so calls made before the first attach get null.
        if (super.getContext() == null && !this.contextFixDisabled3) {
            return null;
        }
        initPageContextWrapper();
        return this.contextWrapper3;
    }

    /**
     * Builds the wrapper and reads the fix flag on the first call only; later calls keep that
     * first wrapper.
     */
    public final void initPageContextWrapper() {
        if (this.contextWrapper3 == null) {
            this.contextWrapper3 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled3 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initPageContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        // Both attach overloads can run for one attach, and each calls inject, so this flag keeps
        // injection to a single run.
        if (!this.injected3) {
            this.injected3 = true;
            ((StorageAudioInfoDetailsInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStorageAudioInfoDetailsPageFragment((AudioStorageInfoFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper3;
        // A repeat attach must come from the activity the existing wrapper was built on; any other
        // activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initPageContextWrapper();
        inject();
    }

    @Override
    public abstract String getCustomLabel(Event event, Annotation annotation);

    @Override
    public abstract Bundle getParameter(Event event, Annotation annotation);
}
