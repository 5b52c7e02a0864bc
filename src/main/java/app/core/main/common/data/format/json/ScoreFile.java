package app.core.main.common.data.format.json;

import android.util.Pair;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.main.system.storage.file.FileCipher;
import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.util.AYFileUtilMgr;

/**
 * The score file: (package name, score) pairs as a JSON array of {"package": ..., "score": ...}
 * objects, stored sealed by the install's FileCipher.
 */
public class ScoreFile {
    private static final String KEY_PACKAGE = "package";
    private static final String KEY_SCORE = "score";

    public final String path;

    public ScoreFile(String path) {
        this.path = path;
    }

    public static String toJson(List<Pair<String, Integer>> scores) throws JSONException {
        JSONArray array = new JSONArray();
        for (Pair<String, Integer> score : scores) {
            array.put(new JSONObject().put(KEY_PACKAGE, score.first).put(KEY_SCORE, score.second));
        }
        return array.toString();
    }

    /**
     * Opens the file at path with the install's FileCipher and parses the pairs back, in the
     * order they were written.
     */
    public List<Pair<String, Integer>> read() throws IOException, GeneralSecurityException, JSONException {
        byte[] sealed = AYFileUtilMgr.readFileTobyte(path, 0);
        byte[] json = new FileCipher(AYApp.getAppContext()).transform(sealed, false);
        JSONArray array = new JSONArray(new String(json, StandardCharsets.UTF_8));
        List<Pair<String, Integer>> scores = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            scores.add(new Pair<>(item.getString(KEY_PACKAGE), item.getInt(KEY_SCORE)));
        }
        return scores;
    }
}
