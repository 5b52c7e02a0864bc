/*
 * Maps health and cleanup issues to query ids, loads the matching text models from the
 * "issue_string" database by id and category, and fills value markers in the chosen text.
 * initialize must run first: it calls updateDB, which may reset the database and clear the model
 * cache, and then the init methods fill mStringMap with fixed ids and mProviderMap with sources
 * that choose an id when asked. Until then getQueryId returns NOT_MATCHED for every issue other
 * than null or Issue.None. Loaded models are cached per (query id, category) key in queues that
 * rotate on each lookup, and getZenbeToModel and updateDB share the instance lock.
 */
package app.zenbeto;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Pair;

import com.dorvira.alyac.R;
import com.google.common.collect.Range;
import com.google.common.collect.TreeRangeMap;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import app.battery4.BatteryFeatureManager;
import app.format.FileSizeFormatter;
import app.format.DurationFormatter;
import app.format.PercentFormatter;
import app.format.RelativeTimeFormatter;
import app.format.TemperatureFormatter;
import healthcheck.HealthCheckItem;
import healthcheck.PreInstaller;
import app.safety.AntiVirusDbStatus;
import app.safety.CleanupItem;
import app.safety.status.BatteryUsingAppListNotReadyState;
import permissions.PermissionCheckItem;
import safety.issue.AnalysedDateIssue;
import safety.issue.CountIssue;
import safety.issue.Issue;
import safety.issue.PercentIssue;
import safety.issue.ScanRange;
import safety.issue.ScanRangeIssue;
import safety.issue.SizeIssue;
import safety.issue.TemperatureIssue;
import safety.issue.TextProvider;
import safety.issue.TimeIssue;
import sysinfo.db.QueryHelper;

/**
 * The single constant INSTANCE holds the one set of maps and the one cache that every caller
 * shares.
 */
public enum ZenbeToManager {
	INSTANCE;
	/**
	 * Returned by getQueryId for an issue found in neither map; getZenbeToModel then returns a
	 * blank model without querying or caching.
	 */
	public static final String NOT_MATCHED = "NOT_MATCHED";

	private Map<Issue, String> mStringMap;
	/**
	 * Holds the issues whose id is picked by a QueryIdSource each time it is asked, not fixed at
	 * init time.
	 */
	private Map<Issue, QueryIdSource> mProviderMap;
	/**
	 * Keyed by (query id, category); each queue holds the rows loaded once for that key and is
	 * cleared only by updateDB.
	 */
	private Map<Pair<String, ZenbeToModel.ZenbeToCategory>, Queue<ZenbeToModel>> mCache;

	ZenbeToManager() {
		mStringMap = new ArrayMap<>();
		mProviderMap = new ArrayMap<>();
		mCache = new ArrayMap<>();
	}

	/**
	 * On a cache miss the rows whose id column equals the query id and whose type column equals
	 * the category name are loaded into a new deque. A null, empty or NOT_MATCHED id skips the
	 * database and the cache, so a new blank model comes back on every such call.
	 */
	private synchronized ZenbeToModel getZenbeToModel(ZenbeToModel.ZenbeToCategory category, Pair<String, ZenbeToModel.ZenbeToCategory> keyPair) {
		if (!mCache.containsKey(keyPair)) {
			if (keyPair.first == null || keyPair.first.isEmpty() || keyPair.first.equals(NOT_MATCHED)) {
				return new ZenbeToModel();
			}
			QueryHelper<ZenbeToModel> modelQueryHelper = new QueryHelper<>(ZenbeToModel.class, QueryHelper.IgnoreMode.GUARANTEED);
			List<ZenbeToModel> models = modelQueryHelper.getWhereAsList(new Property[]{
							ZenbeToModelAdapter.id,
							ZenbeToModelAdapter.type},
					new String[]{
							keyPair.first,
							category.name()});
			mCache.put(keyPair, new LinkedBlockingDeque<>(models));
		}

		// Rotate through the cached models so repeated queries cycle their variants.
		Queue<ZenbeToModel> models = mCache.get(keyPair);
		ZenbeToModel model;

		// With no rows, a blank model is made and also queued below, so the queue then holds that
		// one blank model and returns it on every later call.
		if (models.isEmpty()) {
			model = new ZenbeToModel();
		} else {
			model = models.poll();
		}

		// The returned model goes back to the tail, so rows A, B, C come back as A, B, C, A, B and
		// so on.
		models.add(model);
		return model;
	}

	private void initAntiVirusIssues() {
		mStringMap.put(AntiVirusDbStatus.NotYetVirusCompletedScan,
				"#0000001");
		mStringMap.put(AntiVirusDbStatus.UncleanedVirusExist,
				"#0000002");
		mStringMap.put(AntiVirusDbStatus.NewAppInstalled,
				"#0000003");
		mStringMap.put(AntiVirusDbStatus.LastVirusScanDateAfterDBUpdateTooOld,
				"#0000004");
		mStringMap.put(AntiVirusDbStatus.OtherAppUpdatedButNotScanned,
				"#0000005");
		// The issue and five ids go to PriorityQueryIdSource, which decides which id getQueryId
		// returns.
		mProviderMap.put(AntiVirusDbStatus.LastVirusScanDateTooOld, new PriorityQueryIdSource(AntiVirusDbStatus.LastVirusScanDateTooOld,
				"#0000010", "#0000006", "#0000007", "#0000008", "#0000009"));
		mStringMap.put(PermissionCheckItem.AntiVirusPermissionDenied,
				"#0000011");
		mStringMap.put(AntiVirusDbStatus.LastScanNotCompleted,
				"#0000013");
	}

	private void initFileCleanIssues() {
		mStringMap.put(CleanupItem.EmptyJunkFile,
				"#0000212");
		mStringMap.put(CleanupItem.JunkFileCleaned,
				"#0000208");
		mStringMap.put(AntiVirusDbStatus.OtherAppHasTooManyJunkFiles,
				"#0000201");
		mStringMap.put(AntiVirusDbStatus.OtherAppDeleted,
				"#0000202");
		mProviderMap.put(AntiVirusDbStatus.TooManyJunkFiles, new PriorityQueryIdSource(AntiVirusDbStatus.TooManyJunkFiles,
				"#0000203", "#0000203", "#0000203", "#0000204", "#0000204"));
		mStringMap.put(PermissionCheckItem.FileCleaningPermissionDenied,
				"#0000209");
		mStringMap.put(AntiVirusDbStatus.NotYetFileScan,
				"#0000213");
		mStringMap.put(AntiVirusDbStatus.NotYetFileClean,
				"#0000210");
		mStringMap.put(AntiVirusDbStatus.NotCompletedScannedAtCleaned,
				"#0000211");
	}

	private void initMemoryCleanIssues() {
		mStringMap.put(CleanupItem.MemoryCleanOptimized,
				"#0000306");
		mStringMap.put(CleanupItem.EmptyMemoryUsingApp,
				"#0000309");
		mProviderMap.put(AntiVirusDbStatus.MemoryUsingPercentIsHigh, new PriorityQueryIdSource(AntiVirusDbStatus.MemoryUsingPercentIsHigh,
				"#0000301", "#0000301", "#0000301", "#0000302", "#0000302"));
		mProviderMap.put(AntiVirusDbStatus.LastMemoryCleanDateTooOld, new PriorityQueryIdSource(AntiVirusDbStatus.LastMemoryCleanDateTooOld,
				"#0000303", "#0000303", "#0000303", "#0000304", "#0000305"));
		mStringMap.put(PermissionCheckItem.MemoryPermissionDenied,
				"#0000307");
		mStringMap.put(AntiVirusDbStatus.NotYetMemoryClean,
				"#0000308");
	}

	private void initBatteryOptimizeIssues() {
		mStringMap.put(HealthCheckItem.BatteryCharging,
				"#0000101");
		mStringMap.put(PreInstaller.TooMuchBatteryConsumingApps,
				"#0000102");
		mStringMap.put(PreInstaller.BatteryTemperatureIsTooHigh,
				"#0000103");
		mStringMap.put(PreInstaller.NotEnoughBattery,
				"#0000104");
		mStringMap.put(HealthCheckItem.ModerateBattery,
				"#0000110");
		mStringMap.put(HealthCheckItem.EnoughBattery,
				"#0000111");
		// Shares its id with EnoughBattery, so both issues read the same cached models.
		mStringMap.put(HealthCheckItem.BatteryIsFull,
				"#0000111");
		BatteryQueryIdSource batterySource = new BatteryQueryIdSource();
		// The id list is assigned to the field directly after construction, not passed to the
		// constructor.
		batterySource.queryIds = Arrays.asList("#0000105", "#0000106", "#0000109");
		mProviderMap.put(CleanupItem.BatteryOptimized, batterySource);
		mStringMap.put(PermissionCheckItem.BatteryPermissionDenied,
				"#0000108");
		mStringMap.put(BatteryUsingAppListNotReadyState.BatteryUsingAppListIsNotReady,
				"#0000112");
	}

	private void initWifiOptimizeIssues() {
		mStringMap.put(PermissionCheckItem.WifiPermissionDenied, "#0000401");
		mStringMap.put(PreInstaller.WifiRequireGps, "#0000402");
		mStringMap.put(PreInstaller.WifiOff, "#0000403");
		mStringMap.put(PreInstaller.WifiScanResultEmpty, "#0000404");
		mStringMap.put(PreInstaller.WifiNotConnected, "#0000405");
		mStringMap.put(PreInstaller.ProtectedGoodWifiConnected, "#0000406");
		mStringMap.put(PreInstaller.LowSecurityWifiConnected, "#0000407");
		mStringMap.put(PreInstaller.ProtectedBadWifiConnected, "#0000408");
		mStringMap.put(PreInstaller.WifiNotRecommendedConnected, "#0000409");
	}

	private void initMessengerCleaningIssues() {
		mStringMap.put(PermissionCheckItem.MessengerPermissionDenied, "#0000501");
		MessengerMediaQueryIdSource messengerSource = new MessengerMediaQueryIdSource();
		TreeRangeMap<Long, String> idRanges = TreeRangeMap.create();
		messengerSource.idRanges = idRanges;
		// TreeRangeMap.put overwrites any overlap, so the second put takes the shared point 1. A
		// count of 1 or more maps to #0000503, and anything below 1 maps to #0000502.
		idRanges.put(Range.atMost(1L), "#0000502");
		idRanges.put(Range.atLeast(1L), "#0000503");
		mProviderMap.put(CleanupItem.MessengerMediaFileCleaned, messengerSource);
		mStringMap.put(CleanupItem.EmptyMessengerMediaFile, "#0000506");
		mStringMap.put(PreInstaller.TooManyMessengerMediaSize, "#0000505");
		mStringMap.put(PreInstaller.NotExistMessenger, "#0000507");
		mStringMap.put(HealthCheckItem.MessengerCleanNotSupported, "#0000508");
	}

	private void initAppManagementIssues() {
		mStringMap.put(PermissionCheckItem.AppManagementPermissionDenied, "#0000601");
		mStringMap.put(PreInstaller.InstalledAppCount, "#0000603");
	}

	/**
	 * Unlike getQueryId, Issue.None gets no special case here, and a null issue yields a
	 * one-element immutable list. An issue in neither map yields a new empty list rather than
	 * NOT_MATCHED.
	 */
	public List<String> getAllQueryIds(Issue e) {
		if (e == null) {
			return Collections.singletonList("#0000000");
		}
		if (mStringMap.containsKey(e)) {
			return Collections.singletonList(mStringMap.get(e));
		}
		if (mProviderMap.containsKey(e)) {
			QueryIdSource querySource = mProviderMap.get(e);
			return querySource.getQueryIds();
		}
		return new ArrayList<>();
	}

	/**
	 * Lookup order: null or None yields the fixed id, then the fixed-id map, then the provider's
	 * current choice, else NOT_MATCHED.
	 */
	public String getQueryId(Issue e) {
		if (e == null || e.equals(Issue.None)) {
			return "#0000000";
		}

		// String Map
		if (mStringMap.containsKey(e)) {
			return mStringMap.get(e);
		}

		// Provider Map
		if (mProviderMap.containsKey(e)) {
			QueryIdSource querySource = mProviderMap.get(e);
			return querySource.getQueryId();
		}

		// NOT_MATCHED makes getZenbeToModel return an empty, uncached model.
		return NOT_MATCHED;
	}

	/**
	 * The database check runs before the maps are filled. Calling this again puts the same keys
	 * and replaces each provider with a fresh instance.
	 */
	public void initialize(Context context) {
		updateDB(context);
		initAntiVirusIssues();
		initFileCleanIssues();
		initMemoryCleanIssues();
		initBatteryOptimizeIssues();
		initWifiOptimizeIssues();
		initMessengerCleaningIssues();
		initAppManagementIssues();
	}

	/**
	 * e must be non-null whenever text holds a marker or starts with "#[", because its evaluator
	 * is read. Each marker is replaced by its value as is, and once a marker is filled, each %% in
	 * the text becomes a literal percent sign.
	 */
	public String parseString(Context context, Issue e, String text) {
		// A null text yields an empty string, and e is not read.
		if (text == null) {
			return "";
		}

		// Text starting with "#[" is rewritten by ZenbeToParser before any marker is filled.
		if (text.startsWith("#[")) {
			text = ZenbeToParser.INSTANCE.parse(text, e);
		}

		// The text after any "#[" rewrite is kept so the final step can tell whether any marker
		// was filled. If none was, %% stays as written.
		String template = text;
		// Each marker is filled only when the evaluator has the matching type; otherwise the
		// marker text stays in the result.
		if (text.contains("${count}") && e.getEvaluator() instanceof CountIssue) {
			text = fillMarker(text, "${count}", String.valueOf(((CountIssue) e.getEvaluator()).getCount()));
		}
		if (text.contains("${day}") && e.getEvaluator() instanceof AnalysedDateIssue) {
			text = fillMarker(text, "${day}",
					context.getString(R.string.date_format_days,
							TimeUnit.MILLISECONDS.toDays(((AnalysedDateIssue) e.getEvaluator()).getAnalysedDate())));
		}
		if (text.contains("${day_time_ago}") && e.getEvaluator() instanceof AnalysedDateIssue) {
			text = fillMarker(text, "${day_time_ago}",
					new RelativeTimeFormatter().get(context, ((AnalysedDateIssue) e.getEvaluator()).getAnalysedDate()));
		}
		if (text.contains("${file_size}") && e.getEvaluator() instanceof SizeIssue) {
			text = fillMarker(text, "${file_size}",
					FileSizeFormatter.formatFileSize(context, ((SizeIssue) e.getEvaluator()).getSize()));
		}
		if (text.contains("${file_size_plus}") && e.getEvaluator() instanceof SizeIssue) {
			text = fillMarker(text, "${file_size_plus}",
					FileSizeFormatter.formatFileSize(context, ((SizeIssue) e.getEvaluator()).getSize()) + "+");
		}
		if (text.contains("${percent}") && e.getEvaluator() instanceof PercentIssue) {
			String percentText = new PercentFormatter().get(context, ((PercentIssue) e.getEvaluator()).getPercent());
			text = fillMarker(text, "${percent}", percentText);
		}
		if (text.contains("${app_name}") && e.getEvaluator() instanceof TextProvider) {
			final String appNameMarker = "${app_name}";
			String appName = ((TextProvider) e.getEvaluator()).getText(context);
			// Names are cut to four characters plus an ellipsis, so "Calculator" becomes "Calc…".
			// An empty name uses the unknown-app label.
			if (appName.isEmpty()) {
				appName = context.getString(R.string.label_unknown_app_name);
			} else if (appName.length() > 4) {
				appName = appName.substring(0, 4) + "\u2026";
			}
			text = fillMarker(text, appNameMarker, appName);
		}
		if (text.contains("${scan_range}") && e.getEvaluator() instanceof ScanRangeIssue) {
			String appNameMarker = "${scan_range}";
			ScanRange scanRange = ((ScanRangeIssue) e.getEvaluator()).getScanRange();
			// Values other than Both and File, apps included, fall to the apps string.
			switch (scanRange) {
				case Both:
					text = fillMarker(text, appNameMarker, context.getString(R.string.virus_scan_range_on_both));
					break;
				case File:
					text = fillMarker(text, appNameMarker, context.getString(R.string.virus_scan_range_on_files));
					break;
				default:
					text = fillMarker(text, appNameMarker, context.getString(R.string.virus_scan_range_on_apps));
					break;
			}
		}
		if (text.contains("${temperature}") && e.getEvaluator() instanceof TemperatureIssue) {
			String appNameMarker = "${temperature}";
			text = fillMarker(text, appNameMarker,
					new TemperatureFormatter().get(context, ((TemperatureIssue) e.getEvaluator()).getTemperature()));
		}
		if (text.contains("${time}") && e.getEvaluator() instanceof TimeIssue) {
			String appNameMarker = "${time}";
			text = fillMarker(text, appNameMarker,
					new DurationFormatter().get(context, ((TimeIssue) e.getEvaluator()).getTime()));
		}
		// Filled for any issue whatever its evaluator type. The base is the remaining time from
		// BatteryFeatureManager, and for BatteryOptimized the evaluator's time, read as a
		// TimeIssue, is added to it.
		if (text.contains("${battery_remains}")) {
			String appNameMarker = "${battery_remains}";
			long time = BatteryFeatureManager.INSTANCE.getRemainTimes(false);
			if (e == CleanupItem.BatteryOptimized) {
				time += ((TimeIssue) e.getEvaluator()).getTime();
			}
			text = fillMarker(text, appNameMarker, new DurationFormatter().get(context, time));
		}
		// Undoes the doubling done in fillMarker: a percent value of "50%" is inserted as "50%%"
		// and ends as "50%".
		return text.equals(template) ? text : text.replace("%%", "%");
	}

	/**
	 * Every % in the value is doubled so the final %%-to-% step in parseString restores it.
	 * String.valueOf turns a null value into "null".
	 */
	private static String fillMarker(String text, String marker, String value) {
		return text.replace(marker, String.valueOf(value).replace("%", "%%"));
	}

	public ZenbeToModel queryZenbeTo(Issue e, ZenbeToModel.ZenbeToCategory category) {
		Pair<String, ZenbeToModel.ZenbeToCategory> key = new Pair<>(getQueryId(e), category);
		return getZenbeToModel(category, key);
	}

	/**
	 * The id is used as given, so a null, empty or NOT_MATCHED id gets a blank, uncached model.
	 */
	public ZenbeToModel queryZenbeTo(String queryId, ZenbeToModel.ZenbeToCategory category) {
		Pair<String, ZenbeToModel.ZenbeToCategory> key = new Pair<>(queryId, category);
		return getZenbeToModel(category, key);
	}

	/**
	 * Holds the same lock as getZenbeToModel, so the cache clear cannot interleave with a lookup
	 * that is filling it.
	 */
	public synchronized void updateDB(Context context) {
		DatabaseDefinition definition = FlowManager.getDatabase("issue_string");
		OpenHelper helper = definition.getHelper();
		// A reset only happens when the helper is an ZenbeToOpenHelper that reports a pending
		// update. The cache is cleared so rows from the replaced database are not served.
		if (helper instanceof ZenbeToOpenHelper) {
			ZenbeToOpenHelper issueHelper = (ZenbeToOpenHelper) helper;
			if (issueHelper.isUpdateNeeded()) {
				definition.reset(context);
				mCache.clear();
			}
		}
	}

}
