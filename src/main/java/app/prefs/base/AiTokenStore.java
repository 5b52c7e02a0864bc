/*
 * Keeps a device token pair and a user token pair in the private preferences file
 * "ai_token_prefs". Each value passes through one shared CipherWrapper: saving encrypts each token
 * and stores it as NO_WRAP Base64 text, and each getter reverses that by decoding the Base64,
 * decrypting, and reading the bytes as UTF-8. The cipher is built once, when the class is first
 * loaded, from a key fetched from the native helper, so all four tokens share one key.
 */
package app.prefs.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.dorvira.alyac.common_utils.utils.AIPhishingNative;

import crypto.CipherWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AiTokenStore {

   /**
    * Shared by every save and get method, so all four stored tokens depend on the one key decoded
    * in the static block.
    */
   public static final CipherWrapper tokenCipher;

   @NotNull
   public static final AiTokenStore INSTANCE;

   static {
      // Any exception thrown in this block, including one from the native call, fails class
      // initialization with ExceptionInInitializerError, and later references to the class then
      // fail with NoClassDefFoundError.
      AiTokenStore store = new AiTokenStore();
      INSTANCE = store;

      AIPhishingNative nat = new AIPhishingNative();

      // the cipher key is supplied by native code
      String encoded = nat.getTokenData();
      byte[] key = Base64.decode(encoded, Base64.NO_WRAP);

      tokenCipher = new CipherWrapper(key);
   }

   /**
    * Both tokens go through one editor and one apply, so they change together; apply updates the
    * in-memory preferences at once and writes the file in the background. A second call overwrites
    * the previous device pair.
    */
   public final void saveDeviceTokens(@NotNull Context context, @NotNull String accessToken, @NotNull String refreshToken) throws Exception {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
      SharedPreferences sp = context.getSharedPreferences("ai_token_prefs", Context.MODE_PRIVATE);
      CipherWrapper cipher = tokenCipher;
      byte[] encryptedAccess = cipher.encrypt(accessToken);
      byte[] encryptedRefresh = cipher.encrypt(refreshToken);
      // Flag 2 is Base64.NO_WRAP, matching the decode in the getters, so the stored text has no
      // line breaks.
      String encodedAccess = Base64.encodeToString(encryptedAccess, 2);
      String encodedRefresh = Base64.encodeToString(encryptedRefresh, 2);
      SharedPreferences.Editor editor = sp.edit();
      editor.putString("device_access_token", encodedAccess);
      editor.putString("device_refresh_token", encodedRefresh);
      editor.apply();
   }

   /**
    * Same steps as saveDeviceTokens but under the user keys, so the device and user pairs sit side
    * by side in the same file.
    */
   public final void saveUserTokens(@NotNull Context context, @NotNull String accessToken, @NotNull String refreshToken) throws Exception {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
      SharedPreferences sp = context.getSharedPreferences("ai_token_prefs", Context.MODE_PRIVATE);
      CipherWrapper cipher = tokenCipher;
      byte[] encryptedAccess = cipher.encrypt(accessToken);
      byte[] encryptedRefresh = cipher.encrypt(refreshToken);
      String encodedAccess = Base64.encodeToString(encryptedAccess, 2);
      String encodedRefresh = Base64.encodeToString(encryptedRefresh, 2);
      SharedPreferences.Editor editor = sp.edit();
      editor.putString("user_access_token", encodedAccess);
      editor.putString("user_refresh_token", encodedRefresh);
      editor.apply();
   }

   @Nullable
   public final String getDeviceAccessToken(@NotNull Context context) throws Exception {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences sp = context.getSharedPreferences("ai_token_prefs", Context.MODE_PRIVATE);
      // A null here means the token was never saved or has been cleared, and the method then
      // returns null without touching the cipher; a stored value that is not valid Base64 makes
      // the decode throw IllegalArgumentException.
      String encrypted = sp.getString("device_access_token", null);
      return encrypted != null ? new String(tokenCipher.decrypt(Base64.decode(encrypted, 2)), Charsets.UTF_8) : null;
   }

   @Nullable
   public final String getDeviceRefreshToken(@NotNull Context context) throws Exception {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences sp = context.getSharedPreferences("ai_token_prefs", Context.MODE_PRIVATE);
      String encrypted = sp.getString("device_refresh_token", null);
      return encrypted != null ? new String(tokenCipher.decrypt(Base64.decode(encrypted, 2)), Charsets.UTF_8) : null;
   }

   @Nullable
   public final String getUserAccessToken(@NotNull Context context) throws Exception {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences sp = context.getSharedPreferences("ai_token_prefs", Context.MODE_PRIVATE);
      String encrypted = sp.getString("user_access_token", null);
      return encrypted != null ? new String(tokenCipher.decrypt(Base64.decode(encrypted, 2)), Charsets.UTF_8) : null;
   }

   @Nullable
   public final String getUserRefreshToken(@NotNull Context context) throws Exception {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences sp = context.getSharedPreferences("ai_token_prefs", Context.MODE_PRIVATE);
      String encrypted = sp.getString("user_refresh_token", null);
      return encrypted != null ? new String(tokenCipher.decrypt(Base64.decode(encrypted, 2)), Charsets.UTF_8) : null;
   }

   /**
    * Empties the whole ai_token_prefs file, so both pairs go at once, along with any other key
    * written to that file.
    */
   public final void clearTokens(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences sp = context.getSharedPreferences("ai_token_prefs", Context.MODE_PRIVATE);
      sp.edit().clear().apply();
   }
}
