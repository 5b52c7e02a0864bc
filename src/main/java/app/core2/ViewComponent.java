package app.core2;

import di.components.ViewComponentHolder;
import di.generated.ComponentAware;

/**
 * View component contract; it declares no bindings of its own.
 */
public abstract class ViewComponent implements ViewComponentHolder, ComponentAware {}
