package app.telvator;

/**
 * Injects dependencies into DalteNiaDetailFragment.
 */
public interface DalteNiaDetailInjector {
    void injectDalteNiaDetailFragment(DalteNiaDetailFragment fragment);
}
