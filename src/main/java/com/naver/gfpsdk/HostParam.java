/*
 * Holds host metadata as a map of non-blank string keys and values, built through Builder. The
 * builder starts with an empty map, adds entries one at a time and skips blank ones. build wraps
 * the builder's own Param, so later add calls on the same builder also change the HostParam
 * already built.
 */
package com.naver.gfpsdk;

import androidx.annotation.Keep;

import app.common.util.CollectionUtils;
import com.naver.gfpsdk.internal.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Keep
public class HostParam implements Serializable {

    public Param param;

    private HostParam(Param param) {
        this.param = param;
    }

    public static final class Param implements Serializable {
        public Map<String, String> metaParams;

        private Param() {
        }
    }

    public Map<String, String> getMetaParam() {
        // Returns the live map, not a copy.
        return param.metaParams;
    }

    public String getMetaParameter() {
        // Serializes the map to a JSON object string, for example {"k":"v"}; any exception gives
        // "".
        try {
            return new JSONObject(param.metaParams).toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Keep
    public static final class Builder {
        public HostParam.Param param;

        public Builder() {
            this.param = new HostParam.Param();
            this.param.metaParams = new HashMap<>();
        }

        public Builder setMetaParam(Map<String, String> metaParam) {
            // A map that CollectionUtils reports as empty adds nothing. Otherwise each entry goes
            // through addMetaParam, so blank pairs are dropped and a repeated key keeps the last
            // value.
            for (Map.Entry<String, String> entry : CollectionUtils.isEmpty(metaParam)
                    ? new HashMap<String, String>().entrySet()
                    : metaParam.entrySet()) {

                addMetaParam(entry.getKey(), entry.getValue());
            }

            return this;
        }

        public HostParam.Builder addMetaParam(String key, String value) {
            if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value)) {
                param.metaParams.put(key, value);
            }

            return this;
        }

        public HostParam build() {
            return new HostParam(param);
        }
    }
}
