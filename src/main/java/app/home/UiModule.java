/*
 * Empty class passed to the list providers, which never read it.
 */
package app.home;

public class UiModule {
}
