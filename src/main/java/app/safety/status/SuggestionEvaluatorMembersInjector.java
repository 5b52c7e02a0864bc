/*
 * Dagger members injector that fills SuggestionEvaluator's public context field, calling the
 * Context provider once on each injection.
 */
package app.safety.status;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuggestionEvaluatorMembersInjector implements MembersInjector {
  public final Provider contextProvider;

  public SuggestionEvaluatorMembersInjector(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector create(Provider contextProvider) {
    return new SuggestionEvaluatorMembersInjector(contextProvider);

  }

  @Override
  public void injectMembers(Object instance) {
    // Untyped bridge: anything other than a SuggestionEvaluator throws ClassCastException.
    injectMembers((SuggestionEvaluator) instance);
  }

  public void injectMembers(SuggestionEvaluator instance) {
    injectMContext(instance, (Context) contextProvider.get());
  }

  public static void injectMContext(SuggestionEvaluator instance, Context mContext) {
    instance.context = mContext;
  }
}
