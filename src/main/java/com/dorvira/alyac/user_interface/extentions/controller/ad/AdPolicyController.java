/*
 * Chooses, for each ad format at a placement, the ordered list of ad sources to try, and builds
 * one ad instance per source in that order. The native, display, banner and reward-popup orders
 * come from a policy JSON string held in AppConfig. That string is parsed lazily into
 * ImpressionPolicy, and the resulting orders are cached per format until clearCache() resets them
 * all. If the policy is empty, fails to parse or cannot be read, fixed fallback orders are used
 * instead. For premium users, these four formats return a single entry, which skips both the
 * policy and the caches. The bizboard, mediation, MREC, NAM and interstitial orders never read the
 * policy; each is either fixed, chosen by a UserModeManager feature flag, or delegated to
 * AdPolicyConfig.
 */
package com.dorvira.alyac.user_interface.extentions.controller.ad;

import adview.NativeAdProvider;

import ad.base.PlacementObriVex;

import android.app.Activity;
import android.content.Context;

import app.ad.igaworks.AdPlacementType;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.nativeAd.BaseNativeAd;
import com.dorvira.alyac.advertisement.v2.nativeAd.NativeAdType;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.core2.AdType;
import app.core2.AppConfig;
import app.core2.UserModeManager;

import app.ads5.AdPolicyConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import app.log.Logger2;

import mediation.MediationProvider;

import mrec.MrecAdProvider;

import namad.NamAdProvider;

import nativead.NativeAdVendor;

import org.jetbrains.annotations.NotNull;

import ads.policy.AdPolicy;

import app.prefs.CommonPreferences;

import app.util4.LocaleUtils;

public final class AdPolicyController implements AdPolicy {
  /**
   * Holds the parsed policy. It stays null while the config string is empty or fails to parse, so
   * callers must handle null.
   */
  public ImpressionPolicy impressionPolicy;

  /**
   * Parses only while the field is still null. A failed parse is logged and leaves the field null,
   * so each later call tries parsing again.
   */
  public final ImpressionPolicy getImpressionPolicy() {
    ImpressionPolicy policy = impressionPolicy;
    if (policy == null) {
      // An empty config string skips Gson entirely, and the method returns null so callers use
      // their fallback orders.
      if (AppConfig.INSTANCE.getAdvertisementPolicy().length() > 0) {
        try {
          impressionPolicy = new Gson().fromJson(
              AppConfig.INSTANCE.getAdvertisementPolicy(),
              ImpressionPolicy.class
          );
        } catch (Exception e) {
          Logger2.exception(e);
        }
      }
    }
    return impressionPolicy;
  }

  // Ad orders parsed from the remote policy, kept until clearCache()
  public ArrayList<NativeAdVendor> nativeAdListCache;

  public ArrayList<app.ad.provider.AdProvider> displayAdListCache;

  public ArrayList<app.ad.provider.AdProvider> bannerAdListCache;

  public ArrayList<NativeAdVendor> rewardPopupNativeAdListCache;

  /**
   * Resetting impressionPolicy as well makes the next request read AppConfig again. Call this
   * after the policy string changes, or the old orders stay in use.
   */
  public final void clearCache() {
    impressionPolicy = null;
    nativeAdListCache = null;
    displayAdListCache = null;
    bannerAdListCache = null;
    rewardPopupNativeAdListCache = null;
  }

  @NotNull
  @Override
  public List<BaseNativeAd> getNativeAdListByPolicy(
      @NotNull AdvertisementPlacementId placementId) {

    Iterable<NativeAdVendor> adOrder;
    // Premium is checked before the cache on every call, so a change in premium status takes
    // effect without clearCache().
    if (CommonPreferences.INSTANCE.getPremium()) {
      adOrder = Collections.singletonList(NativeAdVendor.PREMIUM);
    } else {
      if (nativeAdListCache == null) {
        ImpressionPolicy policy = getImpressionPolicy();
        if (policy != null) {
          try {
            // If this list is null, iterating it throws, and the catch below leaves the cache null
            // so the fallback order applies.
            List<String> list = policy.getNativeAdPolicy();
            ArrayList<NativeAdVendor> vendors = new ArrayList<>();
            for (String name : list) {
              // Names that getByName cannot map are dropped. For example, ["IGAW", "foo"] gives
              // [IGAW]. A list where no name maps gives an empty, non-null cache, so this method
              // then returns an empty list rather than the fallback.
              NativeAdVendor vendor = NativeAdVendor.Companion.getByName(name);
              if (vendor != null) {
                vendors.add(vendor);
              }
            }
            // The cache is assigned only after the whole list is built, so an exception partway
            // through leaves it null.
            nativeAdListCache = vendors;
          } catch (Exception e) {
            Logger2.exception(e);
          }
        }
      }
      adOrder = nativeAdListCache;
      // The fallback is not stored in the cache, so every call tries the policy again until
      // parsing succeeds.
      if (adOrder == null) {
        adOrder = Arrays.asList(NativeAdVendor.IGAW, NativeAdVendor.ADMANAGER);
      }
    }

    // collectionSizeOrDefault uses the collection's size when it has one and 10 otherwise; every
    // order here is a List, so the capacity equals the number of entries.
    ArrayList<BaseNativeAd> nativeAdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
        adOrder,
        10
    ));
    for (NativeAdVendor vendor : adOrder) {
      // A new instance is created for each entry on every call, in policy order, and a name that
      // appears twice yields two instances.
      nativeAdList.add(vendor.newNativeAdInstance(placementId));
    }
    return nativeAdList;
  }

  @NotNull
  @Override
  public List<PlacementObriVex> getDisplayAdListByPolicy(@NotNull AdvertisementPlacementId placementId) {
    Iterable<app.ad.provider.AdProvider> adOrder;
    if (CommonPreferences.INSTANCE.getPremium()) {
      // Display ads for premium users use AdProvider.PREMIUM, while banners use DEFAULT.
      adOrder = Collections.singletonList(app.ad.provider.AdProvider.PREMIUM);
    } else {
      if (displayAdListCache == null) {
        ImpressionPolicy policy = getImpressionPolicy();
        if (policy != null) {
          try {
            List<String> list = policy.getDisplayAdPolicy();
            ArrayList<app.ad.provider.AdProvider> providers = new ArrayList<>();
            for (String name : list) {
              app.ad.provider.AdProvider provider = app.ad.provider.AdProvider.Companion.getByName(name);
              if (provider != null) {
                providers.add(provider);
              }
            }
            displayAdListCache = providers;
          } catch (Exception e) {
            Logger2.exception(e);
          }
        }
      }
      adOrder = displayAdListCache;
      if (adOrder == null) {
        // DEFAULT is the last entry in this order.
        adOrder = Arrays.asList(
            app.ad.provider.AdProvider.IGAW,
            app.ad.provider.AdProvider.ADMANAGER,
            app.ad.provider.AdProvider.DEFAULT
        );
      }
    }

    ArrayList<PlacementObriVex> displayAdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
        adOrder,
        10
    ));
    for (app.ad.provider.AdProvider provider : adOrder) {
      displayAdList.add(provider.newNativeAdInstance(placementId));
    }
    return displayAdList;
  }

  @NotNull
  @Override
  public List<PlacementObriVex> getBannerAdListByPolicy(
      @NotNull AdvertisementPlacementId placementId) {
    Iterable<app.ad.provider.AdProvider> adOrder;
    if (CommonPreferences.INSTANCE.getPremium()) {
      // Premium banners get a single DEFAULT entry.
      adOrder = Collections.singletonList(app.ad.provider.AdProvider.DEFAULT);
    } else {
      if (bannerAdListCache == null) {
        ImpressionPolicy policy = getImpressionPolicy();
        if (policy != null) {
          try {
            List<String> list = policy.getBannerAdPolicy();
            ArrayList<app.ad.provider.AdProvider> providers = new ArrayList<>();
            for (String name : list) {
              app.ad.provider.AdProvider provider = app.ad.provider.AdProvider.Companion.getByName(name);
              if (provider != null) {
                providers.add(provider);
              }
            }
            bannerAdListCache = providers;
          } catch (Exception e) {
            Logger2.exception(e);
          }
        }
      }
      adOrder = bannerAdListCache;
      if (adOrder == null) {
        // The banner fallback depends on LocaleUtils.isKorea(): when it is true, IGAW comes first;
        // otherwise the order starts at ADMANAGER.
        if (LocaleUtils.isKorea()) {
          adOrder = Arrays.asList(
              app.ad.provider.AdProvider.IGAW,
              app.ad.provider.AdProvider.ADMANAGER,
              app.ad.provider.AdProvider.DEFAULT
          );
        } else {
          adOrder = Arrays.asList(
              app.ad.provider.AdProvider.ADMANAGER,
              app.ad.provider.AdProvider.DEFAULT
          );
        }
      }
    }

    ArrayList<PlacementObriVex> displayAdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
        adOrder,
        10
    ));
    for (app.ad.provider.AdProvider provider : adOrder) {
      displayAdList.add(provider.newNativeAdInstance(placementId));
    }
    return displayAdList;
  }

  @NotNull
  @Override
  public List<PlacementObriVex> getBizBoardAdListByPolicy(@NotNull AdvertisementPlacementId placementId) {
    // Always returns exactly one IGAW instance, whatever the policy or premium status.
    ArrayList<PlacementObriVex> bizBoardAdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
        Collections.singletonList(AdPlacementType.IGAW),
        10
    ));
    for (AdPlacementType provider : Collections.singletonList(AdPlacementType.IGAW)) {
      bizBoardAdList.add(provider.newNativeAdInstance(placementId));
    }
    return bizBoardAdList;
  }

  @NotNull
  @Override
  public List<PlacementObriVex> getMediationAdListByPolicy(@NotNull AdvertisementPlacementId placementId) {
    Iterable<MediationProvider> adOrder;
    // This depends only on the AdsBanner feature flag: when it is enabled the order is Max,
    // otherwise PREMIUM. The premium preference is not read here.
    if (UserModeManager.INSTANCE.isEnableFeature(AdType.AdsBanner)) {
      adOrder = Collections.singletonList(MediationProvider.Max);
    } else {
      adOrder = Collections.singletonList(MediationProvider.PREMIUM);
    }
    ArrayList<PlacementObriVex> mediationAdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
        adOrder,
        10
    ));
    for (MediationProvider provider : adOrder) {
      mediationAdList.add(provider.newNativeAdInstance(placementId));
    }
    return mediationAdList;
  }

  @NotNull
  @Override
  public List<PlacementObriVex> getMrecAdListByPolicy(@NotNull AdvertisementPlacementId placementId) {
    Iterable<MrecAdProvider> adOrder;
    if (UserModeManager.INSTANCE.isEnableFeature(AdType.AdsBanner)) {
      // With the flag enabled, Admanager is tried before Max.
      adOrder = Arrays.asList(MrecAdProvider.Admanager, MrecAdProvider.Max);
    } else {
      adOrder = Collections.singletonList(MrecAdProvider.PREMIUM);
    }
    ArrayList<PlacementObriVex> mrecAdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
        adOrder,
        10
    ));
    for (MrecAdProvider provider : adOrder) {
      mrecAdList.add(provider.newNativeAdInstance(placementId));
    }
    return mrecAdList;
  }

  @NotNull
  @Override
  public List<PlacementObriVex> getNamAdListByPolicy(@NotNull AdvertisementPlacementId placementId) {
    // Always returns one IGAW instance, with no policy lookup.
    ArrayList<PlacementObriVex> namAdList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
        Collections.singletonList(NamAdProvider.IGAW),
        10
    ));
    for (NamAdProvider provider : Collections.singletonList(NamAdProvider.IGAW)) {
      namAdList.add(provider.newNativeAdInstance(placementId));
    }
    return namAdList;
  }

  /**
   * Returns vendor types rather than ad instances and takes no placement id, so callers build the
   * ads themselves.
   */
  @NotNull
  public final List<NativeAdVendor> getRewardPopupNativeAdListByPolicy() {
    List<NativeAdVendor> adOrder;
    if (CommonPreferences.INSTANCE.getPremium()) {
      adOrder = Collections.singletonList(NativeAdVendor.PREMIUM);
    } else {
      if (rewardPopupNativeAdListCache == null) {
        ImpressionPolicy policy = getImpressionPolicy();
        if (policy != null) {
          try {
            List<String> list = policy.getRewardPopupNativeAdPolicy();
            ArrayList<NativeAdVendor> vendors = new ArrayList<>();
            for (String name : list) {
              NativeAdVendor vendor = NativeAdVendor.Companion.getByName(name);
              if (vendor != null) {
                vendors.add(vendor);
              }
            }
            rewardPopupNativeAdListCache = vendors;
          } catch (Exception e) {
            Logger2.exception(e);
          }
        }
      }
      adOrder = rewardPopupNativeAdListCache;
      if (adOrder == null) {
        adOrder = Arrays.asList(
            NativeAdVendor.ADMANAGER,
            NativeAdVendor.ADMANAGER,
            NativeAdVendor.IGAW
        );
      }
    }
    // When the cache is used, this is the cached list itself, so a caller that changes it also
    // changes later results.
    return adOrder;
  }

  @Override
  @NotNull
  public NativeAdType getNativeAdTypeByPolicy(@NotNull AdvertisementPlacementId placementId) {
    NativeAdType nativeAdType = null;
    try {
      ImpressionPolicy policy = getImpressionPolicy();
      // A missing or empty nativeAdType list goes straight to the per-placement defaults below.
      if (policy != null && policy.getNativeAdType() != null
          && !policy.getNativeAdType().isEmpty()) {
        ImpressionPolicy.AdType adType = null;

        // The labelled block finds the first entry whose id matches. If none matches, the throw is
        // caught below, logged, and the default for the placement is used.
        adType:
        {

          for (ImpressionPolicy.AdType element : policy.getNativeAdType()) {
            // Ids are compared by identity; this is valid because placementId is an enum, as the
            // switch below shows.
            if (element.getId() == placementId) {
              adType = element;
              break adType;
            }
          }

          throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }

        // A matching entry with a null type also leads to the defaults below.
        nativeAdType = adType.getType();
      }
    } catch (JsonSyntaxException ex) {
      Logger2.exception(ex);
    } catch (NoSuchElementException ex) {
      Logger2.exception(ex);
    }
    if (nativeAdType == null) {
      // For example, MainActivity with no policy entry gets Simple, RewardPopup gets RewardPopup,
      // and any placement not listed gets Default.
      switch (placementId) {
        case MainActivity:
        case AppLockerActivity:
        case PushLandingPage:
        case RewardMainPageCard:
        case ScreenCaptureActivity:
          nativeAdType = NativeAdType.Simple;
          break;
        case RewardPopup:
          nativeAdType = NativeAdType.RewardPopup;
          break;
        default:
          nativeAdType = NativeAdType.Default;
          break;
      }
    }
    return nativeAdType;
  }

  @NotNull
  @Override
  public AdvertisementPlacementId getPlacementId(@NotNull Context context) {
    // The context must be both an Activity and a NativeAdProvider; anything else, such as an
    // application context, gives Unknown.
    return context instanceof Activity && context instanceof NativeAdProvider
        ? ((NativeAdProvider) context).getNativeAdPlacementId()
        : AdvertisementPlacementId.Unknown;
  }

  /**
   * No premium check or caching happens here; the order comes from AdPolicyConfig on each call.
   */
  @NotNull
  @Override
  public List<app.ads.mediation.AdProvider> getInterstitialAdListByPolicy(
      @NotNull AdvertisementPlacementId placementId) {
    // The cast checks nothing at runtime: elements are read as app.ads.mediation.AdProvider only where
    // they are used.
    return (List<app.ads.mediation.AdProvider>) (List) AdPolicyConfig.Companion.getFullAdOrder(placementId);
  }
}
