/*
 * Builds compact JSON summaries of an app package. readManifestJson opens a package file as a zip
 * and passes its AndroidManifest.xml stream to ManifestScanner.parseManifest; if the zip reports
 * duplicate entry names, it returns buildFallbackJson instead. buildPackageJson builds a summary
 * from an installed PackageInfo: "m" holds version code "c", name "n", package "p", component
 * arrays under "a" and permissions "u", "h.m" holds an MD5, and "l" is 0. The fallback uses the
 * same keys with placeholder values and "l" set to 1.
 */
package app.manifest;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

import com.bd.android.shared.BDHashing;
import com.bd.android.shared.BDUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PackageAnalyzer
{
    /**
     * Creates a placeholder record that keeps only the file's MD5: version code 0, the literal
     * string "null" for name and package, and empty component and permission arrays. Returns null
     * if any JSON put fails.
     */
    public static JSONObject buildFallbackJson(String filePath)
    {
        JSONObject jsonObject = new JSONObject();

        JSONObject nObject = new JSONObject();
        JSONObject aObject = new JSONObject();
        JSONObject hObject = new JSONObject();

        JSONArray activities = new JSONArray();
        JSONArray providers = new JSONArray();
        JSONArray receivers = new JSONArray();
        JSONArray services = new JSONArray();
        JSONArray permissions = new JSONArray();

        try
        {
            hObject.putOpt("m", BDHashing.file_md5(filePath));
            nObject.putOpt("c", 0);
            nObject.putOpt("n", "null");
            nObject.putOpt("p", "null");
            aObject.putOpt("a", activities);
            aObject.putOpt("p", providers);
            aObject.putOpt("r", receivers);
            aObject.putOpt("s", services);
            nObject.putOpt("a", aObject);
            nObject.putOpt("u", permissions);

            jsonObject.putOpt("m", nObject);
            jsonObject.putOpt("h", hObject);
            // A value of 1 marks this record as a fallback; buildPackageJson writes 0 here.
            jsonObject.putOpt("l", 1);

            return  jsonObject;

        }catch(JSONException jsonex)
        {
            return null;
        }
    }

    /**
     * Returns whatever the manifest parser produces. It returns null when the zip has no
     * AndroidManifest.xml entry, the file is missing, or any other error occurs. The one exception
     * is a duplicate-entry zip error, which returns the fallback record.
     */
    public static JSONObject readManifestJson(String filePath, String packageName, boolean decodeNames)
    {

        ZipFile zipFile = null;

        ZipEntry amEntry = null;
        try
        {
            zipFile = new ZipFile(new File(filePath), ZipFile.OPEN_READ);
            amEntry = zipFile.getEntry("AndroidManifest.xml");

            // The entry stream is read during this call, before the finally block closes the zip,
            // so the parser must finish with the stream before it returns.
            if (amEntry != null)
                return ManifestScanner.parseManifest(
                        filePath,
                        zipFile.getInputStream(amEntry),
                        packageName,
                        decodeNames);

        } catch (ZipException zipex) {

            String exMessage = zipex.getMessage();

            // A ZipException with no message returns null without logging.
            if (exMessage == null)
                return null;

            // Duplicate entry names make the archive unreadable here, so a hash-only fallback
            // record is returned instead of null.
            if (exMessage.contains("Duplicate entry name"))
            {
                return buildFallbackJson(filePath);
            }

            BDUtils.logDebugError(null, "ZipException in PackageAnalyzer - GetFilePackageMandHJSON : " + zipex.toString());
            return null;

        } catch (FileNotFoundException fileEx) {

            return null;

        } catch (Exception ex) {

            BDUtils.logDebugError(null, "Error in PackageAnalyzer - GetFilePackageMandHJSON : " + ex.toString());
            return null;

        } finally {

            // Errors while closing are ignored so they cannot replace the result already chosen.
            try {
                if (zipFile != null)
                    zipFile.close();
            } catch (IOException e) {
            }

        }
        // Reached only when the archive has no AndroidManifest.xml entry.
        return null;
    }


    /**
     * Throws InvalidParameterException for a null PackageInfo. hashMD5 is stored under "h.m" with
     * putOpt, so a null hash leaves that key out.
     */
    public static JSONObject buildPackageJson(PackageInfo pInfo, String hashMD5)
    {
        if (pInfo == null)
            throw new InvalidParameterException();

        try
        {

            JSONObject jobj = new JSONObject();
            JSONObject jm = new JSONObject();
            jm.put("c", pInfo.versionCode);
            String verName = null;
            // Without a version name, the code is used as text: versionCode 42 gives "42".
            if (pInfo.versionName == null)
                verName = "" + pInfo.versionCode;
            else
                verName = pInfo.versionName;
            jm.put("n", verName);
            jm.put("p", pInfo.packageName);

            JSONObject ja = new JSONObject();
            JSONArray jarr = new JSONArray();

            // A single list serves as the de-duplication buffer for each section in turn. It is
            // cleared after every section so names from one array do not leak into the next.
            LinkedList listStr = new LinkedList();

            if (pInfo.activities != null) {
                for (ActivityInfo item : pInfo.activities) {

                    if (item == null)
                        continue;

                    String name = null;

                    // An activity alias is recorded under the activity it points to, so an alias
                    // and its target collapse to one entry.
                    if (item.targetActivity != null) {
                        // Names inside the package keep only the suffix: package "com.x" and
                        // "com.x.Main" give ".Main". Other names are kept whole.
                        if (item.targetActivity.startsWith(pInfo.packageName))
                            name = item.targetActivity.substring(pInfo.packageName.length());
                        else
                            name = item.targetActivity;
                    } else {
                        if (item.name.startsWith(pInfo.packageName))
                            name = item.name.substring(pInfo.packageName.length());
                        else
                            name = item.name;
                    }

                    // Keeps the first occurrence and its position; later duplicates are skipped.
                    if (listStr.contains(name) == false)
                        listStr.add(name);
                }
            }
            for (Iterator i = listStr.iterator(); i.hasNext();)
                jarr.put(i.next());

            listStr.clear();

            ja.put("a", jarr);

            jarr = new JSONArray();
            if (pInfo.providers != null) {
                for (ProviderInfo item : pInfo.providers) {

                    if (item == null)
                        continue;

                    String name = null;
                    if (item.name.startsWith(pInfo.packageName))
                        name = item.name.substring(pInfo.packageName.length());
                    else
                        name = item.name;

                    if (listStr.contains(name) == false)
                        listStr.add(name);

                }
            }

            for (Iterator i = listStr.iterator(); i.hasNext();)
                jarr.put(i.next());

            listStr.clear();

            ja.put("p", jarr);

            jarr = new JSONArray();

            if (pInfo.receivers != null) {
                for (ActivityInfo item : pInfo.receivers) {

                    if (item == null)
                        continue;

                    String name = null;
                    if (item.name.startsWith(pInfo.packageName))
                        name = item.name.substring(pInfo.packageName.length());
                    else
                        name = item.name;

                    if (listStr.contains(name) == false)
                        listStr.add(name);
                }
            }
            for (Iterator i = listStr.iterator(); i.hasNext();)
                jarr.put(i.next());

            listStr.clear();

            ja.put("r", jarr);

            jarr = new JSONArray();
            if (pInfo.services != null) {
                for (ServiceInfo item : pInfo.services) {

                    if (item == null)
                        continue;

                    String name = null;
                    if (item.name.startsWith(pInfo.packageName))
                        name = item.name.substring(pInfo.packageName.length());
                    else
                        name = item.name;

                    if (listStr.contains(name) == false)
                        listStr.add(name);
                }
            }

            for (Iterator i = listStr.iterator(); i.hasNext();)
                jarr.put(i.next());

            listStr.clear();

            ja.put("s", jarr);
            jm.put("a", ja);

            jarr = new JSONArray();
            if (pInfo.requestedPermissions != null) {
                for (String item : pInfo.requestedPermissions) {

                    // Only framework permissions are kept. substring(19) removes the 19-character
                    // "android.permission." prefix, so "android.permission.CAMERA" becomes
                    // "CAMERA". Unlike component names, permissions are not de-duplicated.
                    if (item != null && item.startsWith("android.permission.")) {

                        listStr.add(item.substring(19));
                    }
                }
            }

            for (Iterator i = listStr.iterator(); i.hasNext();)
                jarr.put(i.next());
            listStr.clear();

            jm.put("u", jarr);

            jobj.put("m", jm);
            JSONObject jh = new JSONObject();
            jh.putOpt("m", hashMD5);

            jobj.put("h", jh);

            jobj.put("l", 0);

            return jobj;
        } catch (JSONException jsonex) {

            // Any JSON failure is logged and yields null instead of a partial object.
            BDUtils.logDebugError(null, "Error in GetInstalledPackageMandHJSON: PackageAnalyzer");
            return null;
        }

    }

}
