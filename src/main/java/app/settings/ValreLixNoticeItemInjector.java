/*
 * Dagger members injector in which each injectMembers call takes a new provider.get() value and
 * hands it to the static injectMContext, which writes mContext. create is the factory method that
 * builds it from the provider.
 */
package app.settings;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the context field of a ValreLixNoticeItem from the provider.
 */
public final class ValreLixNoticeItemInjector implements MembersInjector<ValreLixNoticeItem> {
    public final Provider<Context> contextProvider;

    public ValreLixNoticeItemInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<ValreLixNoticeItem> create(Provider<Context> contextProvider) {
        return new ValreLixNoticeItemInjector(contextProvider);
    }

    public static void injectMContext(ValreLixNoticeItem item, Context mContext) {
        item.mContext = mContext;
    }

    @Override
    public void injectMembers(ValreLixNoticeItem item) {
        injectMContext(item, contextProvider.get());
    }
}
