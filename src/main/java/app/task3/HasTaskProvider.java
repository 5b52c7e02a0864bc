package app.task3;

/**
 * The interface Has task provider.
 * Has task provider
 */
public interface HasTaskProvider {

    /**
     * Returns the provider used to look up tasks by class name.
     */
    TaskProvider getTaskProvider();
}
