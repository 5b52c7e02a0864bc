/*
 * Finds writable storage roots by parsing /proc/mounts and /system/etc/vold.fstab. It keeps the
 * candidate mount points that pass a filesystem-type or source check, drops any root whose
 * top-level listing matches an earlier one, and gives each root a key. The result goes in the
 * static storageMap. getSDCardFolder, existSDCardFolder and getOTGFolderList rebuild it on first
 * use or when reload is true, then look up keys in it.
 */
package app.storage2;

import android.content.Context;
import android.os.Environment;

import ads.vast.ExceptionLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

public class ExternalStorage {

    public static final String SDCARD = "SDCARD";

    // Cached map of storage key to root folder
    public static HashMap storageMap = null;
    public static final String DEFAULT_STORAGE = "DEFAULT_STORAGE";
    public static final String USB_OTG = "USB_OTG";

    // Scans the mount tables for writable storage roots, keyed DEFAULT_STORAGE, SDCARD,
    // USB_OTG_n or DEFAULT_STORAGE_n.
    public static HashMap findStorageMap(Context context) {
        String key;
        HashMap map = new HashMap(10);
        ArrayList paths = new ArrayList(10);
        ArrayList validPaths = new ArrayList(10);
        // /mnt/sdcard is seeded in both lists, so it passes the validity filter unless a later
        // remount line replaces it. Being first, it becomes DEFAULT_STORAGE when it is writable.
        paths.add("/mnt/sdcard");
        validPaths.add("/mnt/sdcard");
        File file = null;
        try {
            File mountsFile = new File("/proc/mounts");
            if (mountsFile.exists()) {
                Scanner scanner = new Scanner(mountsFile);
                while (scanner.hasNext()) {
                    String line = scanner.nextLine();
                    // On vold block-device lines, field 1 is the mount point and field 2 the
                    // filesystem type. Only sdcardfs mounts are valid; the others stay in paths
                    // only as prefixes for matching later remount lines.
                    if (line.startsWith("/dev/block/vold/")) {
                        String[] parts = line.split(" ");
                        String mountPoint = parts[1];
                        if (!mountPoint.equals("/mnt/sdcard")) {
                            paths.add(mountPoint);
                            String fsType = parts[2];
                            if (fsType != null && fsType.equalsIgnoreCase("sdcardfs")) {
                                validPaths.add(mountPoint);
                            }
                        }
                    } else {
                        // FUSE mounts are kept only when the mount point contains "usb" in any
                        // letter case, and they count as valid at once.
                        if (line.startsWith("/dev/fuse")) {
                            String fuseMountPoint = line.split(" ")[1];
                            if (fuseMountPoint.toLowerCase(Locale.ENGLISH).contains("usb")) {
                                paths.add(fuseMountPoint);
                                validPaths.add(fuseMountPoint);
                            }
                        } else {
                            // Any other line whose source starts with a known path is read as a
                            // remount: the new mount point replaces the old one in both lists. The
                            // break stops at the first match and leaves the iterator before the
                            // changed list is touched again, which would otherwise throw
                            // ConcurrentModificationException.
                            Iterator it = paths.iterator();
                            while (it.hasNext()) {
                                String knownPath = (String) it.next();
                                if (line.startsWith(knownPath)) {
                                    String[] remountParts = line.split(" ");
                                    String remountPoint = remountParts[1];
                                    if (!remountPoint.equals("/mnt/sdcard")) {
                                        paths.add(remountPoint);
                                        String remountFsType = remountParts[2];
                                        if (remountFsType != null && remountFsType.equalsIgnoreCase("sdcardfs")) {
                                            validPaths.add(remountPoint);
                                        }
                                        paths.remove(knownPath);
                                        validPaths.remove(knownPath);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                scanner.close();
            }
        } catch (Exception e) {
        }
        // A failure in either pass, such as a short line that makes a field index throw, ends the
        // scan of that file but keeps the paths found so far. Each dev_mount entry in vold.fstab
        // contributes its third field, which counts as valid outright.
        try {
            File fstabFile = new File("/system/etc/vold.fstab");
            if (fstabFile.exists()) {
                Scanner fstabScanner = new Scanner(fstabFile);
                while (fstabScanner.hasNext()) {
                    String fstabLine = fstabScanner.nextLine();
                    if (fstabLine.startsWith("dev_mount")) {
                        String mountPoint = fstabLine.split(" ")[2];
                        if (mountPoint.contains(":")) {
                            // Cuts at the first colon, e.g. /mnt/sdcard2:auto becomes
                            // /mnt/sdcard2.
                            mountPoint = mountPoint.substring(0, mountPoint.indexOf(":"));
                        }
                        if (!mountPoint.equals("/mnt/sdcard")) {
                            paths.add(mountPoint);
                            validPaths.add(mountPoint);
                        }
                    }
                }
                fstabScanner.close();
            }
        } catch (Exception e) {
        }
        // Keeps only the paths that are also in validPaths; i-- steps back so the element shifted
        // into slot i is checked too. Repeated paths survive here and are dropped later by the
        // fingerprint check.
        for (int i = 0; i < paths.size(); i++) {
            if (!validPaths.contains(paths.get(i))) {
                paths.remove(i);
                i--;
            }
        }
        validPaths.clear();
        // Folders with identical listings are taken to be the same volume
        ArrayList fingerprints = new ArrayList(10);
        Iterator pathIterator = paths.iterator();
        while (pathIterator.hasNext()) {
            String path = (String) pathIterator.next();
            File dir = new File(path);
            if (dir.exists() && dir.isDirectory() && dir.canWrite()) {
                File[] children = dir.listFiles();
                // Each child adds its name hash and length, e.g. one 10-byte file named "a" gives
                // "[97:10, ]"; an empty or unreadable folder gives "[]".
                StringBuilder fingerprint = new StringBuilder("[");
                if (children != null) {
                    for (File child : children) {
                        fingerprint.append(child.getName().hashCode() + ":" + child.length() + ", ");
                    }
                }
                fingerprint.append("]");
                if (!fingerprints.contains(fingerprint.toString())) {
                    String lowerCase = path.toLowerCase();
                    // The first accepted root is DEFAULT_STORAGE. A later path containing usb or
                    // otg takes the lowest free USB_OTG_n. Any other later path takes SDCARD if
                    // that key is free, else DEFAULT_STORAGE_ plus the map size. E.g. /mnt/sdcard,
                    // /storage/usbotg and /storage/ext give DEFAULT_STORAGE, USB_OTG_0 and SDCARD.
                    if (map.size() == 0) {
                        key = DEFAULT_STORAGE;
                    } else {
                        if (!lowerCase.contains("usb") && !lowerCase.contains("otg")) {
                            if (!map.containsKey("SDCARD")) {
                                key = "SDCARD";
                            } else {
                                key = "DEFAULT_STORAGE_" + map.size();
                            }
                        } else {
                            key = "USB_OTG_0";
                            int index = 0;
                            while (map.containsKey(key)) {
                                index++;
                                key = ExceptionLogger.appendInt(index, "USB_OTG_");
                            }
                        }
                    }
                    fingerprints.add(fingerprint.toString());
                    map.put(key, dir);
                }
            }
        }
        paths.clear();
        // When no writable root was found, the platform's primary external storage directory is
        // used without further checks.
        if (map.isEmpty()) {
            map.put(DEFAULT_STORAGE, Environment.getExternalStorageDirectory());
        }
        // With one root, the second getExternalFilesDirs entry is cut before /android/data/ to
        // reach its volume root. E.g. /storage/ABCD-1234/Android/data/pkg/files gives
        // /storage/ABCD-1234, which is stored as SDCARD if it is an existing directory.
        if (map.size() == 1) {
            File[] externalFilesDirs = context.getExternalFilesDirs(null);
            if (externalFilesDirs != null && externalFilesDirs.length >= 2 && externalFilesDirs[1] != null) {
                String absolutePath = externalFilesDirs[1].getAbsolutePath();
                int dataIndex = absolutePath.toLowerCase(Locale.ENGLISH).indexOf("/android/data/");
                if (dataIndex != -1) {
                    file = new File(absolutePath.substring(0, dataIndex));
                }
            }
            if (file != null && file.exists() && file.isDirectory()) {
                map.put("SDCARD", file);
            }
        }
        return map;
    }

    public static boolean existSDCardFolder(Context context, boolean reload) {
        File sdCardFolder = getSDCardFolder(context, reload);
        // True only when an SDCARD entry exists and its folder still exists at call time.
        return sdCardFolder != null && sdCardFolder.exists();
    }

    public static List<File> getOTGFolderList(Context context, boolean reload) {
        // reload forces a rescan; otherwise the cached map from an earlier call is reused.
        if (storageMap == null || reload) {
            storageMap = findStorageMap(context);
        }
        ArrayList<File> folders = new ArrayList<>();
        int index = 1;
        String key = "USB_OTG_0";
        // Walks USB_OTG_0, USB_OTG_1 and so on, stopping at the first missing index, so the list
        // holds only the unbroken run starting at 0.
        while (storageMap.containsKey(key)) {
            folders.add((File) storageMap.get(key));
            StringBuilder sb = new StringBuilder("USB_OTG_");
            int nextIndex = index + 1;
            sb.append(index);
            key = sb.toString();
            index = nextIndex;
        }
        return folders;
    }

    public static File getSDCardFolder(Context context, boolean reload) {
        if (storageMap == null || reload) {
            storageMap = findStorageMap(context);
        }
        // Null when no SDCARD root was found.
        return (File) storageMap.get("SDCARD");
    }
}
