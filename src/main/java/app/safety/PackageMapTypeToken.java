/*
 * Gives Gson the generic type HashMap of Long to String so it can deserialize stored JSON maps.
 */
package app.safety;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class PackageMapTypeToken extends TypeToken<HashMap<Long, String>> {
}
