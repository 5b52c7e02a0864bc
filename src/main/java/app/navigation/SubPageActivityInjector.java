/*
 * Component hook that injects the fields of a SubPageActivity.
 */
package app.navigation;

import com.dorvira.alyac.user_interface.pages.SubPageActivity;

public interface SubPageActivityInjector {
    void injectSubPageActivity(SubPageActivity activity);
}
