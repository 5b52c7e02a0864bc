package app.core2;

import di.components.ViewWithFragmentComponentHolder;
import di.generated.ComponentAware;

/**
 * Contract for the view-with-fragment component; it declares no bindings.
 */
public abstract class ViewWithFragmentComponent implements ViewWithFragmentComponentHolder, ComponentAware {}
