/*
 * Recognizes and dispatches app deep links. isDeepLinkAction accepts a URI only when its scheme is
 * one of the two app schemes and its host matches a DeepLinkAction. For an app scheme with an
 * unknown host it also posts a startup task to the main thread. handleDeepLink maps the host to an
 * action, or Main by default, and sends that action an OnDeepLink event carrying the URI. The
 * Intent overloads only unwrap getData and do nothing when the intent or its data is null.
 */
package app.notify;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.callbacks2.StartupRunnable;
import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeepLinkHandler {
    /**
     * Both schemes are accepted, one with the underscore and one without it.
     */
    public static final String DEEP_LINK_SCHEME = "alyac_deeplink";

    public static final String DEEP_LINK_REMOVE_UNDERBAR_SCHEME = "alyacdeeplink";

    public static final String DEEP_LINK_URI = "deep_link_uri";

    public static final DeepLinkHandler INSTANCE = new DeepLinkHandler();

    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());

    private DeepLinkHandler() {

    }

    @NotNull
    public Handler getUiHandler() {
        return uiHandler;
    }

    public static boolean isDeepLinkAction(@Nullable Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                return DeepLinkHandler.isDeepLinkAction(uri);
            }
        }
        return false;
    }

    public static void handleDeepLink(@Nullable Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                DeepLinkHandler.handleDeepLink(uri);
            }
        }
    }

    /**
     * Returns true only for an app scheme with a known host. A known scheme with an unknown host
     * returns false and posts StartupRunnable(appContext, 6) when the application context exists.
     * Any other scheme returns false with no side effect.
     */
    public static boolean isDeepLinkAction(@NotNull Uri uri) {
        if (DEEP_LINK_SCHEME.equals(uri.getScheme()) || DEEP_LINK_REMOVE_UNDERBAR_SCHEME.equals(uri.getScheme())) {
            boolean bCheck = false;
            for (DeepLinkAction indexAction : DeepLinkAction.values()) {
                if (indexAction.getActionString().equals(uri.getHost())) {
                    bCheck = true;
                }
            }
            if (!bCheck) {
                Context context = MainApplication.getInstance();
                if (context != null) {
                    Context appContext = context.getApplicationContext();
                    if (appContext != null) {
                        uiHandler.post(new StartupRunnable(appContext, 6));
                    }
                }
            } else {
                return true;
            }
        }
        return false;
    }

    public static void handleDeepLink(@NotNull Uri uri) {
        DeepLinkAction sdkAction = DeepLinkAction.Main;
        for (DeepLinkAction indexAction : DeepLinkAction.values()) {
            if (indexAction.getActionString().equals(uri.getHost())) {
                sdkAction = indexAction;
                break;
            }
        }

        boolean bIsShortCutUri = false;
        if (uri.getPath() != null) {
            if (uri.getPath().equals("/shortcut")) {
                bIsShortCutUri = true;
            }
        }

        ParamMap paramMap = new ParamMap(DeepLinkHandler.class);
        paramMap.put(ParamKey.IsDeepLink, !bIsShortCutUri);
        paramMap.put(ParamKey.IsShortcut, bIsShortCutUri);

        // intent의 데이터 전달.
        Bundle bundle = new Bundle();
        // The full URI travels as a string in the IntentExtra bundle so the receiving action can
        // parse its own parameters.
        bundle.putString(DEEP_LINK_URI, uri.toString());
        paramMap.put(ParamKey.IntentExtra, bundle);

        sdkAction.getItemActionType().getItem().startAction(new Event(EventType.OnDeepLink, paramMap));
    }
}
