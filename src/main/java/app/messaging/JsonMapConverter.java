package app.messaging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Recursively turns org.json values into LinkedHashMap, ArrayList and plain values.
 */
public abstract class JsonMapConverter {
    /**
     * Converts a JSON object into a map of plain Java values.
     *
     * @return the map, or null if the conversion fails
     */
    public static final LinkedHashMap toMap(final JSONObject jsonObject) {
        try {
            // LinkedHashMap keeps the order of jsonObject.keys().
            final LinkedHashMap map = new LinkedHashMap();
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                Intrinsics.checkNotNull(key);
                map.put(key, JsonMapConverter.toJavaValue(jsonObject.opt(key)));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    public static final Object toJavaValue(Object o) {
        boolean z;
        // Java null and JSONObject.NULL both become null and cannot be told apart afterwards.
        if (o == null) {
            z = true;
        } else {
            z = Intrinsics.areEqual(o, JSONObject.NULL);
        }
        if (z) {
            return null;
        } else if (o instanceof JSONObject) {
            return JsonMapConverter.toMap((JSONObject) o);
        } else {
            if (o instanceof JSONArray) {
                JSONArray jSONArray = (JSONArray) o;
                // Walks indexes 0 to length-1, e.g. [1,null,{"a":2}] becomes [1, null, {a=2}].
                Iterable iterable = RangesKt.until(0, jSONArray.length());
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (((IntIterator) it).hasNext()) {
                    arrayList.add(JsonMapConverter.toJavaValue(jSONArray.opt(((IntIterator) it).nextInt())));
                }
                return arrayList;
            }
            // Strings, numbers and booleans are returned as they are.
            return o;
        }
    }
}
