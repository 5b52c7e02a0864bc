/*
 * Fetches the advertising ID off the main thread through AdIdFetcher and passes it to a callback
 * in onPostExecute, which runs on the main thread. Any exception or null result reaches the
 * callback as an empty ID with tracking not limited.
 */
package advertising;

import android.content.Context;
import android.os.AsyncTask;

import ads.vast.ExceptionLogger;

public final class AdIdTask extends AsyncTask<Void, Void, AdIdInfo> {
    public final Context context;
    public final AdIdCallback callback;

    public AdIdTask(Context context, AdIdCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void execute() {
        // Uses the shared thread pool instead of the default serial executor, so this fetch does
        // not wait behind other AsyncTasks.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    @Override
    public final AdIdInfo doInBackground(Void[] voids) {
        try {
            return AdIdFetcher.fetch(context);
        } catch (Exception e) {
            ExceptionLogger.logException("GetAdidTask doInBackground : ", e);
        }
        // Also reached after a logged exception, which turns the failure into the empty fallback
        // below.
        return null;
    }

    @Override
    public final void onPostExecute(AdIdInfo result) {
        super.onPostExecute(result);
        if (result == null) {
            callback.deliver("", false);
            return;
        }
        // If the callback throws here, it is called a second time with the empty fallback values.
        try {
            callback.deliver(result.adId, result.limitAdTracking);
        } catch (Exception e) {
            callback.deliver("", false);
        }
    }
}
