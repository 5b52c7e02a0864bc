/*
 * Immutable holder for one stored entry: a name, an integer file flag and an optional bundle id,
 * as written to and read from the not-uploaded table.
 */
package com.lantavia.scanner.katastif;

public class UploadData {
    private int isFile;
    private String pkgname;
    private String bundleId;

    /**
     * Leaves the bundle id null.
     */
    public UploadData(String pkgname, int isFile) {
        this(pkgname, isFile, null);
    }

    public UploadData(String pkgname, int isFile, String bundleId) {
        this.isFile = isFile;
        this.pkgname = pkgname;
        this.bundleId = bundleId;
    }

    public String getBundleId() {
        return bundleId;
    }

    public int getIsFile() {
        return isFile;
    }

    public String getPkgname() {
        return pkgname;
    }

    @Override
    public String toString() {
        // Prints the file flag and name but not the bundle id.
        return "UploadData [isFile=" + isFile + ", pkgname=" + pkgname + "]";
    }
}
