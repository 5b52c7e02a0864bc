package app.shortcut;

import android.content.Context;

import injection.contracts.b_2;

import yk0.a_2;

/**
 * Sets the adapter's context from the provider; the adapter's constructor triggers this through
 * inject.
 */
public final class TabSettingAdapterMembersInjector implements b_2 {
    public final a_2 contextProvider;

    public TabSettingAdapterMembersInjector(a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static b_2 create(a_2 contextProvider) {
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
