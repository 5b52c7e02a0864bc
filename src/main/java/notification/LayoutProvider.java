/*
 * Supplies the layout resource id that a custom notification view is built from.
 */
package notification;

public interface LayoutProvider
{
    int getLayoutResourceId();
}
