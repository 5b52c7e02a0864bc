/*
 * Gives notification code read and write access to three public-board slots, chosen by EventType.
 * Each type is mapped to a pair holding the board key, used for reading, and the permit, used for
 * writing. Unmapped types are ignored.
 */
package app.notification3;

import android.util.Pair;

import app.scan3.EventType;

import board.BoardKey;
import board.Permit;
import board.PublicBoard;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the three selveza result types to board slots. Permits are requested once, when the enum
 * is first used.
 */
public enum NotificationPermitMap {

    INSTANCE;

    /**
     * Filled only by the constructor, so its three entries are fixed for the life of the process.
     */
    private Map<EventType, Pair<BoardKey, Permit>> mNotificationContentTypePermitMap = new HashMap<>();

    NotificationPermitMap() {
        addPermitMap(EventType.SELVEZA_ANALYSIS_RESULT_1, BoardKey.NotiSelvezaResult1);
        addPermitMap(EventType.SELVEZA_ANALYSIS_RESULT_2, BoardKey.NotiSelvezaResult2);
        addPermitMap(EventType.SELVEZA_ANALYSIS_RESULT_3, BoardKey.NotiSelvezaResult3);
    }

    private void addPermitMap(EventType type, BoardKey boardKey) {
        // A repeated type would replace the earlier entry and leave its permit unused.
        mNotificationContentTypePermitMap.put(type, Pair.create(boardKey, PublicBoard.INSTANCE.requestPermit(boardKey)));
    }

    /**
     * An unmapped type, for example any non-selveza type, returns defaultValue without touching
     * the board.
     */
    public <T> T read(EventType type, T defaultValue) {

        if (!mNotificationContentTypePermitMap.containsKey(type)) {
            return defaultValue;
        }

        // Reads go through the board key, not the permit.
        return PublicBoard.INSTANCE.read(mNotificationContentTypePermitMap.get(type).first, defaultValue);
    }

    /**
     * Writes for unmapped types are dropped silently, with no error.
     */
    public <T> void write(EventType type, T value) {

        if (!mNotificationContentTypePermitMap.containsKey(type)) {
            return;
        }

        // Writing needs the permit obtained at construction, not the key.
        PublicBoard.INSTANCE.write(mNotificationContentTypePermitMap.get(type).second, value);
    }
}
