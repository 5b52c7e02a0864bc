/*
 * Kotlin continuation for CustomTabsRepository.fetch. Two L$ slots hold its locals across
 * suspensions, result receives the resumed value, and label marks the resume point.
 */
package app.browser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomTabsRepositoryContinuation extends ContinuationImpl {

  Object L$0;
  Object L$1;
  Object result;
  int label;
  final CustomTabsRepository repository;

  public CustomTabsRepositoryContinuation(CustomTabsRepository customTabsRepository, Continuation<? super CustomTabsRepositoryContinuation> continuation2) {
    super(continuation2);
    this.repository = customTabsRepository;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object o) {
    this.result = o;
    // The sign bit tells fetch it is being resumed through this object, not called fresh.
    this.label |= Integer.MIN_VALUE;
    return this.repository.fetch(this);
  }
}
