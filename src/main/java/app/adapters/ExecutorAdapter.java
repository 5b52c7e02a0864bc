/*
 * Routes each submitted Runnable to the scheduling target chosen by kind. Code that expects a
 * plain Executor can then run work through a player, a Choreographer frame or a Handler.
 */
package app.adapters;

import android.os.Handler;
import android.view.Choreographer;

import androidx.media3.common.util.HandlerWrapper;

import app.frames.RunnableFrameCallback;

import com.google.android.exoplayer2.SimpleBasePlayer;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int kind;
    public final Object target;

    public ExecutorAdapter(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable){
        // The target must have the type cast for its kind, or execute throws ClassCastException.
        // Kind 4 and any other unlisted value treat the target as a media3 SimpleBasePlayer.
        switch (kind){
            case 0:{
                SimpleBasePlayer.e((SimpleBasePlayer) target, runnable);
                break;
            }
            case 1:{
                // Choreographer accepts only a FrameCallback, so the runnable is wrapped and runs
                // on a later frame.
                RunnableFrameCallback frameCallback = new RunnableFrameCallback(runnable, 1);
                ((Choreographer) target).postFrameCallback(frameCallback);
                break;
            }
            case 2:{
                ((Handler)target).post(runnable);
                break;
            }
            case 3:{
                ((HandlerWrapper)target).post(runnable);
                break;
            }
            default: {
                androidx.media3.common.SimpleBasePlayer.m((androidx.media3.common.SimpleBasePlayer) target, runnable);
            }
        }
    }

}
