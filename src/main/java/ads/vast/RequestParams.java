/*
 * Defines the VAST macro key names as string constants and gathers them in ALL_KEYS, which getKeys
 * hands out. The class keeps no instance state. INSTANCE is the only object, reached so that
 * getKeys can be called on it, and the keys themselves live in static fields.
 */
package ads.vast;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class RequestParams {
	/**
	 * INSTANCE is built before ALL_KEYS is assigned; the constructor reads no fields, so this
	 * order has no effect.
	 */
	@NotNull
	public static final RequestParams INSTANCE = new RequestParams();
	/**
	 * Each key's text is its constant name in upper case with the underscores removed, for example
	 * CACHE_BUSTING holds CACHEBUSTING. The exceptions are random and NO_VALUE, so search by the
	 * text, not by the Java name.
	 */
	@NotNull
	public static final String RANDOM = "RANDOM";
	@NotNull
	public static final String TIMESTAMP = "TIMESTAMP";
	@NotNull
	public static final String CACHE_BUSTING = "CACHEBUSTING";
	@NotNull
	public static final String CONTENT_ID = "CONTENTID";
	@NotNull
	public static final String POD_SEQUENCE = "PODSEQUENCE";
	@NotNull
	public static final String APP_BUNDLE = "APPBUNDLE";
	@NotNull
	public static final String GDPR_CONSENT = "GDPRCONSENT";
	@NotNull
	public static final String DEVICE_UA = "DEVICEUA";
	@NotNull
	public static final String CLIENT_UA = "CLIENTUA";
	@NotNull
	public static final String SERVER_UA = "SERVERUA";
	@NotNull
	public static final String DEVICE_IP = "DEVICEIP";
	@NotNull
	public static final String LAT_LONG = "LATLONG";
	@NotNull
	public static final String DOMAIN = "DOMAIN";
	@NotNull
	public static final String PAGE_URL = "PAGEURL";
	@NotNull
	public static final String IFA = "IFA";
	@NotNull
	public static final String IFA_TYPE = "IFATYPE";
	@NotNull
	public static final String LIMIT_AD_TRACKING = "LIMITADTRACKING";
	@NotNull
	public static final String PLAYER_STATE = "PLAYERSTATE";
	@NotNull
	public static final String PLAYER_CAPABILITIES = "PLAYERCAPABILITIES";
	@NotNull
	public static final String PLAYER_SIZE = "PLAYERSIZE";
	@NotNull
	public static final String AD_SERVING_ID = "ADSERVINGID";
	@NotNull
	public static final String UNIVERSAL_AD_ID = "UNIVERSALADID";
	@NotNull
	public static final String CONTENT_PLAYHEAD = "CONTENTPLAYHEAD";
	@NotNull
	public static final String TRANSACTION_ID = "TRANSACTIONID";
	@NotNull
	public static final String MEDIAPLAYHEAD = "MEDIAPLAYHEAD";
	@NotNull
	public static final String BLOCKED_AD_CATEGORIES = "BLOCKEDADCATEGORIES";
	@NotNull
	public static final String SERVERSIDE = "SERVERSIDE";
	@NotNull
	public static final String MEDIAMIME = "MEDIAMIME";
	@NotNull
	public static final String BREAK_MAX_AD_LENGTH = "BREAKMAXADLENGTH";
	@NotNull
	public static final String BREAK_MAX_ADS = "BREAKMAXADS";
	@NotNull
	public static final String BREAK_MAX_DURATION = "BREAKMAXDURATION";
	@NotNull
	public static final String BREAK_MIN_AD_LENGTH = "BREAKMINADLENGTH";
	@NotNull
	public static final String BREAK_MIN_DURATION = "BREAKMINDURATION";
	@NotNull
	public static final String BREAK_POSITION = "BREAKPOSITION";
	@NotNull
	public static final String ADTYPE = "ADTYPE";
	@NotNull
	public static final String APIFRAMEWORKS = "APIFRAMEWORKS";
	@NotNull
	public static final String VASTVERSIONS = "VASTVERSIONS";
	@NotNull
	public static final String INVENTORYSTATE = "INVENTORYSTATE";
	@NotNull
	public static final String OMIDPARTNER = "OMIDPARTNER";
	@NotNull
	public static final String PLACEMENTTYPE = "PLACEMENTTYPE";
	@NotNull
	public static final String REASON = "REASON";
	@NotNull
	public static final String ERRORCODE = "ERRORCODE";
	@NotNull
	public static final String CONTENTURI = "CONTENTURI";
	@NotNull
	public static final String ASSETURI = "ASSETURI";
	@NotNull
	public static final String AD_PLAYHEAD = "ADPLAYHEAD";
	@NotNull
	public static final String ADCOUNT = "ADCOUNT";
	@NotNull
	public static final String VERIFICATIONVENDORS = "VERIFICATIONVENDORS";
	@NotNull
	public static final String CLICK_POS = "CLICKPOS";
	@NotNull
	public static final String CLICK_TYPE = "CLICKTYPE";
	@NotNull
	public static final String EXTENSIONS = "EXTENSIONS";
	@NotNull
	public static final String AD_CATEGORIES = "ADCATEGORIES";
	@NotNull
	public static final String REGULATIONS = "REGULATIONS";
	/**
	 * This is the one string constant not listed in ALL_KEYS, so a check against the key list
	 * never matches -1.
	 */
	@NotNull
	public static final String NO_VALUE = "-1";
	/**
	 * This is a lower-case twin of RANDOM. Both are in ALL_KEYS because String equality in list
	 * lookups is case-sensitive, so RANDOM alone would not match random.
	 */
	@NotNull
	public static final String random = "random";
	/**
	 * Holds 53 names, each key constant exactly once. They run in alphabetical order by text,
	 * ignoring case, except that REASON and ERRORCODE are appended at the end. The list is built
	 * once by the static initializer when the class loads.
	 */
	@NotNull
	public static final List<String> ALL_KEYS = CollectionsKt.listOf(new String[]{AD_CATEGORIES, ADCOUNT, AD_PLAYHEAD, AD_SERVING_ID, ADTYPE, APIFRAMEWORKS, APP_BUNDLE, ASSETURI, BLOCKED_AD_CATEGORIES, BREAK_MAX_AD_LENGTH, BREAK_MAX_ADS, BREAK_MAX_DURATION, BREAK_MIN_AD_LENGTH, BREAK_MIN_DURATION, BREAK_POSITION, CACHE_BUSTING, CLICK_POS, CLICK_TYPE, CLIENT_UA, CONTENT_ID, CONTENT_PLAYHEAD, CONTENTURI, DEVICE_IP, DEVICE_UA, DOMAIN, EXTENSIONS, GDPR_CONSENT, IFA, IFA_TYPE, INVENTORYSTATE, LAT_LONG, LIMIT_AD_TRACKING, MEDIAMIME, MEDIAPLAYHEAD, OMIDPARTNER, PAGE_URL, PLACEMENTTYPE, PLAYER_CAPABILITIES, PLAYER_SIZE, PLAYER_STATE, POD_SEQUENCE, RANDOM, random, REGULATIONS, SERVERSIDE, SERVER_UA, TIMESTAMP, TRANSACTION_ID, UNIVERSAL_AD_ID, VASTVERSIONS, VERIFICATIONVENDORS, REASON, ERRORCODE});
	/**
	 * Returns the shared list itself rather than a copy, so every caller gets the same instance.
	 */
	@NotNull
	public final List<String> getKeys() {
		return ALL_KEYS;
	}
}
