/*
 * Dependency-injection helper that fills TabSettingAdapter's context field from a provider. The
 * typed injectMembers pulls one Context per call and assigns it through injectMContext. The Object
 * overload casts and delegates, so any argument that is not a TabSettingAdapter throws
 * ClassCastException.
 */
package app.shortcut;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabSettingAdapterMembersInjector implements MembersInjector {
    public final Provider contextProvider;

    public TabSettingAdapterMembersInjector(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector create(Provider contextProvider) {
        return new TabSettingAdapterMembersInjector(contextProvider);
    }

    public static void injectMContext(TabSettingAdapter instance, Context mContext) {
        instance.context = mContext;
    }

    public void injectMembers(TabSettingAdapter instance) {
        injectMContext(instance, (Context) contextProvider.get());
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((TabSettingAdapter) instance);
    }
}
