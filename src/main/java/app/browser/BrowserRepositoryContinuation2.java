/*
 * Kotlin continuation for BrowserRepository.refresh. The five L$ slots save its locals between
 * suspensions, result takes the resumed value, and label selects where refresh continues.
 */
package app.browser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BrowserRepositoryContinuation2 extends ContinuationImpl {

  Object L$0;
  Object L$1;
  Object L$2;
  Object L$3;
  Object L$4;
  Object result;
  int label;
  final BrowserRepository repository;

  public BrowserRepositoryContinuation2(BrowserRepository browserRepository, Continuation<? super BrowserRepositoryContinuation2> continuation2) {
    super(continuation2);
    this.repository = browserRepository;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object o) {
    this.result = o;
    // The sign bit flags re-entry, so refresh reuses this object and its saved slots rather than
    // starting over with a new continuation.
    this.label |= Integer.MIN_VALUE;
    return this.repository.refresh(this);
  }
}
