/*
 * Wraps a string-to-string map of meta parameters built through MetaParamsBuilder, and can render
 * it as JSON text. The builder fills a MetaParamsStore and build wraps that same store without
 * copying, so entries added afterwards also appear in the built object.
 */
package ads.mediation2;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.common.util.CollectionUtils;
import com.naver.gfpsdk.internal.util.StringUtils;

public class MetaParams implements Serializable {
    public MetaParamsStore params;

    public MetaParams(final MetaParamsStore params) {
        this.params = params;
    }

    public Map<String, String> getMetaParam() {
        // Returns the live map, not a copy.
        return this.params.metaParams;
    }

    public String getMetaParameter() {
        try {
            // Any exception from the JSON conversion yields "".
            return new JSONObject(this.params.metaParams).toString();
        } catch (Exception ignore) {
            // do nothing
        }
        return "";
    }

    public static final class MetaParamsBuilder {
        public MetaParamsStore data = new MetaParamsStore();

        public MetaParamsBuilder() {
            this.data.metaParams = new HashMap<String, String>();
        }

        public MetaParamsBuilder addMetaParam(@NonNull String name, @NonNull String value) {
            // Pairs with a blank name or value are dropped silently; a repeated name overwrites
            // the earlier value.
            if (StringUtils.isNotBlank(name) && StringUtils.isNotBlank(value)) {
                this.data.metaParams.put(name, value);
            }
            return this;
        }

        public MetaParamsBuilder setMetaParam(@NonNull Map<String, String> params) {
            // An empty input becomes an empty map, so the loop adds nothing; entries already
            // present are kept, not cleared.
            if (CollectionUtils.isEmpty(params)) {
                params = new HashMap<String, String>();
            }

            for (Map.Entry<String, String> entry : params.entrySet()) {
                this.addMetaParam(entry.getKey(), entry.getValue());
            }
            return this;
        }

        public MetaParams build() {
            return new MetaParams(this.data);
        }
    }

    public static final class MetaParamsStore implements Serializable {
        public Map<String, String> metaParams;
    }
}
