/*
 * Binds entity fields to the placeholders of one of five Room delete or update statements, chosen
 * by the kind value given at construction. createQuery and bind branch on the same kind, so the
 * SQL text and the binding order must stay in step. Kinds 0 and 1 delete a keyword or history row
 * by id, and 2 and 3 rewrite every column of a keyword or history row. Any other value deletes a
 * pushHistoryInfo row by notiID.
 */
package app.block.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.nordarex.NordaRexHistory;
import app.nordarex.NordaRexKeyword;
import app.keywords.KeywordConverters;
import app.notification4.QuaneViaHistory;

public final class BlockEntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Selects the statement. Both methods test it in the same order, so 3 means the history update
     * and any value outside 0 to 3 means the pushHistoryInfo delete.
     */
    public final int kind;

    public BlockEntityDeleteUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        int i = this.kind;
        if (i == 0) {
            supportSQLiteStatement.bindLong(1, (long) ((NordaRexKeyword) obj).getId());
        } else if (i == 1) {
            supportSQLiteStatement.bindLong(1, (long) ((NordaRexHistory) obj).getId());
        } else if (i == 2) {
            NordaRexKeyword nordaRexKeyword = (NordaRexKeyword) obj;
            supportSQLiteStatement.bindString(1, nordaRexKeyword.getKeyword());
            // Booleans are stored as the longs 1 or 0.
            supportSQLiteStatement.bindLong(2, (long) (nordaRexKeyword.getCheckTitle() ? 1 : 0));
            supportSQLiteStatement.bindLong(3, (long) (nordaRexKeyword.getCheckMessage() ? 1 : 0));
            supportSQLiteStatement.bindLong(4, nordaRexKeyword.getRegisteredTime());
            // The id is bound twice: position 5 writes the id column in SET and position 6 matches
            // the row in WHERE. A keyword with id 7 therefore updates the row whose id is 7 and
            // keeps that id.
            supportSQLiteStatement.bindLong(5, (long) nordaRexKeyword.getId());
            supportSQLiteStatement.bindLong(6, (long) nordaRexKeyword.getId());
        } else if (i != 3) {
            supportSQLiteStatement.bindLong(1, (long) ((QuaneViaHistory) obj).getNotiID());
        } else {
            NordaRexHistory nordaRexHistory = (NordaRexHistory) obj;
            supportSQLiteStatement.bindString(1, nordaRexHistory.getPackageName());
            supportSQLiteStatement.bindString(2, nordaRexHistory.getAppName());
            supportSQLiteStatement.bindString(3, nordaRexHistory.getTitle());
            supportSQLiteStatement.bindString(4, nordaRexHistory.getContents());
            supportSQLiteStatement.bindString(5, nordaRexHistory.getSubText());
            supportSQLiteStatement.bindString(6, nordaRexHistory.getConversationTitle());
            supportSQLiteStatement.bindLong(7, nordaRexHistory.getReceivedTime());
            // Keyword lists are flattened to one string with KeywordConverters.fromKeywordList,
            // the counterpart of the toKeywordList call the history queries use to read them back.
            supportSQLiteStatement.bindString(8, KeywordConverters.fromKeywordList(nordaRexHistory.getTitleKeywords()));
            supportSQLiteStatement.bindString(9, KeywordConverters.fromKeywordList(nordaRexHistory.getMessageKeywords()));
            supportSQLiteStatement.bindLong(10, (long) (nordaRexHistory.getReadYN() ? 1 : 0));
            // Positions 11 and 12 repeat the keyword case: the id is written in SET and matched in
            // WHERE.
            supportSQLiteStatement.bindLong(11, (long) nordaRexHistory.getId());
            supportSQLiteStatement.bindLong(12, (long) nordaRexHistory.getId());
        }
    }

    @Override
    public final String createQuery() {
        int i = this.kind;
        if (i == 0) {
            return "DELETE FROM `NordaRexKeyword` WHERE `id` = ?";
        }
        if (i == 1) {
            return "DELETE FROM `NordaRexHistory` WHERE `id` = ?";
        }
        if (i == 2) {
            return "UPDATE OR ABORT `NordaRexKeyword` SET `keyword` = ?,`checkTitle` = ?,`checkMessage` = ?,`registeredTime` = ?,`id` = ? WHERE `id` = ?";
        }
        if (i != 3) {
            return "DELETE FROM `pushHistoryInfo` WHERE `notiID` = ?";
        }
        return "UPDATE OR ABORT `NordaRexHistory` SET `packageName` = ?,`appName` = ?,`title` = ?,`contents` = ?,`subText` = ?,`conversationTitle` = ?,`receivedTime` = ?,`titleKeywords` = ?,`messageKeywords` = ?,`readYN` = ?,`id` = ? WHERE `id` = ?";
    }
}
