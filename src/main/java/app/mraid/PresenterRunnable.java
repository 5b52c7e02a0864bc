/*
 * Runnable that calls one of three static MRAIDPresenter methods on the stored presenter, chosen
 * by mode.
 */
package app.mraid;

import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class PresenterRunnable implements Runnable {
   public final int mode;
   public final MRAIDPresenter presenter;

   public PresenterRunnable(MRAIDPresenter presenter, int mode) {
      this.mode = mode;
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      switch(this.mode) {
         case 0:
            MRAIDPresenter.a(presenter);
            break;
         case 1:
            MRAIDPresenter.b(this.presenter);
            break;
         // Every mode other than 0 or 1, negative values included, ends up calling c.
         default:
            MRAIDPresenter.c(this.presenter);
      }

   }
}
