/*
 * Contract for injecting members into MainActivity; ContextAvailableListener casts the generated
 * component to it.
 */
package app.home;

import com.dorvira.alyac.user_interface.MainActivity;

/** activity 메인 인젝터 */
public interface MainActivityInjector {

  void injectMainActivity(MainActivity activity);
}
