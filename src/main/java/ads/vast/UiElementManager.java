/*
 * Tracks, for one ad view group, the views under it that react to playback and the UI elements
 * that belong to it, and routes ad events up to the outermost manager. bindAddListeners and
 * bindRemoveListeners walk a view subtree. Views implementing AdUpdateListener join children and
 * receive updateChildren calls, and each AdUiElementHost contributes its UiElement, which is
 * linked to uiElementView. dispatchEvent forwards to the parent view group's manager when one
 * exists, so only a manager without a parent runs block.
 */
package ads.vast;

import android.view.View;
import android.view.ViewGroup;

import com.naver.ads.video.player.VastEventProvider;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import ads.video.AdUiElementHost;
import ads.video.AdUpdateListener;
import ads.video.AdViewGroup;
import ads.video.UiElement;
import app.video.ads.PlayerState;
import app.video.ads.VideoProgressUpdate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UiElementManager extends ParentAwareEventDispatcher {

    /**
     * View group set as the parent of every UiElement found while binding.
     */
    public final AdViewGroup uiElementView;

    /**
     * Event handler that dispatchEvent runs only when no parent manager exists.
     */
    public final Function1<? super VastEventProvider, Unit> block;

    /**
     * Insertion-ordered sets: adding an item that is already present changes nothing, and updates
     * reach children in the order they were first bound.
     */
    public final Set<AdUpdateListener> children;

    public final Set<UiElement> listeners;

    /**
     * Null until set; while it is null, or while the parent has no manager, this manager handles
     * events itself.
     */
    public AdViewGroup parentUiElementViewGroup;

    public UiElementManager(AdViewGroup adViewGroup, Function1<? super VastEventProvider, Unit> function1) {
        Intrinsics.checkNotNullParameter(adViewGroup, "uiElementView");
        Intrinsics.checkNotNullParameter(function1, "block");
        this.uiElementView = adViewGroup;
        this.block = function1;
        this.children = new LinkedHashSet<>();
        this.listeners = new LinkedHashSet<>();
    }

    @Override // ads.vast.ParentAwareEventDispatcher
    public void dispatchEvent(VastEventProvider vastEventProvider) {
        Intrinsics.checkNotNullParameter(vastEventProvider, "eventProvider");
        // Example: if manager A sits inside a view group managed by B, and B has no parent, an
        // event given to A is passed to B and B's block runs, not A's. Recursion repeats this for
        // deeper nesting.
        final AdViewGroup adViewGroup = getParentUiElementViewGroup();
        final UiElementManager uiElementManager = adViewGroup != null ? adViewGroup.getUiElementViewManager() : null;
        if (uiElementManager == null) {
            this.block.invoke(vastEventProvider);
        } else {
            uiElementManager.dispatchEvent(vastEventProvider);
        }
    }

    @Override // ads.vast.ParentAwareEventDispatcher
    public AdViewGroup getParentUiElementViewGroup() {
        return this.parentUiElementViewGroup;
    }

    @Override // ads.vast.ParentAwareEventDispatcher
    public void setParentUiElementViewGroup(AdViewGroup adViewGroup) {
        this.parentUiElementViewGroup = adViewGroup;
    }

    public final void bindAddListeners(View view) {
        traverseViews(view, new Function1<AdUpdateListener, Unit>() {
            @Override
            public Unit invoke(AdUpdateListener adUpdateListener) {
                Intrinsics.checkNotNullParameter(adUpdateListener, "p0");
                UiElementManager.this.children.add(adUpdateListener);
                return Unit.INSTANCE;
            }
        }, new Function1<UiElement, Unit>() {
            @Override
            public Unit invoke(UiElement uiElement) {
                Intrinsics.checkNotNullParameter(uiElement, "it");
                UiElementManager.this.listeners.add(uiElement);
                uiElement.setParentUiElementViewGroup(UiElementManager.this.uiElementView);
                return Unit.INSTANCE;
            }
        });
    }

    public final void bindRemoveListeners(View view) {
        traverseViews(view, new Function1<AdUpdateListener, Unit>() {
            @Override
            public Unit invoke(AdUpdateListener adUpdateListener) {
                Intrinsics.checkNotNullParameter(adUpdateListener, "p0");
                UiElementManager.this.children.remove(adUpdateListener);
                return Unit.INSTANCE;
            }
        }, new Function1<UiElement, Unit>() {
            @Override
            public Unit invoke(UiElement uiElement) {
                Intrinsics.checkNotNullParameter(uiElement, "it");
                UiElementManager.this.listeners.remove(uiElement);
                uiElement.setParentUiElementViewGroup(null);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Empties children but keeps the UiElement set, only resetting each element's parent to null.
     */
    public final void clearChildren() {
        this.children.clear();
        Iterator<UiElement> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().setParentUiElementViewGroup(null);
        }
    }

    /**
     * Pushes the same state and progress to every bound AdUpdateListener; both arguments must be
     * non-null.
     */
    public final void updateChildren(PlayerState playerState2, VideoProgressUpdate videoProgressUpdate) {
        Intrinsics.checkNotNullParameter(playerState2, "state");
        Intrinsics.checkNotNullParameter(videoProgressUpdate, "adProgress");
        Iterator<AdUpdateListener> it = this.children.iterator();
        while (it.hasNext()) {
            it.next().update(playerState2, videoProgressUpdate);
        }
    }

    /**
     * Depth-first walk. A view that is an AdUpdateListener is reported first. A view that is an
     * AdUiElementHost then hands over its UiElement, and its own children are not visited.
     * Otherwise a ViewGroup's children are walked in index order, and any other view ends the
     * branch.
     */
    public final void traverseViews(View view, final Function1<? super AdUpdateListener, Unit> function1, final Function1<? super UiElement, Unit> function12) {
        if (view instanceof AdUpdateListener) {
            function1.invoke((AdUpdateListener) view);
        }
        if (view instanceof AdUiElementHost) {
            function12.invoke(((AdUiElementHost) view).getUiElementViewManager());
            return;
        }
        final ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup == null) {
            return;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            traverseViews(viewGroup.getChildAt(i), function1, function12);
        }
    }
}
