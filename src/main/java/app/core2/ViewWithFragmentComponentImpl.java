/*
 * Concrete component with no members, returned by each ViewWithFragmentComponentBuilderImpl.build
 * call.
 */
package app.core2;

public final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponent {}
