/*
 * Hilt entry point that getFragmentFactory looks up to get the shared HiltInternalFactoryFactory.
 */
package app.viewmodel;

public interface FragmentFactoryEntryPoint {
    HiltInternalFactoryFactory getHiltInternalFactoryFactory();
}
