/*
 * Looks up the explanatory text for a detected category. Given a detection key, it returns a
 * GuideRow of five string resource ids, or null when the key has no guide. The key is compared in
 * turn with the keys of eight DetectionType constants, and the first match wins.
 * DetectionCategoryAdapter calls the single INSTANCE while binding a row, and a null result there
 * makes the row non-expandable.
 */
package app.guide;

import com.dorvira.alyac.R;

import app.detection.DetectionType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DetectionGuides {

    /**
     * Created once in the static block; the class has no instance fields, so every call through
     * this shared instance carries no state.
     */
    @NotNull
    public static final DetectionGuides INSTANCE;

    static {
        DetectionGuides iN = new DetectionGuides();
        INSTANCE = iN;
    }

    @Nullable
    public final GuideRow guideForDetectionKey(@NotNull String detectionKey) {
        // A null key throws here instead of falling through to the final null return.
        Intrinsics.checkNotNullParameter(detectionKey, "detectionKey");

        // The keys are fetched from DetectionType on every call and compared with
        // Intrinsics.areEqual, which is null-safe equality; a key that matches no branch reaches
        // the final return.
        if (Intrinsics.areEqual(detectionKey, DetectionType.RESIDENT_NUMBER.getDetectionKey())) {
            // Each call builds a new GuideRow. Every branch lists its resources in the same order
            // (main guide, first sub-guide title, first sub-guide, second title, second
            // sub-guide), and a new category must follow that order.
            return new GuideRow(
                    R.string.privacy_image_info_detail_resident_guide,
                    R.string.privacy_image_info_detail_resident_sub_guide_title_1,
                    R.string.privacy_image_info_detail_resident_sub_guide_1,
                    R.string.privacy_image_info_detail_resident_sub_guide_title_2,
                    R.string.privacy_image_info_detail_resident_sub_guide_2
            );
        } else if (Intrinsics.areEqual(detectionKey, DetectionType.CREDIT_CARD.getDetectionKey())) {
            return new GuideRow(
                    R.string.privacy_image_info_detail_card_guide,
                    R.string.privacy_image_info_detail_card_sub_guide_title_1,
                    R.string.privacy_image_info_detail_card_sub_guide_1,
                    R.string.privacy_image_info_detail_card_sub_guide_title_2,
                    R.string.privacy_image_info_detail_card_sub_guide_2
            );
        } else if (Intrinsics.areEqual(detectionKey, DetectionType.BANK_ACCOUNT.getDetectionKey())) {
            return new GuideRow(
                    R.string.privacy_image_info_detail_account_guide,
                    R.string.privacy_image_info_detail_account_sub_guide_title_1,
                    R.string.privacy_image_info_detail_account_sub_guide_1,
                    R.string.privacy_image_info_detail_account_sub_guide_title_2,
                    R.string.privacy_image_info_detail_account_sub_guide_2
            );
        } else if (Intrinsics.areEqual(detectionKey, DetectionType.PASSPORT.getDetectionKey())) {
            return new GuideRow(
                    R.string.privacy_image_info_detail_passport_guide,
                    R.string.privacy_image_info_detail_passport_sub_guide_title_1,
                    R.    string.privacy_image_info_detail_passport_sub_guide_1,
                    R.string.privacy_image_info_detail_passport_sub_guide_title_2,
                    R.string.privacy_image_info_detail_passport_sub_guide_2
            );
        } else if (Intrinsics.areEqual(detectionKey, DetectionType.PHONE_NUMBER.getDetectionKey())) {
            return new GuideRow(
                    R.string.privacy_image_info_detail_phone_guide,
                    R.string.privacy_image_info_detail_phone_sub_guide_title_1,
                    R.string.privacy_image_info_detail_phone_sub_guide_1,
                    R.string.privacy_image_info_detail_phone_sub_guide_title_2,
                    R.string.privacy_image_info_detail_phone_sub_guide_2
            );
        } else if (Intrinsics.areEqual(detectionKey, DetectionType.EMAIL.getDetectionKey())) {
            return new GuideRow(
                    R.string.privacy_image_info_detail_email_guide,
                    R.string.privacy_image_info_detail_email_sub_guide_title_1,
                    R.string.privacy_image_info_detail_email_sub_guide_1,
                    R.string.privacy_image_info_detail_email_sub_guide_title_2,
                    R.string.privacy_image_info_detail_email_sub_guide_2
            );
        } else if (Intrinsics.areEqual(detectionKey, DetectionType.DRIVER_LICENSE.getDetectionKey())) {
            return new GuideRow(
                    R.string.privacy_image_info_detail_license_guide,
                    R.string.privacy_image_info_detail_license_sub_guide_title_1,
                    R.string.privacy_image_info_detail_license_sub_guide_1,
                    R.string.privacy_image_info_detail_license_sub_guide_title_2,
                    R.string.privacy_image_info_detail_license_sub_guide_2
            );
        } else if (Intrinsics.areEqual(detectionKey, DetectionType.VEHICLE_PLATE.getDetectionKey())) {
            return new GuideRow(
                    R.string.privacy_image_info_detail_vehicle_guide,
                    R.string.privacy_image_info_detail_vehicle_sub_guide_title_1,
                    R.string.privacy_image_info_detail_vehicle_sub_guide_1,
                    R.string.privacy_image_info_detail_vehicle_sub_guide_title_2,
                    R.string.privacy_image_info_detail_vehicle_sub_guide_2
            );
        }

        // Any unmatched key gets null, so a new DetectionType shows no guide in the adapter until
        // a branch is added here.
        return null;
    }
}
