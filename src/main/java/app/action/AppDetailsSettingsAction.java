/*
 * A suggestion item that opens the system settings page for one installed app, taking the package
 * name from the start event's params; it reacts to no events.
 */
package app.action;

import android.content.Context;

import com.dorvira.alyac.event.Event;

import app.actions.AppInjector;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.ParamKey;
import app.util4.PackageUtils;

public class AppDetailsSettingsAction
        extends SuggestionItem
{
    public Context context;

    /**
     * Member injection runs in the constructor, so the context field is set before doStartAction
     * can use it.
     */
    public AppDetailsSettingsAction() {
        super();

        // 컨텍스트 사용을 위해서 의존성 주입을 수행한다.
        AppInjector.Companion.getComponent().inject(this);
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(final Event event) {
        // Without a PackageName param the action does nothing.
        if (event.params.containsKey(ParamKey.PackageName)) {
            String packageName = event.params.getString(
                    ParamKey.PackageName,
                    event.params.getString(ParamKey.PackageName)
            );

            // 설정에서 해당 앱의 상세 설정을 보여준다.
            PackageUtils.showInstalledAppDetails(this.context, packageName);
        }
    }

    @Override
    public void onEvent(Event event) {}

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.ApplicationDetailsSettings;
    }
}
