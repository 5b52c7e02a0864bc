package ad2;

import java.util.Set;

import app.common.util.ClickHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.mediation2.AdRequestConfig;

import ad.adapter.AdNetwork;
import ad.adapter.AdProvider;

/**
 * Read-only ad settings. buildUpon returns an AdRequestConfig built from these values.
 */
public interface SdkProperties {
    
    @NotNull
    String getSdkVersion();
    
    @NotNull
    String getPhase();
    
    @NotNull
    String getOmidPartnerName();
    
    @NotNull
    ClickHandler getClickHandler();
    
    @NotNull
    Set<AdProvider> getProviderOptionsSet();
    
    @NotNull
    AdRequestConfig buildUpon();
    
    /**
     * Returns null when no provider options match the network, so callers must handle absence.
     */
    @Nullable
    AdProvider findProviderOptions(@NotNull AdNetwork adNetwork);
    
    boolean getMuteAudio();
    
    /**
     * Each ad format has its own timeout getter, separate from the unified one.
     */
    long getUnifiedAdRequestTimeout();
    
    long getBannerAdRequestTimeout();
    
    long getInterstitialAdRequestTimeout();
    
    long getRewardedAdRequestTimeout();
    
    long getVideoAdRequestTimeout();
}
