/*
 * Concrete component with no members, returned by each ViewComponentBuilderImpl.build call.
 */
package app.core2;

public final class ViewComponentImpl extends ViewComponent {}
