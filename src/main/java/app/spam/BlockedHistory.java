/*
 * Records blocked calls or messages as SpamMessageRecord rows and reads them back through DBFlow
 * queries sorted by date. addHistory writes one row stamped with the current time, and
 * deleteBlockedItems removes rows. The other methods only read, filtering by criteria type, by
 * number or by a time window that is open at the start and closed at the end.
 */
package app.spam;

import com.google.common.collect.Lists;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.EnumSet;
import java.util.List;

import app.spam2.BlockedChannel;
import app.spam2.SpamBlockedHistoryAdapter;
import app.spam2.SpamCriteria;
import app.spam2.SpamMessageRecord;

public class BlockedHistory {

    public static boolean addHistory(String phoneNumber, SpamCriteria spamType, String body, BlockedChannel channel) {
        // Both strings must be non-null; spamType and channel are passed through unchecked.
        if (body == null || phoneNumber == null) return false;

        SpamMessageRecord item = new SpamMessageRecord(System.currentTimeMillis(), phoneNumber, body, spamType, channel, false);
        item.save();
        return true;
    }

    public static void deleteBlockedItems(List<SpamMessageRecord> list) {
        // A null or empty list does nothing; otherwise each record is deleted by its own call.
        if (list == null || list.size() == 0) {
            return;
        }
        for (SpamMessageRecord item : list) {
            item.delete();
        }
    }

    /**
     * Returns the oldest record, since the order is ascending, or null when the table is empty.
     */
    public static SpamMessageRecord getFirstItem() {
        return SQLite.
                select().
                from(SpamMessageRecord.class).
                orderBy(SpamBlockedHistoryAdapter.date, true).
                querySingle();
    }


    /**
     * Returns the newest record, the mirror of getFirstItem, or null on an empty table.
     */
    public static SpamMessageRecord getLastItem() {
        return SQLite.
                select().
                from(SpamMessageRecord.class).
                orderBy(SpamBlockedHistoryAdapter.date, false).
                querySingle();
    }

    public static List<SpamMessageRecord> loadBlockedItems(EnumSet<SpamCriteria> criteria) {
        List<SpamCriteria> spamCriteriaList = Lists.newArrayList(SpamCriteria.values());
        // When every criterion is selected, all records come back newest first. Otherwise only one
        // type is returned: PhoneNumber takes precedence over Keyword when both are present, and a
        // set with neither yields a fresh empty list rather than null.
        if (criteria.containsAll(spamCriteriaList)) {
            return SQLite.select().from(SpamMessageRecord.class)
                    .orderBy(SpamBlockedHistoryAdapter.date, false).queryList();
        } else {
            SpamCriteria phoneNumber = SpamCriteria.PhoneNumber;
            if (criteria.contains(phoneNumber)) {
                return SQLite.select().from(SpamMessageRecord.class).
                        where(SpamBlockedHistoryAdapter.spamType.is(phoneNumber.value())).
                        orderBy(SpamBlockedHistoryAdapter.date, false).queryList();
            }
            SpamCriteria keyWord = SpamCriteria.Keyword;
            if (criteria.contains(keyWord)) {
                return SQLite.select().from(SpamMessageRecord.class).
                        where(SpamBlockedHistoryAdapter.spamType.is(keyWord.value())).
                        orderBy(SpamBlockedHistoryAdapter.date, false).queryList();
            }
            return Lists.newArrayList();
        }
    }

    /**
     * The two conditions are combined with AND. The number is compared with the body column, not
     * phoneNumber, and results come newest first.
     */
    public static List<SpamMessageRecord> loadBlockedItems(SpamCriteria criteria,String phoneNumber) {
        return 	SQLite.select().from(SpamMessageRecord.class).
                            where(SpamBlockedHistoryAdapter.spamType.is(criteria.value()),SpamBlockedHistoryAdapter.body.eq(phoneNumber)).
                            orderBy(SpamBlockedHistoryAdapter.date, false).queryList();
    }

    /**
     * The window excludes fromTime and includes toTime, so the adjacent windows (0, 100] and (100,
     * 200] never count a record twice. Results come oldest first.
     */
    public static List<SpamMessageRecord> getItemsInTimeRange(long fromTime, long toTime){
        return SQLite.select().from(SpamMessageRecord.class).
                where(SpamBlockedHistoryAdapter.date.greaterThan(fromTime),SpamBlockedHistoryAdapter.date.lessThanOrEq(toTime)).
                orderBy(SpamBlockedHistoryAdapter.date, true).queryList();
    }

    /**
     * Unlike the two overloads below, this one filters on the body column and a raw spamType int
     * rather than phoneNumber, using the same (fromTime, toTime] window.
     */
    public static List<SpamMessageRecord> getItemsOnPhoneNumber(String phoneNumber, int spamType, long fromTime, long toTime){
        return SQLite.select().from(SpamMessageRecord.class).
                where(SpamBlockedHistoryAdapter.body.eq(phoneNumber),
                        SpamBlockedHistoryAdapter.spamType.eq(spamType),
                        SpamBlockedHistoryAdapter.date.greaterThan(fromTime),
                        SpamBlockedHistoryAdapter.date.lessThanOrEq(toTime)).
                orderBy(SpamBlockedHistoryAdapter.date, true).queryList();
    }

    public static List<SpamMessageRecord> getItemsOnPhoneNumber(String phoneNumber, long fromTime, long toTime){
        return SQLite.select().from(SpamMessageRecord.class).
                where(SpamBlockedHistoryAdapter.phoneNumber.eq(phoneNumber),
                        SpamBlockedHistoryAdapter.date.greaterThan(fromTime),
                        SpamBlockedHistoryAdapter.date.lessThanOrEq(toTime)).
                orderBy(SpamBlockedHistoryAdapter.date, true).queryList();
    }

    /**
     * Returns all records whose phoneNumber column matches, oldest first, with no time limit.
     */
    public static List<SpamMessageRecord> getItemsOnPhoneNumber(String phoneNumber){
        return SQLite.select().from(SpamMessageRecord.class).
                where(SpamBlockedHistoryAdapter.phoneNumber.eq(phoneNumber)).
                orderBy(SpamBlockedHistoryAdapter.date, true).queryList();
    }
}
