// Stand-in for Firebase Remote Config, which Maven Central doesn't serve: no config server is reached, so every value is the default the app set (from its XML defaults resource).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private volatile FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the defaults from an XML resource of entry elements, each with a key and a value:
     * {@code <defaultsMap><entry><key>k</key><value>v</value></entry></defaultsMap>}.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            Map<String, String> read = new ConcurrentHashMap<>();
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            try {
                String element = null;
                String key = null;
                String value = null;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        element = parser.getName();
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(parser.getName())) {
                            if (key != null && value != null) {
                                read.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        element = null;
                    } else if (event == XmlPullParser.TEXT) {
                        if ("key".equals(element)) {
                            key = parser.getText();
                        } else if ("value".equals(element)) {
                            value = parser.getText();
                        }
                    }
                }
            } finally {
                parser.close();
            }
            defaults.clear();
            defaults.putAll(read);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new remoteconfig.ConfigInfo(-1L);
    }

    /** No config server can be reached: the fetch fails and the defaults stay active. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseRemoteConfigClientException("The config server can't be reached."));
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }

    public long getLong(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        return value != null && TRUE.matcher(value.trim()).matches();
    }
}
