package service;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;

import java.util.HashSet;
import java.util.Set;

import app.actions.ItemProvider;
import app.actions.PlainItem;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;

/**
 * The memory cleaner's white list: the apps the user excluded from cleaning and the default
 * (system) exclusions the user took back. Starting the item writes the lists out and stamps the
 * sync time.
 */
public class WhiteListService extends PlainItem {
    private static final String PREFS_NAME = "memory_clean_white_list";
    private static final String KEY_USER_WHITE_LIST = "user_white_list";
    private static final String KEY_USER_REMOVED = "user_removed";

    private final SharedPreferences prefs;
    private final Set<String> userWhiteList;
    private final Set<String> userRemoved;
    private final Permit syncTime;

    public WhiteListService() {
        prefs = MainApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        userWhiteList = new HashSet<>(prefs.getStringSet(KEY_USER_WHITE_LIST, new HashSet<String>()));
        userRemoved = new HashSet<>(prefs.getStringSet(KEY_USER_REMOVED, new HashSet<String>()));
        syncTime = PublicBoard.INSTANCE.requestPermit(BoardKey.MemorySyncWhiteListTime);
    }

    public synchronized void addUserWhiteList(String packageName) {
        userWhiteList.add(packageName);
        userRemoved.remove(packageName);
    }

    public synchronized void removeUserWhiteList(String packageName) {
        userWhiteList.remove(packageName);
        userRemoved.add(packageName);
    }

    /** Whether the user put the app on the white list. */
    public synchronized boolean isUserWhiteListed(String packageName) {
        return userWhiteList.contains(packageName);
    }

    /** Whether the user took the app off the white list. */
    public synchronized boolean isUserRemoved(String packageName) {
        return userRemoved.contains(packageName);
    }

    /** Drops the entries of packages that are no longer installed. */
    public synchronized void retainInstalled(Set<String> installedPackages) {
        userWhiteList.retainAll(installedPackages);
        userRemoved.retainAll(installedPackages);
    }

    @Override
    public synchronized void doStartAction(Event event) {
        prefs.edit()
                .putStringSet(KEY_USER_WHITE_LIST, new HashSet<>(userWhiteList))
                .putStringSet(KEY_USER_REMOVED, new HashSet<>(userRemoved))
                .apply();
        PublicBoard.INSTANCE.write(syncTime, System.currentTimeMillis());
    }

    @Override
    public ItemProvider getItemType() {
        return ServiceType.SyncWhiteList;
    }
}
