/*
 * Stores a key and value joined around "=" as one string; the no-argument constructor leaves it
 * null.
 */
package sysinfo.db;

import app.util4.StringUtils;

public final class KeyValue {
    public String pair;

    public KeyValue(String key, String value) {
        this.pair = StringUtils.concat(key, "=", value);
    }

    public KeyValue() {
    }
}
