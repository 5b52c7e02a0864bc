/*
 * Bridges ViewObserver events to GfpAdAdapter hooks. startViewObserver creates three instances,
 * one for each kind, and each forwards its fulfilled event to the matching hook after a debug log.
 */
package ad.adapter;

import app.log.Logger2;
import com.naver.gfpsdk.ViewObserver.ObserverEntry;
import exposure.ObserverCallback;

public final class ViewObserverCallback implements ObserverCallback {
  public final GfpAdAdapter adapter;
  // 0: attached, 1: 1px impression, otherwise: active view
  public final int kind;

  public ViewObserverCallback(GfpAdAdapter adapter, int kind) {
    this.kind = kind;
    this.adapter = adapter;
  }

  @Override
  public final void onFulfilled(ObserverEntry previousState, ObserverEntry currentState) {
    // Only kind selects the hook, and the previous and current entries are not read. Any value
    // other than 0 or 1 falls to default and counts as active view.
    switch(this.kind){
      case 0:{
        Logger2.d(GfpAdAdapter.TAG, "onAttached");
        this.adapter.onAttached();
        return;
      }
      case 1:{
        Logger2.d(GfpAdAdapter.TAG, "onImpress1px");
        this.adapter.onImpress1px();
        return;
      }
      default:{
        Logger2.d(GfpAdAdapter.TAG, "onActiveView");
        this.adapter.onActiveView();
        return;
      }
    }
  }
}
