package vallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference that deletes the fragment's selected images. The receiver must be a
 * VallaVikResultFragment.
 */
public final class DeleteSelectedRef extends FunctionReferenceImpl implements Function0 {
   public DeleteSelectedRef(Object receiver) {
      super(0, receiver,
              VallaVikResultFragment.class, "deleteSelectedImages", "deleteSelectedImages()V", 0);
   }

   // 선택한 이미지 삭제
   public final void call() {
      ((VallaVikResultFragment)this.receiver).deleteSelectedImages();
   }

   @Override
   public Object invoke() {
      this.call();
      return Unit.INSTANCE;
   }
}
