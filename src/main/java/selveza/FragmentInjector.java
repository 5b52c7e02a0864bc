/*
 * Hook that the generated component is cast to so it can fill SelvezaWhiteListFragment's fields.
 */
package selveza;

public interface FragmentInjector {
	void injectNotiSelvezaDetectedWhiteAppListFragment(SelvezaWhiteListFragment fragment);
}
