/*
 * Click listener for QShingCameraFragment buttons: type 0 pops the fragment back stack, and any
 * other type opens the fragment's gallery launcher.
 */
package app.qrscan;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final QShingCameraFragment fragment;

    public ClickHandler(QShingCameraFragment qShingCameraFragment, int i2) {
        this.type = i2;
        this.fragment = qShingCameraFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                QShingCameraFragment.Companion qShingCameraFragmentCompanion = QShingCameraFragment.Companion;
                this.fragment.popBackStackFragment();
                break;
            default:
                this.fragment.galleryLauncher.launch("image/*");
                break;
        }
    }
}
