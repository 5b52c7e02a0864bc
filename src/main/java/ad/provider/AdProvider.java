package ad.provider;

import androidx.annotation.NonNull;

public enum AdProvider {
    NDA_BANNER("SF"),           // 베이너형
    NDA_BANNER_JS("NDP"),       // js 베너형 --> NDP
    NDA_BANNER_JS_TAG("JS_TAG"), // js 베너형 JS_TAG,
    NDA_VIDEO("GV"),            // video add --> GV
    DFP("GOOGLE_ADMOB"),
    IMA("GOOGLE_IMA"),          // 구글 ima --> GOOGLE_IMA
    FAN("FAN"),
    INMOBI("INMOBI"),           // inmobi --> INMOBI
    UNITY("UNITY"),             // unity --> UNITY
    NDA_NATIVE_SIMPLE("NS"),    // native add (Simple) --> NS
    NDA_NATIVE_NORMAL("NN"),    // native add (Normal) --> NN
    APPLOVIN("APPLOVIN"),       // applovin --> APPLOVIN
    VUNGLE("VUNGLE"),           // vungle --> VUNGLE
    EMPTY("EMPTY");

    public final String code;
    AdProvider(String code){
        this.code = code;
    }

    public static AdProvider fromName(String adProvideName) {
        return Enum.valueOf(AdProvider.class, adProvideName);
    }

    /**
     * The code match ignores case and does not use the constant name. A null or unknown code
     * returns null, unlike AdType.fromValue, which falls back to BANNER.
     */
    public static AdProvider fromCode(final String code) {
        for (AdProvider provider : AdProvider.values()) {
            if (provider.getCode().equalsIgnoreCase(code)) {
                return provider;
            }
        }
        return null;
    }

    /**
     * Because this returns the code, fromName(toString()) throws for constants whose code differs
     * from their name. For example, DFP gives GOOGLE_ADMOB.
     */
    @NonNull
    @Override
    public String toString() {
        return this.code;
    }

    public String getCode() {
        return code;
    }
}
