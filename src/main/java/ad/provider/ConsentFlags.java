/*
 * Reads IAB consent values (GDPR applicability, TCF string, US privacy string) from the app's
 * default-named SharedPreferences, held in one static field. init or setPrefs must run first for
 * the getters to return stored values; until then they return -1 or null. init opens the file only
 * while the field is still null, so repeated calls reuse the first instance.
 */
package ad.provider;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFlags {
   @NotNull
   public static final ConsentFlags INSTANCE = new ConsentFlags();
   @NotNull
   public static final String LOG_TAG = "GfpConsentFlags";
   @NotNull
   public static final String PREFS_SUFFIX = "_preferences";
   @NotNull
   public static final String KEY_GDPR_APPLIES = "IABTCF_gdprApplies";
   @NotNull
   public static final String KEY_TC_STRING = "IABTCF_TCString";
   @NotNull
   public static final String KEY_US_PRIVACY_STRING = "IABUSPrivacy_String";
   @Nullable
   public static SharedPreferences prefs;

   @Nullable
   public final SharedPreferences getPrefs() {
      return prefs;
   }

   /**
    * Returns -1 both when preferences are not loaded yet and when the key is absent, so callers
    * cannot tell these cases apart.
    */
   public final int getGdprApplies() {
      SharedPreferences p = prefs;
      if(p == null) {
         return -1;
      }

      return p.getInt("IABTCF_gdprApplies", -1);
   }

   @Nullable
   public final String getTcString() {
      SharedPreferences p = prefs;
      if(p == null) {
         return null;
      }

      return p.getString("IABTCF_TCString", null);
   }

   @Nullable
   public final String getUsPrivacyString() {
      SharedPreferences p = prefs;
      if(p == null) {
         return null;
      }

      return p.getString("IABUSPrivacy_String", null);
   }

   /**
    * Replaces the static field directly and bypasses init's null check; passing null makes the
    * next init open the file again.
    */
   public final void setPrefs(@Nullable SharedPreferences prefs) {
      ConsentFlags.prefs = prefs;
   }

   public static final void init(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      if(prefs == null) {
         // Package name plus "_preferences", which is the name the platform uses for an app's
         // default shared preferences, e.g. "com.example.app_preferences".
         String prefsName = Intrinsics.stringPlus(context.getPackageName(), "_preferences");

         try {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
         } catch (Exception e) {
            Logger2.Companion.w(LOG_TAG, Intrinsics.stringPlus("Couldn't get SharedPreferences ", e.getMessage()));
         }

      }
   }

   @VisibleForTesting
   public static void setupForTesting(){}

   @VisibleForTesting
   public static void teardownForTesting(){}

   @VisibleForTesting
   public static void clearForTesting(){}

   @VisibleForTesting
   public static void resetForTesting(){}
}
