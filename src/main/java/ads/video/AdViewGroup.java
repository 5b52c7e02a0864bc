/*
 * Base Android FrameLayout for ad UI. It keeps a lazily created UiElementManager that tracks child
 * views as they are added and removed. On each update it pushes player state and progress to those
 * children and then to the subclass's internalUpdate. Events raised by children are forwarded to
 * an optional VastEventListener. The last state passed to update is kept in adState whether or not
 * the view is attached, and subclasses supply initialize and internalUpdate.
 */
package ads.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import ads.vast.UiElementManager;

import app.video.ads.PlayerState;
import app.video.ads.VideoAdsRenderingOptions;
import app.video.ads.VideoProgressUpdate;

import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.player.VastEventProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AdViewGroup extends FrameLayout implements AdUiElementHost {

    /**
     * The manager is built on first getValue, not in the constructor, and its callback captures
     * this view.
     */
    @NotNull
    public final Lazy uiElementViewManagerLazy;
    /**
     * While null, events raised by children are dropped instead of forwarded.
     */
    @Nullable
    public VastEventListener eventListener;

    /**
     * Starts at STATE_NONE and is overwritten by every update call and by setAdState.
     */
    @NotNull
    public PlayerState adState;

    public AdViewGroup(@NotNull Context context) {
        super(context);
        this.uiElementViewManagerLazy = LazyKt.lazy(new Function0<UiElementManager>() {
                @Override
                @NotNull
                public UiElementManager invoke() {
                    // Forwards events raised by child UI elements to the current listener
                    return new UiElementManager(AdViewGroup.this, new Function1<VastEventProvider, Unit>() {

                        @Override
                        public Unit invoke(VastEventProvider eventProvider) {
                            // The listener is read at dispatch time, so a later setEventListener
                            // takes effect without recreating the manager.
                            VastEventListener eventListener = AdViewGroup.this.getEventListener();
                            if (eventListener == null) {
                                return Unit.INSTANCE;
                            }
                            eventListener.onEvent(eventProvider);
                            return Unit.INSTANCE;
                        }
                    });
                }
            });
        this.adState = PlayerState.STATE_NONE;
    }

    public final void setAdState(@NotNull PlayerState adState) {
        this.adState = adState;
    }

    @NotNull
    public final PlayerState getAdState() {
        return this.adState;
    }

    @Override
    @NotNull
    public UiElementManager getUiElementViewManager() {
        return (UiElementManager) this.uiElementViewManagerLazy.getValue();
    }

    @Nullable
    public final VastEventListener getEventListener() {
        return this.eventListener;
    }

    /**
     * Subclasses that override this must call super, or the listener used for child events is
     * never stored.
     */
    @CallSuper
    public void setEventListener(@Nullable VastEventListener vastEventListener) {
        this.eventListener = vastEventListener;
    }

    @Override
    public void addView(@Nullable View child, int index, @Nullable ViewGroup.LayoutParams params) {
        // The child is attached first and then bound; the other ViewGroup addView overloads route
        // through this one, so each added child is bound.
        super.addView(child, index, params);
        getUiElementViewManager().bindAddListeners(child);
    }

    @Override
    public void removeView(@Nullable View view) {
        super.removeView(view);
        // Unbinds the child after the framework removes it, keeping the manager's set in step with
        // the layout.
        getUiElementViewManager().bindRemoveListeners(view);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // ViewGroup.removeAllViews does not pass through removeView, so the manager's children are
        // cleared here in one step.
        getUiElementViewManager().clearChildren();
    }

    @Override
    public abstract void initialize(@NotNull AdMarker adData, @NotNull VideoAdsRequest request, @NotNull VideoAdsRenderingOptions renderingOptions);

    /**
     * Subclass hook, called from update only while attached and after the children have been
     * updated.
     */
    public abstract void internalUpdate(@NotNull PlayerState playerState, @NotNull VideoProgressUpdate progress);

    @Override
    public void update(@NotNull PlayerState adState, @NotNull VideoProgressUpdate adProgress) {
        // When detached, neither the children nor internalUpdate see the update, but adState is
        // still recorded below so getAdState reflects the latest state.
        if (isAttachedToWindow()) {
            getUiElementViewManager().updateChildren(adState, adProgress);
            internalUpdate(adState, adProgress);
        }
        this.adState = adState;
    }
}
