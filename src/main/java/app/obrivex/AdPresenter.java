/*
 * Sits between an ad loader and a view that may be attached later. It receives the
 * AdFallbackChain's callbacks, records whether the load succeeded or failed, and forwards each
 * callback to the attached ObriVexLayout if there is one. Attaching after the load has finished
 * replays the stored outcome, so a late layout still learns it. destroy releases the chain and
 * drops the layout.
 */
package app.obrivex;

import com.dorvira.alyac.advertisement.v2.view.ObriVexLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ad.AdFallbackChain;
import ad.AdLoaderListener;

public final class AdPresenter implements AdLoaderListener {

  /**
   * Null until the first load callback arrives. After that it holds the latest outcome, because
   * each later success or error overwrites it.
   */
  public LoadState loadState;
  public final AdFallbackChain obriVex;
  public ObriVexLayout layout;

  public enum LoadState {

    SUCCESS,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
      return $ENTRIES;
    }
  }

  @Override
  public void onClick() {
    // Click, impression and height callbacks that arrive with no layout attached are dropped,
    // since only the load outcome is kept for replay.
    AdLoaderListener adListener = layout;
    if (adListener != null) {
      adListener.onClick();
    }
  }

  @Override
  public void onImpression() {
    AdLoaderListener adListener = layout;
    if (adListener != null) {
      adListener.onImpression();
    }
  }

  @Override
  public void onLoadError() {
    // The state is recorded before forwarding, so the outcome survives even when no layout is
    // attached yet.
    loadState = AdPresenter.LoadState.ERROR;
    AdLoaderListener adListener = layout;
    if (adListener != null) {
      adListener.onLoadError();
    }
  }

  @Override
  public void onLoadSuccess() {
    loadState = AdPresenter.LoadState.SUCCESS;
    AdLoaderListener adListener = layout;
    if (adListener != null) {
      adListener.onLoadSuccess();
    }
  }

  @Override
  public void setLayoutHeight(int heightInPx) {
    AdLoaderListener adListener = layout;
    if (adListener != null) {
      adListener.setLayoutHeight(heightInPx);
    }
  }

  public AdPresenter(@NotNull AdFallbackChain obriVex) {
    Intrinsics.checkNotNullParameter(obriVex, "obriVex");

    this.obriVex = obriVex;
  }

  public final void attach(@NotNull ObriVexLayout layout) {
    Intrinsics.checkNotNullParameter(layout, "layout");

    // The layout gets the chain before any replay, so it already holds it when onLoadSuccess or
    // onLoadError is called.
    layout.setObriVex(obriVex);
    this.layout = layout;
    LoadState loadState = this.loadState;
    // No outcome yet. The layout will get it through the forwarding callbacks once loading
    // finishes.
    if (loadState == null) {
      return;
    }
    switch (loadState) {
        case SUCCESS:
            layout.onLoadSuccess();
            break;
        case ERROR:
            layout.onLoadError();
            break;
        default:
            // Cannot be reached while LoadState has only SUCCESS and ERROR. A new constant added
            // without a case would throw here.
            throw new NoWhenBranchMatchedException();
    }
  }

  public final void destroy() {
    obriVex.destroy();
    // With the layout cleared, callbacks that still arrive after destroy are no longer forwarded.
    layout = null;
  }
}
