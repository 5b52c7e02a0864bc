package cleaner;

/**
 * Marks the memory cleaning page parts (list rows) whose ItemChanged events the memory cleaning
 * pages act on.
 */
public interface MemoryCleanerPage {
}
