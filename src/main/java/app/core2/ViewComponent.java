/*
 * Empty base that ties the app's view component to Hilt's GeneratedComponent contract.
 */
package app.core2;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponent implements dagger.hilt.android.components.ViewComponent, GeneratedComponent {}
