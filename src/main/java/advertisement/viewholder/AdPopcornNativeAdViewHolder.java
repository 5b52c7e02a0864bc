/*
 * Shows an SSP native ad in a list row, set up for a biz board ad through an AdFit view binder.
 * onBind looks up the ad view once and caches it in nativeAd. It then hides the view, sets a fixed
 * placement id, registers this holder as the event listener, attaches the binder and starts the
 * load. onNativeAdLoadSuccess later makes the view visible again. onBindId ignores its argument,
 * so the placement passed to other holders never reaches this one.
 */
package advertisement.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd;
import com.igaworks.ssp.part.nativead.binder.AdFitViewBinder;
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener;

import org.jetbrains.annotations.NotNull;

import holder.AdItemHolder;
import app.actions.SuggestionItem;

public final class AdPopcornNativeAdViewHolder extends RecyclerView.ViewHolder implements AdItemHolder, AdBindable, INativeAdEventCallbackListener {
    /**
     * Stays null until the first onBind, and stays null after it if the layout has no view with
     * this id; every step of onBind checks for null and is then skipped.
     */
    public AdPopcornSSPNativeAd nativeAd;

    public AdPopcornNativeAdViewHolder(@NotNull View view) {
        super(view);
    }

    @Override
    @NotNull
    public AdType getAdType() {
        return AdType.Native;
    }

    @Override // com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
    public void onAdHidden() {
    }

    @Override
    public void onBind(@NotNull SuggestionItem suggestionItem) {
        if (this.nativeAd == null) {
            // The cast throws ClassCastException if a view of another type uses this id; a
            // recycled holder reuses the cached view and skips this lookup.
            this.nativeAd = (AdPopcornSSPNativeAd) this.itemView.findViewById(R.id.adpopcorn_native_ad);
        }
        AdPopcornSSPNativeAd adPopcornSSPNativeAd = this.nativeAd;
        if (adPopcornSSPNativeAd != null) {
            // The view is hidden before each load, so a row shows nothing until the load succeeds;
            // if the load fails it stays gone, because onNativeAdLoadFailed does not touch
            // visibility.
            adPopcornSSPNativeAd.setVisibility(View.GONE);
        }
        // A new binder is built on every bind, tied to the ad_fit_biz_board view inside the ad
        // layout and flagged as a biz board ad.
        AdFitViewBinder build = new AdFitViewBinder.Builder(R.id.ad_fit_biz_board).bizBoardAd(true).build();
        AdPopcornSSPNativeAd adPopcornSSPNativeAd2 = this.nativeAd;
        if (adPopcornSSPNativeAd2 != null) {
            adPopcornSSPNativeAd2.setPlacementId("YOUR_PLACEMENT_ID");
        }
        AdPopcornSSPNativeAd adPopcornSSPNativeAd3 = this.nativeAd;
        if (adPopcornSSPNativeAd3 != null) {
            // The listener must be in place before loadAd, or the success callback that shows the
            // view would never reach this holder.
            adPopcornSSPNativeAd3.setNativeAdEventCallbackListener(this);
        }
        AdPopcornSSPNativeAd adPopcornSSPNativeAd4 = this.nativeAd;
        if (adPopcornSSPNativeAd4 != null) {
            adPopcornSSPNativeAd4.setAdFitViewBinder(build);
        }
        AdPopcornSSPNativeAd adPopcornSSPNativeAd5 = this.nativeAd;
        if (adPopcornSSPNativeAd5 != null) {
            // The load starts last, once the placement id, listener and binder are all set on the
            // view.
            adPopcornSSPNativeAd5.loadAd();
        }
    }

    @Override
    public void onBindId(@NotNull AdvertisementPlacementId advertisementPlacementId) {
    }

    @Override // com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
    public void onClicked() {
    }

    @Override // com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
    public void onImpression() {
    }

    @Override // com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
    public void onNativeAdLoadFailed(@NotNull SSPErrorCode sSPErrorCode) {
        sSPErrorCode.getErrorCode();
        sSPErrorCode.getErrorMessage();
    }

    @Override // com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
    public void onNativeAdLoadSuccess() {
        AdPopcornSSPNativeAd adPopcornSSPNativeAd = this.nativeAd;
        if (adPopcornSSPNativeAd != null) {
            // This undoes the hiding done at the start of onBind.
            adPopcornSSPNativeAd.setVisibility(View.VISIBLE);
        }
    }

}
