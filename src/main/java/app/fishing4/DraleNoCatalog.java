/*
 * Maps a phishing-detection result to a description text for the device's language. If the default
 * language is in supportedLanguages, both getters return the text carried by EngineData. Otherwise
 * they normalize the engine name into a key and look it up in the lazily built entryMap. On a hit
 * they return the string resource of the matched DraleNoEntry, and on a miss they fall back to the
 * EngineData text. The two getters differ only in which resource and which fallback field they
 * use, so key handling must stay identical in both.
 */
package app.fishing4;

import android.content.Context;

import com.dorvira.alyac.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.fishing.EngineData;

import app.util4.LocaleUtils;

import client.request.DraleNoLookupInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import text.StringFormatter;

public abstract class DraleNoCatalog {
    /**
     * Fixed catalog of 18 entries; each pairs a Korean and an English display name with a long and
     * a short description string resource.
     */
    public static final List<DraleNoEntry> entries;
    public static final Set<String> supportedLanguages;
    /**
     * Holds the lookup map that both getters query; it is typed as a raw Lazy, so callers cast its
     * value to Map<String, DraleNoEntry>.
     */
    public static final Lazy entryMap;

    static {
        // Names are listed Korean first, then English, and the two resource ids follow in
        // description, then short-description order, matching the DraleNoEntry constructor.
        entries = CollectionsKt.listOf(
                new DraleNoEntry(CollectionsKt.listOf("악성 금융 앱", "Malicious Banking App"), R.string.fishing_app_engine_finance_description, R.string.fishing_app_engine_finance_description_short),
                new DraleNoEntry(CollectionsKt.listOf("모바일 백신 사칭 앱", "Fake Mobile Antivirus App"), R.string.fishing_app_engine_vaccine_description, R.string.fishing_app_engine_vaccine_description_short),
                new DraleNoEntry(CollectionsKt.listOf("검찰 사칭 앱", "Fake Prosecutor App"), R.string.fishing_app_engine_prosecution_description, R.string.fishing_app_engine_prosecution_description_short),
                new DraleNoEntry(CollectionsKt.listOf("카카오 사칭 앱", "Fake Kakao App"), R.string.fishing_app_engine_kakao_description, R.string.fishing_app_engine_kakao_description_short),
                new DraleNoEntry(CollectionsKt.listOf("국민 연금 사칭 앱", "Fake National Pension App"), R.string.fishing_app_engine_pension_description, R.string.fishing_app_engine_pension_description_short),
                new DraleNoEntry(CollectionsKt.listOf("부고장 사칭 앱", "Fake Obituary App"), R.string.fishing_app_engine_obituary_description, R.string.fishing_app_engine_obituary_description_short),
                new DraleNoEntry(CollectionsKt.listOf("교통 민원 사칭 앱", "Fake Traffic Complaint App"), R.string.fishing_app_engine_traffic_description, R.string.fishing_app_engine_traffic_description_short),
                new DraleNoEntry(CollectionsKt.listOf("보험 사칭 앱", "Fake Insurance App"), R.string.fishing_app_engine_insurance_description, R.string.fishing_app_engine_insurance_description_short),
                new DraleNoEntry(CollectionsKt.listOf("은행 사칭 앱", "Fake Bank App"), R.string.fishing_app_engine_bank_description, R.string.fishing_app_engine_bank_description_short),
                new DraleNoEntry(CollectionsKt.listOf("금융 기관 사칭 앱", "Fake Financial Institution App"), R.string.fishing_app_engine_financial_institution_description, R.string.fishing_app_engine_financial_institution_description_short),
                new DraleNoEntry(CollectionsKt.listOf("모바일 신청 사칭 앱", "Fake Mobile Application App"), R.string.fishing_app_engine_mobile_application_description, R.string.fishing_app_engine_mobile_application_description_short),
                new DraleNoEntry(CollectionsKt.listOf("소비자원 사칭 앱", "Fake Consumer Agency App"), R.string.fishing_app_engine_consumer_agency_description, R.string.fishing_app_engine_consumer_agency_description_short),
                new DraleNoEntry(CollectionsKt.listOf("장례식장 사칭 앱", "Fake Funeral Home App"), R.string.fishing_app_engine_funeral_description, R.string.fishing_app_engine_funeral_description_short),
                new DraleNoEntry(CollectionsKt.listOf("공공기관 사칭 앱", "Fake Public Agency App"), R.string.fishing_app_engine_public_institution_description, R.string.fishing_app_engine_public_institution_description_short),
                new DraleNoEntry(CollectionsKt.listOf("피싱 위험 앱(A)", "Phishing Risk App(A)"), R.string.fishing_app_engine_risk_a_description, R.string.fishing_app_engine_risk_a_description_short),
                new DraleNoEntry(CollectionsKt.listOf("피싱 위험 앱(B)", "Phishing Risk App(B)"), R.string.fishing_app_engine_risk_b_description, R.string.fishing_app_engine_risk_b_description_short),
                new DraleNoEntry(CollectionsKt.listOf("피싱 위험 앱(C)", "Phishing Risk App(C)"), R.string.fishing_app_engine_risk_c_description, R.string.fishing_app_engine_risk_c_description_short),
                new DraleNoEntry(CollectionsKt.listOf("피싱 위험 앱(D)", "Phishing Risk App(D)"), R.string.fishing_app_engine_risk_d_description, R.string.fishing_app_engine_risk_d_description_short)
        );

        // Language codes whose server-supplied texts are shown unchanged; see
        // isFishingServerTextLanguage.
        supportedLanguages = SetsKt.setOf("ko", "en");

        // The map is built only on the first entryMap.getValue() call, so the static initializer
        // does no lookup work.
        entryMap = LazyKt.lazy(new DraleNoLookupInitializer(7));
    }

    @NotNull
    public static final String getLocalizedDescription(@NotNull EngineData data, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(data, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        DraleNoEntry localizedEntry;
        // For ko or en the lookup is skipped entirely, and the method falls through to the server
        // text below.
        if (isFishingServerTextLanguage()) {
            localizedEntry = null;
        } else {
            Map<String, DraleNoEntry> map = (Map) entryMap.getValue();
            // Key normalization: whitespace matches are replaced with an empty string, then the
            // result is lower-cased with Locale.ROOT so the key does not depend on device locale
            // case rules. For example, "Fake Bank App" becomes "fakebankapp".
            String engineKey = StringFormatter.replaceAll("\\s", data.getEngine(), "").toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(engineKey, "toLowerCase(...)");
            localizedEntry = map.get(engineKey);
        }
        // A null entry, meaning a server language or an engine key absent from the map, skips the
        // resource lookup.
        if (localizedEntry != null) {
            String string = context.getString(localizedEntry.getDescription());
            if (string != null) {
                return string;
            }
        }
        // Fallback path, which returns the description exactly as EngineData carries it.
        return data.getDescription();
    }

    @NotNull
    public static final String getLocalizedDescriptionShort(@NotNull EngineData data, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(data, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        DraleNoEntry localizedEntry;
        if (isFishingServerTextLanguage()) {
            localizedEntry = null;
        } else {
            Map<String, DraleNoEntry> map = (Map) entryMap.getValue();
            String engineKey = StringFormatter.replaceAll("\\s", data.getEngine(), "").toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(engineKey, "toLowerCase(...)");
            localizedEntry = map.get(engineKey);
        }
        if (localizedEntry != null) {
            String string = context.getString(localizedEntry.getDescriptionShort());
            if (string != null) {
                return string;
            }
        }
        return data.getDescriptionShort();
    }

    // The server's own texts are used as-is for these languages
    public static final boolean isFishingServerTextLanguage() {
        // Compares the default language code from LocaleUtils against "ko" and "en" by exact
        // string equality.
        return supportedLanguages.contains(LocaleUtils.getDefaultLanguage());
    }
}
