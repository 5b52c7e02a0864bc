/*
 * Stores, removes and looks up spam blacklist rows through DBFlow queries on SpamBlackListItem.
 * Each row has a criteria type (phone number, number prefix or keyword) and a body string. The add
 * methods build a row stamped with the current time, reject it when an equal stored row with the
 * same body exists, and then save it. Phone numbers are put in national format before saving and
 * before deleting by number, so those two paths agree on the stored body.
 * querySinglePhoneBlackList and queryKeywordBlacklist are what SpamCallChecker uses to match an
 * incoming call; all state lives in the database, none in the class.
 */
package app.spam;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.EnumSet;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

import phone.PhoneFormatter;
import app.spam2.SpamBlackListItem;
import app.spam2.SpamBlackListItemAdapter;
import app.spam2.SpamCriteria;

public class BlacklistManager {
    /**
     * Returns false only when the item already exists and some stored row with the given body
     * equals it; a new item, or one with no equal row, gives true. The add methods refuse input in
     * that false case, so an identical row is not saved twice.
     */
    public static boolean isDuplicateBlacklist(SpamBlackListItem blackListItem, String body) {
        if (blackListItem.exists()) {
            Iterable<SpamBlackListItem> queryList = SQLite.select().
                    from(SpamBlackListItem.class).
                    where(SpamBlackListItemAdapter.body.is(body)).
                    queryList();
            for (SpamBlackListItem item : queryList) {
                if (item.equals(blackListItem)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean addBlacklistByKeyWord(String keyWord) {
        // There is no input check here, so any keyword, even an empty one, is stored. Following
        // the argument order used for phone numbers, keyword rows have call blocking off and
        // message blocking on.
        SpamBlackListItem blackListItem = new SpamBlackListItem(System.currentTimeMillis(), keyWord, SpamCriteria.Keyword, false, true);
        if (blackListItem.exists() && !isDuplicateBlacklist(blackListItem, keyWord)) {
            return false;
        }
        blackListItem.save();
        return true;
    }

    public static boolean addBlacklistByPhoneNumber(String phoneNumber,
                                                    boolean blockPhoneCall,
                                                    boolean blockMessage,
                                                    Context context) {
        // NumberUtils.isDigits needs a non-empty string of digits only, so "+8613800001111" or
        // "138-0000" is refused. A row that would block neither calls nor messages is refused too.
        if (TextUtils.isEmpty(phoneNumber) || !NumberUtils.isDigits(phoneNumber) || (!blockPhoneCall && !blockMessage)) {
            return false;
        }
        // The stored body is the national form, which deleteBlacklist(String, Context) recreates
        // and querySinglePhoneBlackList includes among its candidates.
        phoneNumber = PhoneFormatter.nationFormat(phoneNumber, context);
        SpamBlackListItem blackListItem = new SpamBlackListItem(
                System.currentTimeMillis(),
                phoneNumber,
                SpamCriteria.PhoneNumber,
                blockPhoneCall,
                blockMessage
        );
        if (blackListItem.exists() && !isDuplicateBlacklist(blackListItem, phoneNumber)) {
            return false;
        }
        blackListItem.save();
        return true;
    }

    public static boolean addBlacklistByPhoneNumberPrefix(String prefix, boolean blockPhoneCall, boolean blockMessage) {
        if (TextUtils.isEmpty(prefix) || !NumberUtils.isDigits(prefix) || (!blockPhoneCall && !blockMessage)) {
            return false;
        }
        // Prefixes are saved as given, without formatting, because SpamCallChecker compares them
        // against the start of the raw incoming number.
        SpamBlackListItem item = new SpamBlackListItem(System.currentTimeMillis(), prefix,
                SpamCriteria.PhoneNumberPrefix, blockPhoneCall, blockMessage);
        if (item.exists() && !isDuplicateBlacklist(item, prefix)) {
            return false;
        }
        item.save();
        return true;
    }

    public static void deleteBlacklist(List<SpamBlackListItem> list) {
        // A null or empty list does nothing; otherwise each item is deleted by its own call.
        if (list == null || list.size() == 0) {
            return;
        }
        for (SpamBlackListItem item : list) {
            item.delete();
        }
    }

    public static void deleteBlacklist(String phoneNumber, Context context) {
        // Formatting first makes the lookup match the national form that addBlacklistByPhoneNumber
        // stored. Only PhoneNumber rows are removed, so a prefix or keyword with the same text
        // stays.
        phoneNumber = PhoneFormatter.nationFormat(phoneNumber, context);
        List<SpamBlackListItem> list = SQLite.select().
                from(SpamBlackListItem.class).
                where(SpamBlackListItemAdapter.body.is(phoneNumber)).
                and(SpamBlackListItemAdapter.spamType.is(SpamCriteria.PhoneNumber.value())).
                queryList();
        deleteBlacklist(list);
    }

    public static void deleteBlacklistPrefix(String prefix) {
        List<SpamBlackListItem> list = SQLite.select().
                from(SpamBlackListItem.class).
                where(SpamBlackListItemAdapter.body.is(prefix)).
                and(SpamBlackListItemAdapter.spamType.is(SpamCriteria.PhoneNumberPrefix.value())).
                queryList();
        deleteBlacklist(list);
    }

    /**
     * Compares the string exactly as given, with no formatting, so pass the national form to match
     * rows saved by addBlacklistByPhoneNumber.
     */
    public static boolean isBlockedPhoneNumber(String string) {
        long count = SQLite.select(Method.count()).
                from(SpamBlackListItem.class).
                where(SpamBlackListItemAdapter.body.is(string)).
                and(SpamBlackListItemAdapter.spamType.is(SpamCriteria.PhoneNumber.value())).
                limit(1).
                count();
        return count > 0;
    }

    public static boolean isBlockedPrefix(String string) {
        Where<SpamBlackListItem> where = SQLite.select(Method.count()).
                from(SpamBlackListItem.class).
                where(SpamBlackListItemAdapter.spamType.is(SpamCriteria.PhoneNumberPrefix.value())).
                and(SpamBlackListItemAdapter.body.is(string)).
                limit(1);
        return where.count() > 0;
    }

    /**
     * True only when criteria names every SpamCriteria value and the table holds at least one row
     * of any type; any narrower set returns false even if rows exist.
     */
    public static boolean isExistBlackList(EnumSet<SpamCriteria> criteria) {
        List<SpamCriteria> spamCriteriaList = Lists.newArrayList(SpamCriteria.values());
        return (criteria.containsAll(spamCriteriaList)) && (null != SQLite.select().from(SpamBlackListItem.class).querySingle());
    }

    public static List<SpamBlackListItem> queryBlacklist(EnumSet<SpamCriteria> criteria, boolean ascDate) {
        List<SpamCriteria> spamCriteriaList = Lists.newArrayList(SpamCriteria.values());
        // When every criterion is selected, a single query sorts all rows by date. Otherwise one
        // query per selected type is appended, so the result is grouped PhoneNumber, then Keyword,
        // then PhoneNumberPrefix, with each group date-sorted but not the whole list. Other
        // criteria values in the set add nothing.
        if (criteria.containsAll(spamCriteriaList)) {
            return SQLite.select().from(SpamBlackListItem.class).orderBy(SpamBlackListItemAdapter.date, ascDate).queryList();
        } else {
            List<SpamBlackListItem> results = Lists.newArrayList();
            SpamCriteria phoneNumber = SpamCriteria.PhoneNumber;
            if (criteria.contains(phoneNumber)) {
                results.addAll(SQLite.select().from(SpamBlackListItem.class).
                        where(SpamBlackListItemAdapter.spamType.is(phoneNumber.value())).
                        orderBy(SpamBlackListItemAdapter.date, ascDate).queryList());
            }
            SpamCriteria keyWord = SpamCriteria.Keyword;
            if (criteria.contains(keyWord)) {
                results.addAll(SQLite.select().from(SpamBlackListItem.class).
                        where(SpamBlackListItemAdapter.spamType.is(keyWord.value())).
                        orderBy(SpamBlackListItemAdapter.date, ascDate).queryList());
            }
            SpamCriteria prefix = SpamCriteria.PhoneNumberPrefix;
            if (criteria.contains(prefix)) {
                results.addAll(SQLite.select().from(SpamBlackListItem.class).
                        where(SpamBlackListItemAdapter.spamType.is(prefix.value())).
                        orderBy(SpamBlackListItemAdapter.date, ascDate).queryList());
            }
            return results;
        }
    }

    /**
     * Selects PhoneNumberPrefix rows, oldest first when ascDate is true; SpamCallChecker walks
     * this list and takes the first body that starts the incoming number.
     */
    public static List<SpamBlackListItem> queryKeywordBlacklist(boolean ascDate) {
        return SQLite.select().from(SpamBlackListItem.class).
                where(SpamBlackListItemAdapter.spamType.is(SpamCriteria.PhoneNumberPrefix.value())).
                orderBy(SpamBlackListItemAdapter.date, ascDate).queryList();
    }

    /**
     * Looks up a row by its date column, which the add methods fill with the creation time in
     * milliseconds. If several rows share that value only one is returned, and no match gives
     * null.
     */
    public static SpamBlackListItem queryBlacklist(long index) {
        return SQLite.select().from(SpamBlackListItem.class).
                where(SpamBlackListItemAdapter.date.is(index)).
                querySingle();
    }

    /**
     * Returns one Keyword row whose body begins with key, or null. Because LIKE is used, a % or _
     * inside key acts as a wildcard, and with several matches SQLite decides which row comes back.
     */
    public static SpamBlackListItem querySingleKeywordBlackList(String key){
        return SQLite.select().from(SpamBlackListItem.class)
                .where(SpamBlackListItemAdapter.spamType.eq(SpamCriteria.Keyword.value()))
                .and(SpamBlackListItemAdapter.body.like(key+"%"))//因为包含关系，所以这里只需要判断是不是这个打头的
                .querySingle();
    }

    public static SpamBlackListItem querySinglePhoneBlackList(String phoneNumber, Context context){
        // Matches PhoneNumber rows against the raw number and its national and international
        // forms, so a row stored in any of the three shapes is found. For example, a call arriving
        // in international form still hits a row saved in national form.
        Where<SpamBlackListItem> rawNumberBlackList=SQLite.select().from(SpamBlackListItem.class)
                .where(SpamBlackListItemAdapter.spamType.eq(SpamCriteria.PhoneNumber.value()));
        Where<SpamBlackListItem> blacklist=rawNumberBlackList
                .and(SpamBlackListItemAdapter.body.in(phoneNumber,
                        PhoneFormatter.nationFormat(phoneNumber, context),
                        PhoneFormatter.interNationalFormat(phoneNumber, context)));
        return blacklist.querySingle();
    }
}
