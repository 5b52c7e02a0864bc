/*
 * Collects ad request parameters in a serializable AdParamData and exposes them through AdParam,
 * whose getters return the stored collections directly and turn some values into request strings.
 * AdParamBuilder fills one AdParamData, dropping blank custom-param entries and keywords, and
 * build() wraps that same instance. buildUpon() goes the other way, replaying stored values into a
 * fresh builder. Page URLs are kept raw and percent-encoded with Uri.encode only when read. Prebid
 * entries, duplication keys and advertiser domains start empty, are filled by callers through the
 * live collections the getters return, and are joined into strings on demand.
 */
package ads.mediation2;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import app.common.util.CollectionUtils;
import com.naver.gfpsdk.internal.util.StringUtils;
import ad.provider.Joiner;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 광고 요청 파라미터
 */
public class AdParam implements Serializable {

    /**
     * Shared with the builder that produced it: build() passes the builder's AdParamData without
     * copying, so builder calls made after build() are visible here.
     */
    @VisibleForTesting
    public final AdParamData                   params;
    /**
     * Returned by getBlockAdvertiser, getBlockExtension and getApsParameter when there is nothing
     * to join or no APS params are set.
     */
    public static   final String EMPTY = "";

    public static final class AdParamBuilder {
        public final AdParamData params = new AdParamData();

        /**
         * Starts with empty mutable collections so the add methods have a map and a set to write
         * into from the first call.
         */
        public AdParamBuilder() {
            params.customParams = new HashMap<>();
            params.keywords = new HashSet<>();
        }

        public AdParamBuilder setAdUnitId(@NonNull String adUnitId) {
            params.adUnitId = adUnitId;
            return this;
        }

        public AdParamBuilder addCustomParam(@NonNull String key, @NonNull String value) {
            // Runs params.customParams through CollectionUtils.defaultIfEmpty with a new HashMap
            // before writing; the entry is stored only if StringUtils.isNotBlank accepts both key
            // and value, otherwise the call does nothing and still returns the builder.
            params.customParams = CollectionUtils.defaultIfEmpty(params.customParams, new HashMap<>());

            if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value)) {
                params.customParams.put(key, value);
            }
            return this;
        }

        public AdParamBuilder setCustomParam(@NonNull Map<String, String> customParams) {
            // Merges rather than replaces: each entry goes through addCustomParam, so existing
            // keys stay, equal keys are overwritten and blank entries are dropped; the argument is
            // first passed through defaultIfEmpty with an empty HashMap as fallback.
            for (Map.Entry<String, String> entry : CollectionUtils.defaultIfEmpty(customParams, new HashMap<String, String>()).entrySet()) {
                addCustomParam(entry.getKey(), entry.getValue());
            }
            return this;
        }

        public AdParamBuilder setContentInfo(GfpContentInfo contentInfo) {
            params.contentInfo = contentInfo;
            return this;
        }

        public AdParamBuilder setKeywords(@NonNull Set<String> keywords) {
            // Like setCustomParam, adds to the current set through addKeyword instead of replacing
            // it, so blank keywords are skipped and duplicates collapse in the HashSet.
            for (final String keyword : CollectionUtils.defaultIfEmpty(keywords, new HashSet<String>())) {
                addKeyword(keyword);
            }
            return this;
        }


        /**
         * @param rawCurrentPageUrl URL of the page where the ad is shown, not encoded; AdParam#getCurrentPageUrl() encodes it
         */
        public AdParamBuilder setCurrentPageUrl(String rawCurrentPageUrl) {
            params.currentPageUrl = rawCurrentPageUrl;
            return this;
        }

        /**
         * @param rawRefererPageUrl referer page URL, not encoded; AdParam#getRefererPageUrl() encodes it
         */
        public AdParamBuilder setRefererPageUrl(String rawRefererPageUrl) {
            params.refererPageUrl = rawRefererPageUrl;
            return this;
        }

        public AdParamBuilder setVsi(@NonNull String Vsi) {
            params.vsi = Vsi;
            return this;
        }

        public AdParamBuilder setVri(@NonNull String Vri) {
            params.vri = Vri;
            return this;
        }

        public AdParamBuilder setVcl(@NonNull Long Vcl) {
            params.vcl = Vcl;
            return this;
        }

        public AdParamBuilder setVsd(@NonNull Long Vsd) {
            params.vsd = Vsd;
            return this;
        }

        public AdParamBuilder setVrr(@NonNull Integer Vrr) {
            params.vrr = Vrr;
            return this;
        }

        public AdParamBuilder addKeyword(@NonNull String keyword) {
            params.keywords = CollectionUtils.defaultIfEmpty(params.keywords, new HashSet<String>());

            if (StringUtils.isNotBlank(keyword)) {
                params.keywords.add(keyword);
            }
            return this;
        }

        public AdParam build() {
            // Wraps this builder's own params object, so a second build() call returns another
            // AdParam over the same data.
            return new AdParam(this.params);
        }

    }

    /**
     * Holds every request value; the private fields are reachable from AdParam and AdParamBuilder
     * because all three share the enclosing class, and serializing an AdParam also serializes the
     * GfpContentInfo and AmazonBidParams it references.
     */
    public static final class AdParamData implements Serializable {
        /**
         * Ad-unit Id
         */
        private String                        adUnitId;
        private Map<String, String>           customParams;
        private GfpContentInfo                contentInfo;
        /**
         * Referer page URL
         */
        private String                        refererPageUrl;
        /**
         * Current page URL
         */
        private String                        currentPageUrl;
        private Set<String>                   keywords;
        private String                        vsi;
        private String                        vri;
        private Long                          vcl;
        private Long                          vsd;
        private Integer                       vrr;
        /**
         * Set only through AdParam.setApsParam after construction; the builder has no setter for
         * it.
         */
        private AmazonBidParams               apsParam;

        /**
         * Final and initially empty; filled only through the live collections returned by
         * getPrebidParam, getAdDuplicationKeys and getAdvertiserDomains.
         */
        private final Map<String, String>     prebidParams         = new HashMap<>();
        private final Set<String>             adDuplicationKeys    = new HashSet<>();
        private final Set<String>             advertiserDomains    = new HashSet<>();
    }

    @NonNull
    public AdParamBuilder buildUpon() {
        // Rebuilds a builder by replaying stored values through the setters, so custom params and
        // keywords pass the blank filters again; apsParam, prebid params, duplication keys and
        // advertiser domains are not carried over, and contentInfo is passed by reference. The new
        // builder owns a fresh AdParamData, so its changes do not reach this instance.
        return new AdParamBuilder()
                .setAdUnitId(params.adUnitId)
                .setCustomParam(new HashMap<>(params.customParams))
                .setContentInfo(params.contentInfo)
                .setCurrentPageUrl(params.currentPageUrl)
                .setRefererPageUrl(params.refererPageUrl)
                .setKeywords(new HashSet<>(params.keywords))
                .setVsi(params.vsi)
                .setVri(params.vri)
                .setVcl(params.vcl)
                .setVsd(params.vsd)
                .setVrr(params.vrr)
                ;
    }

    public AdParam(AdParamData params) {
        this.params = params;
    }

    @NonNull
    public Map<String, String> getCustomParam() {
        return params.customParams;
    }

    @Nullable
    public GfpContentInfo getContentInfo() {
        return params.contentInfo;
    }

    public String getSerializedContentInfo() {
        // A null content info becomes an empty string rather than null.
        return params.contentInfo != null ? params.contentInfo.serialize() : "";
    }

    public Set<String> getKeywords() {
        return params.keywords;
    }

    public String getCurrentPageUrl() {
        // Encodes on every call: a stored "a b/c" returns "a%20b%2Fc", and null yields an empty
        // string.
        return params.currentPageUrl != null ? Uri.encode(params.currentPageUrl) : "";
    }

    public String getCurrentPageUrl(boolean isEncoding) {
        // With isEncoding false, returns the raw stored URL, still mapping null to an empty
        // string.
        return isEncoding ? getCurrentPageUrl() : params.currentPageUrl == null ? "" : params.currentPageUrl;
    }

    public String getRefererPageUrl() {
        return params.refererPageUrl != null ? Uri.encode(params.refererPageUrl) : "";
    }

    public String getRefererPageUrl(boolean isEncoding) {
        // Same rule as getCurrentPageUrl(boolean): the raw or encoded referer, and an empty string
        // for null.
        return isEncoding ? getRefererPageUrl() : params.refererPageUrl == null ? "" : params.refererPageUrl;
    }

    public String getVri() {
        return params.vri;
    }

    public String getVsi() {
        return params.vsi;
    }

    public Long getVcl() {
        return params.vcl;
    }

    public Long getVsd() {
        return params.vsd;
    }

    public Integer getVrr() {
        return params.vrr;
    }

    public AmazonBidParams getApsParam() {
        return params.apsParam;
    }

    public void setApsParam(AmazonBidParams apsParam) {
        // Writes into the shared AdParamData, so the change is also seen by any builder still
        // holding that data.
        params.apsParam = apsParam;
    }

    public Map<String, String> getPrebidParam() {
        // Returns the stored map itself; callers add prebid entries through it and
        // getPrebidParameter reads them back.
        return params.prebidParams;
    }

    public Set<String> getAdvertiserDomains() {
        return params.advertiserDomains;
    }

    public Set<String> getAdDuplicationKeys() {
        return params.adDuplicationKeys;
    }

    public String getAdUnitId() {
        return params.adUnitId;
    }

    /**
     * @return advertiser domains joined with '|', or an empty string
     */
    public String getBlockAdvertiser() {
        String blockAdvertiser = EMPTY;

        // An empty set skips the Joiner call and leaves the EMPTY default in place.
        if (CollectionUtils.isNotEmpty(params.advertiserDomains)) {
            blockAdvertiser = Joiner.on("|").join(params.advertiserDomains);
        }

        return blockAdvertiser;
    }

    /**
     * @return ad duplication keys joined with '|', or an empty string
     */
    public String getBlockExtension() {
        String blockExtension = EMPTY;

        if (CollectionUtils.isNotEmpty(params.adDuplicationKeys)) {
            blockExtension = Joiner.on("|").join(params.adDuplicationKeys);
        }

        return blockExtension;
    }

    public String getApsParameter() {
        // Delegates to AmazonBidParams.getParameters when APS params are set, otherwise returns
        // EMPTY.
        return null != params.apsParam ? params.apsParam.getParameters() : EMPTY;
    }

    /**
     * @return non-blank prebid entries, URI-encoded, as "key:value" pairs joined with ','
     */
    public String getPrebidParameter() {
        // This local map shadows the params field and holds encoded copies, so the stored prebid
        // map is never modified.
        final Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> mapEntry : getPrebidParam().entrySet()) {
            // For {"hb_pb":"1.00","k":" "} only hb_pb survives and the result is "hb_pb:1.00";
            // pair order follows HashMap iteration and is not fixed.
            if (StringUtils.isNotBlank(mapEntry.getKey()) && StringUtils.isNotBlank(mapEntry.getValue())) {
                params.put(Uri.encode(mapEntry.getKey()), Uri.encode(mapEntry.getValue()));
            }
        }

        return Joiner.on(',').withKeyValueSeparator(":").join(params);
    }

}
