package vallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to the fragment's refreshResults. The receiver must be a
 * VallaVikResultFragment or the cast fails.
 */
public final class ApplyFilterRef extends FunctionReferenceImpl implements Function0 {
   public ApplyFilterRef(Object receiver) {
      super(0, receiver, VallaVikResultFragment.class, "refreshResults", "refreshResults()V", 0);
   }

   // 결과 목록에 현재 필터를 적용해 다시 반영
   public final void call() {
      ((VallaVikResultFragment)this.receiver).refreshResults();
   }

   @Override
   public Object invoke() {
      this.call();
      return Unit.INSTANCE;
   }
}
