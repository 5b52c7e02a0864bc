/*
 * Maps a status level to a pair of resolved color ints, a start and an end color. The safe colors
 * are the defaults, so STATUS_SAFE needs no case of its own.
 */
package app.status;

import android.content.Context;

import com.dorvira.alyac.R;

import app.provider.IconProvider;

import app.resource.ResourceUtils;

public class StatusColorProvider implements IconProvider<StatusColorProvider.StatusLevel, int[]> {

    public enum StatusLevel {
        STATUS_SAFE,
        STATUS_WARNING,
        STATUS_DANGER
    }


    @Override
    public int[] get(Context context, StatusLevel level) {
        int startColor = R.color.status_color_safe_begin;
        int endColor = R.color.status_color_safe_end;

        // Switching on a null level throws NullPointerException.
        switch (level) {
            case STATUS_WARNING:
                startColor = R.color.status_color_warning_begin;
                endColor = R.color.status_color_warning_end;
                break;
            case STATUS_DANGER:
                startColor = R.color.status_color_danger_begin;
                endColor = R.color.status_color_danger_end;
                break;
        }

        // Up to here the two variables hold resource IDs. They are then overwritten with the
        // resolved color values.
        startColor = ResourceUtils.getColor(context, startColor);
        endColor = ResourceUtils.getColor(context, endColor);

        return new int[]{startColor, endColor};
    }


}
