/*
 * Process-wide singleton that keeps two ordered provider lists, one for banners and one for end
 * ads. It also keeps a weak map from placement id to the ad view tied to it. initialize must run
 * first: it creates both lists and fills them from an AdvertisementProvider. Banner loads go to
 * the current banner provider, defaulting to the first, with a BannerAdListener. End ads go
 * through loadEndAd, whose EndAdLoadListener walks the end list on failure. Lifecycle calls reach
 * registered views by placement id, one view, or all views.
 */
package advertisement;

import android.app.Activity;
import android.content.Context;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public enum AdManager {
    INSTANCE;

    /**
     * Providers tried for banners; null until initialize runs.
     */
    protected   List<BaseAdvertisement> mBannerAsBaseAdvertisements;

    /**
     * Provider used for the next banner load; null means the first entry is taken.
     */
    protected   BaseAdvertisement       mBannerCurrentAsBaseAdvertisement;

    /**
     * Keys are held weakly, so an entry can vanish once its placement id is no longer referenced
     * elsewhere, and isAlreadyLoadAd then reports false.
     */
    protected   WeakHashMap<AdvertisementPlacementId, AdView> mAdViews = new WeakHashMap<>();

    protected   List<BaseAdvertisement> mEndAsBaseAdvertisements;

    protected   BaseAdvertisement       mEndCurrentAsBaseAdvertisement;

    /**
     * Gate for end ads: starts true, cleared by invalidEndAd and releaseEndAd, and set again by
     * prepareEndAd and initializeEndAd.
     */
    protected   boolean                 mAvailableEndAd = true;

    public boolean isAlreadyLoadAd(AdvertisementPlacementId advertisementPlacementId) {
        return mAdViews.containsKey(advertisementPlacementId);
    }

    /**
     * Destroys the view for this placement and drops it from the map, so a later isAlreadyLoadAd
     * returns false; an unknown id does nothing.
     */
    public void onDestroy(AdvertisementPlacementId id) {
        if (mAdViews != null) {
            if(mAdViews.get(id) != null) {
                mAdViews.get(id).onDestroy();
                mAdViews.remove(id);
            }
        }
    }

    public void onDestroy(AdView adView) {
        adView.onDestroy();
    }

    public void onPause(AdvertisementPlacementId id) {
        if (mAdViews != null) {
            if(mAdViews.get(id) != null) {
                mAdViews.get(id).onPause();
            }
        }
    }

    public void onPause(AdView adView) {
        adView.onPause();
    }

    /**
     * Pauses every registered view, in map iteration order.
     */
    public void onPause() {
        if (mAdViews != null) {
            Set<AdvertisementPlacementId> adViewKeys = mAdViews.keySet();
            for (AdvertisementPlacementId id : adViewKeys) {
                mAdViews.get(id).onPause();
            }
        }
    }

    /**
     * Resumes the existing view only when one is registered and the container still shows a child.
     * Otherwise the stale entry is destroyed, the container emptied and a fresh banner requested.
     * A null container does nothing.
     */
    public void onResume(AdHolder holder) {
        if (mAdViews != null) {
            if(mAdViews.get(holder.getPlacementId()) != null && (holder.getContainer() != null && holder.getContainer().getInstance().getChildCount() > 0)) {
                mAdViews.get(holder.getPlacementId()).onResume();
            } else {
                if(holder.getContainer() != null) {
                    onDestroy(holder.getPlacementId());
                    holder.getContainer().getInstance().removeAllViews();
                    loadBannerAd(holder);
                }
            }
        }
    }

    public void onResume(AdvertisementPlacementId placementId) {
        if (mAdViews != null) {
            if(mAdViews.get(placementId) != null) {
                mAdViews.get(placementId).onResume();
            }
        }
    }

    public void onResume(AdView adView) {
        adView.onResume();
    }

    public void onResume() {
        if (mAdViews != null) {
            Set<AdvertisementPlacementId> adViewKeys = mAdViews.keySet();
            for (AdvertisementPlacementId id : adViewKeys) {
                mAdViews.get(id).onResume();
            }
        }
    }

    public void onStart(AdvertisementPlacementId id) {
        if (mAdViews != null) {
            if(mAdViews.get(id) != null) {
                mAdViews.get(id).onStart();
            }
        }
    }

    public void onStop(AdvertisementPlacementId id) {
        if (mAdViews != null) {
            if(mAdViews.get(id) != null) {
                mAdViews.get(id).onStop();
            }
        }
    }

    public void onStop(AdView adView) {
        adView.onStop();
    }

    public void onStop() {
        if (mAdViews != null) {
            Set<AdvertisementPlacementId> adViewKeys = mAdViews.keySet();
            for (AdvertisementPlacementId id : adViewKeys) {
                mAdViews.get(id).onStop();
            }
        }
    }

    /**
     * Re-prepares the end providers already in the list without fetching new ones, then reopens
     * the end-ad gate.
     */
    public void initializeEndAd(Activity activity) {
    if (mEndAsBaseAdvertisements != null) {
            for (BaseAdvertisement baseAdvertisement : mEndAsBaseAdvertisements) {
                baseAdvertisement.prepareEndAd(activity);
            }
        }

        mAvailableEndAd = true;
    }

    /**
     * Tears down views first, then banner providers, then end providers. The banner list is kept
     * but emptied, while the end list is set to null, so prepareEndAd or initialize must run again
     * before loadEndAd.
     */
    public void onDestroy() {
        if (mAdViews != null) {
            Set<AdvertisementPlacementId> adViewKeys = mAdViews.keySet();
            for (AdvertisementPlacementId id : adViewKeys) {
                mAdViews.get(id).onDestroy();
            }

            // Clearing after the loop, not inside it, keeps the key set unchanged while it is
            // iterated.
            mAdViews.clear();
        }

        if (mBannerAsBaseAdvertisements != null) {
            for (BaseAdvertisement baseAdvertisement : mBannerAsBaseAdvertisements) {
                baseAdvertisement.finish();
            }
            mBannerAsBaseAdvertisements.clear();
        }
        mBannerCurrentAsBaseAdvertisement = null;

        if (mEndAsBaseAdvertisements != null) {
            for (BaseAdvertisement baseAdvertisement : mEndAsBaseAdvertisements) {
                baseAdvertisement.finish();
            }
            mEndAsBaseAdvertisements.clear();
        }
        mEndAsBaseAdvertisements = null;
        mEndCurrentAsBaseAdvertisement = null;
    }

    /**
     * Requires both lists to exist, which initialize ensures. Both lists get the provider's
     * entries in the same order, and both current selections are reset so the next load starts at
     * index 0.
     */
    public void setUpmAdvertisementProviders(Context context, AdvertisementProvider advertisementProvider) {
        mBannerAsBaseAdvertisements.clear();
        mEndAsBaseAdvertisements.clear();
        mAdViews.clear();

        List<BaseAdvertisement> baseAdvertisementList = getAdvertisementProvidables(context, advertisementProvider);
        mBannerAsBaseAdvertisements.addAll(baseAdvertisementList);
        mEndAsBaseAdvertisements.addAll(baseAdvertisementList);

        mBannerCurrentAsBaseAdvertisement = null;
        mEndCurrentAsBaseAdvertisement = null;
    }

    public List<BaseAdvertisement> getAdvertisementProvidables(Context ctx, AdvertisementProvider advertisementProvider) {
        return advertisementProvider.getAdvertisementProvidables(ctx);
    }

    public void invalidEndAd() {
        mAvailableEndAd = false;
    }

    public boolean isAvailableEndAd() {
        return mAvailableEndAd;


    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * The old lists are cleared before being replaced, so anything still holding them sees them
     * empty.
     */
    public void initialize(Context context, AdvertisementProvider adProvider) {
        if (mBannerAsBaseAdvertisements != null) {
            mBannerAsBaseAdvertisements.clear();
        }

        if (mEndAsBaseAdvertisements != null) {
            mEndAsBaseAdvertisements.clear();
        }

        mBannerAsBaseAdvertisements = new ArrayList<>();
        mEndAsBaseAdvertisements = new ArrayList<>();

        setUpmAdvertisementProviders(context, adProvider);

    }

    /**
     * A null or empty list means no request. Example: with providers [A, B] and nothing current, A
     * is picked and stays current for later loads until a listener changes it.
     */
    public void loadBannerAd(AdHolder holder) {
        if(mBannerAsBaseAdvertisements != null && mBannerAsBaseAdvertisements.size() > 0) {
            if (mBannerCurrentAsBaseAdvertisement == null) {
                mBannerCurrentAsBaseAdvertisement = mBannerAsBaseAdvertisements.get(0);
            }

            mBannerCurrentAsBaseAdvertisement.loadBannerAd(holder, new BannerAdListener(this));
        }
    }


    /**
     * Replaces the end list with a new one from the provider, asks each entry to prepare for this
     * activity, then reopens the gate.
     */
    public void prepareEndAd(Activity activity, AdvertisementProvider adProvider) {
        mEndAsBaseAdvertisements = new ArrayList<>();
        mEndAsBaseAdvertisements.addAll(adProvider.getAdvertisementProvidables(activity));

        if (mEndAsBaseAdvertisements != null) {
            for (BaseAdvertisement baseAdvertisement : mEndAsBaseAdvertisements) {
                baseAdvertisement.prepareEndAd(activity);
            }
        }

        mAvailableEndAd = true;
    }

    /**
     * Empties the end list and closes the gate. A later loadEndAd then only notifies the listener,
     * and only while the activity is alive.
     */
    public void releaseEndAd() {
        if (mEndAsBaseAdvertisements != null) {
            mEndAsBaseAdvertisements.clear();
        }

        mEndCurrentAsBaseAdvertisement = null;

        invalidEndAd();
    }

    /**
     * Reads the end list without a null check. With list [A, B], nothing current and the gate
     * open, A becomes current and loads with an EndAdLoadListener that moves to B on failure. With
     * an empty list and the gate open, the listener gets adsEndingOnBackPressed and nothing loads.
     */
    public void loadEndAd(WeakReference<Activity> activityWeakReference, WeakReference<EndAdListener> endAdListenerWeakReference) {
        if (mEndCurrentAsBaseAdvertisement == null) {
            if (!mEndAsBaseAdvertisements.isEmpty()) {
                mEndCurrentAsBaseAdvertisement = mEndAsBaseAdvertisements.get(0);
            } else if (mAvailableEndAd) {
                if (endAdListenerWeakReference.get() != null) {
                    endAdListenerWeakReference.get().adsEndingOnBackPressed();
                }
            }
        }

        // A closed gate overrides any selected provider. Nothing loads, and the listener is told
        // only if the activity reference is set, alive and not destroyed.
        if (!mAvailableEndAd) {
            if(activityWeakReference != null) {
                if (activityWeakReference.get() != null && !activityWeakReference.get().isDestroyed()) {
                    if (endAdListenerWeakReference.get() != null) {
                        endAdListenerWeakReference.get().adsEndingOnBackPressed();
                    }
                }
            }

            return;
        }

        // No end ad provider is available
        if (mEndCurrentAsBaseAdvertisement == null) {
            return;
        }

        mEndCurrentAsBaseAdvertisement.loadEndAd(activityWeakReference, new EndAdLoadListener(this, activityWeakReference, endAdListenerWeakReference), endAdListenerWeakReference);
    }
}
