/*
 * Immutable holder for one scan stage's title string resource id.
 */
package app.noti.content;

public final class ScanStateTitle
{
    public final int titleResId;
    public ScanStateTitle(final int titleResId)
    {
        this.titleResId = titleResId;
    }
}
