// Stand-in for the vendor shared SDK's remote-config hook (com.bd.android.shared.config), which Maven Central doesn't serve: the source of config values by key (ConfigKeys).
package com.bd.android.shared.config;

public interface IConfigSource {
    long getLong(String key);
}
