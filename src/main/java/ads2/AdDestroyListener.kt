package ads2

import com.google.android.gms.ads.AdListener

/**
 * Listener set on a destroyed banner: it drops every late SDK callback.
 */
class AdDestroyListener : AdListener()
