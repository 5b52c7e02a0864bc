/*
 * Holds one static, mutable map from string keys to arbitrary objects, shared program-wide.
 */
package app.core;

import java.util.HashMap;

public abstract class ResultCache {


    public static final HashMap<String, Object> cache = new HashMap<>(0);

}
