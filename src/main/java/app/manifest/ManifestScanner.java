/*
 * Parses a binary XML manifest from a stream into a compact JSON summary. The summary holds the
 * version code, version name and package, the component names declared inside the first top-level
 * application element, and the short names of requested android.permission entries. parseManifest
 * drives an AxmlReader event loop and keeps its state in local flags: whether the application
 * element is open or finished, which component tag is awaiting its end, and whether a stray
 * component is being skipped. It fills the JSON arrays as start and end events arrive and
 * assembles the result only when the event stream ends. formatAttributeValue turns typed attribute
 * values into text using the unit and multiplier tables, and getStringAttribute supplies a raw
 * string fallback when no proper name attribute is found.
 */
package app.manifest;

import android.util.Log;

import axml.AxmlReader;

import com.bd.android.shared.BDUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and no instance state, so each method works purely on the reader or
 * arrays passed in.
 */
public abstract class ManifestScanner {
    /**
     * Unit suffixes for dimension values, indexed by the low four bits of the value data in
     * formatAttributeValue; the two empty entries add no suffix.
     */
    public static final String[] DIMENSION_UNITS = {
            "px", "dip", "sp", "pt", "in", "mm", "", ""
    };

    /**
     * Suffixes for fraction values, indexed the same way as DIMENSION_UNITS; only indexes 0 and 1
     * carry a suffix.
     */
    public static final String[] FRACTION_UNITS = {
            "%", "%p", "", "", "", "", "", ""
    };

    /**
     * Scale factors chosen by bits 4 and 5 of a dimension or fraction value; the value's upper 24
     * bits (data & -256) are multiplied by the chosen factor. The first entry equals 1/256, so
     * with index 0 the bits 0x300 become 3.0.
     */
    public static final float[] RADIX_MULTIPLIERS = {
            0.00390625F, 3.051758E-005F, 1.192093E-007F, 4.656613E-010F
    };

    /**
     * Linear search comparing the string form of each element with val, so a stored number 5
     * matches "5". A JSONException from get is swallowed and reported as not found; val must be
     * non-null because toString is called on it. Used to keep the component and permission arrays
     * free of repeats.
     */
    public static boolean arrayContains(JSONArray jsonArray, String val) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.get(i).toString().equals(val.toString())) {
                    return true;
                }
            }
        } catch (JSONException e) {
        }
        return false;
    }

    /**
     * Reads events until the stream ends and returns {"m": {c, n, p, a: {a, p, r, s}, u}, "h": {m:
     * md5}, "l": 1 or 0}. packageName appears only in an error message. It throws "Malformed file"
     * when no depth-1 manifest element was seen before an end event, when a component has no
     * resolvable name, or when the second read fails with anything but EOF. It returns an empty
     * object after an IOException and null after a non-Exception throwable.
     */
    public static JSONObject parseManifest(final String packageName, InputStream stream, String md5, boolean isSystem) throws Exception {
        // Prefixes bound to the Android resource namespace on the manifest element; attribute
        // prefixes are checked against this list to tell an Android name attribute from a
        // same-named attribute in another namespace.
        List<String> androidPrefixes = new ArrayList<>();
        // Scratch object holding the resolved name of the component tag currently awaiting its
        // end; it is replaced by a fresh object once that end is handled, so one component's name
        // never carries into the next.
        JSONObject activityAliasData = new JSONObject();
        JSONArray aliasActions = new JSONArray();
        JSONArray aliasCategories = new JSONArray();
        // manifestObject is what gets returned; applicationData becomes its "m" entry (version,
        // package, components, permissions), applicationInfo its "h" entry with the md5, and
        // atributes groups the four component arrays.
        JSONObject manifestObject = new JSONObject();
        JSONObject applicationInfo = new JSONObject();
        JSONObject applicationData = new JSONObject();
        JSONObject atributes = new JSONObject();
        // Component name lists; activity and activity-alias entries both go into activities.
        JSONArray activities = new JSONArray();
        JSONArray providers = new JSONArray();
        JSONArray receivers = new JSONArray();
        JSONArray services = new JSONArray();
        JSONArray permissions = new JSONArray();
        JSONArray sensitivePermissions = new JSONArray();
        AxmlReader reader = new AxmlReader();
        JSONArray tagsList = new JSONArray();
        try {
            reader.open(stream);
            // Both stay 0 when there is no uses-sdk element, which makes the old-SDK permission
            // rule apply.
            int mSdkVersion = 0;
            int tSdkVersion = 0;
            // findApp turns true once the first depth-2 application element has closed, and no
            // components are collected after that; inApplication is true only between that
            // element's start and end. ignoreTag marks a component start that was skipped because
            // another was still pending, so its end event is swallowed; lastTag names the
            // component whose end is awaited.
            boolean findApp = false;
            boolean ignoreTag = false;
            boolean inApplication = false;
            // Set from the manifest element's package attribute; component names are shortened
            // against it.
            String manifestPackage = null;
            String lastTag = null;
            while (true) {
                boolean eof = false;
                int type = 0;
                try {
                    // A failing read is treated like an end event, so the second read below
                    // decides whether the stream is really exhausted.
                    type = reader.next();
                } catch (Exception e) {
                    eof = true;
                    type = 1;
                }
                if (type == 1) {
                    // A second end of document or EOF ends parsing; any other event is handled below
                    try {
                        // Looks one event ahead: an EOFException or another end event means the
                        // stream is done, and any other exception becomes a Malformed file error.
                        // If an ordinary event comes back, type now holds it and the branches
                        // below process it, so it is not lost.
                        type = reader.next();
                    } catch (EOFException e2) {
                        eof = true;
                    } catch (Exception e3) {
                        throw new Exception("Malformed file: " + e3.getMessage());
                    }
                    if (!eof) {
                        eof = type == 1;
                    }
                    // Checked at every end event, not only the final one, so an end event seen
                    // before the depth-1 manifest element was processed fails the whole parse;
                    // once that element is handled both keys are always present because defaults
                    // are filled in.
                    if (!applicationData.has("c") || !applicationData.has("n")) {
                        throw new Exception("Malformed file: " + packageName);
                    }
                    if (eof) {
                        // Very old SDK levels: count storage and phone state permissions as requested
                        if (mSdkVersion < 4 && tSdkVersion < 4) {
                            if (!arrayContains(permissions, "WRITE_EXTERNAL_STORAGE")) {
                                permissions.put("WRITE_EXTERNAL_STORAGE");
                            }
                            if (!arrayContains(permissions, "READ_PHONE_STATE")) {
                                permissions.put("READ_PHONE_STATE");
                            }
                        }
                        // Output is assembled only here, so manifestObject stays empty on every
                        // other exit path.
                        atributes.putOpt("a", activities);
                        atributes.putOpt("p", providers);
                        atributes.putOpt("r", receivers);
                        atributes.putOpt("s", services);
                        applicationData.putOpt("a", atributes);
                        applicationData.putOpt("u", permissions);
                        applicationInfo.putOpt("m", md5);
                        manifestObject.putOpt("m", applicationData);
                        manifestObject.putOpt("h", applicationInfo);
                        // 1 for a non-system package, 0 for a system one.
                        manifestObject.putOpt("l", !isSystem ? 1 : 0);
                        return manifestObject;
                    }
                }

                if (type == 3) {
                    String eventName = reader.getName();
                    // Closing the first depth-2 application element ends component collection for
                    // the rest of the document: findApp stays true, so later components and any
                    // further application elements are ignored.
                    if (eventName.equals("application")) {
                        if (!findApp && reader.getDepth() == 2) {
                            inApplication = false;
                            findApp = true;
                        }
                    }
                    // The end of a component whose start was skipped only clears ignoreTag, so the
                    // component recorded in lastTag keeps waiting for its own end.
                    if ((eventName.equals("activity") || eventName.equals("activity-alias")
                            || eventName.equals("service") || eventName.equals("provider")
                            || eventName.equals("receiver"))
                            && reader.getDepth() == 3 && ignoreTag) {
                        ignoreTag = false;
                        continue;
                    }
                    // The end tag is matched to the pending component by name only, not by depth.
                    // Its buffered name is appended to the list for its kind unless already
                    // present; the buffers and lastTag are then reset so the next depth-3
                    // component can be recorded.
                    if (eventName.equals(lastTag)) {
                        if ((lastTag.equals("activity") || lastTag.equals("activity-alias"))) {
                            if (!arrayContains(activities, activityAliasData.getString("name"))) {
                                activities.put(activityAliasData.getString("name"));
                            }
                        }
                        if (lastTag.equals("receiver")) {
                            if (!arrayContains(receivers, activityAliasData.getString("name"))) {
                                receivers.put(activityAliasData.getString("name"));
                            }
                        }
                        if (lastTag.equals("service")) {
                            if (!arrayContains(services, activityAliasData.getString("name"))) {
                                services.put(activityAliasData.getString("name"));
                            }
                        }
                        if (lastTag.equals("provider")) {
                            if (!arrayContains(providers, activityAliasData.getString("name"))) {
                                providers.put(activityAliasData.getString("name"));
                            }
                        }
                        activityAliasData = new JSONObject();
                        aliasActions = new JSONArray();
                        aliasCategories = new JSONArray();
                        lastTag = null;
                    }
                } else if (type == 2) {
                    String eventName = reader.getName();
                    int localDepth = reader.getDepth();
                    // Only the first depth-2 application start turns collection on; the continue
                    // skips the remaining checks for this event.
                    if (eventName.equals("application")) {
                        if (localDepth == 2 && !findApp) {
                            inApplication = true;
                            continue;
                        }
                    }
                    if (eventName.equals("manifest")) {
                        if (localDepth == 1) {
                            // Namespaces declared on this element occupy the indexes between the
                            // namespace count at the parent depth and the count at this depth.
                            int nsIndex = reader.getNamespaceCount(reader.getDepth() - 1);
                            int nsEnd = reader.getNamespaceCount(reader.getDepth());
                            String androidPrefix = null;
                            for (; nsIndex < nsEnd; nsIndex++) {
                                String nsUri = reader.getNamespaceUri(nsIndex);
                                if (nsUri != null) {
                                    if (nsUri.equals("http://schemas.android.com/apk/res/android")) {
                                        androidPrefix = reader.getNamespacePrefix(nsIndex);
                                        if (!(androidPrefix == null || androidPrefix.equals(""))) {
                                            androidPrefixes.add(androidPrefix);
                                        }
                                    }
                                }
                            }
                            // If the Android namespace was not declared here, or the last
                            // declaration of it had an empty prefix, the conventional prefix
                            // "android" is added as well.
                            if (androidPrefix == null || androidPrefix.equals("")) {
                                androidPrefixes.add("android");
                            }
                            // found counts version code, version name and package hits so the scan
                            // can stop early. versionCodeStr keeps the first plain string
                            // attribute other than package and sharedUserId as a fallback for the
                            // version name. Attribute names are compared without their prefix.
                            int found = 0;
                            String versionCodeStr = null;
                            int versionCode2 = Integer.MIN_VALUE;
                            String versionName2 = null;
                            for (int i = 0; i != reader.getAttributeCount(); i++) {
                                if (versionCodeStr == null) {
                                    versionCodeStr = getStringAttribute(reader, i);
                                }
                                String attrName = reader.getAttributeName(i);
                                if (attrName.equals("versionCode")) {
                                    try {
                                        // Text that is not a decimal number, such as a reference
                                        // formatted as "@...", gives 0 instead of failing.
                                        versionCode2 = Integer.parseInt(formatAttributeValue(reader, i));
                                    } catch (Exception e7) {
                                        versionCode2 = 0;
                                    }
                                    applicationData.putOpt("c", versionCode2);
                                    found++;
                                }
                                if (attrName.equals("versionName")) {
                                    versionName2 = formatAttributeValue(reader, i);
                                    applicationData.putOpt("n", versionName2);
                                    found++;
                                }
                                if (attrName.equals("package")) {
                                    manifestPackage = formatAttributeValue(reader, i);
                                    applicationData.putOpt("p", manifestPackage);
                                    found++;
                                }
                                if (found == 3) {
                                    break;
                                }
                            }
                            // Integer.MIN_VALUE marks an absent versionCode, which is stored as 0.
                            if (versionCode2 == Integer.MIN_VALUE) {
                                applicationData.putOpt("c", 0);
                                versionCode2 = 0;
                            }
                            // Without a versionName, a version code of 0 (absent or unparsable)
                            // gives "0". Otherwise the first plain string attribute is used if
                            // there was one, else the decimal code, so versionCode 42 with no
                            // string attributes gives "42".
                            if (versionName2 == null) {
                                if (versionCode2 == 0) {
                                    versionName2 = Integer.toString(versionCode2);
                                } else if (versionCodeStr != null) {
                                    versionName2 = versionCodeStr;
                                } else {
                                    versionName2 = Integer.toString(versionCode2);
                                }
                                applicationData.putOpt("n", versionName2);
                            }
                        }
                    }
                    // An alias is recorded under the value of its targetActivity attribute, not
                    // its own name, and lands in the activities list.
                    if (eventName.equals("activity-alias")) {
                        // Components count only directly inside the application element being
                        // collected; a component start while another is still pending is skipped
                        // through ignoreTag.
                        if (localDepth == 3 && !findApp) {
                            if (!inApplication) {
                                continue;
                            }
                            if (lastTag != null) {
                                ignoreTag = true;
                                continue;
                            }
                            boolean hasAndroidName = false;
                            String rawName = null;
                            String otherName = null;
                            String androidName = null;
                            // rawName takes the first plain string attribute as a fallback. The
                            // first targetActivity with an Android prefix wins and stops further
                            // matching, while one in another namespace is kept in otherName, the
                            // last such one winning.
                            for (int i = 0; i != reader.getAttributeCount(); i++) {
                                if (rawName == null) {
                                    rawName = getStringAttribute(reader, i);
                                }
                                String attrName = reader.getAttributeName(i);
                                String attrPrefix = reader.getAttributePrefix(i);
                                if (attrName != null && attrName.equals("targetActivity") && !hasAndroidName) {
                                    if (!androidPrefixes.contains(attrPrefix)) {
                                        otherName = formatAttributeValue(reader, i);
                                    } else {
                                        androidName = formatAttributeValue(reader, i);
                                        hasAndroidName = true;
                                    }
                                }
                            }
                            // Preference order: the Android-prefixed attribute, then the same
                            // attribute in another namespace, then the first plain string
                            // attribute.
                            if (!hasAndroidName) {
                                tagsList.put("c");
                                if (otherName != null || rawName == null) {
                                    rawName = otherName;
                                }
                            } else {
                                rawName = androidName;
                            }
                            // Names are normalised against the manifest package. With package
                            // com.ex, "com.ex.Main" becomes ".Main", "Main" becomes ".Main", and
                            // "org.other.Main" is kept. The dot check after the package keeps
                            // "com.example.X" from being cut against package "com.ex".
                            if (rawName != null) {
                                if (rawName.startsWith(manifestPackage) && rawName.startsWith(".", manifestPackage.length())) {
                                    activityAliasData.put("name", rawName.substring(manifestPackage.length()));
                                } else if (!rawName.contains(".")) {
                                    activityAliasData.put("name", "." + rawName);
                                } else {
                                    activityAliasData.put("name", rawName);
                                }
                            }
                            // A component with no resolvable name aborts the whole parse rather
                            // than being skipped.
                            if (!activityAliasData.has("name")) {
                                throw new Exception("Malformed file: activity-alias without NAME");
                            }
                            // Setting lastTag is what lets the matching end event record the
                            // buffered name.
                            lastTag = eventName;
                        }
                    }
                    // Handled like activity-alias, except the name comes from the name attribute.
                    if (eventName.equals("activity")) {
                        if (localDepth == 3 && !findApp) {
                            if (!inApplication) {
                                continue;
                            }
                            if (lastTag != null) {
                                ignoreTag = true;
                                continue;
                            }
                            boolean hasAndroidName = false;
                            String rawName = null;
                            String otherName = null;
                            String androidName = null;
                            for (int i = 0; i != reader.getAttributeCount(); i++) {
                                if (rawName == null) {
                                    rawName = getStringAttribute(reader, i);
                                }
                                String attrName = reader.getAttributeName(i);
                                String attrPrefix = reader.getAttributePrefix(i);
                                if (attrName != null && attrName.equals("name") && !hasAndroidName) {
                                    if (!androidPrefixes.contains(attrPrefix)) {
                                        otherName = formatAttributeValue(reader, i);
                                    } else {
                                        androidName = formatAttributeValue(reader, i);
                                        hasAndroidName = true;
                                    }
                                }
                            }
                            // As with aliases, a name attribute under a prefix not bound to the
                            // Android namespace is used when no Android-prefixed one exists.
                            if (!hasAndroidName) {
                                tagsList.put("c");
                                if (otherName != null || rawName == null) {
                                    rawName = otherName;
                                }
                            } else {
                                rawName = androidName;
                            }
                            if (rawName != null) {
                                if (rawName.startsWith(manifestPackage) && rawName.startsWith(".", manifestPackage.length())) {
                                    activityAliasData.put("name", rawName.substring(manifestPackage.length()));
                                } else if (!rawName.contains(".")) {
                                    activityAliasData.put("name", "." + rawName);
                                } else {
                                    activityAliasData.put("name", rawName);
                                }
                            }
                            if (!activityAliasData.has("name")) {
                                throw new Exception("Malformed file: activity without NAME");
                            }
                            lastTag = eventName;
                        }
                    }
                    // Services follow the activity rules and are added to services when their end
                    // tag arrives.
                    if (eventName.equals("service")) {
                        if (localDepth == 3 && !findApp) {
                            if (!inApplication) {
                                continue;
                            }
                            if (lastTag != null) {
                                ignoreTag = true;
                                continue;
                            }
                            boolean hasAndroidName = false;
                            String rawName = null;
                            String otherName = null;
                            String androidName = null;
                            for (int i = 0; i != reader.getAttributeCount(); i++) {
                                if (rawName == null) {
                                    rawName = getStringAttribute(reader, i);
                                }
                                String attrName = reader.getAttributeName(i);
                                String attrPrefix = reader.getAttributePrefix(i);
                                if (attrName != null && attrName.equals("name") && !hasAndroidName) {
                                    if (!androidPrefixes.contains(attrPrefix)) {
                                        otherName = formatAttributeValue(reader, i);
                                    } else {
                                        androidName = formatAttributeValue(reader, i);
                                        hasAndroidName = true;
                                    }
                                }
                            }
                            if (!hasAndroidName) {
                                tagsList.put("c");
                                if (otherName != null || rawName == null) {
                                    rawName = otherName;
                                }
                            } else {
                                rawName = androidName;
                            }
                            if (rawName != null) {
                                if (rawName.startsWith(manifestPackage) && rawName.startsWith(".", manifestPackage.length())) {
                                    activityAliasData.put("name", rawName.substring(manifestPackage.length()));
                                } else if (!rawName.contains(".")) {
                                    activityAliasData.put("name", "." + rawName);
                                } else {
                                    activityAliasData.put("name", rawName);
                                }
                            }
                            if (!activityAliasData.has("name")) {
                                throw new Exception("Malformed file: service without NAME");
                            }
                            lastTag = eventName;
                        }
                    }
                    // Receivers follow the activity rules and are added to receivers when their
                    // end tag arrives.
                    if (eventName.equals("receiver")) {
                        if (localDepth == 3 && !findApp) {
                            if (!inApplication) {
                                continue;
                            }
                            if (lastTag != null) {
                                ignoreTag = true;
                                continue;
                            }
                            boolean hasAndroidName = false;
                            String rawName = null;
                            String otherName = null;
                            String androidName = null;
                            for (int i = 0; i != reader.getAttributeCount(); i++) {
                                if (rawName == null) {
                                    rawName = getStringAttribute(reader, i);
                                }
                                String attrName = reader.getAttributeName(i);
                                String attrPrefix = reader.getAttributePrefix(i);
                                if (attrName != null && attrName.equals("name") && !hasAndroidName) {
                                    if (!androidPrefixes.contains(attrPrefix)) {
                                        otherName = formatAttributeValue(reader, i);
                                    } else {
                                        androidName = formatAttributeValue(reader, i);
                                        hasAndroidName = true;
                                    }
                                }
                            }
                            if (!hasAndroidName) {
                                tagsList.put("c");
                                if (otherName != null || rawName == null) {
                                    rawName = otherName;
                                }
                            } else {
                                rawName = androidName;
                            }
                            if (rawName != null) {
                                if (rawName.startsWith(manifestPackage) && rawName.startsWith(".", manifestPackage.length())) {
                                    activityAliasData.put("name", rawName.substring(manifestPackage.length()));
                                } else if (!rawName.contains(".")) {
                                    activityAliasData.put("name", "." + rawName);
                                } else {
                                    activityAliasData.put("name", rawName);
                                }
                            }
                            if (!activityAliasData.has("name")) {
                                throw new Exception("Malformed file: receiver without NAME");
                            }
                            lastTag = eventName;
                        }
                    }
                    // Providers follow the activity rules and are added to providers when their
                    // end tag arrives.
                    if (eventName.equals("provider")) {
                        if (localDepth == 3 && !findApp) {
                            if (!inApplication) {
                                continue;
                            }
                            if (lastTag != null) {
                                ignoreTag = true;
                                continue;
                            }
                            boolean hasAndroidName = false;
                            String rawName = null;
                            String otherName = null;
                            String androidName = null;
                            for (int i = 0; i != reader.getAttributeCount(); i++) {
                                if (rawName == null) {
                                    rawName = getStringAttribute(reader, i);
                                }
                                String attrName = reader.getAttributeName(i);
                                String attrPrefix = reader.getAttributePrefix(i);
                                if (attrName != null && attrName.equals("name") && !hasAndroidName) {
                                    if (!androidPrefixes.contains(attrPrefix)) {
                                        otherName = formatAttributeValue(reader, i);
                                    } else {
                                        androidName = formatAttributeValue(reader, i);
                                        hasAndroidName = true;
                                    }
                                }
                            }
                            if (!hasAndroidName) {
                                tagsList.put("c");
                                if (otherName != null || rawName == null) {
                                    rawName = otherName;
                                }
                            } else {
                                rawName = androidName;
                            }
                            if (rawName != null) {
                                if (rawName.startsWith(manifestPackage) && rawName.startsWith(".", manifestPackage.length())) {
                                    activityAliasData.put("name", rawName.substring(manifestPackage.length()));
                                } else if (!rawName.contains(".")) {
                                    activityAliasData.put("name", "." + rawName);
                                } else {
                                    activityAliasData.put("name", rawName);
                                }
                            }
                            if (!activityAliasData.has("name")) {
                                throw new Exception("Malformed file: provider without NAME");
                            }
                            lastTag = eventName;
                        }
                    }
                    if (eventName.equals("uses-permission")) {
                        // Permissions count only at depth 2, directly under the manifest element,
                        // whether they come before or after the application element.
                        if (localDepth == 2) {
                            String permissionName = null;
                            String rawValue = null;
                            // The last Android-prefixed name attribute wins; if there is none, the
                            // first plain string attribute (package and sharedUserId excluded) is
                            // used instead.
                            for (int i = 0; i != reader.getAttributeCount(); i++) {
                                if (rawValue == null) {
                                    rawValue = getStringAttribute(reader, i);
                                }
                                String attrName = reader.getAttributeName(i);
                                String attrPrefix = reader.getAttributePrefix(i);
                                if (!attrName.equals("name") || !androidPrefixes.contains(attrPrefix)) {
                                    tagsList.put("p");
                                } else {
                                    permissionName = formatAttributeValue(reader, i);
                                }
                            }
                            if (permissionName == null && rawValue != null) {
                                permissionName = rawValue;
                            }
                            if (permissionName != null) {
                                String permission = permissionName;
                                // Only names in the android.permission. namespace are kept,
                                // stripped of its 19 characters: "android.permission.CAMERA" is
                                // stored as "CAMERA", while "com.ex.permission.X" is dropped.
                                // Repeats are stored once.
                                if (permission.startsWith("android.permission.")) {
                                    permission = permission.substring(19);
                                    if (!arrayContains(permissions, permission)) {
                                        permissions.put(permission);
                                    }
                                }
                            }
                        }
                    }
                    if (eventName.equals("uses-sdk")) {
                        if (localDepth == 2) {
                            for (int i = 0; i != reader.getAttributeCount(); i++) {
                                String attrName = reader.getAttributeName(i);
                                if (attrName.equals("minSdkVersion")) {
                                    String minValue = formatAttributeValue(reader, i);
                                    // A present but non-numeric minSdkVersion leaves mSdkVersion
                                    // at 1, which still counts as below 4 for the old-SDK rule.
                                    mSdkVersion = 1;
                                    try {
                                        mSdkVersion = Integer.parseInt(minValue);
                                    } catch (NumberFormatException e5) {
                                    }
                                }
                                if (attrName.equals("targetSdkVersion")) {
                                    String targetValue = formatAttributeValue(reader, i);
                                    try {
                                        // An unparsable targetSdkVersion is logged and leaves
                                        // tSdkVersion unchanged.
                                        tSdkVersion = Integer.parseInt(targetValue);
                                    } catch (NumberFormatException e6) {
                                        BDUtils.logDebugError(null, "ScanSDK - ScanSDFile - getApkInfo: " + e6.toString());
                                    }
                                }
                            }
                            // A missing target falls back to the minimum, so minSdkVersion 8 alone
                            // gives 8 for both and turns off the old-SDK rule.
                            if (tSdkVersion == 0) {
                                tSdkVersion = mSdkVersion;
                            }
                        }
                    }
                }
            }
        } catch (IOException e12) {
            // An IOException that escapes the loop is only logged; control then reaches the final
            // return with the still-empty result object.
            BDUtils.logDebugError(ManifestScanner.class.getSimpleName(), "IOException: " + Log.getStackTraceString(e12));
        } catch (Exception e) {
            // Other exceptions, including the Malformed file errors, go to the caller unchanged.
            throw e;
        } catch (Throwable t) {
            // Only throwables that are not Exceptions get here, since the catches above take all
            // Exceptions; they produce null.
            return null;
        } finally {
            // Runs on every exit, including the normal return from inside the loop.
            reader.close();
        }
        // Reached only through the IOException branch, because the loop otherwise leaves by return
        // or throw; the object is empty at that point.
        return manifestObject;
    }

    /**
     * Returns the raw text of an attribute only when its value type is 3, the type
     * formatAttributeValue also returns verbatim, and the attribute is not package or
     * sharedUserId; otherwise null. Callers use it as a fallback when no proper name attribute is
     * found.
     */
    public static String getStringAttribute(AxmlReader reader, int idx) {
        int ident = reader.getAttributeValueType(idx);
        String name = reader.getAttributeName(idx);
        if (ident == 3) {
            if (!name.equals("package") && !name.equals("sharedUserId")) {
                return reader.getAttributeValue(idx);
            }
        }
        return null;
    }

    /**
     * Renders a typed attribute as text, choosing the format by value type; data is the
     * attribute's 32-bit payload.
     */
    public static String formatAttributeValue(AxmlReader reader, int at) {
        int type = reader.getAttributeValueType(at);
        int data = reader.getAttributeValueData(at);
        if (type == 3) {
            return reader.getAttributeValue(at);
        }
        // Types 2 and 1 print the payload as eight hex digits after ? or @, with an android:
        // marker when the top byte is 1, so data 0x01000005 of type 1 gives "@android:01000005".
        if (type == 2) {
            String str = "?%s%08X";
            Object[] objArr = new Object[2];
            objArr[0] = data >>> 24 == 1 ? "android:" : "";
            objArr[1] = Integer.valueOf(data);
            return String.format(str, objArr);
        } else if (type == 1) {
            String str2 = "@%s%08X";
            Object[] objArr2 = new Object[2];
            objArr2[0] = data >>> 24 == 1 ? "android:" : "";
            objArr2[1] = Integer.valueOf(data);
            return String.format(str2, objArr2);
        } else if (type == 4) {
            // Reinterprets the payload bits as a float, so 0x3F800000 gives "1.0".
            return String.valueOf(Float.intBitsToFloat(data));
        } else {
            if (type == 18) {
                // Any non-zero payload prints as true.
                return data != 0 ? "true" : "false";
            } else if (type == 5) {
                // The upper 24 bits keep their sign and are scaled by the multiplier from bits 4
                // and 5, then the unit from the low four bits is appended. Data 0x301 gives 0x300
                // times 1/256 with unit index 1, so "3.0dip".
                return Float.toString(((float) (data & -256)) * RADIX_MULTIPLIERS[(data >> 4) & 3]) + DIMENSION_UNITS[(data & 15)];
            } else if (type == 6) {
                // Same arithmetic with the fraction suffixes: data 0x6400 gives 0x6400 / 256 =
                // 100.0 with index 0, so "100.0%".
                return Float.toString(((float) (data & -256)) * RADIX_MULTIPLIERS[(data >> 4) & 3]) + FRACTION_UNITS[(data & 15)];
            } else if (type >= 28 && type <= 31) {
                // Types 28 to 31 print as # followed by eight hex digits, e.g. "#FF00FF00".
                return String.format("#%08X", Integer.valueOf(data));
            } else {
                // Types below 16 or above 31 that reach here get a diagnostic form such as "<0x2A,
                // type 0x07>"; types 16 to 27 print the payload in decimal.
                if (type < 16 || type > 31) {
                    return String.format("<0x%X, type 0x%02X>", Integer.valueOf(data), Integer.valueOf(type));
                }
                return String.valueOf(data);
            }
        }
    }
}
