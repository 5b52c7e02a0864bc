package vallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference that moves the fragment's selected images to storage. The receiver must be a
 * VallaVikResultFragment.
 */
public final class MoveToPrivacyRef extends FunctionReferenceImpl implements Function0 {
   public MoveToPrivacyRef(Object receiver) {
      super(0, receiver,
              VallaVikResultFragment.class, "moveSelectedToPrivacyStorage", "moveSelectedToPrivacyStorage()V", 0);
   }

   // 선택한 이미지를 보관함으로 이동
   public final void call() {
      ((VallaVikResultFragment)this.receiver).moveSelectedToPrivacyStorage();
   }

   @Override
   public Object invoke() {
      this.call();
      return Unit.INSTANCE;
   }
}
