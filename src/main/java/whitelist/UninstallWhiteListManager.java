package whitelist;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.log.Logger2;

/**
 * The uninstall test white list that AppRemoveWhiteListUpdateTask installs as
 * files/Update/app_remove_white_list.db: one "package,versionCode" a line, the version being the
 * lowest installed version that the entry covers (0 when it is left out).
 */
public final class UninstallWhiteListManager {
    private static final String FILE_NAME = "app_remove_white_list.db";

    private volatile Map<String, Integer> map = Collections.emptyMap();

    public UninstallWhiteListManager(Context context) {
        initialize(context);
    }

    public Map<String, Integer> getMap() {
        return map;
    }

    public void initialize(Context context) {
        Map<String, Integer> entries = new HashMap<>();
        File file = new File(new File(context.getFilesDir(), "Update"), FILE_NAME);
        if (file.isFile()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] parts = line.trim().split(",");
                    if (parts[0].isEmpty()) {
                        continue;
                    }
                    int version = 0;
                    if (parts.length > 1) {
                        try {
                            version = Integer.parseInt(parts[1].trim());
                        } catch (NumberFormatException e) {
                            Logger2.exception(e);
                            continue;
                        }
                    }
                    entries.put(parts[0].trim(), version);
                }
            } catch (IOException e) {
                Logger2.exception(e);
            }
        }
        map = Collections.unmodifiableMap(entries);
    }
}
