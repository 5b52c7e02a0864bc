/*
 * Declares a single injection call for the MainApplication instance.
 */
package app.core2;

import com.dorvira.alyac.MainApplication;

public interface MainApplicationInjector {
    void injectMainApplication(MainApplication mainApplication);
}
