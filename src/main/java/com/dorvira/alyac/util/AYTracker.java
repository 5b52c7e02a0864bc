/*
 * Sends analytics through static methods to Google Analytics, Firebase Analytics, Facebook app
 * events, a local recorder and the ElbeLor SDK. init chooses a Google Analytics tracker id from
 * the package name and sets up the Firebase default app, and the send methods then share the
 * tracker and mFirebaseAnalytics fields. sendVisitDay joins checkSendDailyCustomMetricValue, which
 * keeps the last visit time in preferences, with a Firebase and an ElbeLor event. These events go
 * out only when the stored visit falls on a different day.
 */
package com.dorvira.alyac.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.util.analytics.local.LocalAnalytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbelor.sdk.ElbeLor;

import java.util.Date;

/**
 * Static wrapper for the analytics SDKs. init must run before any send method, because tracker and
 * mFirebaseAnalytics stay null until then: AYApp's start runs it once, from the app's start.
 */
public class AYTracker {
   private static FirebaseAnalytics mFirebaseAnalytics;
   private static String Tracker_ID = null;
   private static Tracker tracker;

   /**
    * Returns true, and stores the current time as the last visit, only when
    * DateUtils.isDifferentDay reports the two times on different days. Because the stored value is
    * updated at once, a second call on the same day returns false.
    */
   public static boolean checkSendDailyCustomMetricValue() {
      boolean isNewDay = false;
      Date date = new Date();
      if(DateUtils.isDifferentDay(date.getTime(), AYApp.getInstance().getPreferences().getLastVisitDate().value.longValue())) {
         Long visitTime = Long.valueOf(date.getTime());
         AYApp.getInstance().getPreferences().getLastVisitDate().setValue(visitTime);
         isNewDay = true;
      }

      return isNewDay;
   }

   public static void init(Context context) {
      // The id is chosen only while Tracker_ID is empty, so later init calls keep the first
      // choice; any package name not listed gets the default id.
      if(TextUtils.isEmpty(Tracker_ID)) {
         switch(context.getPackageName()) {
         case "com.dorvira.alyac":
            Tracker_ID = "UA-00000000-1";
            break;
         case "com.dorvira.alyac.tablet":
            Tracker_ID = "UA-00000000-2";
            break;
         case "com.dorvira.alyac.premium.license":
            Tracker_ID = "UA-00000000-3";
            break;
         case "com.dorvira.alyac.premium":
            Tracker_ID = "UA-00000000-4";
            break;
         default:
            Tracker_ID = "UA-00000000-5";
         }
      }

      GoogleAnalytics analytics = GoogleAnalytics.a(context);
      GoogleAnalytics.g().b();
      tracker = analytics.a(Tracker_ID);
      tracker.a(true);
      tracker.b();
      LocalAnalytics.getInstance().init(context);
      // Firebase is set up by hand from the string resources
      FirebaseOptions.Builder optionsBuilder = new FirebaseOptions.Builder();
      // checkNotEmpty throws if the API key or app id resource is empty, so init stops before any
      // Firebase setup; the database URL, storage bucket and sender id are not checked.
      optionsBuilder.setApiKey(Preconditions.checkNotEmpty(context.getString(R.string.google_api_key), "ApiKey must be set."));
      optionsBuilder.setApplicationId(Preconditions.checkNotEmpty(context.getString(R.string.google_app_id), "ApplicationId must be set."));
      optionsBuilder.setDatabaseUrl(context.getString(R.string.firebase_database_url));
      optionsBuilder.setStorageBucket(context.getString(R.string.google_storage_bucket));
      optionsBuilder.setGcmSenderId(context.getString(R.string.firebase_gcm_sender_id));
      // FirebaseInitProvider may have made the default app already: both then use that one
      if(FirebaseApp.getApps(context).isEmpty()) {
         FirebaseApp.initializeApp(context, optionsBuilder.build());
      }
      mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
      // The minimum session duration (5000 ms) has no setter in the current Firebase Analytics.
      FirebaseAnalytics timeoutAnalytics = mFirebaseAnalytics;
      // 120000 ms is a two-minute session timeout.
      timeoutAnalytics.setSessionTimeoutDuration(120000L);
   }

   public static void recordLocalAnalyticsScreen(String screenName) {
      // The getInstance result is discarded; the screen is recorded through the static
      // recordScreen.
      LocalAnalytics.getInstance();
      LocalAnalytics.recordScreen(screenName);
   }

   public static void sendFacebookEvent(Context context, String eventName) {
      // Events are dropped below API level 15 or when the Facebook SDK is not initialized.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 && FacebookSdk.isInitialized()) {
         AppEventsLogger logger = AppEventsLogger.newLogger(context);
         logger.logEvent(eventName);
         AppEventsLogger.onContextStop();
      }

   }

   public static void sendFirebaseEvent(String eventName) {
      FirebaseAnalytics analytics = mFirebaseAnalytics;
      // Logs the event with no parameters; if init has not run, mFirebaseAnalytics is null and
      // this throws NullPointerException.
      analytics.logEvent(eventName, null);
   }

   public static void sendGoogleEvent(String category, String action, String label) {
      HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder(category, action);
      // A null or empty label is left out of the hit rather than sent as an empty value.
      if(!TextUtils.isEmpty(label)) {
         builder.a(label);
      }

      tracker.a(builder.a());
   }

   /**
    * Builds the same event as sendGoogleEvent, with index and value also passed to the builder
    * before the hit is sent.
    */
   public static void sendGoogleEventWithCustomDimenstion(String category, String action, String label, int index, String value) {
      HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder(category, action);
      if(!TextUtils.isEmpty(label)) {
         builder.a(label);
      }

      builder.a(index, value);
      tracker.a(builder.a());
   }

   public static void sendGoogleEventWithCustomMetric(String category, String action, String label, int index, float value) {
      HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder(category, action);
      if(!TextUtils.isEmpty(label)) {
         builder.a(label);
      }

      builder.a(index, value);
      tracker.a(builder.a());
   }

   /** The same event as sendGoogleEvent: category, action and label. */
   public static void sendEvent(String category, String action, String label) {
      sendGoogleEvent(category, action, label);
   }

   public static void sendGoogleException(Throwable e) {
      // Only the top stack frame's text is sent; a throwable with an empty stack trace makes the
      // [0] access throw ArrayIndexOutOfBoundsException.
      tracker.a(new HitBuilders.ExceptionBuilder().a(e.getStackTrace()[0].toString()).a(false).a());
   }

   public static void sendGoogleScreen(String screen) {
      tracker.a(screen);
      HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
      tracker.a(builder.a());
   }

   public static void sendGoogleScreenWithCustomMetric(String screen, int index, float value) {
      tracker.a(screen);
      HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
      builder.a(index, value);
      tracker.a(builder.a());
   }

   public static void sendVisitDay() {
      // Both events fire only on the first call of a new day; any other caller of
      // checkSendDailyCustomMetricValue that runs earlier that day records the visit and so
      // suppresses them here.
      if(checkSendDailyCustomMetricValue()) {
         sendFirebaseEvent("EX01_VisitDay");
         ElbeLor elbeLor = ElbeLor.getInstance();
         elbeLor.trackEvent("00_EX", "0001_Open", "000101_Visitday");
      }

   }
}
