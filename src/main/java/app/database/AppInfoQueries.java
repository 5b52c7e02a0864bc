/*
 * Static DBFlow queries for the app-management data, with no state of their own. One group works
 * on any BaseAppInfoModel subclass, finding rows by packageName or by an inclusive timestamp
 * range. Another group selects PackageInfoModel left-joined to LocalInfo and AdwareScoreInfo on
 * packageName and maps each row into InstalledAppInfo, with caller conditions ANDed into the WHERE
 * clause. The filter helpers build those condition lists from InstalledAppInfoAdapter properties.
 * The day helpers turn a day count into a local-midnight timestamp to use as a lower bound.
 */
package app.database;

import android.os.Looper;

import app.log.Logger2;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import sysinfo.db.QueryHelper;

public class AppInfoQueries {

	/**
	 * Used at the start of the list queries; its body runs only when the current thread's Looper
	 * is the main Looper.
	 */
	public static void warnIfOnMainThread() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			// Looks up the caller's stack frame when a query runs on the main thread
			Thread.currentThread().getStackTrace()[3].toString();
		}
	}

	/**
	 * Shared base for list queries. Every PackageInfoModel row appears. LocalInfo and AdwareScoreInfo
	 * columns are NULL where no row shares its packageName.
	 */
	public static From buildAppInfoJoin() {
		return SQLite.select()
				.from(PackageInfoModel.class)
				.leftOuterJoin(LocalInfo.class).using(PackageInfoAdapter.packageName)
				.leftOuterJoin(AdwareScoreInfo.class).using(PackageInfoAdapter.packageName);
	}

	//■■■■■■■■■■■■■■■■■■■■■■■■
	// Generic data
	//■■■■■■■■■■■■■■■■■■■■■■■■
	public static boolean isExistData(Class<? extends BaseAppInfoModel> cls, String packageName) {
		BaseAppInfoModel model = get(cls, packageName);
		return (model != null);
	}

	public static void delete(Class<? extends BaseAppInfoModel> cls, String packageName) {
		// The packageName property carries only the column name, so it matches whichever table cls
		// maps to. In the adapters shown, packageName is the primary key, so at most one row is
		// removed.
		Delete.table(cls, BaseAppInfoModelAdapter.packageName.is(packageName));
	}

	public static <T extends BaseAppInfoModel> T get(Class<T> cls, String packageName) {
		// The single-row lookup goes through QueryHelper; isExistData and getIfNotExistMake both
		// treat a null result as no row.
		return new QueryHelper<>(cls, QueryHelper.IgnoreMode.GUARANTEED)
				.getWhere(BaseAppInfoModelAdapter.packageName, packageName);
	}

	public static List getList(Class<? extends BaseAppInfoModel> cls, long timeFromIncludeFrom, long timeTo) {
		warnIfOnMainThread();
		// Both bounds are inclusive: from 1000 to 2000 returns rows stamped 1000, 1500 and 2000,
		// but not 2001.
		return SQLite.select()
				.from(cls)
				.where(BaseAppInfoModelAdapter.timestamp.greaterThanOrEq(timeFromIncludeFrom))
				.and(BaseAppInfoModelAdapter.timestamp.lessThanOrEq(timeTo))
				.queryList();
	}

	public static List getList(Class<? extends BaseAppInfoModel> cls, List<SQLOperator> whereCondition) {
		warnIfOnMainThread();
		Where where = SQLite.select().from(cls).where();
		// A null list leaves the WHERE clause empty, so every row of the table is returned;
		// otherwise all conditions are ANDed.
		if (whereCondition != null) {
			where.andAll(new ArrayList(whereCondition));
		}
		return where.queryList();
	}

	public static long getCount(Class<? extends BaseAppInfoModel> cls, long timeFromIncludeFrom, long timeTo) {
		return new QueryHelper<>(cls, QueryHelper.IgnoreMode.GUARANTEED)
				.getWhereTimeRangeCount(BaseAppInfoModelAdapter.timestamp, timeFromIncludeFrom, timeTo);
	}

	public static BaseAppInfoModel getIfNotExistMake(Class<? extends BaseAppInfoModel> cls, String packageName) {
		BaseAppInfoModel model = get(cls, packageName);
		// A missing row yields a fresh instance with only packageName set; nothing is saved here,
		// so the caller must save it to persist it.
		if (model == null) {
			try {
				model = cls.getConstructor().newInstance();
				model.packageName = packageName;
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | InstantiationException ex) {
				// If cls lacks a public no-argument constructor or that constructor throws, the
				// error is logged and null is returned.
				Logger2.exception(ex);
			}
		}
		return model;
	}

	public static long getInstalledAppSize() {
		// count() reads the single number the query yields, which here is the SUM of
		// usingStorageSize over all LocalInfo rows, not a row count.
		long result = SQLite.select(Method.sum(LocalInfoAdapter.usingStorageSize))
				.from(LocalInfo.class)
				.count();
		return result;
	}

	/**
	 * Repeats the join of buildAppInfoJoin, so conditions built for the list queries filter the
	 * count the same way. A null list counts every PackageInfoModel row.
	 */
	public static int getInstalledAppInfoCount(List<SQLOperator> whereCondition) {
		Where where = SQLite.select(Method.count())
				.from(PackageInfoModel.class)
				.leftOuterJoin(LocalInfo.class).using(PackageInfoAdapter.packageName)
				.leftOuterJoin(AdwareScoreInfo.class).using(PackageInfoAdapter.packageName)
				.where();
		if (whereCondition != null) {
			where.andAll(new ArrayList(whereCondition));
		}
		return (int) where.count();
	}

	public static List<InstalledAppInfo> getInstalledAppInfoList(List<SQLOperator> whereCondition, IProperty orderKey, boolean descending) {
		warnIfOnMainThread();
		Where where = buildAppInfoJoin().where();

		if (whereCondition != null) {
			where.andAll(new ArrayList(whereCondition));
		}

		// With a null order key no ORDER BY is added, so SQLite's row order is not defined and
		// descending has no effect.
		if (orderKey != null) {
			where.orderBy(orderKey, descending);
		}

		return where.queryCustomList(InstalledAppInfo.class);
	}

	public static List<InstalledAppInfo> getInstalledAppInfoList(List<SQLOperator> whereCondition, IProperty orderKey, boolean descending, int limit) {
		warnIfOnMainThread();
		Where where = buildAppInfoJoin().where();

		if (whereCondition != null) {
			where.andAll(new ArrayList(whereCondition));
		}

		if (orderKey != null) {
			where.orderBy(orderKey, descending);
		}

		// LIMIT caps the rows after filtering and ordering, so with an order key this returns the
		// top entries.
		return where.limit(limit).queryCustomList(InstalledAppInfo.class);
	}

	public static int getTodayInstalledAppInfoCount() {
		Calendar today = Calendar.getInstance();
		// Hour, minute and second are zeroed to reach the start of today: at 15:30:20 the lower
		// bound becomes 00:00:00 of the same day, and the upper bound is the current time.
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);

		return getInstalledAppInfoCount(Arrays.asList(
				InstalledAppInfoAdapter.firstInstallTime.greaterThan(today.getTimeInMillis()),
				InstalledAppInfoAdapter.firstInstallTime.lessThanOrEq(System.currentTimeMillis())
		));
	}

	public static int getInstalledAppInfoCountFilterFirstInstall(long timeFromIncludeFrom, long timeToIncludeTo) {
		return getInstalledAppInfoCount(Arrays.asList(
				InstalledAppInfoAdapter.firstInstallTime.greaterThanOrEq(timeFromIncludeFrom),
				InstalledAppInfoAdapter.firstInstallTime.lessThanOrEq(timeToIncludeTo)
		));
	}

	public static int getInstalledAppInfoCountFilterLastUsingTime(long timeFromIncludeFrom, long timeToIncludeTo) {
		return getInstalledAppInfoCount(Arrays.asList(
				InstalledAppInfoAdapter.lastUsingTime.greaterThanOrEq(timeFromIncludeFrom),
				InstalledAppInfoAdapter.lastUsingTime.lessThanOrEq(timeToIncludeTo)
		));
	}

	public static List<InstalledAppInfo> getInstalledAppInfoListFilterLastUsingTime(long timeFromIncludeFrom, long timeToIncludeTo) {
		// Apps last used within the range come back largest storage use first.
		return getInstalledAppInfoList(Arrays.asList(
				InstalledAppInfoAdapter.lastUsingTime.greaterThanOrEq(timeFromIncludeFrom),
				InstalledAppInfoAdapter.lastUsingTime.lessThanOrEq(timeToIncludeTo)
		), InstalledAppInfoAdapter.usingStorageSize, true);
	}

	public static int getInstalledAppInfoCountFilterReliability(int scoreFrom, int scoreTo) {
		return getInstalledAppInfoCount(Arrays.asList(
				InstalledAppInfoAdapter.userScore.greaterThanOrEq(scoreFrom),
				InstalledAppInfoAdapter.userScore.lessThanOrEq(scoreTo)
		));
	}

	public static List<InstalledAppInfo> getInstalledAppInfoListFilterUsedSize(long usageMB) {
		// usageMB is compared to usingStorageSize exactly as passed, with no unit conversion, and
		// the results are sorted largest first.
		return getInstalledAppInfoList(Arrays.asList(
				InstalledAppInfoAdapter.usingStorageSize.greaterThanOrEq(usageMB)
		), InstalledAppInfoAdapter.usingStorageSize, true);
	}

	public static UninstalledApp getUninstalledApp(String packageName) {
		return get(UninstalledApp.class, packageName);
	}

	/**
	 * packageName is qualified with PackageInfoModel's table because every joined table has that
	 * column. Returns null when no PackageInfoModel row matches.
	 */
	public static InstalledAppInfo getAppManageInfo(String packageName) {
		InstalledAppInfo appManageInfo = SQLite.select()
				.from(PackageInfoModel.class)
				.leftOuterJoin(LocalInfo.class).using(PackageInfoAdapter.packageName)
				.leftOuterJoin(AdwareScoreInfo.class).using(PackageInfoAdapter.packageName)
				.where(PackageInfoAdapter.packageName.withTable().eq(packageName))
				.queryCustomSingle(InstalledAppInfo.class);
		return appManageInfo;
	}

	public static long getTimeTargetDaysAgo(int daysAgo) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		// Steps back from local midnight today: daysAgo 0 gives today's 00:00:00, 1 gives
		// yesterday's, and 7 gives the same weekday one week ago.
		calendar.add(Calendar.DATE, -daysAgo);
		return calendar.getTimeInMillis();
	}

	public static long getTimeTargetDaysAgoIncludeToday(int daysAgo) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		// Steps back one day fewer, so the span from the result to now covers daysAgo calendar
		// days counting today: 1 gives today's 00:00:00, and 7 gives six days ago.
		calendar.add(Calendar.DATE, -(daysAgo - 1));
		return calendar.getTimeInMillis();
	}
}
