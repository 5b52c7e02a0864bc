/*
 * Runs a clean request between showing and hiding the inner progress dialog. Both dialog steps are
 * posted to the fragment's main handler, while cleanItems itself runs on whichever thread calls
 * run.
 */
package antivirus.scan3;

public final class CleanTaskRunnable implements Runnable {

    public final VirusScanFragment fragment;
    public final AntivirusCleanRequest task;

    public CleanTaskRunnable(VirusScanFragment fragment, AntivirusCleanRequest task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void run() {
        VirusScanFragment fragment = this.fragment;
        // dialog 보여주기
        fragment.mainHandler.post(new ShowProgressDialogRunnable(this));
        task.cleanItems();
        // dialog 닫기
        fragment.mainHandler.post(new HideProgressDialogRunnable());
    }
}
