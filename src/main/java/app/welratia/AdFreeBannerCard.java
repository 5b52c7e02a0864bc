/*
 * Home card for an ad-free entry. It shows the entry area and gives it a click action only while
 * PurchaseHelper reports that the entry should be offered; otherwise it removes the area from the
 * layout. Attaching the root view logs a view event to analytics, gated by the same check, so a
 * hidden card records no view. initRootView must run before onBind, because getCardArea throws
 * until the area has been found and stored.
 */
package app.welratia;

import android.view.View;
import android.widget.LinearLayout;

import app.actions.SuggestionItem;
import app.dispatch4.PurchaseHelper;
import app.briberel.ActionClickListener;

import analytics.AnalyticsEvents;
import analytics.FirebaseTracker;

import com.dorvira.alyac.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdFreeBannerCard implements HomeCardView, View.OnAttachStateChangeListener {

    public LinearLayout cardArea;

    @NotNull
    public final LinearLayout getCardArea() {
        // Throws an uninitialized-property exception when initRootView has not yet set the area;
        // the null return after it is never reached.
        LinearLayout area = cardArea;
        if (area != null) {
            return area;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cardArea");
            return null;
        }
    }

    public final void setCardArea(@NotNull LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        cardArea = linearLayout;
    }

    @Override
    public void initRootView(@NotNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        LinearLayout linearLayout = rootView.findViewById(R.id.card_home_alyac_ad_free_banner_area);
        setCardArea(linearLayout);
        // Without this registration the attach callback below never fires and no view event is
        // logged.
        rootView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onBind(@Nullable SuggestionItem item) {
        LinearLayout area = getCardArea();
        PurchaseHelper.Companion purchaseHelper = PurchaseHelper.Companion;
        // Checked on every bind, so the area follows the current purchase state each time the card
        // is rebound.
        if (purchaseHelper.shouldShowAlyacAdFreeEntry()) {
            area.setVisibility(View.VISIBLE);
            area.setOnClickListener(new ActionClickListener(3));
        } else {
            area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (!PurchaseHelper.Companion.shouldShowAlyacAdFreeEntry()) {
            return;
        }
        FirebaseTracker.INSTANCE.sendFirebaseEvent(
            "Home_Tab",
            AnalyticsEvents.INSTANCE.getParam(
                "Home_AlyacAdFree_Viewed"));
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }
}
