/*
 * Maps a detection key to the analytics parameter that counts deleted findings of that type.
 * putDeletedMeta passes it to putEachMapped, which skips keys for which it returns null.
 */
package vallavik;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DeletedMetaKeyRef extends FunctionReferenceImpl implements Function1 {
   public DeletedMetaKeyRef(Object receiver) {
      super(1, receiver, DetectionMeta.class, "deletedMetaKey", "deletedMetaKey(Ljava/lang/String;)Ljava/lang/String;", 0);
   }

   // 삭제된 감지 객체의 analytics param 키 매핑
   public final String invoke(String p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      // Unmatched keys yield null, so their counts are never written to the bundle.
      return DetectionMeta.pickByDetectionType(p0, "deleted_resident", "deleted_card", "deleted_account", "deleted_passport", "deleted_phone", "deleted_email", "deleted_license", "deleted_car", "deleted_keyword");
   }

   @Override
   public Object invoke(Object key) {
      // Generic entry point called through Function1; a non-String key fails the cast.
      return invoke((String)key);
   }
}
