/*
 * Suggestion action that opens an app's store details page. doStartAction picks the package: the
 * app's own package when the event's IsSelf flag is set, optionally posting a floating hint first,
 * or otherwise the PackageName parameter. It then fires a market view intent, pinned to the store
 * package when that is installed. If no activity handles it, it falls back to a web details
 * address.
 */
package app.action.items;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.ParamKey;
import app.event.ParamMap;
import floating.FloatingSettings;
import app.home.ComponentHolder;
import intents.ActionType;
import app.util4.PackageUtils;

public class OpenMarketAction extends SuggestionItem {

    public OpenMarketAction() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    public Context context;

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        String packageName;

        // IsSelf defaults to false, so events without it take the PackageName branch.
        boolean isSelf = event.params.getBoolean(ParamKey.IsSelf,false);

        if (isSelf) {
            packageName = context.getPackageName();

            boolean useFloating = event.params.getBoolean(ParamKey.UseFloating, false);
            if (useFloating) {
                FloatingSettings settings = null;
                ParamMap paramMap = event.params;
                // Floating settings are built only when both resource IDs are present. Otherwise
                // settings stays null, and ShowFloatingMessageTask returns without starting its
                // service.
                if (paramMap.containsKey(ParamKey.FloatingStringResID) && paramMap.containsKey(ParamKey.FloatingImageResID)) {
                    settings = FloatingSettings.getDefaultMessageWithIconSetting(paramMap.getInt(ParamKey.FloatingStringResID), paramMap.getInt(ParamKey.FloatingImageResID));
                }
                // Posting to a Handler defers the floating message until after the current call
                // returns, instead of running it inline.
                new Handler().post(new ShowFloatingMessageTask(settings, context));
            }
        } else {
            // A missing PackageName becomes an empty string, which the check below treats as
            // nothing to open.
            packageName = event.params.getString(ParamKey.PackageName, "");
        }

        // An empty package name, for example when IsSelf is false and no PackageName was given,
        // opens nothing at all.
        if (!TextUtils.isEmpty(packageName)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Pinning the package only when it is installed keeps the intent open to any
                // market handler otherwise.
                if (PackageUtils.isInstalledActivities(context, "com.android.vending")) {
                    intent.setPackage("com.android.vending");
                }

                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.LinkGooglePlayStore;
    }

}
