/*
 * Wraps DBFlow's SQLite query builder for one model class, offering selects, counts, sums and
 * deletes filtered by equality or by a time window. Every time window is half-open, from exclusive
 * and to inclusive, so adjacent windows sharing a boundary never count a row twice. Most list
 * queries pass their result through checkMainThreadListSize, whose effect, like the constructor's
 * main-thread check, depends on the IgnoreMode fixed at construction. The static lastClearTimes
 * map is shared by all instances and records, per model class, when clearOldData last ran.
 */
package sysinfo.db;

import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QueryHelper<T extends BaseModel> {
    /**
     * Keyed by model class, so every helper for the same table shares one entry; only clearOldData
     * writes it.
     */
    public static final HashMap<Class<? extends BaseModel>, Date> lastClearTimes = new HashMap();
    public final IgnoreMode ignoreMode;
    public final Class<T> modelClass;

    /**
     * Only two modes change behaviour: NEVER_IGNORED makes the main-thread checks throw, and
     * NOT_IGNORED turns the list-size check off; GUARANTEED and IMPOSSIBLE pass both without
     * throwing.
     */
    public enum IgnoreMode {
        NOT_IGNORED,
        NEVER_IGNORED,
        GUARANTEED,
        IMPOSSIBLE
    }

    // Guards against loading large result lists on the main thread
    public final void checkMainThreadListSize(List<T> list) {
        // Acts only on the main looper's thread and never under NOT_IGNORED. For example 150 rows
        // on the main thread throw under NEVER_IGNORED but return quietly under GUARANTEED, and
        // 100 rows never throw.
        if (Looper.myLooper() == Looper.getMainLooper() && this.ignoreMode != IgnoreMode.NOT_IGNORED) {
            if (list.size() > 100) {
                String.valueOf(100);
                Thread.currentThread().getStackTrace()[3].toString();
                if (this.ignoreMode == IgnoreMode.NEVER_IGNORED) {
                    throw new RuntimeException("메인쓰레드에서" + 100 + "개 이상의 리스트를 쿼리하는것은 위험합니다.");
                }
            }
        }
    }

    /**
     * Fixes the mode at NOT_IGNORED, so this constructor never throws and later list queries skip
     * the size check.
     */
    public QueryHelper(Class<T> modelClass) {
        this.ignoreMode = IgnoreMode.NOT_IGNORED;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread.currentThread().getStackTrace()[3].toString();
        }
        this.modelClass = modelClass;
    }

    /**
     * Throws only when called on the main thread with NEVER_IGNORED; on other threads or in any
     * other mode it just stores the mode.
     */
    public QueryHelper(Class<T> modelClass, IgnoreMode ignoreMode) {
        this.ignoreMode = ignoreMode;
        if (Looper.myLooper() == Looper.getMainLooper() && (ignoreMode == IgnoreMode.NOT_IGNORED || ignoreMode == IgnoreMode.NEVER_IGNORED)) {
            Thread.currentThread().getStackTrace()[3].toString();
            if (ignoreMode == IgnoreMode.NEVER_IGNORED) {
                throw new RuntimeException("QueryHelper를 메인쓰레드에서 사용하면 성능 문제가 발생할 수 있습니다.");
            }
        }
        this.modelClass = modelClass;
    }

    /**
     * Deletes every row of the model's table with no condition.
     */
    public void clear() {
        Delete.table(this.modelClass, new SQLOperator[0]);
    }

    /**
     * Deletes rows whose time is strictly older than now minus limitDays; limitDays 365 puts the
     * cutoff 31,536,000,000 ms back. The delete runs asynchronously, so rows may remain when this
     * returns, while lastClearTimes is updated at once.
     */
    public void clearOldData(Property<Long> timeProperty, int limitDays) {
        Date date = new Date();
        if (!lastClearTimes.containsKey(this.modelClass) || lastClearTimes.get(this.modelClass).before(date)) {
            SQLite.delete(this.modelClass).where(timeProperty.lessThan(Long.valueOf(System.currentTimeMillis() - TimeUnit.DAYS.toMillis((long) limitDays)))).async().execute();
            lastClearTimes.put(this.modelClass, date);
        }
    }

    public void delete() {
        Delete.table(this.modelClass, new SQLOperator[0]);
    }

    /**
     * Loads the whole table, then applies the size check, which can throw after the query has
     * already run.
     */
    public List<T> get() {
        List<T> list = SQLite.select(new IProperty[0]).from(this.modelClass).queryList();
        checkMainThreadListSize(list);
        return list;
    }

    /**
     * Returns the first row in the given order, or null when the table is empty.
     */
    public T getFirst(IProperty property, boolean ascending) {
        return SQLite.select(new IProperty[0]).from(this.modelClass).orderBy(property, ascending).querySingle();
    }

    /**
     * Filters by equality first, then orders the matches by thenBy and takes the first.
     */
    public <A> T getFirstWhere(Property<A> property, A value, IProperty thenBy, boolean ascending) {
        return SQLite.select(new IProperty[0]).from(this.modelClass).where(property.is(value)).orderBy(thenBy, ascending).querySingle();
    }

    public T getFirstWhereTimeRange(String whereSQL, String orderBySQL, long from, long to, boolean ascending) {
        return SQLite.select(new IProperty[0]).from(this.modelClass).querySingle();
    }

    /**
     * Takes one matching row with no ordering, so with several matches the database decides which
     * comes back.
     */
    public <A> T getWhere(Property<A> property, A value) {
        return SQLite.select(new IProperty[0]).from(this.modelClass).where(property.is(value)).querySingle();
    }

    public <A> List<T> getWhereAsList(Property<A> property, A value) {
        List<T> list = SQLite.select(new IProperty[0]).from(this.modelClass).where(property.is(value)).queryList();
        checkMainThreadListSize(list);
        return list;
    }

    /**
     * All operators in the list are joined with AND.
     */
    public <A> long getWhereCount(List<SQLOperator> list) {
        return SQLite.select(Method.count()).from(this.modelClass).where().andAll(list).count();
    }

    /**
     * Sums property over rows with time in (timestamp1, timestamp2]; the single aggregate value is
     * read back through count().
     */
    public long getWhereSumOfTimeRange(Property<Long> property, Property<Long> timeProperty, long timestamp1, long timestamp2) {
        return SQLite.select(Method.sum(property)).from(this.modelClass).where(timeProperty.greaterThan(Long.valueOf(timestamp1)), timeProperty.lessThanOrEq(Long.valueOf(timestamp2))).count();
    }

    public List<T> getWhereTimeRange(Property<Long> timeProperty, long from, long to) {
        List<T> list = SQLite.select(new IProperty[0]).from(this.modelClass).where(timeProperty.greaterThan(Long.valueOf(from)), timeProperty.lessThanOrEq(Long.valueOf(to))).queryList();
        checkMainThreadListSize(list);
        return list;
    }

    public T getWhereTimeRangeAtFirst(Property<Long> timeProperty, long from, long to, boolean ascending) {
        return SQLite.select(new IProperty[0]).from(this.modelClass).where(timeProperty.greaterThan(Long.valueOf(from)), timeProperty.lessThanOrEq(Long.valueOf(to))).orderBy(timeProperty, ascending).querySingle();
    }

    public long getWhereTimeRangeCount(List<SQLOperator> list, Property<Long> timeProperty, long from, long to) {
        return SQLite.select(Method.count()).from(this.modelClass).where(timeProperty.greaterThan(Long.valueOf(from)), timeProperty.lessThanOrEq(Long.valueOf(to))).andAll(list).count();
    }

    /**
     * Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so the window runs from
     * today's midnight, milliseconds left unchanged, to now. At 14:30 it checks rows after
     * 00:00:00 up to 14:30, and true ^ turns the emptiness test into a presence test.
     */
    public boolean isTodayRecorded(Property<Long> timeProperty) {
        Calendar cal = Calendar.getInstance();
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        return true ^ isWhereTimeEmpty(timeProperty, cal.getTimeInMillis(), System.currentTimeMillis());
    }

    public <A> boolean isWhereEmpty(List<SQLOperator> list) {
        return SQLite.select(Method.count()).from(this.modelClass).where().andAll(list).limit(1).count() == 0;
    }

    public boolean isWhereTimeEmpty(Property<Long> timeProperty, long from, long to) {
        return SQLite.select(Method.count()).from(this.modelClass).where(timeProperty.greaterThan(Long.valueOf(from)), timeProperty.lessThanOrEq(Long.valueOf(to))).limit(1).count() == 0;
    }

    /**
     * Combines the equality filter and both time bounds with AND.
     */
    public <A> boolean isWhereTimeRangeEmpty(Property<A> property, A value, Property<Long> timeProperty, long from, long to) {
        return SQLite.select(Method.count()).from(this.modelClass).where(property.is(value), timeProperty.greaterThan(Long.valueOf(from)), timeProperty.lessThanOrEq(Long.valueOf(to))).limit(1).count() == 0;
    }

    /**
     * properties and values pair up by index and are ANDed: {a, b} with {1, 2} means a = 1 and b =
     * 2. values must be at least as long as properties.
     */
    public <A> List<T> getWhereAsList(Property<A>[] properties, A[] values) {
        SQLOperator[] opts = new SQLOperator[properties.length];
        for (int i = 0; i < properties.length; i++) {
            opts[i] = properties[i].is(values[i]);
        }
        List<T> list = SQLite.select(new IProperty[0]).from(this.modelClass).where(opts).queryList();
        checkMainThreadListSize(list);
        return list;
    }

    /**
     * The operators are copied into a new list before reaching the builder, so the query does not
     * hold the caller's list.
     */
    public T getFirstWhere(List<SQLOperator> where, Property offset, boolean ascending) {
        ArrayList<SQLOperator> arrayList = new ArrayList<>(where.size());
        arrayList.addAll(where);
        return SQLite.select(new IProperty[0]).from(this.modelClass).where().andAll(arrayList).orderBy(offset, ascending).querySingle();
    }

    /**
     * The time window and every extra operator are joined with AND.
     */
    public List<T> getWhereTimeRange(List<SQLOperator> where, Property<Long> timeProperty, long from, long to) {
        List<T> list = SQLite.select(new IProperty[0]).from(this.modelClass).where(timeProperty.greaterThan(Long.valueOf(from)), timeProperty.lessThanOrEq(Long.valueOf(to))).andAll(where).queryList();
        checkMainThreadListSize(list);
        return list;
    }

    public long getWhereTimeRangeCount(Property<Long> timeProperty, long from, long to) {
        return SQLite.select(Method.count()).from(this.modelClass).where(timeProperty.greaterThan(Long.valueOf(from)), timeProperty.lessThanOrEq(Long.valueOf(to))).count();
    }

    public <A> long getWhereTimeRangeCount(Property<A> property, A value, Property<Long> timeProperty, long from, long to) {
        return SQLite.select(Method.count()).from(this.modelClass).where(property.is(value), timeProperty.greaterThan(Long.valueOf(from)), timeProperty.lessThanOrEq(Long.valueOf(to))).count();
    }

    /**
     * Unlike the other list queries, this one returns without the main-thread size check.
     */
    public List<T> getWhereTimeRange(List<SQLOperator> where, Property<Long> timeProperty, long from, long to, boolean ascending) {
        return SQLite.select(new IProperty[0]).from(this.modelClass).where(timeProperty.greaterThan(Long.valueOf(from)), timeProperty.lessThanOrEq(Long.valueOf(to))).andAll(where).orderBy(timeProperty, ascending).queryList();
    }

    public List<T> getWhereTimeRange(Property<Long> timeProperty, long from, long to, boolean ascending) {
        List<T> list = SQLite.select(new IProperty[0]).from(this.modelClass).where(timeProperty.greaterThan(Long.valueOf(from)), timeProperty.lessThanOrEq(Long.valueOf(to))).orderBy(timeProperty, ascending).queryList();
        checkMainThreadListSize(list);
        return list;
    }

    public <A> List<T> getWhereTimeRange(Property<A> property, A value, Property<Long> timeProperty, long from, long to) {
        List<T> list = SQLite.select(new IProperty[0]).from(this.modelClass).where(property.is(value), timeProperty.greaterThan(Long.valueOf(from)), timeProperty.lessThanOrEq(Long.valueOf(to))).queryList();
        checkMainThreadListSize(list);
        return list;
    }

    /**
     * Shares its name with the list queries but returns the sum of property over (from, to], the
     * same query as getWhereSumOfTimeRange.
     */
    public long getWhereTimeRange(Property<Long> property, Property<Long> timeProperty, long from, long to) {
        return SQLite.select(Method.sum(property)).from(this.modelClass).where(timeProperty.greaterThan(Long.valueOf(from)), timeProperty.lessThanOrEq(Long.valueOf(to))).count();
    }
}
