/*
 * Runs one start-up step picked by an int, so each step can be posted on its own as a Runnable.
 * Types 0 to 7 each do one short action, such as InMobiSdk.b(), AutoLogging.startTracking(),
 * SdkInitializer.initialize or restoring the stored session. Types 8 to 10 load on-device models
 * and enable the prediction and detection features, each skipped or contained by
 * CrashShieldHandler. Type 8 is the only step that keeps state across runs, through the models and
 * fetch time it stores in SharedPreferences.
 */
package app.dispatch7;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.inmobi.media.B5;
import com.inmobi.media.Kk;
import com.inmobi.media.Qk;
import com.inmobi.media.Sh;
import com.inmobi.sdk.InMobiSdk;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import detection.DetectionFeature;

import models.ModelManager;

import org.json.JSONObject;

import prediction.PredictionFeature;

import sdkinit.InitCallback;
import sdkinit.SdkInitializer;

import session.SessionInfo;
import session.SessionTracker;

import tracking.AutoLogging;

public final class InitTask implements Runnable {
    /**
     * Step to run; values outside 0 to 10 reach the default case, which does nothing beyond a
     * field read.
     */
    public final int type;

    public InitTask(int n) {
        this.type = n;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 10: {
                // Steps 8 to 10 are skipped once CrashShieldHandler has flagged ModelManager. Any
                // Throwable they raise is reported against ModelManager instead of propagating.
                if (CrashShieldHandler.isObjectCrashing(ModelManager.class)) break;
                try {
                    DetectionFeature.enable();
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, ModelManager.class);
                }
                break;
            }
            case 9: {
                if (CrashShieldHandler.isObjectCrashing(ModelManager.class)) break;
                try {
                    PredictionFeature.enable();
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, ModelManager.class);
                }
                break;
            }
            case 8: {
                if (CrashShieldHandler.isObjectCrashing(ModelManager.class)) break;
                // An Exception, such as a JSONException from corrupt stored data, is dropped
                // silently. Only other Throwables reach CrashShieldHandler.
                try {
                    // Models are cached as a JSON string under "models" in a private preferences
                    // file, with the last fetch time in epoch milliseconds under
                    // "model_request_timestamp".
                    SharedPreferences sharedPreferences = com.facebook.a0_2.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE);
                    String stored = sharedPreferences.getString("models", null);
                    JSONObject models;
                    // A missing or empty string yields an empty JSONObject, whose length() of 0
                    // later forces a fresh fetch.
                    if (stored != null && stored.length() != 0) {
                        models = new JSONObject(stored);
                    } else {
                        models = new JSONObject();
                    }
                    long timestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                    // Leaving this block early with break cached keeps the stored models; reaching
                    // its end means fetching, saving and using new ones.
                    cached: {
                        // Stored models are kept only if the ModelRequest feature is on, some
                        // models exist, the manager isn't flagged, a timestamp was saved and it is
                        // recent enough; any failed test leads to a fetch.
                        if (com.facebook.internal.s_2.isEnabled(com.facebook.internal.o.ModelRequest)
                                && models.length() != 0) {
                            ModelManager manager = ModelManager.INSTANCE;
                            if (!CrashShieldHandler.isObjectCrashing(manager) && timestamp != 0L) {
                                try {
                                    // stored models are reused for three days
                                    if (System.currentTimeMillis() - timestamp < 259200000L) {
                                        break cached;
                                    }
                                } catch (Throwable throwable) {
                                    CrashShieldHandler.handleThrowable(throwable, manager);
                                }
                            }
                        }
                        models = ModelManager.INSTANCE.fetchModels();
                        if (models == null) {
                            // A null fetch leaves run() at once: nothing is saved or enabled and
                            // the old cache is kept.
                            return;
                        }
                        // Models and fetch time are saved together so the next run's age check
                        // uses the matching time.
                        sharedPreferences.edit().putString("models", models.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                    }
                    // Both paths meet here, adding the models before enabling features.
                    ModelManager manager = ModelManager.INSTANCE;
                    manager.addModels(models);
                    manager.enableFeatures();
                } catch (Exception exception) {
                    // model loading failures are ignored
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, ModelManager.class);
                }
                break;
            }
            case 7: {
                SdkInitializer.initialize((InitCallback) null);
                break;
            }
            case 6: {
                InMobiSdk.b();
                break;
            }
            case 5: {
                // Only fills an empty slot, so a session already held in memory is never replaced.
                if (SessionTracker.currentSession == null) {
                    SessionTracker.currentSession = SessionInfo.Companion.getStoredSessionInfo();
                }
                break;
            }
            case 4: {
                AutoLogging.startTracking();
                break;
            }
            case 3: {
                Sh.c();
                break;
            }
            case 2: {
                Qk.d();
                break;
            }
            case 1: {
                Kk.b();
                break;
            }
            case 0: {
                B5.P();
                break;
            }
            default: {
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            }
        }
    }
}
