/*
 * Holds one bid's creative id, size and extra parameter lists, and turns them into a single
 * encoded key:value string or a host URL. getParameters merges the fixed keys with apsParameters,
 * while getHostUrl reads only the HOST_KEY entry of apsParameters.
 */
package ads.mediation2;

import android.net.Uri;

import androidx.annotation.VisibleForTesting;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ad.provider.Joiner;
import app.log.Logger2;
import app.common.util.CollectionUtils;
import com.naver.gfpsdk.internal.util.StringUtils;

public class AmazonBidParams implements Serializable {
    public static final String TAG = "t";

    @VisibleForTesting
    public static final String CRID_KEY = "crid";

    @VisibleForTesting
    public static final String SIZE_KEY = "sz";

    @VisibleForTesting
    public static final String HOST_KEY = "amzn_h";

    public final String creativeId;
    public final int width;
    public final int height;
    public final Map<String, List<String>> apsParameters;

    public AmazonBidParams(String creativeId, int width, int height,
        Map<String, List<String>> params) {
        this.creativeId = creativeId;
        this.width = width;
        this.height = height;
        this.apsParameters = params;
    }

    public String getParameters() {
        Map<String, List<String>> params = new HashMap<String, List<String>>();
        if (StringUtils.isNotBlank(this.creativeId)) {
            params.put(CRID_KEY, Collections.singletonList(this.creativeId));
        }
        params.put(SIZE_KEY, Collections.singletonList(String.format(Locale.US, "%dx%d", this.width, this.height)));
        // Added last, so an apsParameters entry under CRID_KEY or SIZE_KEY replaces the value put
        // above.
        params.putAll(this.apsParameters);

        boolean isFirst = true;
        StringBuilder parameters = new StringBuilder();
        // Entries with a blank key or an empty list are skipped; the rest are joined by commas,
        // each as the encoded key, a colon and its values joined by '|' and then encoded. With
        // creativeId "abc", width 300, height 250 and no other entries, the result holds crid:abc
        // and sz:300x250, in HashMap iteration order.
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            if (StringUtils.isNotBlank(entry.getKey()) && CollectionUtils.isNotEmpty(entry.getValue())) {
                if (!isFirst) {
                    parameters.append(",");
                } else {
                    isFirst = false;
                }
                parameters.append(Uri.encode(entry.getKey()));
                parameters.append(":");
                parameters.append(Uri.encode(Joiner.on('|').join(entry.getValue())));
            }
        }
        return parameters.toString();
    }

    public String getHostUrl() {
        try {
            List<String> info = this.apsParameters.get(HOST_KEY);
            if (CollectionUtils.isNotEmpty(info)) {
                Uri url = Uri.parse(info.get(0));
                return url.getScheme() != null ? url.toString() : "https://" + url;
            }
        } catch (Exception e) {
            Logger2.w(TAG, "invalid url from aps parameters.");
        }
        return null;
    }
}
