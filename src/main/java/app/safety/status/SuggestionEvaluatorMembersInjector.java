package app.safety.status;

import android.content.Context;

import injection.contracts.b_2;
import yk0.a_2;

/**
 * Fills SuggestionEvaluator.context from contextProvider, and nothing else is injected.
 */
public final class SuggestionEvaluatorMembersInjector implements b_2 {
  public final a_2 contextProvider;

  public SuggestionEvaluatorMembersInjector(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static b_2 create(a_2 contextProvider) {
    return new SuggestionEvaluatorMembersInjector(contextProvider);

  }

  @Override
  public void injectMembers(Object instance) {
    // Casts the instance, so an instance of any other type throws ClassCastException.
    injectMembers((SuggestionEvaluator) instance);
  }

  public void injectMembers(SuggestionEvaluator instance) {
    injectMContext(instance, (Context) contextProvider.get());
  }

  public static void injectMContext(SuggestionEvaluator instance, Context mContext) {
    instance.context = mContext;
  }
}
