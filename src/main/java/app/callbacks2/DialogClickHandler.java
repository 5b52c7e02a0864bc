/*
 * Forwards a dialog button click, with the dialog and its which value, to a static handler chosen
 * by the index: 0 pairs a v0 with a Uri, and any other index pairs a track selection dialog
 * builder with its track selection view.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.net.Uri;

import com.applovin.impl.v0;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.ui.TrackSelectionView;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int caseIndex;
    public final Object first;
    public final Object second;

    public DialogClickHandler(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both stored objects are untyped, so they must match the index's expected types or the
        // cast throws.
        switch (this.caseIndex) {
            case 0:
                v0.b((v0)this.first, (Uri)this.second, dialog, which);
                break;
            default:
                TrackSelectionDialogBuilder.b((TrackSelectionDialogBuilder) first, (TrackSelectionView) second, dialog, which);
        }
    }
}
