/*
 * Empty base that ties the app's view-with-fragment component to Hilt's GeneratedComponent
 * contract.
 */
package app.core2;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, GeneratedComponent {}
