/*
 * Hilt entry point that getActivityFactory looks up for the same factory holder.
 */
package app.viewmodel;

public interface HiltFactoryEntryPoint {
    HiltInternalFactoryFactory getHiltInternalFactoryFactory();
}
