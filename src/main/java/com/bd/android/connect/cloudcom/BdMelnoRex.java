/*
 * Keeps an ordered set of cloud server base URLs, shares it with a CloudDispatcher and
 * periodically replaces it with a list fetched from the "bdnc/config" resource. The constructor
 * loads the stored list from CloudSettings and falls back to the configured target when nothing is
 * stored. sendRequest and uploadFile call refreshServers before each request, and refreshServers
 * contacts the server at most once per benchmark interval. It does nothing once setServer has
 * pinned a host or dispatch is off. uploadFile tries the servers in set order through BdUploadFile
 * and stops at the first 200 response.
 */
package com.bd.android.connect.cloudcom;

import app.connect.lib.base.ConnectLog;
import app.connect.lib.base.cloud.CloudDispatcher;
import app.connect.lib.base.cloud.CloudResponse;
import app.connect.lib.base.cloud.CloudSettings;
import app.connect.lib.base.cloud.CloudUtils;
import app.settings.constants.ConfigKeys;
import util.time.clock.TimeSource;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BdMelnoRex {

    /**
     * Insertion order matters, because uploadFile tries servers in this order and a refresh always
     * puts the configured target first.
     */
    public Set<String> servers = new LinkedHashSet<>();
    public CloudDispatcher dispatcher;
    public boolean dispatchEnabled;
    /**
     * Set only by setServer, and nothing in this class sets it back to false, so a pinned host
     * stays in place for the life of this instance.
     */
    public boolean serverOverridden = false;
    public CloudSettings settings = CloudSettings.getInstance();

    public BdMelnoRex() {
        servers = settings.getServers();
        if (servers == null) servers = new LinkedHashSet<>();
        // With no stored list, the single entry is the normalized configured target, so servers is
        // never empty after construction.
        if (servers.size() == 0) {
            servers.add(normalizeUrl(CloudSettings.getInstance().config.getString(ConfigKeys.NIMBUS_TARGET)));
        }
        // The dispatcher receives this same set object, so in-place changes such as those in
        // setServer reach it without reassignment.
        dispatcher = new CloudDispatcher(servers);
        // This must run after the dispatcher exists, because setDispatchEnabled also writes the
        // dispatcher's flag.
        setDispatchEnabled(true);

    }

    /**
     * Refresh Servers - ask the dispatcher for the servers list and store it
     */
    public final void refreshServers() {
        if (!dispatchEnabled) return;
        // a manually set server is never replaced by a refreshed list
        if (serverOverridden) return;

        // A missing timestamp reads as 0, which makes the elapsed time huge, so the first call on
        // a fresh install always refreshes.
        long lastRefreshTime = settings.prefs.getLong("dispatch_last_refresh_time", 0);
        long now = TimeSource.currentTimeMillis();
        // Math.abs makes a timestamp in the future count as elapsed distance too. Example: a
        // refresh 1000 s ago with the default interval of 3600 returns early, and one 4000 s ago
        // proceeds.
        long diffInSec = Math.abs(now - lastRefreshTime) / 1000;

        if (diffInSec < settings.prefs.getInt("dispatch_benchmark_interval", 3600)) {
            return;
        }

        ConnectLog.log("DISPATCH", "Servers set in BdMelnoRexWrapper...");

        CloudResponse response = dispatcher.request("bdnc/config", new JSONObject().toString());
        if (response != null && response.statusCode == 200) {
            JSONObject servers1 = null;
            if (response.body != null) {
                try {
                    servers1 = new JSONObject(response.body);
                } catch (JSONException e) {
                    servers1 = null;
                }
            }
            if (servers1 != null) {
                try {
                    String log = "";
                    // A missing benchmarkInterval or servers key throws JSONException, which skips
                    // saving the timestamp, so the next request tries the refresh again.
                    int benchmarkInterval = servers1.getInt("benchmarkInterval");
                    log += " benchmarkInterval = " + benchmarkInterval;
                    settings.prefs.edit().putInt("dispatch_benchmark_interval", benchmarkInterval).apply();

                    JSONArray srvs = servers1.getJSONArray("servers");
                    if (srvs != null) {
                        servers = new LinkedHashSet<>();
                        servers.add(normalizeUrl(CloudSettings.getInstance().config.getString(ConfigKeys.NIMBUS_TARGET)));
                        for (int n = 0; n < srvs.length(); n++) {
                            String jsonServer = normalizeUrl(srvs.getString(n));
                            if (jsonServer != null) {
                                servers.add(jsonServer);
                                log += " server = " + jsonServer;
                            }
                        }
                        // The new set goes to both the dispatcher and the stored settings, so
                        // later instances start from it.
                        dispatcher.servers = servers;
                        settings.setServers(servers);
                    }
                    // The timestamp is written only after the whole response parsed, which
                    // restarts the throttle window.
                    settings.prefs.edit().putLong("dispatch_last_refresh_time", TimeSource.currentTimeMillis()).apply();
                } catch (JSONException e) {
                    String log = "";
                    log += " jsonException = " + e;
                }
            }
        }
    }

    public final String normalizeUrl(String url) {
        if (url == null || url.isEmpty()) return "https://api.vendor.example";
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * Send Request - ask dispatcher for response
     * @param resource - string with url/post
     * @param data - request json
     * @return - return CloudResponse with return code and json response
     */
    public CloudResponse sendRequest(String resource, JSONObject data) {
        // A refresh may replace the server set before this request is dispatched; data must be
        // non-null because toString is called on it.
        refreshServers();
        CloudResponse response = dispatcher.request(resource, data.toString());

        return response;
    }

    /**
     * Set custom url - set a custom server for use
     * @param host - full url with protocol
     */
    public void setServer(String host) {
        // The pin is not written to settings, so only this instance uses the custom host.
        serverOverridden = true;

        Set<String> hosts = new LinkedHashSet<>();
        hosts.add(host);
        // Clearing in place, rather than replacing the set, keeps the field and the dispatcher on
        // one object.
        servers.clear();
        servers.addAll(hosts);
        dispatcher.servers = servers;
    }

    /**
     * Enable/Disable Dispatch
     * @param value - boolean value
     */
    public void setDispatchEnabled(boolean value) {
        dispatchEnabled = value;
        dispatcher.dispatchEnabled = value;
    }

    /**
     * Upload file
     *
     * @param resource    - api resource path
     *
     * @return - return CloudResponse with return code and json response
     */
    public CloudResponse uploadFile(String resource, File file, String mediaType) {
        refreshServers();

        ConnectLog.log("DISPATCH","BdMelnoRex requestUploadFile() call...");

        // Each path that fills servers adds at least one entry, so next() has a value. With
        // dispatch off, only the first server is tried even when several are stored.
        if (!dispatchEnabled || servers.size() == 1) {
            String log = " Single server, trying - " + servers.iterator().next();

            String url = CloudUtils.buildUrl(servers.iterator().next(), resource);
            return BdUploadFile.getInstance().upload(url, file, mediaType, dispatchEnabled);
        }

        CloudResponse response = null;
        // The first 200 wins. If none succeeds, the last server's response is returned.
        for (String domain : servers) {
            String log = " Dispatch server, trying - " + domain;
            String url = CloudUtils.buildUrl(domain, resource);
            response = BdUploadFile.getInstance().upload(url, file, mediaType, dispatchEnabled);
            if (response.statusCode == 200) {
                return response;
            }
        }
        return response;
    }

}
