package vallavik;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StoredMetaKeyRef extends FunctionReferenceImpl implements Function1 {
   public StoredMetaKeyRef(Object receiver) {
      super(1, receiver, DetectionMeta.class, "storedMetaKey", "storedMetaKey(Ljava/lang/String;)Ljava/lang/String;", 0);
   }

   // 저장된 감지 객체의 analytics param 키 매핑
   public final String invoke(String p0) {
      // Maps a detection key to its stored_* param. A null key throws, and an unknown key yields
      // null and is left out.
      Intrinsics.checkNotNullParameter(p0, "p0");
      return DetectionMeta.pickByDetectionType(p0, "stored_resident", "stored_card", "stored_account", "stored_passport", "stored_phone", "stored_email", "stored_license", "stored_car", "stored_keyword");
   }

   @Override
   public Object invoke(Object key) {
      return invoke((String)key);
   }
}
