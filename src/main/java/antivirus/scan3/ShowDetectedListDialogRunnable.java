/*
 * When run, starts a clean request for the given list items using the fragment's context and
 * fragment manager; DetectedItemListListener posts it with a delay.
 */
package antivirus.scan3;

import java.util.ArrayList;

public final class ShowDetectedListDialogRunnable implements Runnable {
    public final VirusScanFragment fragment;
    public final ArrayList items;

    public ShowDetectedListDialogRunnable(VirusScanFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        VirusScanFragment fragment = this.fragment;
        new AntivirusCleanRequest(fragment.getContext(), fragment.getFragmentManager(), items).cleanItems();
    }
}
