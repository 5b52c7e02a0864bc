/*
 * Packs several unrelated one-argument callbacks into one Function1. The kind chosen at
 * construction decides how the two captured objects are cast and what invoke does with its
 * argument. Kind 0 and every kind above 9 build a checkable sort popup anchored to the tapped
 * view. Kinds 1 and 9 react only to one matching menu label, kinds 2 and 3 read saved or parcelled
 * state, and kinds 4 to 7 forward to external static methods. Kind 8 is a stateful predicate over
 * a shared flag. Kind and captures must agree, because each branch casts first and second to fixed
 * types and a mismatch throws ClassCastException.
 */
package app.storage3;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.savedstate.serialization.SavedStateConfiguration;
import androidx.savedstate.serialization.SavedStateDecoderKt;

import app.bottomsheet.ItemClickListener;
import app.compare.ComparisonType;
import app.event.EventType;
import app.event.ParamMap;
import app.fishing.detect.DraleNoDetailFragment;
import kotlin.jvm.functions.Function1;
import app.imagecomparison3.ImageComparisonGroupFragment;
import app.imagecomparison3.SortMenuItemClickListener;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import app.util4.ShareUtil;
import kotlin.collections.CollectionsKt;
import antivirus.scan3.AntivirusScanFragment;
import popup.MenuPopupFactory;
import intents.ActionType;
import kotlinx.serialization.KSerializer;
import kotlin.Unit;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Ca;
import com.inmobi.media.Nf;
import com.inmobi.media.Pc;
import com.inmobi.media.pi_2;
import com.inmobi.media.xk_2;

import java.util.ArrayList;

// Shared one-argument callback; kind selects which body runs on the two captured values.
public final class OptionsMenuFunction implements Function1 {
    /**
     * Fixed at construction; it picks the branch invoke runs and so the types first and second
     * must have.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The caller must pair the kind with values of the types that branch casts to; the casts are
     * checked only when invoke runs.
     */
    public OptionsMenuFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Always kind 1, with the label stored in second and the header in first, the order branch 1
     * reads them back in.
     */
    public OptionsMenuFunction(String str, CustomHeaderBarLayout customHeaderBarLayout) {
        this.kind = 1;
        this.second = str;
        this.first = customHeaderBarLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = true;
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                StorageInfoDetailsFragment.Companion companion = StorageInfoDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(view, "view");
                CustomHeaderBarLayout customHeaderBarLayout = (CustomHeaderBarLayout) this.first;
                String[] stringArray = customHeaderBarLayout.getResources().getStringArray(R.array.file_sort_type_menu);
                Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                ArrayList arrayList = new ArrayList();
                int length = stringArray.length;
                int i = 0;
                int i2 = 0;
                // Each sort-menu entry becomes one popup item, checked only when its index equals
                // the fragment's sortMode; with four entries and sortMode 2, only the third item
                // is checked.
                while (i < length) {
                    String str = stringArray[i];
                    int i3 = i2 + 1;
                    String str2 = stringArray[i2];
                    Intrinsics.checkNotNullExpressionValue(str2, "get(...)");
                    boolean z2 = i2 == ((StorageInfoDetailsFragment) this.second).sortMode;
                    arrayList.add(new PopupAdapter.PopupItem(str2, z2));
                    i++;
                    i2 = i3;
                }
                Context context = customHeaderBarLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                PopupAdapter popupAdapter = new PopupAdapter(context, (PopupAdapter.PopupItem[]) arrayList.toArray(new PopupAdapter.PopupItem[0]), false);
                Object obj2 = this.second;
                ListPopupWindow menuPopup = MenuPopupFactory.getMenuPopup(view, popupAdapter, 0, 0);
                // The listener holds the fragment and this popup, and it is attached before show
                // so it is in place when the list appears.
                menuPopup.setOnItemClickListener(new ItemClickListener((StorageInfoDetailsFragment) obj2, menuPopup, 1));
                menuPopup.show();
                return Unit.INSTANCE;
            case 1:
                String str3 = (String) obj;
                DraleNoDetailFragment.Companion companion2 = DraleNoDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(str3, "s");
                // Only the label equal to the captured string triggers sharing; any other label
                // returns Unit with no effect.
                if (Intrinsics.areEqual(str3, (String) this.second)) {
                    ShareUtil.Companion companion3 = ShareUtil.Companion;
                    CustomHeaderBarLayout customHeaderBarLayout2 = (CustomHeaderBarLayout) this.first;
                    Context context2 = customHeaderBarLayout2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    String string = customHeaderBarLayout2.getContext().getString(R.string.dialog_title_share);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = customHeaderBarLayout2.getContext().getString(R.string.fishing_app_share_msg);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    companion3.shareMag(context2, string, string2);
                }
                return Unit.INSTANCE;
            case 2:
                Bundle bundle = (Bundle) obj;
                // Returns the object decoded with the captured serializer and configuration rather
                // than Unit.
                return SavedStateDecoderKt.decodeFromSavedState((KSerializer) this.first, bundle, (SavedStateConfiguration) this.second);
            case 3:
                ((Integer) obj).intValue();
                // The Integer argument is only unboxed, so a null argument throws; each call reads
                // the next value from the captured parcel, so the number of calls fixes how many
                // values are read, in order.
                return ((Parcel) this.first).readValue((ClassLoader) this.second);
            case 4:
                // Kinds 4 to 7 only forward their argument and both captures to a static a method;
                // in kinds 5 to 7 the type of the second capture picks the overload.
                pi_2 item = (pi_2) obj;
                return Ca.a((Ca) this.first, (Nf) this.second, item);
            case 5:
                InMobiNative inMobiNative = (InMobiNative) obj;
                return Pc.a((Pc) this.first, (AdMetaInfo) this.second, inMobiNative);
            case 6:
                InMobiNative inMobiNative2 = (InMobiNative) obj;
                return Pc.a((Pc) this.first, (InMobiAdRequestStatus) this.second, inMobiNative2);
            case 7:
                InMobiNative inMobiNative3 = (InMobiNative) obj;
                return Pc.a((Pc) this.first, (xk_2) this.second, inMobiNative3);
            case 8:
                // Returns false only for the first element equal to the captured value.
                Ref.BooleanRef booleanRef = (Ref.BooleanRef) this.first;
                // The flag lives in a Ref shared by every call, so with captured value x and
                // elements x, y, x the results are false, true, true; once the flag is true, every
                // element returns true.
                if (booleanRef.element || !Intrinsics.areEqual(obj, this.second)) {
                    z = false;
                } else {
                    booleanRef.element = true;
                }
                return Boolean.valueOf(!z);
            case 9:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "s");
                // Only a tap on the captured label opens the settings page; the event's parameters
                // carry the fragment's class.
                if (Intrinsics.areEqual((String) this.first, str4)) {
                    ActionType.ShowAntiVirusSettingGroupPage.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(((AntivirusScanFragment) this.second).getClass())));
                }
                return Unit.INSTANCE;
            default:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "view");
                // Labels are built for every ComparisonType in declaration order and resolved
                // through the header's context.
                ComparisonType[] values = ComparisonType.values();
                ArrayList arrayList2 = new ArrayList(values.length);
                for (ComparisonType comparisonType : values) {
                    arrayList2.add(((CustomHeaderBarLayout) this.first).getContext().getString(comparisonType.getTextRes()));
                }
                ImageComparisonGroupFragment imageComparisonGroupFragment = (ImageComparisonGroupFragment) this.second;
                ArrayList arrayList3 = new ArrayList();
                int i4 = 0;
                for (Object obj3 : arrayList2) {
                    int i5 = i4 + 1;
                    // The index goes negative only after int overflow, which throwIndexOverflow
                    // turns into an exception.
                    if (i4 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String str5 = (String) obj3;
                    String str6 = (String) arrayList2.get(i4);
                    // An item is checked by matching its label text against the view model's sort
                    // name, not by index, so every label equal to that name is checked.
                    boolean areEqual = Intrinsics.areEqual(str5, imageComparisonGroupFragment.getViewModel().getSortName());
                    arrayList3.add(new PopupAdapter.PopupItem(str6, areEqual));
                    i4 = i5;
                }
                Context context3 = ((CustomHeaderBarLayout) this.first).getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                PopupAdapter popupAdapter2 = new PopupAdapter(context3, (PopupAdapter.PopupItem[]) arrayList3.toArray(new PopupAdapter.PopupItem[0]), false);
                Object obj4 = this.second;
                ListPopupWindow menuPopup2 = MenuPopupFactory.getMenuPopup(view2, popupAdapter2, 0, 0);
                // Unlike kind 0, this listener also receives the item list built above along with
                // the fragment and the popup.
                menuPopup2.setOnItemClickListener(new SortMenuItemClickListener((ImageComparisonGroupFragment) obj4, arrayList3, menuPopup2));
                menuPopup2.show();
                return Unit.INSTANCE;
        }
    }
}
