/*
 * Re-verifies a stored premium license at most once per day when the device has a network
 * connection. It skips free licenses and locally granted premium licenses that have no server
 * verification result, then initialises the licensing library with the stored key and queries the
 * premium product. Only a Normal state with product details changes anything: the store switches
 * to PREMIUM_APP with fresh days left and end time, and the premium flags in preferences are
 * turned on. Begin and finish events bracket each run; the task runs in sequential mode and
 * reports that it cannot run without an activity.
 */
package app.license3;

import android.content.Context;
import android.text.TextUtils;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamMap;
import app.license4.LicenseProvider;
import app.license4.LicenseStore;
import app.license.LicenseManager;
import app.license.LicenseProduct;
import app.util4.NetworkUtils;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.license2.ProductInfo;
import app.task3.AbstractBackgroundTask;
import task.Canceler;
import task.PauseController;

public final class LicenseExpireCheckTask extends AbstractBackgroundTask {
    @NotNull
    public final Context context;
    @NotNull
    public final LicenseStore license;

    @NotNull
    public final PauseController taskSettings;

    @NotNull
    public final Canceler taskPolicy;

    public LicenseExpireCheckTask(@NotNull Context mContext) {
        
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Each task instance owns its own pause and cancel objects, exposed through the two
        // getters below.
        this.taskSettings = new PauseController();
        this.taskPolicy = new Canceler();
        this.license = LicenseProvider.getLicense(mContext);
    }

    @Override
    @NotNull
    public final PauseController getPauseController() {
        return this.taskSettings;
    }

    @Override
    @NotNull
    public final Canceler getCancelState() {
        return this.taskPolicy;
    }

    @Override
    public final AbstractBackgroundTask.ExecutionMode getExecutionMode() {
        return AbstractBackgroundTask.ExecutionMode.Sequential;
    }

    @Override
    public boolean couldRunWithoutActivity() {
        return false;
    }

    @Override
    public final void execute2(@NotNull ParamMap param) {
        try {
            Intrinsics.checkNotNullParameter(param, "param");

            // 프리미엄 만료일 체크
            if (!this.license.isFreeVersion()
                    && !(this.license.getLicenseType() == LicenseStore.LicenseType.PREMIUM_LOCAL_LICENSE
                    && TextUtils.isEmpty(AppSettings.INSTANCE.getLastLicenseVerifiedResultInServer()))) {
                // Reached only for a non-free license that is not a PREMIUM_LOCAL_LICENSE with an
                // empty server verification result; a local license that has a stored server
                // result is still checked.
                Long checkTime = (Long)this.license.getLicenseLastlicenseCheckered().getValue();
                long currentTime = System.currentTimeMillis();
                // A missing last-check time throws NullPointerException here, which propagates out
                // of execute2 through rethrow.
                Intrinsics.checkNotNull(checkTime);

                // 1일1회 체크
                if (currentTime - checkTime > TimeUnit.DAYS.toMillis(1L)) {
                    // Proceeds only when strictly more than 86,400,000 ms have passed; a last
                    // check 23 hours ago is skipped, one 25 hours ago continues.
                    Context context = this.context;

                    // 네트워크 체크
                    if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.NetworkType2.None) {
                        LicenseExpireCheckTask.ExpiryCheckResult expiryResult = ExpiryCheckResult.Success;
                        LicenseManager licenseManager = LicenseManager.INSTANCE;
                        // The stored key is passed as is; this is the imported app.license
                        // LicenseManager, not the enum in this package.
                        licenseManager.initialize(context, (String)this.license.getLicenseKey().getValue());
                        LicenseProduct product = LicenseProduct.PREMIUM;
                        ProductInfo productInfo = licenseManager.getProductInfo(product);

                        switch (licenseManager.getLicenseState(product)) {
                            case Normal: { // 정상 라이센스인경우
                                // Without product info the store and preferences stay unchanged
                                // even though the state is Normal.
                                if (productInfo != null) {
                                    this.license.setLicenseType(LicenseStore.LicenseType.PREMIUM_APP);

                                    this.license.getLicenseDaysLeft().setValue(productInfo.getRemainingExpirationDays());
                                    // Same yyyyMMdd parse as in LicenseCheckTask: the end time is
                                    // the start of that day in the device time zone, and a
                                    // malformed date throws ParseException out of execute2.
                                    this.license.getLicenseEndTime().setValue((new SimpleDateFormat("yyyyMMdd", Locale.getDefault()))
                                            .parse(productInfo.getExpirationDate()).getTime());

                                    CommonPreferences.INSTANCE.setPremium(true);
                                    AppSettings.INSTANCE.setPremiumMenuVisible(true);
                                }

                                expiryResult = ExpiryCheckResult.Success;
                                break;
                            }
                            // Unknown, Expired, Unregistered and any other state change nothing
                            // here; an expired license is not downgraded by this task.
                            case Unknown: {
                                expiryResult = ExpiryCheckResult.Success;
                                break;
                            }
                            case Expired: { // 만료된 라이센스인경우
                                expiryResult = ExpiryCheckResult.Success;
                                break;
                            }
                            case Unregistered: {
                                expiryResult = ExpiryCheckResult.Success;
                                break;
                            }
                            default: {
                                expiryResult = ExpiryCheckResult.Success;
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        ParamMap param = new ParamMap(LicenseExpireCheckTask.class);
        // Begin and finish events carry only the class-tagged ParamMap, with no result attached.
        EventTaxiHub.postTo(EventType.LicenseExpireCheckBegin, param, SenderItemType.RepackageCheck);
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        ParamMap param = new ParamMap(LicenseExpireCheckTask.class);
        EventTaxiHub.postTo(EventType.LicenseExpireCheckFinish, param, SenderItemType.RepackageCheck);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Same constant names as LicenseCheckTask.CheckResult2 but without retry information.
     */
    public static enum ExpiryCheckResult {
        Success,
        NetworkError,
        InputError,
        ExceedUsers,
        Expiration,
        NotRegistered,
        UnknownError;

        @NotNull
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries getEntries() {
            return entries;
        }
    }
}
