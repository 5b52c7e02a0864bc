package app.whitelist;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.log.Logger2;

/**
 * The packages that the app lock never locks, as delivered by the app-locker white-list update
 * (files/Update/app_locker_white_list*, one package name a line). updateWhiteList reloads them;
 * notifyWhiteListUpdated tells the app lock that they changed.
 */
public final class WhiteListManager {
    public static final WhiteListManager INSTANCE = new WhiteListManager();

    private static final String FILE_PREFIX = "app_locker_white_list";

    private volatile List<String> whiteList = Collections.emptyList();

    private WhiteListManager() {
    }

    /** Posted on the event bus after a new white list was installed. */
    public static final class WhiteListUpdateEvent {
    }

    public void updateWhiteList(Context context) {
        List<String> packages = new ArrayList<>();
        File[] files = new File(context.getFilesDir(), "Update").listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (!file.isFile() || !name.startsWith(FILE_PREFIX) || name.endsWith(".info") || name.endsWith(".zip")) {
                    continue;
                }
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        if (!line.isEmpty() && !packages.contains(line)) {
                            packages.add(line);
                        }
                    }
                } catch (IOException e) {
                    Logger2.exception(e);
                }
            }
        }
        whiteList = Collections.unmodifiableList(packages);
    }

    public List<String> getWhiteList(Context context) {
        return whiteList;
    }

    public void notifyWhiteListUpdated() {
        EventBus.getDefault().post(new WhiteListUpdateEvent());
    }
}
