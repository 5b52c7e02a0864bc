/*
 * Factory that narrows create to return AdViewGroup and adds createBase for AdViewGroupBase.
 */
package ads.video;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface PlayerFactory extends AdViewFactory {

    @Override
    @NotNull
    AdViewGroup create(@NotNull Context context);

    @NotNull
    AdViewGroupBase createBase(@NotNull Context context);
}
