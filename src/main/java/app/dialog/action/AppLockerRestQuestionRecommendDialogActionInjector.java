/*
 * Member injector for AppLockerRestQuestionRecommendDialogAction. Each injectMembers call gets a
 * Context from the provider and assigns it to the action's context field. That field must be set
 * before the action resolves its dialog strings.
 */
package app.dialog.action;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppLockerRestQuestionRecommendDialogActionInjector implements MembersInjector<AppLockerRestQuestionRecommendDialogAction> {
    public final Provider<Context> contextProvider;

    public AppLockerRestQuestionRecommendDialogActionInjector(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector<AppLockerRestQuestionRecommendDialogAction> create(Provider<Context> provider) {
        return new AppLockerRestQuestionRecommendDialogActionInjector(provider);
    }

    /**
     * A static helper so the field can be set without creating an injector.
     */
    public static void injectMContext(AppLockerRestQuestionRecommendDialogAction appLockerRestQuestionRecommendDialogAction, Context context) {
        appLockerRestQuestionRecommendDialogAction.context = context;
    }

    @Override // injection.contracts.MembersInjector
    public void injectMembers(AppLockerRestQuestionRecommendDialogAction appLockerRestQuestionRecommendDialogAction) {
        injectMContext(appLockerRestQuestionRecommendDialogAction, this.contextProvider.get());
    }
}
