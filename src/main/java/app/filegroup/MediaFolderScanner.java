/*
 * Base for scanners that walk fixed folders and request a full file scan.
 */
package app.filegroup;

import java.util.Set;

import app.cleanup.AbstractJunkGroup;
import app.cleanup.JunkGroup;

public abstract class MediaFolderScanner extends AbstractJunkGroup {

    /**
     * This runs before any subclass constructor, so getMediaRootFolders overrides must not read
     * subclass fields.
     */
    public MediaFolderScanner() {
        Set<String> mediaRootFolders = getMediaRootFolders();
        pathSet.addAll(mediaRootFolders);
    }

    public abstract Set<String> getMediaRootFolders();

    @Override
    public JunkGroup.ScanType getTargetScanType() {
        return JunkGroup.ScanType.FILE_FULL_SCAN;
    }
}
