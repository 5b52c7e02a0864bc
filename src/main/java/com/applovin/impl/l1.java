/*
 * Holds a name, description and existence flag read from JSON, plus a static check of a version
 * string against optional bounds.
 */
package com.applovin.impl;

import android.text.TextUtils;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.List;

import org.json.JSONObject;

public class l1 {

    private final String description;
    private final boolean exists;
    private final String name;

    public l1(JSONObject json, com.applovin.impl.sdk.l sdk) {
        this.name = JsonUtils.getString(json, "name", "");
        this.description = JsonUtils.getString(json, "description", "");
        // The existence_classes list wins; the single existence_class string, defaulting to empty,
        // is consulted only when getList yields null.
        List<String> list = JsonUtils.getList(json, "existence_classes", null);
        if (list != null) {
            this.exists = q7_2.a(list);
        } else {
            this.exists = q7_2.a(JsonUtils.getString(json, "existence_class", ""));
        }
    }

    /**
     * A null or empty version passes; otherwise it fails when minVersion is set and
     * q7_2.a(minVersion, version) returns 1, or when maxVersion is set and q7_2.a(maxVersion,
     * version) returns -1.
     */
    public static boolean a(String version, String minVersion, String maxVersion) {
        if (TextUtils.isEmpty(version)) {
            return true;
        }
        if (minVersion == null || q7_2.a(minVersion, version) != 1) {
            return maxVersion == null || q7_2.a(maxVersion, version) != -1;
        }
        return false;
    }

    public String a() {
        return this.description;
    }

    public String b() {
        return this.name;
    }

    public boolean c() {
        return this.exists;
    }
}
