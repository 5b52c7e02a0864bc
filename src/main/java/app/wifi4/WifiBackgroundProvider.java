/*
 * Builds a gradient background that fades from the last Wi-Fi status colors to the current ones.
 * The status is chosen from preinstalled issues in priority order: good protected Wi-Fi, then low
 * security, then bad protected Wi-Fi, then Wi-Fi off shown in gray. The last color pair is cached,
 * and a new TransitionDrawable is returned only when the first color changes; otherwise the result
 * is null.
 */
package app.wifi4;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;

import app.status.StatusColorProvider;

import com.dorvira.alyac.R;

import safety.issue.IssueStatus;

import healthcheck.PreInstaller;

import app.provider.IconProvider;

import app.resource.ResourceUtils;

public class WifiBackgroundProvider implements IconProvider {
    public final StatusColorProvider colorResolver = new StatusColorProvider();

    /**
     * Colors of the last returned drawable; only index 0 is compared against new colors.
     */
    public int[] cachedColors;

    @Override
    public Object get(Context context, Object key) {
        // The key is not used; the cast only selects the typed overload.
        return get(context, (Void) key);
    }

    public TransitionDrawable get(Context context, Void key) {

        StatusColorProvider.StatusLevel level = null;
        int[] colors = null;
        // Each check means Warning or more serious, and the first match wins, so safe takes
        // priority when several issues are raised at once.
        if (PreInstaller.ProtectedGoodWifiConnected.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            level = StatusColorProvider.StatusLevel.STATUS_SAFE;
        } else if (PreInstaller.LowSecurityWifiConnected.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            level = StatusColorProvider.StatusLevel.STATUS_DANGER;
        } else if (PreInstaller.ProtectedBadWifiConnected.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            level = StatusColorProvider.StatusLevel.STATUS_WARNING;
        }

        if (level != null) {
            colors = colorResolver.get(context, level);
        } else if (PreInstaller.WifiOff.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            colors = new int[]{
                    ResourceUtils.getColor(context, R.color.bg_wifi_gray_begin),
                    ResourceUtils.getColor(context, R.color.bg_wifi_gray_end)
            };
        }

        // Only build a transition when the target colors changed
        if (colors != null && (cachedColors == null || colors[0] != cachedColors[0])) {
            GradientDrawable startDrawable = new GradientDrawable();
            // On the first call start and end use the same colors, so nothing visibly fades; after
            // that, for example cached gray followed by safe colors, the drawable fades from gray
            // to safe.
            startDrawable.setColors(cachedColors == null ? colors : cachedColors);

            GradientDrawable endDrawable = new GradientDrawable();
            endDrawable.setColors(colors);

            TransitionDrawable transitionDrawable = new TransitionDrawable(new GradientDrawable[]{startDrawable, endDrawable});

            cachedColors = colors;
            return transitionDrawable;
        }
        // Reached when no status matched or when the first color is unchanged.
        return null;
    }
}
