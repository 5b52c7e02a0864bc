/*
 * Carries four values whose meaning depends on which constructor built the object. The session
 * constructor feeds handle(), which forwards the session ID, app version, start time and session
 * data to prepareNativeSession once the CrashSessionBridge provider is available. The delivery
 * constructor feeds execute(), which records a batch of failed events and then the next call time
 * for a backend. The fields are typed Object so they can hold both sets, and calling the method
 * that does not match the constructor fails with ClassCastException.
 */
package crash.report;

import app.bridge.EventRecorder;

import crash.model.SessionData;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import transport.context.BackendContext;

import transport.delivery.DeliveryTask;

import transport.sync.GuardedTask;

public final class CrashSessionTask implements DeferredHandler, GuardedTask {

  public final Object sessionId;
  public final Object appVersionName;
  public final long sessionStartTime;
  public final Object settingsData;

  public CrashSessionTask(
      String sessionId,
      String appVersionName,
      long sessionStartTime,
      SessionData settingsData) {
    this.sessionId = sessionId;
    this.appVersionName = appVersionName;
    this.sessionStartTime = sessionStartTime;
    this.settingsData = settingsData;
  }

  /** Records the failed events and schedules the next call after the stored delay. */
  @Override
  public Object execute() {
    final DeliveryTask task = (DeliveryTask) sessionId;
    final EventRecorder recorder = (EventRecorder) task.store;
    recorder.recordFailure((Iterable) appVersionName);
    // Example: a clock reading of 10000 plus a stored delay of 3000 gives 13000, in the clock's
    // units.
    final long nextCallTime = task.clock.getTime() + sessionStartTime;
    recorder.recordNextCallTime((BackendContext) settingsData, nextCallTime);
    return null;
  }

  @Override
  public void handle(Provider provider) {
    final CrashSessionBridge crashSessionBridge = (CrashSessionBridge) provider.get();

    crashSessionBridge.prepareNativeSession(
        (String) sessionId, (String) appVersionName, sessionStartTime, (SessionData) settingsData);
  }

  public CrashSessionTask(
      DeliveryTask sessionId,
      Iterable appVersionName,
      BackendContext settingsData,
      long sessionStartTime) {
    this.sessionId = sessionId;
    this.appVersionName = appVersionName;
    this.settingsData = settingsData;
    this.sessionStartTime = sessionStartTime;
  }
}
