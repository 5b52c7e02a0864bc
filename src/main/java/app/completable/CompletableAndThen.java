/*
 * Runs a completable source and, once it completes, subscribes the same observer to a second
 * observable. Downstream therefore sees only the second source's items, followed by its
 * completion. A single AndThenObserver serves both phases: it is the downstream's disposable, and
 * its atomic slot holds whichever upstream is active.
 */
package app.completable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class CompletableAndThen extends Observable {
   public final CompletableSource source;
   public final ObservableSource other;

   public CompletableAndThen(CompletableSource source, ObservableSource other) {
      super();
      this.source = source;
      this.other = other;
   }

   @Override
   public final void subscribeActual(Observer observer) {
      // The downstream gets the parent before the source is subscribed, so a dispose made inside
      // onSubscribe already marks the slot, and DisposableHelper disposes any upstream set later.
      AndThenObserver parent = new AndThenObserver(observer, this.other);
      observer.onSubscribe(parent);
      this.source.subscribe(parent);
   }

   public static final class AndThenObserver extends AtomicReference<Disposable> implements Observer, CompletableObserver, Disposable {
      private static final long serialVersionUID = -8948264376121066672L;
      final Observer downstream;
      /**
       * Not final: it is cleared to null on the first onComplete, which marks that the switch has
       * happened.
       */
      ObservableSource other;

      public AndThenObserver(Observer downstream, ObservableSource other) {
         super();
         this.other = other;
         this.downstream = downstream;
      }

      @Override
      public void dispose() {
         DisposableHelper.dispose(this);
      }

      @Override
      public boolean isDisposed() {
         return DisposableHelper.isDisposed(this.get());
      }

      @Override
      public void onSubscribe(Disposable d) {
         // Replace swaps in the new upstream without disposing the previous one, which is the
         // finished completable.
         DisposableHelper.replace(this, d);
      }

      @Override
      public void onError(Throwable e) {
         // Errors from either the completable or the second source pass straight through, and no
         // switch follows.
         this.downstream.onError(e);
      }

      @Override
      public void onNext(Object value) {
         this.downstream.onNext(value);
      }

      // After the completable finishes, switch over to the other source once.
      @Override
      public void onComplete() {
         // The first call comes from the completable with other still set, so it is cleared and
         // subscribed; the second comes from that source, finds null and completes downstream.
         ObservableSource o = this.other;
         if (o == null) {
            this.downstream.onComplete();
         } else {
            this.other = null;
            o.subscribe(this);
         }
      }
   }
}
