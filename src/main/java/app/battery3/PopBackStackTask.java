/*
 * Pops the given BatterySystemSettingPage off its back stack when run. The page posts it to a
 * Handler from onResume.
 */
package app.battery3;

public final class PopBackStackTask implements Runnable {
    public final BatterySystemSettingPage page;

    public PopBackStackTask(BatterySystemSettingPage batterySystemSettingPage) {
        this.page = batterySystemSettingPage;
    }

    @Override
    public void run() {
        page.popBackStackFragment();
    }
}
