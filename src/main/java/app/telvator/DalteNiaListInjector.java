package app.telvator;

/**
 * Injects dependencies into DalteNiaListFragment.
 */
public interface DalteNiaListInjector {
    void injectDalteNiaListPageFragment(DalteNiaListFragment injectee);
}
