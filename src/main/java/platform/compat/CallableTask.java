/*
 * Runs one of several unrelated actions when called, chosen by kind. Kinds 0 to 12 each have their
 * own branch, and every other value runs the default. Each branch casts target to the type it
 * needs, so a mismatched pair fails with ClassCastException on call, not at construction. Branches
 * either return a computed value or perform side effects and return null. Checked
 * FirebaseInstallationsException and IOException from the branches propagate to the caller.
 */
package platform.compat;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebViewRenderProcessImpl;
import androidx.work.impl.utils.IdGenerator;
import androidx.work.impl.utils.IdGeneratorKt;

import ads.vast.UrlMacroResolver;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.naver.gfpsdk.internal.g0_2;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import ad.provider.InitResponseStore;

import app.request.RequestTask;

import config.ConfigRegistry;

import config.storage.ConfigStorage;

import crash.metadata.KeyValueMap;
import crash.metadata.UserDataStore;

import installid.InstallationEntry;

import result.ResultHolder;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object target;

    public CallableTask(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws FirebaseInstallationsException, IOException {
        switch (this.kind) {
            default: {
                // Any kind outside 0 to 12 lands here. It passes target to InitResponseStore.save
                // and returns that result.
                return InitResponseStore.save((g0_2)this.target);
            }
            case 12: {
                return com.kakao.adfit.e.a_2.b((com.kakao.adfit.e.a_2)this.target);
            }
            case 11: {
                final com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2)this.target;
                // Field j is cleared while holding the installations object's lock, before any
                // other step in this branch.
                synchronized (installations) {
                    installations.j = null;
                }
                final InstallationEntry entry = installations.c();
                // Only a registered entry is passed to deleteFirebaseInstallation, along with the
                // API key, installation ID, project ID and refresh token. If that call throws, the
                // exception leaves call() and d() below is not reached.
                if (entry.isRegistered()) {
                    final String apiKey = installations.a.getOptions().getApiKey();
                    final String firebaseInstallationId = entry.getFirebaseInstallationId();
                    final String projectId = installations.a.getOptions().getProjectId();
                    final String refreshToken = entry.getRefreshToken();
                    installations.b.deleteFirebaseInstallation(apiKey, firebaseInstallationId, projectId, refreshToken);
                }
                // d() then receives the entry with its generated ID removed, whether or not the
                // entry was registered.
                installations.d(entry.withNoGeneratedFid());
                return null;
            }
            case 10: {
                return ((ConfigStorage)this.target).read();
            }
            case 9: {
                return ((ConfigRegistry)this.target).get("firebase");
            }
            case 8: {
                final IdGenerator generator = (IdGenerator)this.target;
                // Passes generator.a and the key next_alarm_manager_id to the nextId accessor, and
                // returns the ID it yields.
                return IdGeneratorKt._access$nextId(generator.a, "next_alarm_manager_id");
            }
            case 7: {
                ((TaskCompletionSource)this.target).setResult(null);
                return null;
            }
            case 6: {
                // Returns whatever the holder's result field holds at call time, which may be
                // null.
                return ((ResultHolder)this.target).result;
            }
            case 5: {
                // Writes the pending keys once and clears their dirty mark
                final UserDataStore.KeysHolder holder = (UserDataStore.KeysHolder)this.target;
                holder.pendingTask.set(null);
                final Map<String, String> keys;
                synchronized (holder) {
                    // Reading the keys and clearing the mark happen in one synchronized block, so
                    // two concurrent runs cannot both see the mark and write the same snapshot.
                    // The write itself runs after the lock is released.
                    if (holder.keysReference.isMarked()) {
                        keys = ((KeyValueMap)holder.keysReference.getReference()).getKeys();
                        final AtomicMarkableReference reference = holder.keysReference;
                        reference.set((KeyValueMap)reference.getReference(), false);
                    } else {
                        keys = null;
                    }
                }
                // An unmarked reference leaves keys null, and nothing is written.
                if (keys != null) {
                    final UserDataStore owner = holder.owner;
                    owner.metaDataStore.writeKeyData(owner.sessionIdentifier, keys, holder.internal);
                }
                return null;
            }
            case 4: {
                // Writes the user id once and clears its dirty mark
                final UserDataStore userData = (UserDataStore)this.target;
                boolean needsWrite;
                final String userId;
                // The mark is tested and cleared under the reference's own lock, so a marked user
                // ID is written once. The write below runs after the lock is released.
                synchronized (userData.userIdReference) {
                    final boolean marked = userData.userIdReference.isMarked();
                    needsWrite = false;
                    if (marked) {
                        userId = userData.getUserId();
                        userData.userIdReference.set(userId, false);
                        needsWrite = true;
                    } else {
                        userId = null;
                    }
                }
                if (needsWrite) {
                    userData.metaDataStore.writeUserData(userData.sessionIdentifier, userId);
                }
                return null;
            }
            case 3: {
                return UrlMacroResolver.executeCall((RequestTask)this.target);
            }
            case 2: {
                return UnclosedAdDetector.b((UnclosedAdDetector)this.target);
            }
            case 1: {
                // Wraps the boundary object in the androidx.webkit implementation type. Each call
                // creates a new wrapper.
                return new WebViewRenderProcessImpl((WebViewRendererBoundaryInterface)this.target);
            }
            case 0: {
                return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface)this.target);
            }
        }
    }
}
