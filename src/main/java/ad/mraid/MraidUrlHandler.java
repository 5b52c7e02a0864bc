package ad.mraid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ad.mraid2.AdDataOwner;
import ad.mraid2.MraidWebView;

import app.logging.HtmlLogger;

import com.safedk.android.utils.Logger;

public final class MraidUrlHandler {
    public final Context context;
    public AdDataHandler listener;

    public MraidUrlHandler(Context context) {
        this.context = context;
    }

    public final void handleUrl(String url) {
        String[] urlList = url.split("://");
        if (urlList.length > 1) {
            String query = urlList[1];
            if (query != null && !"".equals(query)) {
                urlList = query.split("\\?");
                if (urlList.length > 0) {
                    String command = urlList[0];
                    if (command != null && !"".equals(command)) {
                        if ("open".equals(command)) {
                            // The url parameter comes back decoded; a missing parameter opens
                            // nothing.
                            String resultUrl = Uri.parse(url).getQueryParameter("url");
                            HtmlLogger.d("resultUrl ::::: " + resultUrl);
                            if (listener != null && resultUrl != null) {
                                // Opened through the web view owner's Context; for plain links
                                // openUrl adds FLAG_ACTIVITY_NEW_TASK itself.
                                AdUtils.openUrl(((AdDataOwner)listener).owner.context, resultUrl);
                            }
                        } else if ("close".equals(command)) {
                            if (listener != null) {
                                AdDataOwner dataOwner = (AdDataOwner)listener;
                                MraidWebView webView = dataOwner.owner;
                                // Forwards a "close" event to the web view, with empty strings for
                                // the two extra arguments.
                                MraidWebView.dispatchEvent(webView, webView.adManView, dataOwner.data, "close", "", "");
                            }
                        } else if ("storePicture".equals(command)) {
                            if (listener != null) {
                                Uri.parse(url).getQueryParameter("url");
                            }
                        } else if ("playVideo".equals(command)) {
                            if (listener != null) {
                                String videoUrl = Uri.parse(url).getQueryParameter("url");
                                if (videoUrl == null) {
                                    return;
                                }
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setDataAndType(Uri.parse(videoUrl), "video/*");

                                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                                if (intent != null) {
                                    context.startActivity(intent);
                                }
                            }
                        } else if ("createCalendarEvent".equals(command)) {
                            // ignored
                        } else if ("unload".equals(command)) {
                            // ignored
                        }
                    }
                }
            }

        }
    }
}
