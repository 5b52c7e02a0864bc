/*
 * Builds an Intent for a URL, and returns null when no suitable handler exists or when any step
 * throws. The String overload parses the text and hands the result to the Uri overload. That
 * overload branches on UrlScheme.of(scheme). Play Store web links become market intents for
 * com.android.vending. Other http(s) links are resolved one way on API 30 and up and another way
 * below it. intent: URIs are parsed and stripped of their component, selector and URI grant flags.
 * setPackageFromResolveInfoList is shared by the intent and deeplink branches: it pins an intent
 * to this app when one of the app's own activities handles it.
 */
package ixvotor.internal

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.net.toUri

object IntentUtils {
    fun createIntentIfResolveActivity(context: Context, url: String): Intent? {
        val uri = Uri.parse(url)
        return createIntentIfResolveActivity(context, uri)
    }

    /**
     * Leaves the package unset when no matching activity belongs to this app, and returns as soon
     * as the first one that does is found.
     */
    fun setPackageFromResolveInfoList(context: Context, intent: Intent) {
        context.packageManager.queryIntentActivities(intent, 0).forEach {
            if (it.activityInfo.packageName == context.packageName) {
                intent.setPackage(context.packageName)
                return
            }
        }
    }

    fun createIntentIfResolveActivity(context: Context, url: Uri): Intent? {
        try {
            // A null result falls through to the null branch, and any exception becomes null in
            // the catch block.
            val scheme = UrlScheme.of(url.scheme)

            when (scheme) {
                UrlScheme.HTTP, UrlScheme.HTTPS -> {
                    if (url.toString().contains("play.google.com/store/apps/details")) {
                        val appPackageName = url.getQueryParameter("id") ?: return null
                        val intent = Intent(Intent.ACTION_VIEW, "market://details?id=$appPackageName".toUri())
                        intent.setPackage("com.android.vending")
                        return if (intent.resolveActivity(context.packageManager) != null) {
                            intent
                        } else {
                            null
                        }
                    }

                    val intent = Intent(Intent.ACTION_VIEW, url)
                    // On API 30 and up, the intent is returned unpinned if any activity resolves
                    // it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        return if (intent.resolveActivity(context.packageManager) == null) {
                            null
                        } else {
                            intent
                        }
                    }

                    // This flag makes each ResolveInfo carry the IntentFilter it matched, which
                    // the loop below reads through info.filter.
                    val flags = PackageManager.GET_RESOLVED_FILTER
                    val resolveInfoList = context.packageManager.queryIntentActivities(intent, flags)

                    // Every entry is checked; the last one whose filter names the url's host wins.
                    var matchedIntent: Intent? = null
                    for (info in resolveInfoList) {
                        val authories = info.filter.authoritiesIterator()

                        while (authories.hasNext()) {
                            val authority = authories.next()
                            // Only the host is compared. For example, a url with host example.com
                            // matches an authority with host example.com on any port. The break
                            // leaves only the inner loop.
                            if (authority.host == url.host) {
                                intent.setPackage(info.activityInfo.packageName)
                                matchedIntent = intent
                                break
                            }
                        }
                    }
                    // Returns null when no handler's filter lists the url's host, which includes
                    // handlers whose filters declare no authorities.
                    return matchedIntent
                }
                // TEL and MAILTO intents are returned without checking that any handler exists.
                UrlScheme.TEL -> return Intent(Intent.ACTION_DIAL, url)
                UrlScheme.MAILTO -> return Intent(Intent.ACTION_SENDTO, url)
                UrlScheme.INTENT -> {
                    val intent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
                    // With the component and selector cleared, resolution depends on action, data
                    // and categories, and BROWSABLE limits targets to activities that declare that
                    // category.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    // Masks out the four URI-permission grant flags and keeps every other flag
                    // from the parsed URI.
                    intent.flags = intent.flags and (
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                        ).inv()
                    setPackageFromResolveInfoList(context, intent)
                    return intent
                }
                UrlScheme.MARKET -> return Intent(Intent.ACTION_VIEW, url)
                // Deeplinks go to this app when it handles them, and are otherwise left for any
                // matching app.
                UrlScheme.DEEPLINK -> {
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    setPackageFromResolveInfoList(context, intent)
                    return intent
                }
                null -> return null
            }
        } catch (e: Exception) {
            return null
        }
    }
}
