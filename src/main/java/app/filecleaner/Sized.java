package app.filecleaner;

/**
 * Used by CheckGroupHeader for sub items that carry no FileInfo.
 */
public interface Sized {
    /**
     * @return size of file
     */
    long getSize();
}
