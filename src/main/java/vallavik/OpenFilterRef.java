package vallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference that opens the fragment's filter selection. The receiver must be a
 * VallaVikResultFragment.
 */
public final class OpenFilterRef extends FunctionReferenceImpl implements Function0 {
   public OpenFilterRef(Object receiver) {
      super(0, receiver,
              VallaVikResultFragment.class, "openFilterSelectScreen", "openFilterSelectScreen()V", 0);
   }

   // 필터 선택 화면 열기
   public final void call() {
      ((VallaVikResultFragment)this.receiver).openFilterSelectScreen();
   }

   @Override
   public Object invoke() {
      this.call();
      return Unit.INSTANCE;
   }
}
