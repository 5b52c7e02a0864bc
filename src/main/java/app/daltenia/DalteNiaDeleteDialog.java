/*
 * Fills a confirmation dialog whose title, description, warning and buttons depend on one of three
 * categories, plus a count and a bulk flag read from the dialog's event parameters. bindInfo does
 * all the work and does nothing unless the inherited rootView and event are both set. The cancel
 * and confirm buttons both get a DialogButtonClickListener, which calls the inherited negative or
 * positive handler and then dismisses the dialog. The confirm button starts disabled, and a
 * CheckedChangeListener bound to it is placed on the confirmation checkbox. For bulk requests, an
 * ad notice is shown when a rewarded ad is ready.
 */
package app.daltenia;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.ads5.AdPolicyConfig;
import app.bottomsheet.CheckedChangeListener;
import app.dialog.DialogInfo;
import app.dialog.DialogResponder;
import app.event.ParamKey;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DalteNiaDeleteDialog extends DialogResponder {
    // Read by the button listeners so that this class is initialized first.
    public static final int initMarker;

    static {
        initMarker = 0;
    }

    /**
     * The category travels in the event params as its constant name and is parsed with valueOf, so
     * renaming a constant makes older stored names fall back to LOCATION. The title switch in
     * bindInfo matches on ordinal, so reordering the constants changes which title each category
     * gets.
     */
    public enum DeleteCategory {
        LOCATION,
        DEVICE,
        DATETIME;

        /**
         * Built once from values(), so each getEntries call returns the same instance.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public DalteNiaDeleteDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void bindInfo(DialogInfo info) {
        Object categoryResult;
        String string;
        String string2;
        View rootView = this.rootView;
        // With no root view or no event, nothing is bound, and the layout keeps its default texts
        // and buttons.
        if (rootView != null) {
            Event event = this.event;
            if (event != null) {
                try {
                    Result.Companion companion = Result.Companion;
                    // A missing key yields "LOCATION". An unknown name makes valueOf throw
                    // IllegalArgumentException, which the catch below turns into a failure.
                    String string3 = event.params.getString(ParamKey.DalteNiaDeleteCategory, DeleteCategory.LOCATION.name());
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    categoryResult = (DeleteCategory.valueOf(string3));
                } catch (Throwable th2) {
                    Result.Companion companion2 = Result.Companion;
                    categoryResult = (ResultKt.createFailure(th2));
                }
                DeleteCategory deleteCategory = DeleteCategory.LOCATION;
                // Any parse failure falls back to LOCATION. For example, a stored value "GPS"
                // produces the location title and texts.
                if ((categoryResult instanceof Result.Failure)) {
                    categoryResult = deleteCategory;
                }
                DeleteCategory deleteCategory2 = (DeleteCategory) categoryResult;
                // The count defaults to 0 and is used only in the bulk description text.
                int i2 = event.params.getInt(ParamKey.DalteNiaDeleteCount, 0);
                boolean z = event.params.getBoolean(ParamKey.DalteNiaDeleteIsBulk, false);
                TextView textView = (TextView) rootView.findViewById(R.id.text_view_photo_meta_delete_title);
                if (textView != null) {
                    // Ordinals 0 (LOCATION) and 1 (DEVICE) share one title format with the
                    // category name inserted. Ordinal 2 (DATETIME) uses its own title. The default
                    // branch cannot be reached with the three current constants.
                    switch (deleteCategory2.ordinal()) {
                        case 0:
                            Context context = getContext();
                            String string4 = getContext().getString(R.string.photo_meta_category_location);
                            string2 = context.getString(R.string.photo_meta_delete_title, string4);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            break;
                        case 1:
                            Context context2 = getContext();
                            String string5 = getContext().getString(R.string.photo_meta_category_device);
                            string2 = context2.getString(R.string.photo_meta_delete_title, string5);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            break;
                        case 2:
                            string2 = getContext().getString(R.string.photo_meta_update_datetime_title);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    textView.setText(string2);
                }
                TextView textView2 = (TextView) rootView.findViewById(R.id.text_view_photo_meta_delete_desc);
                if (textView2 != null) {
                    // DATETIME ignores the bulk flag. A bulk LOCATION or DEVICE request formats
                    // its text with the count (a count of 5 is inserted as 5). A single request
                    // uses fixed text with no count.
                    if (deleteCategory2 == DeleteCategory.DATETIME) {
                        string = getContext().getString(R.string.photo_meta_single_update_desc_datetime);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    } else if (z) {
                        Context context3 = getContext();
                        int i3 = deleteCategory2 == DeleteCategory.LOCATION ? R.string.photo_meta_bulk_delete_desc_location : R.string.photo_meta_bulk_delete_desc_device;
                        Object[] objArr = new Object[1];
                        objArr[0] = Integer.valueOf(i2);
                        string = context3.getString(i3, objArr);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    } else {
                        string = getContext().getString(deleteCategory2 == DeleteCategory.LOCATION ? R.string.photo_meta_single_delete_desc_location : R.string.photo_meta_single_delete_desc_device);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    }
                    textView2.setText(string);
                }
                // Only DATETIME replaces the warning text. For the other categories the warning
                // keeps whatever the layout defines.
                if (deleteCategory2 == DeleteCategory.DATETIME) {
                    TextView textView3 = (TextView) rootView.findViewById(R.id.text_view_photo_meta_delete_warning);
                    if (textView3 != null) {
                        textView3.setText(R.string.photo_meta_update_irreversible);
                    }
                }
                PrimaryProcessButton primaryProcessButton = (PrimaryProcessButton) rootView.findViewById(R.id.btn_photo_meta_delete_cancel);
                if (primaryProcessButton != null) {
                    primaryProcessButton.setColorType(PrimaryProcessButton.ColorType.Gray);
                    primaryProcessButton.setResTitle(R.string.photo_meta_delete_button_cancel);
                    // Mode 0 makes the listener call the negative handler before dismissing.
                    primaryProcessButton.setOnClickListener(new DialogButtonClickListener(this, 0));
                }
                PrimaryProcessButton primaryProcessButton2 = (PrimaryProcessButton) rootView.findViewById(R.id.btn_photo_meta_delete_confirm);
                CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.check_box_photo_meta_delete_confirm);
                // DATETIME gets a green "update" button. The delete categories get a red "delete"
                // button.
                if (primaryProcessButton2 != null) {
                    if (deleteCategory2 == DeleteCategory.DATETIME) {
                        primaryProcessButton2.setColorType(PrimaryProcessButton.ColorType.Green);
                        primaryProcessButton2.setResTitle(R.string.photo_meta_delete_button_update);
                    } else {
                        primaryProcessButton2.setColorType(PrimaryProcessButton.ColorType.Red_Disable_LightRed);
                        primaryProcessButton2.setResTitle(R.string.photo_meta_delete_button_delete);
                    }
                    // The button starts disabled whatever the category, so it cannot be confirmed
                    // before the checkbox listener acts on it.
                    primaryProcessButton2.setEnabled(false);
                    primaryProcessButton2.setOnClickListener(new DialogButtonClickListener(this, 1));
                }
                if (checkBox != null) {
                    // The listener is created even if the confirm button was not found, in which
                    // case it receives null.
                    checkBox.setOnCheckedChangeListener(new CheckedChangeListener(primaryProcessButton2, 2));
                }
                // The notice is shown only for bulk requests when readyToShowRewardedAd agrees. It
                // is never hidden here, so otherwise it keeps its layout visibility.
                if (z) {
                    AdPolicyConfig.Companion companion3 = AdPolicyConfig.Companion;
                    Context context4 = getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                    if (companion3.readyToShowRewardedAd(context4, AdPolicyConfig.RewardedAdArea.DalteNia)) {
                        View findViewById = rootView.findViewById(R.id.layout_photo_meta_delete_ad_notice);
                        if (findViewById != null) {
                            findViewById.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }
}
