package vallavik;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HitMetaKeyRef extends FunctionReferenceImpl implements Function1 {
   public HitMetaKeyRef(Object receiver) {
      super(1, receiver, DetectionMeta.class, "hitMetaKey", "hitMetaKey(Ljava/lang/String;)Ljava/lang/String;", 0);
   }

   // 감지된 객체의 analytics param 키 매핑
   public final String invoke(String p0) {
      // Maps a detection key to its hit_* param, or to null when unknown, which putEachMapped then
      // skips.
      Intrinsics.checkNotNullParameter(p0, "p0");
      return DetectionMeta.pickByDetectionType(p0, "hit_resident", "hit_card", "hit_account", "hit_passport", "hit_phone", "hit_email", "hit_license", "hit_car", "hit_keyword");
   }

   @Override
   public Object invoke(Object key) {
      return invoke((String)key);
   }
}
