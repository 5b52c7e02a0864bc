// Stand-in for Firebase Remote Config, which Maven Central doesn't serve: the config server is the setting alyac.remoteconfig.url (unset, no server is reached), so every value is the default the app set (from its XML defaults resource) or the one a fetch activated.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Executor FETCHES = Executors.newSingleThreadExecutor();
    private static FirebaseRemoteConfig instance;

    /** A system property naming the config server's fetch address; unset, the server can't be reached. */
    private static final String SERVER_URL_PROPERTY = "alyac.remoteconfig.url";

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> fetched = new ConcurrentHashMap<>();
    private volatile long fetchTimeMillis = -1L;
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
        return new remoteconfig.ConfigInfo(fetchTimeMillis);
    }

    /**
     * Fetches the server's answer (its "entries", key to value) in the background and activates it over the
     * defaults; without a server, or when it can't be read, the fetch fails and the values stay.
     */
    public Task<Boolean> fetchAndActivate() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (url == null) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("The config server can't be reached."));
        }
        return Tasks.call(FETCHES, () -> {
            try (InputStream in = URI.create(url).toURL().openStream()) {
                JSONObject entries = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("entries");
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fetched.put(key, entries.getString(key));
                }
            }
            fetchTimeMillis = System.currentTimeMillis();
            return true;
        });
    }

    private String value(String key) {
        String value = fetched.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public long getLong(String key) {
        String value = value(key);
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
        String value = value(key);
        return value != null && TRUE.matcher(value.trim()).matches();
    }
}
