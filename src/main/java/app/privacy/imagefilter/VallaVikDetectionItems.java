/*
 * Static catalogue of privacy detection types offered as filter choices, plus the matching rules
 * that use the chosen keys. importantItems and defaultItems each hold four definitions, each
 * pairing a DetectionType with title and reason strings and an icon. options turns both lists and
 * a trailing keyword entry into Option rows, and titleForDetectionKey looks up a title through
 * those rows. filterDetectedImages and matchesDetectionCounts apply the same all-keys rule: every
 * selected key needs a count above zero.
 */
package app.privacy.imagefilter;

import android.content.Context;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.detection.DetectedImage;
import app.detection.DetectionType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VallaVikDetectionItems {

    /**
     * Key of the keyword option that options appends after the type-based rows; it is a fixed
     * literal rather than a key taken from a DetectionType.
     */
    @NotNull
    public static final String KEYWORD_DETECTION_KEY = "키워드";
    @NotNull
    public final static VallaVikDetectionItems INSTANCE = new VallaVikDetectionItems();

    /**
     * The order of this list sets the order of the first four Option rows, since options reads it
     * before defaultItems.
     */
    public final static List importantItems = CollectionsKt.listOf(
            new PrivacyDetectionItemDefinition(
                    DetectionType.RESIDENT_NUMBER,
                    R.string.privacy_image_detection_item_resident_title,
                    R.string.privacy_image_detection_item_resident_reason,
                    R.drawable.icon_ssn
            ),
            new PrivacyDetectionItemDefinition(
                    DetectionType.CREDIT_CARD,
                    R.string.privacy_image_detection_item_card_title,
                    R.string.privacy_image_detection_item_card_reason,
                    R.drawable.icon_credit_card
            ),
            new PrivacyDetectionItemDefinition(
                    DetectionType.BANK_ACCOUNT,
                    R.string.privacy_image_detection_item_account_title,
                    R.string.privacy_image_detection_item_account_reason,
                    R.drawable.icon_bankbook
            ),
            new PrivacyDetectionItemDefinition(
                    DetectionType.PASSPORT,
                    R.string.privacy_image_detection_item_passport_title,
                    R.string.privacy_image_detection_item_passport_reason,
                    R.drawable.icon_passport
            )
    );
    /**
     * These four come after the important items in options and before the keyword row.
     */
    public final static List defaultItems = CollectionsKt.listOf(
            new PrivacyDetectionItemDefinition(
                    DetectionType.PHONE_NUMBER,
                    R.string.privacy_image_detection_item_phone_title,
                    R.string.privacy_image_detection_item_phone_reason,
                    R.drawable.icon_phone
            ),
            new PrivacyDetectionItemDefinition(
                    DetectionType.EMAIL,
                    R.string.privacy_image_detection_item_email_title,
                    R.string.privacy_image_detection_item_email_reason,
                    R.drawable.icon_email
            ),
            new PrivacyDetectionItemDefinition(
                    DetectionType.DRIVER_LICENSE,
                    R.string.privacy_image_detection_item_license_title,
                    R.string.privacy_image_detection_item_license_reason,
                    R.drawable.icon_car_license
            ),
            new PrivacyDetectionItemDefinition(
                    DetectionType.VEHICLE_PLATE,
                    R.string.privacy_image_detection_item_vehicle_title,
                    R.string.privacy_image_detection_item_vehicle_reason,
                    R.drawable.icon_license_plate
            )
    );

    @NotNull
    public final List<DetectedImage> filterDetectedImages(@NotNull List<DetectedImage> list, @NotNull Set<String> set) {
        Intrinsics.checkNotNullParameter(list, "images");
        Intrinsics.checkNotNullParameter(set, "selectedKeys");
        // No selected keys means no filtering, and the input list itself is returned rather than a
        // copy.
        if (set.isEmpty()) {
            return list;
        }
        ArrayList filtered = new ArrayList();
        for (DetectedImage image : list) {
            // keep the image only if every selected key was detected at least once
            boolean matches = true;
            for (String key : set) {
                // A key missing from getDetectionCounts counts as 0 and fails like an explicit 0.
                // For example, with selected keys A and B and counts {A: 2}, the image is dropped
                // because B reads as 0.
                Integer num = image.getDetectionCounts().get(key);
                if ((num != null ? num.intValue() : 0) <= 0) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                filtered.add(image);
            }
        }
        // Returns a new list holding the matching images in input order; it is empty when none
        // match.
        return filtered;
    }

    @NotNull
    public final List<PrivacyDetectionItemDefinition> getDefaultItems() {
        return defaultItems;
    }

    @NotNull
    public final List<PrivacyDetectionItemDefinition> getImportantItems() {
        return importantItems;
    }

    public final boolean matchesDetectionCounts(@NotNull Map<String, Integer> map, @NotNull Set<String> set) {
        Intrinsics.checkNotNullParameter(map, "detectionCounts");
        Intrinsics.checkNotNullParameter(set, "selectedKeys");
        // Applies the same rule as filterDetectedImages to a single counts map, so an empty key
        // set matches any map.
        if (set.isEmpty()) {
            return true;
        }
        Iterator it = ((Iterable) set).iterator();
        while (it.hasNext()) {
            Integer num = map.get((String) it.next());
            if ((num != null ? num.intValue() : 0) <= 0) {
                return false;
            }
        }
        return true;
    }

    @NotNull
    public final List<Option> options(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // createListBuilder and build produce a read-only list with a fixed order: the four
        // important items, the four default items, then the keyword row, nine rows in all.
        List list = CollectionsKt.createListBuilder();
        Iterator it = importantItems.iterator();
        while (it.hasNext()) {
            PrivacyDetectionItemDefinition option = (PrivacyDetectionItemDefinition) it.next();
            String title = context.getString(option.getTitleResId());
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            // Each row's detection key comes from its DetectionType, while its title and icon come
            // from the definition.
            list.add(new Option(title, option.getIconResId(), option.getType().getDetectionKey()));
        }
        Iterator it2 = defaultItems.iterator();
        while (it2.hasNext()) {
            PrivacyDetectionItemDefinition option = (PrivacyDetectionItemDefinition) it2.next();
            String title = context.getString(option.getTitleResId());
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            list.add(new Option(title, option.getIconResId(), option.getType().getDetectionKey()));
        }
        String title = context.getString(R.string.privacy_image_detection_item_keyword_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        list.add(new Option(title, R.drawable.icon_keyword, "키워드"));
        return CollectionsKt.build(list);
    }

    /**
     * Builds the full option list on each call and returns the title of the first row whose key
     * equals detectionKey, or null when no row matches. Titles are resolved through the context,
     * so they follow that context's current resources.
     */
    @Nullable
    public final String titleForDetectionKey(@NotNull Context context, @NotNull String detectionKey) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(detectionKey, "detectionKey");
        Option object = null;
        for (Option option : options(context)) {
            if (Intrinsics.areEqual(option.getDetectionKey(), detectionKey)) {
                object = option;
                break;
            }
        }

        String title = null;
        if (object != null) {
            title = object.getTitle();
        }

        return title;
    }
}
