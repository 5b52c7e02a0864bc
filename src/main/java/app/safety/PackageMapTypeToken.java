package app.safety;

import u40.t;

import java.util.HashMap;

/**
 * Its getType() is passed to Gson.fromJson to parse the stored map as HashMap<Long, String>.
 */
class PackageMapTypeToken extends t<HashMap<Long, String>> {
}
