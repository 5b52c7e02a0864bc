package sysinfo.db;

import ads.vast.ExceptionLogger;

public final class KeyValue {
    public String pair;

    public KeyValue(String key, String value) {
        // Only the joined form is kept; key and value are not stored separately.
        this.pair = ExceptionLogger.concatStrings(key, "=", value);
    }

    public KeyValue() {
    }
}
