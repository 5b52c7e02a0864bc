/*
 * Acts as one adapter object for several unrelated callback interfaces, holding four untyped slots
 * that each callback method casts to the types it expects. An instance only works for the callback
 * whose slot layout matches how it was built; a mismatch throws ClassCastException. The then
 * method chains a Remote Config fetch after the installation ID and auth token tasks finish, and
 * stores the fetched configs before passing the result on.
 */
package app.callbacks2;

import android.app.Activity;

import com.applovin.impl.l2;
import com.applovin.impl.privacy.cmp.a_2;
import com.applovin.impl.t2_2;
import com.applovin.impl.u2_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;

import remoteconfig.ConfigFetcher;
import remoteconfig.FetchResult;
import com.google.firebase.installations.InstallationTokenResult;

public final class ConsentFetchCallback implements com.applovin.impl.d_2.b_2, u2_2.a_2, UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d_2.c_2, Continuation {
    /**
     * Meaning differs per callback; in then(), owner is the ConfigFetcher, data the installation
     * ID task, task the auth token task and context the fetch Date.
     */
    public final Object owner;
    public final Object context;
    public final Object data;
    public final Object task;

    /**
     * Stores arguments in field order; the general constructor below takes them as owner, data,
     * task, context instead.
     */
    public ConsentFetchCallback(com.applovin.impl.l owner, com.applovin.impl.sdk.l context, com.applovin.impl.n_2 data, com.applovin.impl.o task) {
        this.owner = owner;
        this.context = context;
        this.data = data;
        this.task = task;
    }

    @Override
    public void a(Activity activity) {
        com.applovin.impl.sdk.l sdk = (com.applovin.impl.sdk.l) context;
        MaxDebuggerAdUnitDetailActivity activity1 = (MaxDebuggerAdUnitDetailActivity) activity;
        com.applovin.impl.l.b((t2_2) owner, (com.applovin.impl.n_2) data, (com.applovin.impl.o) task, sdk, activity1);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        a_2.e((a_2) owner, (a_2.a_3) data, (FormError) task, (com.applovin.impl.m0) context, form);
    }

    @Override
    public Object then(Task task) {
        Date date = (Date) context;
        int[] statusCodes = ConfigFetcher.statusCodes;
        ConfigFetcher fetcher = (ConfigFetcher) owner;
        Task installationTask = (Task) data;

        // An installation ID failure ends the chain with a client exception wrapping the cause,
        // and the auth token task is then not inspected.
        if (!installationTask.isSuccessful())
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationTask.getException()));

        Task authTokenTask = (Task) this.task;
        if (!authTokenTask.isSuccessful())
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", authTokenTask.getException()));

        String installationId = (String) installationTask.getResult();
        String authToken = ((InstallationTokenResult) authTokenTask.getResult()).getToken();
        try {
            FetchResult fetchResult = fetcher.fetch(installationId, authToken, date);
            // Any nonzero status is returned as is without writing to configStore; only status 0
            // stores the fetched configs.
            if (fetchResult.status != 0)
                return Tasks.forResult(fetchResult);

            // Stores the fetched configs, then continues on fetcher.executor with a kind 29
            // MultiDispatchContinuation carrying fetchResult, so the returned task finishes only
            // after a successful store write.
            return fetcher.configStore.put(fetchResult.getFetchedConfigs()).onSuccessTask(fetcher.executor, new MultiDispatchContinuation(fetchResult, 29));
        } catch (FirebaseRemoteConfigException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Argument order is owner, data, task, context, unlike the typed constructor, so callers must
     * match it.
     */
    public ConsentFetchCallback(Object owner, Object data, Object task, Object context) {
        this.owner = owner;
        this.data = data;
        this.task = task;
        this.context = context;
    }

    @Override
    public void a(l2 loadType, t2_2 action) {
        com.applovin.impl.l.a((com.applovin.impl.l) owner, (com.applovin.impl.sdk.l) context, (com.applovin.impl.n_2) data, (com.applovin.impl.o) task, loadType, action);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b_2 responseAdOrError, String messageSuffix) {
        com.applovin.impl.u adSource = (com.applovin.impl.u) context;
        com.applovin.impl.sdk.e_2.a((com.applovin.impl.sdk.e_2) owner, (com.applovin.impl.sdk.e_2.a_2) data, (com.applovin.impl.sdk.d_2.a_2) task, adSource, responseAdOrError, messageSuffix);
    }
}
