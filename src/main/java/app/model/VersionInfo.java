package app.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The database version file (ver.aly) of the update server, or its bundled copy: a JSON object
 * with the SHA-256 of each database file. A missing hash reads as an empty string.
 */
public class VersionInfo {
    private final String whiteDBFileHash;
    private final String blackDBFileHash;
    private final String patternDBFileHash;

    /** Throws JSONException when the text is not a JSON object. */
    public VersionInfo(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        this.whiteDBFileHash = json.optString("white_db_hash", "");
        this.blackDBFileHash = json.optString("black_db_hash", "");
        this.patternDBFileHash = json.optString("pattern_db_hash", "");
    }

    public VersionInfo(byte[] data) throws JSONException {
        this(new String(data, StandardCharsets.UTF_8));
    }

    public String getWhiteDBFileHash() {
        return whiteDBFileHash;
    }

    public String getBlackDBFileHash() {
        return blackDBFileHash;
    }

    public String getPatternDBFileHash() {
        return patternDBFileHash;
    }
}
