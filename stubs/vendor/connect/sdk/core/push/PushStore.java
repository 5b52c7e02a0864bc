// Stand-in for the vendor connect SDK's push store (vendor.connect.sdk.core.push), which Maven Central doesn't serve.
package vendor.connect.sdk.core.push;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers the push senders registered and the message ids sent, each with whether it was confirmed. */
public final class PushStore {
    private static PushStore sInstance;
    private final SharedPreferences mPrefs;

    private PushStore(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences("connect_push_store", Context.MODE_PRIVATE);
    }

    public static synchronized PushStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushStore(context);
        }
        return sInstance;
    }

    public void saveSender(String senderId, boolean confirmed) {
        mPrefs.edit().putBoolean("sender_" + senderId, confirmed).apply();
    }

    public void saveMessage(String messageId, boolean confirmed) {
        mPrefs.edit().putBoolean("message_" + messageId, confirmed).apply();
    }
}
