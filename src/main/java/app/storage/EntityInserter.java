/*
 * Binds entity fields to the positional placeholders of a Room insert statement for one of eight
 * tables, chosen by an integer kind fixed at construction. Room calls createQuery for the SQL and
 * bind for each inserted entity. Both switches must map kinds to tables the same way. Within each
 * case, the bind indexes must follow the column order in that SQL. A kind outside 0 to 6 targets
 * pushHistoryInfo, and an entity of the wrong class for its kind throws ClassCastException in
 * bind.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.nordarex.NordaRexHistory;
import app.nordarex.NordaRexKeyword;
import app.keywords.KeywordConverters;
import app.notification4.QuaneViaHistory;
import app.whitelist.WhiteListItem;
import cydaro.ValreLixExclude;
import notification.model.NotificationItem;
import privacy.cache.HiddenStorageDetectionEntity;
import privacy.cache.ImageCacheEntity;

public final class EntityInserter extends EntityInsertionAdapter {
    /**
     * Selects both the table and the entity class. ShoppingAlarmDaoImpl passes 0 for
     * ShoppingAlarmEntity rows.
     */
    public final int kind;

    public EntityInserter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        // Placeholder indexes are 1-based. Each case ends with return rather than break.
        switch (this.kind) {
            case 0:
                NotificationItem notificationItem = (NotificationItem) entity;
                // The order follows case 0 of createQuery: receiveTime, index, title, then the
                // four text columns that may be null.
                supportSQLiteStatement.bindLong(1, notificationItem.getReceiveTime());
                supportSQLiteStatement.bindLong(2, notificationItem.getIndex());
                supportSQLiteStatement.bindString(3, notificationItem.getTitle());
                // A null getter result is bound with bindNull, because bindString does not accept
                // null.
                if (notificationItem.getContent() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, notificationItem.getContent());
                }
                if (notificationItem.getActionUrl() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, notificationItem.getActionUrl());
                }
                if (notificationItem.getUniqueId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, notificationItem.getUniqueId());
                }
                if (notificationItem.getChannelId() == null) {
                    supportSQLiteStatement.bindNull(7);
                    return;
                } else {
                    supportSQLiteStatement.bindString(7, notificationItem.getChannelId());
                    return;
                }
            case 1:
                NordaRexKeyword nordaRexKeyword = (NordaRexKeyword) entity;
                supportSQLiteStatement.bindString(1, nordaRexKeyword.getKeyword());
                // Booleans are stored as 1 or 0, since SQLite has no boolean type.
                supportSQLiteStatement.bindLong(2, nordaRexKeyword.getCheckTitle() ? 1L : 0L);
                supportSQLiteStatement.bindLong(3, nordaRexKeyword.getCheckMessage() ? 1L : 0L);
                supportSQLiteStatement.bindLong(4, nordaRexKeyword.getRegisteredTime());
                // The id fills nullif(?, 0) in the SQL, so an id of 0 is inserted as NULL and an
                // id of 7 is inserted as 7. Under OR IGNORE, a row that hits a constraint conflict
                // is dropped silently.
                supportSQLiteStatement.bindLong(5, nordaRexKeyword.getId());
                return;
            case 2:
                NordaRexHistory nordaRexHistory = (NordaRexHistory) entity;
                supportSQLiteStatement.bindString(1, nordaRexHistory.getPackageName());
                supportSQLiteStatement.bindString(2, nordaRexHistory.getAppName());
                supportSQLiteStatement.bindString(3, nordaRexHistory.getTitle());
                supportSQLiteStatement.bindString(4, nordaRexHistory.getContents());
                supportSQLiteStatement.bindString(5, nordaRexHistory.getSubText());
                supportSQLiteStatement.bindString(6, nordaRexHistory.getConversationTitle());
                supportSQLiteStatement.bindLong(7, nordaRexHistory.getReceivedTime());
                // Each keyword list is turned into a single string by
                // KeywordConverters.fromKeywordList, so each list fills one column.
                supportSQLiteStatement.bindString(8, KeywordConverters.fromKeywordList(nordaRexHistory.getTitleKeywords()));
                supportSQLiteStatement.bindString(9, KeywordConverters.fromKeywordList(nordaRexHistory.getMessageKeywords()));
                supportSQLiteStatement.bindLong(10, nordaRexHistory.getReadYN() ? 1L : 0L);
                // This is the same nullif mapping as the keyword id: 0 is inserted as NULL.
                supportSQLiteStatement.bindLong(11, nordaRexHistory.getId());
                return;
            case 3:
                WhiteListItem whiteListItem = (WhiteListItem) entity;
                supportSQLiteStatement.bindString(1, whiteListItem.getPackageName());
                supportSQLiteStatement.bindString(2, whiteListItem.getLabel());
                supportSQLiteStatement.bindLong(3, whiteListItem.isWhiteList() ? 1L : 0L);
                return;
            case 4:
                ValreLixExclude valreLixExclude = (ValreLixExclude) entity;
                supportSQLiteStatement.bindString(1, valreLixExclude.getPackageName());
                supportSQLiteStatement.bindString(2, valreLixExclude.getLabel());
                return;
            case 5:
                HiddenStorageDetectionEntity hiddenStorageDetectionEntity = (HiddenStorageDetectionEntity) entity;
                supportSQLiteStatement.bindString(1, hiddenStorageDetectionEntity.getFileName());
                supportSQLiteStatement.bindString(2, hiddenStorageDetectionEntity.getDetectionJson());
                return;
            case 6:
                ImageCacheEntity imageCacheEntity = (ImageCacheEntity) entity;
                // The id is bound as given, with no nullif. Under OR REPLACE, inserting a row that
                // conflicts with an existing one overwrites the cached entry.
                supportSQLiteStatement.bindLong(1, imageCacheEntity.getId());
                supportSQLiteStatement.bindLong(2, imageCacheEntity.getDateModified());
                supportSQLiteStatement.bindLong(3, imageCacheEntity.getCheckedAt());
                // The cipher text is the only column here that may be null.
                if (imageCacheEntity.getOcrTextCipher() == null) {
                    supportSQLiteStatement.bindNull(4);
                    return;
                } else {
                    supportSQLiteStatement.bindString(4, imageCacheEntity.getOcrTextCipher());
                    return;
                }
            default:
                QuaneViaHistory quaneViaHistory = (QuaneViaHistory) entity;
                supportSQLiteStatement.bindString(1, quaneViaHistory.getPackageName());
                supportSQLiteStatement.bindString(2, quaneViaHistory.getAppName());
                supportSQLiteStatement.bindString(3, quaneViaHistory.getTitle());
                supportSQLiteStatement.bindString(4, quaneViaHistory.getContents());
                supportSQLiteStatement.bindLong(5, quaneViaHistory.getReceivedTime());
                supportSQLiteStatement.bindLong(6, quaneViaHistory.getReadYN() ? 1L : 0L);
                supportSQLiteStatement.bindString(7, quaneViaHistory.getConversationTitle());
                // notiID fills nullif(?, 0), so a value of 0 is inserted as NULL.
                supportSQLiteStatement.bindLong(8, quaneViaHistory.getNotiID());
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The conflict policy differs by kind. ABORT (kinds 0, 2 and the default) fails the
        // statement on a constraint conflict. IGNORE (kind 1) skips the row. REPLACE (kinds 3 to
        // 6) deletes the conflicting row and inserts the new one.
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `ShoppingAlarmEntity` (`receiveTime`,`index`,`title`,`content`,`actionUrl`,`uniqueId`,`channelId`) VALUES (?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `NordaRexKeyword` (`keyword`,`checkTitle`,`checkMessage`,`registeredTime`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            case 2:
                return "INSERT OR ABORT INTO `NordaRexHistory` (`packageName`,`appName`,`title`,`contents`,`subText`,`conversationTitle`,`receivedTime`,`titleKeywords`,`messageKeywords`,`readYN`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            case 3:
                return "INSERT OR REPLACE INTO `SelvezaWhiteApp` (`packageName`,`label`,`isWhiteList`) VALUES (?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `valreLixExclude` (`packageName`,`label`) VALUES (?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `PrivacyHiddenStorageDetection` (`fileName`,`detectionJson`) VALUES (?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `VallaVikCache` (`id`,`dateModified`,`checkedAt`,`ocrTextCipher`) VALUES (?,?,?,?)";
            default:
                // This branch is reached for any kind other than 0 to 6, including negative
                // values.
                return "INSERT OR ABORT INTO `pushHistoryInfo` (`packageName`,`appName`,`title`,`contents`,`receivedTime`,`readYN`,`conversationTitle`,`notiID`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
        }
    }
}
