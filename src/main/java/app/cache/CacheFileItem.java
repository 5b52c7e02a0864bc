/*
 * Represents one file found in a cache directory, attached to the CacheDirectoryItem that contains
 * it. Its size is read once at construction and changes only through refreshSize, and its type is
 * derived from the file name. Deletion is inherited from the parent directory chain, while
 * equality and hashing follow the File alone.
 */
package app.cache;

import app.apk.ApkInfo;
import app.scan4.FileExtensions;

import java.io.File;

public class CacheFileItem extends AbstractJunkItem {
    public ApkInfo apkInfo;
    public final String fileType;
    public final File file;
    public long size;
    /**
     * Must be non-null, since isDeletedItem reads it without a check.
     */
    public final CacheDirectoryItem parentItem;

    public CacheFileItem(File file, CacheDirectoryItem parentItem) {
        this.file = file;
        this.size = file.length();
        this.parentItem = parentItem;
        this.fileType = FileExtensions.getFileType(getName());
    }

    /**
     * Matches if any of the given arrays holds this file's type. The inner call passes one
     * String[], so it resolves to the non-varargs overload below rather than back to this method.
     */
    public boolean containFileType(String[]... fileTypeSet) {
        if (fileTypeSet == null || fileTypeSet.length == 0) {
            return false;
        }
        for (String[] extensions : fileTypeSet) {
            if (containFileType(extensions)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheFileItem)) {
            return false;
        }
        if (this.file.equals(((CacheFileItem) o).file)) {
            return true;
        }
        return false;
    }

    public ApkInfo getApkInfo() {
        return this.apkInfo;
    }

    /**
     * Returns 0 once this file or its directory chain is deleted, whereas getTotalSize keeps
     * reporting the size either way.
     */
    @Override
    public long getDeleteAbleSize() {
        if (isDeletedItem()) {
            return 0;
        }
        return this.size;
    }

    @Override
    public String getDescription() {
        return getName();
    }

    public File getFile() {
        return this.file;
    }

    public String getFileType() {
        return this.fileType;
    }

    @Override
    public String getFullPath() {
        return this.file.getAbsolutePath();
    }

    public long getLastModified() {
        return this.file.lastModified();
    }

    @Override
    public String getName() {
        return this.file.getName();
    }

    public CacheDirectoryItem getPrentDirectoryItem() {
        return this.parentItem;
    }

    @Override
    public long getTotalSize() {
        return this.size;
    }

    @Override
    public int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public boolean isDeletedItem() {
        if (super.isDeletedItem() || this.parentItem.isDeletedItem()) {
            return true;
        }
        return false;
    }

    public boolean isEqualFileType(String fileType) {
        return this.fileType.equalsIgnoreCase(fileType);
    }

    /**
     * A file no longer on disk reports 0.
     */
    public void refreshSize() {
        this.size = this.file.exists() ? this.file.length() : 0;
    }

    public void setApkInfo(ApkInfo apkInfo) {
        this.apkInfo = apkInfo;
    }

    /**
     * Compares ignoring case, so "JPG" matches "jpg"; a null or empty array matches nothing.
     */
    public boolean containFileType(String[] fileTypeArray) {
        if (fileTypeArray == null || fileTypeArray.length == 0) {
            return false;
        }
        for (String fileType : fileTypeArray) {
            if (this.fileType.equalsIgnoreCase(fileType)) {
                return true;
            }
        }
        return false;
    }
}
