/*
 * Delivers CustomizableAsyncTask messages on the handler's thread, where a result finishes the
 * task and progress values reach onProgressUpdate.
 */
package app.media2;

import android.os.Handler;
import android.os.Message;

import com.lantavia.scanner.CustomizableAsyncTask;

public final class AsyncTaskHandler extends Handler
{
    @Override
    public void handleMessage(Message msg)
    {
        AsyncTaskMessage message = (AsyncTaskMessage) msg.obj;
        switch (msg.what){
            // what 1 carries a result and 2 carries progress; any other code is ignored.
            case 1:
                // There is only one result
                CustomizableAsyncTask.callFinish(message.task, message.data[0]);
                return;
            case 2:
                message.task.onProgressUpdate(message.data);
                return;
            default:
                break;
        }
    }
}
