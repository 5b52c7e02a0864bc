/*
 * Gives list items' FileInfo, whose size headers sum and whose check flag they write.
 */
package app.filecleaner;

public interface HasFileInfo {
    FileInfo getFileInfo();
}
