/*
 * DBFlow query-model adapter that copies the columns of a joined result row into an
 * InstalledAppInfo, reading each column by name. It has no table, so it only loads rows and
 * creates instances, and the queryCustomList and queryCustomSingle calls in AppInfoQueries go
 * through it. Its Property constants supply the column names that the filter and order helpers
 * place into the WHERE and ORDER BY clauses of that join.
 */
package app.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

//インストール済みアプリの情報
public final class InstalledAppInfoAdapter extends QueryModelAdapter<InstalledAppInfo> {
	/**
	 * Each property is tied to InstalledAppInfo, yet in SQL it appears only as its bare column
	 * name, which must exist in one of the joined tables for a condition on it to run.
	 */
	public static final Property<String> packageName = new Property<String>(InstalledAppInfo.class, "packageName");

	public static final Property<String> appLabel = new Property<String>(InstalledAppInfo.class, "appLabel");

	public static final Property<String> versionName = new Property<String>(InstalledAppInfo.class, "versionName");

	public static final Property<Integer> versionCode = new Property<Integer>(InstalledAppInfo.class, "versionCode");

	public static final Property<Long> firstInstallTime = new Property<Long>(InstalledAppInfo.class, "firstInstallTime");

	public static final Property<Long> usingTimeInAMonth = new Property<Long>(InstalledAppInfo.class, "usingTimeInAMonth");

	public static final Property<Long> lastUsingTime = new Property<Long>(InstalledAppInfo.class, "lastUsingTime");

	public static final Property<Long> usingStorageSize = new Property<Long>(InstalledAppInfo.class, "usingStorageSize");

	public static final Property<Long> dataNetworkUsageInAMonth = new Property<Long>(InstalledAppInfo.class, "dataNetworkUsageInAMonth");

	public static final Property<Boolean> isBlack = new Property<Boolean>(InstalledAppInfo.class, "isBlack");

	public static final Property<Boolean> isWhite = new Property<Boolean>(InstalledAppInfo.class, "isWhite");

	public static final Property<Integer> userScore = new Property<Integer>(InstalledAppInfo.class, "userScore");

	public static final Property<Integer> userPercent = new Property<Integer>(InstalledAppInfo.class, "userPercent");

	public static final Property<Integer> notificationScore = new Property<Integer>(InstalledAppInfo.class, "notificationScore");

	public static final Property<Integer> adwareScore = new Property<Integer>(InstalledAppInfo.class, "adwareScore");

	public static final Property<Integer> latestVersionCode = new Property<Integer>(InstalledAppInfo.class, "latestVersionCode");

	public static final Property<Long> downloadCount = new Property<Long>(InstalledAppInfo.class, "downloadCount");

	public InstalledAppInfoAdapter(DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
	}

	@Override
	public final Class<InstalledAppInfo> getModelClass() {
		return InstalledAppInfo.class;
	}

	@Override
	public void loadFromCursor(FlowCursor cursor, InstalledAppInfo model) {
		// A column the SELECT lacks, or a NULL from a left join with no matching row, reads as
		// null for text and 0 for numbers.
		model.packageName = cursor.getStringOrDefault("packageName");
		model.appLabel = cursor.getStringOrDefault("appLabel");
		model.versionName = cursor.getStringOrDefault("versionName");
		model.versionCode = cursor.getIntOrDefault("versionCode");
		model.firstInstallTime = cursor.getLongOrDefault("firstInstallTime");
		model.usingTimeInAMonth = cursor.getLongOrDefault("usingTimeInAMonth");
		model.lastUsingTime = cursor.getLongOrDefault("lastUsingTime");
		model.usingStorageSize = cursor.getLongOrDefault("usingStorageSize");
		model.dataNetworkUsageInAMonth = cursor.getLongOrDefault("dataNetworkUsageInAMonth");
		int index_isBlack = cursor.getColumnIndex("isBlack");
		// getColumnIndex returns -1 for a column missing from the result; that case and a NULL
		// value both give false instead of reading the cursor.
		if (index_isBlack != -1 && !cursor.isNull(index_isBlack)) {
			model.isBlack = cursor.getBoolean(index_isBlack);
		} else {
			model.isBlack = false;
		}
		int index_isWhite = cursor.getColumnIndex("isWhite");
		// Same rule as isBlack: a missing or NULL column reads as false.
		if (index_isWhite != -1 && !cursor.isNull(index_isWhite)) {
			model.isWhite = cursor.getBoolean(index_isWhite);
		} else {
			model.isWhite = false;
		}
		model.userScore = cursor.getIntOrDefault("userScore");
		model.userPercent = cursor.getIntOrDefault("userPercent");
		model.notificationScore = cursor.getIntOrDefault("notificationScore");
		model.adwareScore = cursor.getIntOrDefault("adwareScore");
		model.latestVersionCode = cursor.getIntOrDefault("latestVersionCode");
		// downloadCount is a long, so it uses the long getter, unlike the int scores above.
		model.downloadCount = cursor.getLongOrDefault("downloadCount");
	}

	@Override
	public final InstalledAppInfo newInstance() {
		// Supplies the blank model that loadFromCursor fills for each result row.
		return new InstalledAppInfo();
	}
}
