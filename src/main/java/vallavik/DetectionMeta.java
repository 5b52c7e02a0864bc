/*
 * Fills analytics Bundles for four moments of the detection flow: chosen settings, scan
 * completion, storing and deleting. Count maps go from detection key to number of findings. The
 * completion, stored and deleted methods write a total and then hand the map to putEachMapped with
 * a key-mapper reference. Each mapper calls pickByDetectionType with its own set of per-type
 * parameter names, so one matching rule serves all three events. Types the mapper does not know
 * are dropped instead of written.
 */
package vallavik;

import kotlin.collections.CollectionsKt;
import app.detection.DetectedImage;
import app.detection.DetectionType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class DetectionMeta {
   /**
    * The methods below write their own string literals rather than these constants, so editing a
    * constant here does not change the keys put into any bundle.
    */
   @NotNull
   public static final String PERIOD = "period";
   @NotNull
   public static final String PRECISION_RESIDENT = "precision_resident";
   @NotNull
   public static final String PRECISION_CARD = "precision_card";
   @NotNull
   public static final String PRECISION_ACCOUNT = "precision_account";
   @NotNull
   public static final String PRECISION_PASSPORT = "precision_passport";
   @NotNull
   public static final String BASIC_PHONE = "basic_phone";
   @NotNull
   public static final String BASIC_EMAIL = "basic_email";
   @NotNull
   public static final String BASIC_LICENSE = "basic_license";
   @NotNull
   public static final String BASIC_CAR = "basic_car";
   @NotNull
   public static final String KEYWORD_ENABLED = "keyword_enabled";
   @NotNull
   public static final String SCANNED_COUNT = "scanned_count";
   @NotNull
   public static final String HIT_COUNT = "hit_count";
   @NotNull
   public static final String HIT_RESIDENT = "hit_resident";
   @NotNull
   public static final String HIT_CARD = "hit_card";
   @NotNull
   public static final String HIT_ACCOUNT = "hit_account";
   @NotNull
   public static final String HIT_PASSPORT = "hit_passport";
   @NotNull
   public static final String HIT_PHONE = "hit_phone";
   @NotNull
   public static final String HIT_EMAIL = "hit_email";
   @NotNull
   public static final String HIT_LICENSE = "hit_license";
   @NotNull
   public static final String HIT_CAR = "hit_car";
   @NotNull
   public static final String HIT_KEYWORD = "hit_keyword";
   @NotNull
   public static final String TOTAL_HIT = "total_hit";
   @NotNull
   public static final String STORED_TOTAL = "stored_total";
   @NotNull
   public static final String STORED_RESIDENT = "stored_resident";
   @NotNull
   public static final String STORED_CARD = "stored_card";
   @NotNull
   public static final String STORED_ACCOUNT = "stored_account";
   @NotNull
   public static final String STORED_PASSPORT = "stored_passport";
   @NotNull
   public static final String STORED_PHONE = "stored_phone";
   @NotNull
   public static final String STORED_EMAIL = "stored_email";
   @NotNull
   public static final String STORED_LICENSE = "stored_license";
   @NotNull
   public static final String STORED_CAR = "stored_car";
   @NotNull
   public static final String STORED_KEYWORD = "stored_keyword";
   @NotNull
   public static final String DELETED_TOTAL = "deleted_total";
   @NotNull
   public static final String DELETED_RESIDENT = "deleted_resident";
   @NotNull
   public static final String DELETED_CARD = "deleted_card";
   @NotNull
   public static final String DELETED_ACCOUNT = "deleted_account";
   @NotNull
   public static final String DELETED_PASSPORT = "deleted_passport";
   @NotNull
   public static final String DELETED_PHONE = "deleted_phone";
   @NotNull
   public static final String DELETED_EMAIL = "deleted_email";
   @NotNull
   public static final String DELETED_LICENSE = "deleted_license";
   @NotNull
   public static final String DELETED_CAR = "deleted_car";
   @NotNull
   public static final String DELETED_KEYWORD = "deleted_keyword";
   /**
    * Passed as the receiver of the key-mapper references; their invoke methods call the static
    * pickByDetectionType and do not read the receiver.
    */
   @NotNull
   public static final DetectionMeta INSTANCE = new DetectionMeta();

   // 감지 종류(detectionKey)에 따라 대응되는 값 고르기 (공용 매핑 헬퍼)
   public static String pickByDetectionType(String key, String resident, String card, String account, String passport, String phone, String email, String license, String car, String keyword) {
      // Compares the key with each type's detection key in turn, using null-safe equality, and
      // returns the argument in the same position; the first match wins. After the eight types
      // comes a fixed keyword literal, and anything else gives null. For example, a key equal to
      // EMAIL's detection key returns the email argument.
      return Intrinsics.areEqual(key, DetectionType.RESIDENT_NUMBER.getDetectionKey()) ? resident
         : (Intrinsics.areEqual(key, DetectionType.CREDIT_CARD.getDetectionKey()) ? card
            : (Intrinsics.areEqual(key, DetectionType.BANK_ACCOUNT.getDetectionKey()) ? account
               : (Intrinsics.areEqual(key, DetectionType.PASSPORT.getDetectionKey()) ? passport
                  : (Intrinsics.areEqual(key, DetectionType.PHONE_NUMBER.getDetectionKey()) ? phone
                     : (Intrinsics.areEqual(key, DetectionType.EMAIL.getDetectionKey()) ? email
                        : (Intrinsics.areEqual(key, DetectionType.DRIVER_LICENSE.getDetectionKey()) ? license
                           : (Intrinsics.areEqual(key, DetectionType.VEHICLE_PLATE.getDetectionKey()) ? car
                              : (Intrinsics.areEqual(key, "키워드") ? keyword : null)
                           )
                        )
                     )
                  )
               )
            )
         );
   }

   // 스캔 기간 값을 문자열로 변환
   @NotNull
   public final String periodValue(int scanPeriodDays) {
      // Only -1, 30, 90 and 180 have their own labels; any other day count, such as 60, is
      // reported as "30d".
      return switch (scanPeriodDays) {
         case -1 -> "all";
         case 30 -> "30d";
         case 90 -> "90d";
         case 180 -> "180d";
         default -> "30d";
      };
   }

   // map의 각 항목을 analytics param 객체에 적용
   public static void putEachMapped(Bundle bundle, Map<String, Integer> map, Function1<? super String, String> keyMapper) {
      // Each map entry becomes one int parameter named by keyMapper. If two keys map to the same
      // name, the later entry in iteration order overwrites the earlier one.
      for (Map.Entry<String, Integer> entry : map.entrySet()) {
         String key = entry.getKey();
         int count = ((Number)entry.getValue()).intValue();
         String metaKey = keyMapper.invoke(key);
         if (metaKey != null) {
            bundle.putInt(metaKey, count);
         }
      }
   }

   // 여러 이미지의 감지 결과를 종류별로 합산
   @NotNull
   public final Map<String, Integer> aggregateDetectionCounts(@NotNull List<DetectedImage> images) {
      Intrinsics.checkNotNullParameter(images, "images");
      // LinkedHashMap keeps keys in first-seen order across images. Counts for the same key are
      // added up: {phone:2} and {phone:1, email:3} give {phone:3, email:3}. An empty list gives an
      // empty map.
      Map<String, Integer> sums = new LinkedHashMap();

      for (DetectedImage image : images) {
         for (Map.Entry<String, Integer> element : image.getDetectionCounts().entrySet()) {
            String key = element.getKey();
            int count = ((Number)element.getValue()).intValue();
            Integer current = sums.get(key);
            sums.put(key, (current != null ? current : 0) + count);
         }
      }

      return sums;
   }

   // 감지 설정(기간/종류/키워드) analytics 파라미터 채우기
   public final void putSetDetectMeta(@NotNull Bundle bundle, int scanPeriodDays, @NotNull Collection<? extends DetectionType> selectedTypes, boolean keywordEnabled) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      Intrinsics.checkNotNullParameter(selectedTypes, "selectedTypes");
      // The period is always written, even when no types are selected.
      bundle.putString("period", periodValue(scanPeriodDays));
      // 선택된 감지 종류마다 analytics 키를 1로 표시
      for (DetectionType detectionType : selectedTypes) {
         String key;
         // Precision keys cover the four high-sensitivity types and basic keys cover the other
         // four; a DetectionType constant outside these eight throws NoWhenBranchMatchedException.
         switch (detectionType) {
            case RESIDENT_NUMBER:
               key = "precision_resident";
               break;
            case CREDIT_CARD:
               key = "precision_card";
               break;
            case BANK_ACCOUNT:
               key = "precision_account";
               break;
            case PASSPORT:
               key = "precision_passport";
               break;
            case PHONE_NUMBER:
               key = "basic_phone";
               break;
            case EMAIL:
               key = "basic_email";
               break;
            case DRIVER_LICENSE:
               key = "basic_license";
               break;
            case VEHICLE_PLATE:
               key = "basic_car";
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         // Types not selected are simply absent, and a type listed twice just writes 1 again.
         bundle.putInt(key, 1);
      }
      // The keyword flag is omitted, not written as 0, when disabled.
      if (keywordEnabled) {
         bundle.putInt("keyword_enabled", 1);
      }
   }

   // 감지 완료 analytics 파라미터 채우기
   public final void putDetectCompleteMeta(@NotNull Bundle bundle, int scannedCount, @NotNull List<DetectedImage> detectedImages) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      Intrinsics.checkNotNullParameter(detectedImages, "detectedImages");
      // Per-type totals come from all images, while hitCount below counts only the images whose
      // detections sum above zero.
      Map<String, Integer> totals = aggregateDetectionCounts(detectedImages);
      int hitCount = 0;

      // Example: images {phone:2}, {} and {email:1, phone:1} give hit_count 2, total_hit 4,
      // hit_phone 3 and hit_email 1.
      for (DetectedImage image : detectedImages) {
         int hit = CollectionsKt.sumOfInt(image.getDetectionCounts().values());
         if (hit > 0) {
            hitCount++;
            // Stops with an exception if the counter wraps past Integer.MAX_VALUE.
            if (hitCount < 0) {
               kotlin.collections.CollectionsKt.throwCountOverflow();
            }
         }
      }

      bundle.putInt("scanned_count", scannedCount);
      bundle.putInt("hit_count", hitCount);
      bundle.putInt("total_hit", CollectionsKt.sumOfInt(totals.values()));
      // Writes one hit_* parameter per recognized key in totals.
      INSTANCE.putEachMapped(bundle, totals, new HitMetaKeyRef(this));
   }

   // 저장 analytics 파라미터 채우기
   public final void putStoredMeta(@NotNull Bundle bundle, @NotNull Map<String, Integer> detectionCounts) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      Intrinsics.checkNotNullParameter(detectionCounts, "detectionCounts");
      // The total sums every entry, including keys the mapper cannot name, so stored_total can
      // exceed the sum of the per-type stored_* values.
      bundle.putInt("stored_total", CollectionsKt.sumOfInt(detectionCounts.values()));
      INSTANCE.putEachMapped(bundle, detectionCounts, new StoredMetaKeyRef(this));
   }

   // 삭제 analytics 파라미터 채우기
   public final void putDeletedMeta(@NotNull Bundle bundle, @NotNull Map<String, Integer> detectionCounts) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      Intrinsics.checkNotNullParameter(detectionCounts, "detectionCounts");
      // As with storing, the total includes unmapped keys while only recognized keys get a
      // deleted_* entry.
      bundle.putInt("deleted_total", CollectionsKt.sumOfInt(detectionCounts.values()));
      INSTANCE.putEachMapped(bundle, detectionCounts, new DeletedMetaKeyRef(this));
   }
}
