/*
 * One object implements five callback interfaces from camera, WorkManager, exoplayer2, media3 and
 * the track dialog. It holds a target object and an int index, and each method casts the target
 * and passes the index on. Each method assumes target has the type it casts to, so an instance
 * only works for the interface it was created for. Only invoke reads kind, and the other methods
 * ignore it.
 */
package app.adapters;

import android.os.RemoteException;

import androidx.camera.camera2.internal.ExposureControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.SimpleBasePlayer;
import androidx.work.multiprocess.IListenableWorkerImpl;
import androidx.work.multiprocess.IWorkManagerImplCallback;
import androidx.work.multiprocess.RemoteDispatcher;
import androidx.work.multiprocess.RemoteListenableWorker;
import androidx.work.multiprocess.parcelable.ParcelConverters;
import androidx.work.multiprocess.parcelable.ParcelableInterruptRequest;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Map;

public final class MultiEventAdapter implements ListenerSet.Event, RemoteDispatcher, CallbackToFutureAdapter.Resolver, androidx.media3.common.util.ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {

    public final int index;
    public final Object target;

    public final int kind;

    public MultiEventAdapter(Object target, int index, int kind){
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The work is handed to set.c.execute rather than run on the caller. The returned string
        // serves as the future's debug label, for example setExposureCompensationIndex[2] for
        // index 2.
        ExposureControl set = ((ExposureControl) target);
        set.c.execute(new androidx.camera.camera2.internal.b0_2(set, completer, index));
        return "setExposureCompensationIndex[" + index + "]";
    }

    @Override
    public void execute(Object iListenableWorkerImpl, IWorkManagerImplCallback callback) throws RemoteException {
        IListenableWorkerImpl impl = (IListenableWorkerImpl) iListenableWorkerImpl;
        String tag = RemoteListenableWorker.i_2;
        RemoteListenableWorker worker = (RemoteListenableWorker) target;
        // Sends an interrupt for this worker across processes. The worker's id string and index go
        // into a ParcelableInterruptRequest, which ParcelConverters marshals before the remote
        // interrupt call, and the outcome is reported through callback.
        impl.interrupt(ParcelConverters.marshall(new ParcelableInterruptRequest(worker.f.getId().toString(), index)), callback);
    }

    @Override
    public void invoke(Object player) {
        // Kind 0 serves exoplayer2 listeners with a MediaItem target, and kind 3 serves media3
        // listeners with a media3 MediaItem. Every other kind, including 1 and 2, expects a media3
        // SimpleBasePlayer.State target.
        switch (kind){
            case 0: {
                int x0 = com.google.android.exoplayer2.d_2.x0;
                Player.Listener listener = (Player.Listener)player;
                MediaItem mediaItem = (MediaItem)target;
                int i = index;
                listener.onMediaItemTransition(mediaItem, i);
                break;
            }
            case 3: {
                androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener)player;
                androidx.media3.common.MediaItem mediaItem = (androidx.media3.common.MediaItem) target;
                int i = index;
                SimpleBasePlayer.B(mediaItem, i, listener);
                break;
            }
            default: {
                androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener)player;
                SimpleBasePlayer.State state = (SimpleBasePlayer.State) target;
                int i = index;
                SimpleBasePlayer.W(state, i, listener);
            }
        }
    }

    @Override
    public void onTracksSelected(boolean isDisabled, Map overrides){
        // Forwards the dialog result with the stored Player and index unchanged.
        TrackSelectionDialogBuilder.a((Player) target, index, isDisabled, overrides);
    }
}
