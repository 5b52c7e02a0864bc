/*
 * Holds the request parameters for an ad call in one mutable AdParamData object and turns them
 * into the string forms a request needs. Builder creates that data with an empty custom-parameter
 * map and keyword set, and build() wraps the same object, so builder and AdParam share state.
 * buildUpon goes the other way, copying selected fields into a new Builder. Getters either return
 * fields as stored or produce encoded strings: URLs through Uri.encode, maps as comma-joined
 * key:value pairs, and sets as pipe-joined lists. An empty string is returned when the source is
 * null or empty.
 */
package com.naver.gfpsdk;

import android.net.Uri;

import androidx.annotation.Keep;

import app.common.util.CollectionUtils;
import ad.provider.Joiner;
import com.naver.gfpsdk.internal.util.StringUtils;
import com.naver.gfpsdk.provider.internal.Providers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Keep
public class AdParam implements Serializable {

    /**
     * String getters return this instead of null when their source is absent.
     */
    private static final String EMPTY_STR = "";

    /**
     * Public and mutable, and shared with the Builder that made it, so writes through it change
     * what every getter returns.
     */
    public final AdParamData param;

    private AdParam(AdParamData param) {
        this.param = param;
    }

    public GfpApsAdParam getApsParam() {
        return param.apsParam;
    }

    public void setApsParam(GfpApsAdParam apsParam) {
        this.param.apsParam = apsParam;
    }

    public String getApsParameter() {
        return param.apsParam != null
                ? param.apsParam.getParameters()
                : EMPTY_STR;
    }

    /**
     * Reads a string under a fixed key from the provider-wide extra-parameters bundle rather than
     * from this instance's data, so every AdParam returns the same value.
     */
    public String getFanBidParameter() {
        return Providers.getExtraParameters().getString("FAN_BIDDER_TOKEN");
    }

    public Map<String, String> getPrebidParam() {
        return param.prebidParams;
    }

    /**
     * Encodes each key and value with Uri.encode and skips pairs whose key or value is blank, so
     * separators inside data can't clash. For example, key "a:b" with value "x,y" becomes
     * "a%3Ab:x%2Cy". Pair order follows HashMap iteration and is not fixed.
     */
    public String getPrebidParameter() {
        final Map<String, String> mappedPrebidParam = new HashMap<>();
        for (Map.Entry<String, String> entry : param.prebidParams.entrySet()) {
            if (StringUtils.isNotBlank(entry.getKey()) && StringUtils.isNotBlank(entry.getValue())) {
                mappedPrebidParam.put(Uri.encode(entry.getKey()), Uri.encode(entry.getValue()));
            }
        }
        return Joiner.on(',').withKeyValueSeparator(":").join(mappedPrebidParam);
    }

    public String getAdUnitId() {
        return param.adUnitId;
    }

    /**
     * Obtains the custom parameters
     *
     * @return a map of custom parameter keys and values
     */
    public Map<String, String> getCustomParam() {
        return param.customParams;
    }

    /**
     * Obtains a string representing mapped attributes and their values
     * <p> e.g., {@code PAGE_TYPE:sports,ARTICLE_ID:12345 }</p>
     *
     * @return {@link String} representing custom param attributes
     */
    public String getCustomParameter() {

        // Covers a null assigned directly to the public field; the Builder starts it as an empty
        // map.
        if (param.customParams == null) return EMPTY_STR;

        final Map<String, String> mappedCustomParams = new HashMap<>();

        for (Map.Entry<String, String> entry : param.customParams.entrySet()) {
            // Blank pairs are filtered here as well, because the public map can be changed after
            // building.
            if (StringUtils.isNotBlank(entry.getKey()) && StringUtils.isNotBlank(entry.getValue())) {
                mappedCustomParams.put(Uri.encode(entry.getKey()), Uri.encode(entry.getValue()));
            }
        }
        return Joiner.on(',').withKeyValueSeparator(":").join(mappedCustomParams);
    }

    public Set<String> getKeywords() {
        return param.keywords;
    }

    public String getCurrentPageUrl() {
        if (param.currentPageUrl != null) {
            return Uri.encode(param.currentPageUrl);
        }
        return EMPTY_STR;
    }

    /**
     * escape true gives exactly getCurrentPageUrl(); false gives the raw URL, or an empty string
     * for null.
     */
    public String getCurrentPageUrl(boolean escape) {
        String pageUrl = param.currentPageUrl == null ? EMPTY_STR : param.currentPageUrl;
        if (escape) {
            return getCurrentPageUrl();
        }
        return pageUrl;
    }

    public String getRefererPageUrl() {
        if (param.refererPageUrl != null) {
            return Uri.encode(param.refererPageUrl);
        }
        return EMPTY_STR;
    }

    /**
     * Same contract as getCurrentPageUrl(boolean), applied to the referer URL.
     */
    public String getRefererPageUrl(boolean escape) {
        String referPageUrl = param.refererPageUrl == null ? EMPTY_STR : param.refererPageUrl;
        if (escape) {
            return getRefererPageUrl();
        }
        return referPageUrl;
    }

    public Long getVcl() {
        return param.vcl;
    }

    public String getVri() {
        return param.vri;
    }

    public Integer getVrr() {
        return param.vrr;
    }

    public Long getVsd() {
        return param.vsd;
    }

    public String getVsi() {
        return param.vsi;
    }

    /**
     * 광고 중복 제거를 위한 키 리턴
     *
     * @return Set String
     */
    public Set<String> getAdDuplicationKeys() {
        return param.adDuplicationKeys;
    }

    /**
     * 광고 중복 제거 키를 "|"로 연결하여 리턴
     *
     * @return String
     */
    public String getBlockExtension() {
        // Keys are joined without encoding: {"k1","k2"} gives "k1|k2" in HashSet order, and an
        // empty set gives an empty string.
        return CollectionUtils.isNotEmpty(param.adDuplicationKeys) ? Joiner.on("|").join(param.adDuplicationKeys) : EMPTY_STR;
    }

    public Set<String> getAdvertiserDomains() {
        return param.advertiserDomains;
    }

    public String getBlockAdvertiser() {
        // Same pipe-joined form as getBlockExtension, applied to the advertiser domain set.
        return CollectionUtils.isNotEmpty(param.advertiserDomains) ? Joiner.on("|").join(param.advertiserDomains) : EMPTY_STR;
    }

    /**
     * Copies the ad unit id, custom parameters, both URLs, keywords, vsi, vri, vcl, vsd and vrr
     * into a fresh Builder. Custom parameters and keywords are copied into new collections and
     * then pass through addCustomParam and addKeyword, so blank entries are dropped. apsParam,
     * prebidParams, adDuplicationKeys and advertiserDomains are not carried over.
     */
    public Builder buildUpon() {
        return new Builder()
                .setAdUnitId(param.adUnitId)
                .setCustomParam(new HashMap<>(param.customParams))
                .setCurrentPageUrl(param.currentPageUrl)
                .setRefererPageUrl(param.refererPageUrl)
                .setKeywords(new HashSet<>(param.keywords))
                .setVsi(param.vsi)
                .setVri(param.vri)
                .setVcl(param.vcl)
                .setVsd(param.vsd)
                .setVrr(param.vrr);
    }

    /**
     * Field holder for every request value. The three final collections start empty and can only
     * be changed in place, while customParams and keywords can be replaced outright.
     */
    public static final class AdParamData implements Serializable {
        public String adUnitId;
        public GfpApsAdParam apsParam;
        public String vsi;
        public String vri;
        public Long vcl;
        public Long vsd;
        public Integer vrr;
        public final Map<String, String> prebidParams = new HashMap<>();
        public final Set<String> adDuplicationKeys = new HashSet<>();
        public final Set<String> advertiserDomains = new HashSet<>();
        public Map<String, String> customParams;
        public Set<String> keywords;
        public String currentPageUrl;
        public String refererPageUrl;
    }

    @Keep
    public static final class Builder {

        /**
         * build() hands over this very object, so builder calls made after build() still change
         * that AdParam, and calling build() twice yields two AdParams over one data object.
         */
        public final AdParamData param = new AdParamData();

        public Builder() {
            param.customParams = new HashMap<>();
            param.keywords = new HashSet<>();
        }

        /**
         * Adds a custom parameter; blank keys or values are ignored.
         *
         * @param key   String
         * @param value String
         */
        public Builder addCustomParam(String key, String value) {
            // The map passes through defaultIfEmpty before the blank check, so even an ignored
            // pair leaves customParams set to that result.
            param.customParams = CollectionUtils.defaultIfEmpty(param.customParams, new HashMap<>());
            // A repeated key overwrites its earlier value, since this is a plain Map.put.
            if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value)) {
                param.customParams.put(key, value);
            }
            return this;
        }

        /**
         * Adds a keyword; blank keywords are ignored.
         *
         * @param keyword String
         */
        public Builder addKeyword(String keyword) {
            // Same order as addCustomParam; a duplicate keyword collapses into the existing set
            // entry.
            param.keywords = CollectionUtils.defaultIfEmpty(param.keywords, new HashSet<>());
            if (StringUtils.isNotBlank(keyword)) {
                param.keywords.add(keyword);
            }
            return this;
        }

        /**
         * Creates and returns new {@link AdParam} object
         */
        public AdParam build() {
            return new AdParam(param);
        }

        /**
         * sets the ad unit id
         */
        public Builder setAdUnitId(String adUnitId) {
            param.adUnitId = adUnitId;
            return this;
        }

        /**
         * Sets current page URL.
         *
         * @param currentPageUrl String
         */
        public Builder setCurrentPageUrl(String currentPageUrl) {
            param.currentPageUrl = currentPageUrl;
            return this;
        }

        /**
         * Adds the given custom parameters.
         *
         * @param params Map
         */
        public Builder setCustomParam(Map<String, String> params) {
            // Merges rather than replaces: each entry goes through addCustomParam, so existing
            // entries stay, blank pairs are skipped and equal keys take the new value. For
            // example, {"a":"1","b":""} adds only a=1.
            for (Map.Entry<String, String> entry : CollectionUtils.defaultIfEmpty(params, new HashMap<>()).entrySet()) {
                addCustomParam(entry.getKey(), entry.getValue());
            }
            return this;
        }

        /**
         * Adds the given keywords.
         *
         * @param keywords Set
         */
        public Builder setKeywords(Set<String> keywords) {
            // Adds to the current set instead of replacing it, and blank keywords are skipped by
            // addKeyword.
            for (String kw : CollectionUtils.defaultIfEmpty(keywords, new HashSet<>())) {
                addKeyword(kw);
            }
            return this;
        }

        /**
         * Sets referer page URL.
         *
         * @param refererPageUrl String
         */
        public Builder setRefererPageUrl(String refererPageUrl) {
            param.refererPageUrl = refererPageUrl;
            return this;
        }

        public Builder setVcl(Long vcl) {
            param.vcl = vcl;
            return this;
        }

        public Builder setVri(String vri) {
            param.vri = vri;
            return this;
        }

        public Builder setVrr(Integer vrr) {
            param.vrr = vrr;
            return this;
        }

        public Builder setVsd(Long vsd) {
            param.vsd = vsd;
            return this;
        }

        public Builder setVsi(String vsi) {
            param.vsi = vsi;
            return this;
        }
    }
}
