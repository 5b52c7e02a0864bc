/*
 * Validates a license key passed in the task parameters against the licensing library's premium
 * product and maps the reported state to a CheckResult2. runTask stores that value in result, and
 * onFinished posts it with the finish event, so listeners see whatever result was last set,
 * starting from the UnknownError default. Only a Normal state with product details writes the key,
 * days left and end time into the shared LicenseStore; every other outcome leaves the store
 * untouched.
 */
package app.license3;

import android.content.Context;
import android.text.TextUtils;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.license4.LicenseProvider;
import app.license4.LicenseStore;
import app.license.LicenseManager;
import app.license.LicenseProduct;
import app.license2.ProductInfo;
import app.task3.AbstractCoroutineTask;

/**
 * 라이센스 체크 백그라운드 태스크
 */
public class LicenseCheckTask extends AbstractCoroutineTask {

    @NotNull
    public final LicenseStore license;
    @NotNull
    public final Context context;
    /**
     * Read by onFinished; it is still null if onFinished runs before runTask has set anything.
     */
    public CheckResult2 result;

    public LicenseCheckTask(@NotNull Context mContext) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // The store is fetched once here and reused for every run of this task instance.
        this.license = LicenseProvider.getLicense(mContext);
    }

    @Override
    @Nullable
    public Object runTask(@Nullable ParamMap param, @NotNull Continuation<? super Unit> continuation) {
        try {
            // Default set before any work, so an exception thrown later, for example from the date
            // parse, leaves UnknownError in place when onFinished reports it.
            this.setResult(LicenseCheckTask.CheckResult2.UnknownError);
            String key = "";
            if (param != null) {
                String value = param.getString(ParamKey.LicenseKey, "");
                // A missing map or a null value both leave key empty, which falls into the
                // InputError branch.
                if (value != null) {
                    key = value;
                }
            }
            // Keys shorter than 10 characters are rejected without contacting the licensing
            // library; for example "ABC123" (6 characters) yields InputError.
            if (!TextUtils.isEmpty(key) && key.length() >= 10) {

                // LicenseManager here is the imported app.license type, which under Java's import
                // rules takes precedence over the enum of the same name in this package.
                // initialize must run with the key before state and product info are queried.
                LicenseManager instance = LicenseManager.INSTANCE;
                instance.initialize(this.context, key);

                LicenseProduct product = LicenseProduct.PREMIUM;
                ProductInfo productInfo = instance.getProductInfo(product);

                LicenseCheckTask.CheckResult2 checkResult;
                switch ( instance.getLicenseState(product)) {
                    case Normal:
                        checkResult = LicenseCheckTask.CheckResult2.Success;
                        // Success is reported even when no product info comes back; only the
                        // stored values are skipped.
                        if (productInfo != null) {
                            this.license.getLicenseKey().setValue(key);
                            this.license.getLicenseDaysLeft().setValue(productInfo.getRemainingExpirationDays());
                            // The expiration string is parsed as yyyyMMdd in the default locale
                            // and time zone, so the stored end time is the start of that day on
                            // the device; a malformed string throws ParseException, which leaves
                            // through rethrow with result still UnknownError.
                            this.license.getLicenseEndTime().setValue((new SimpleDateFormat("yyyyMMdd", Locale.getDefault()))
                                    .parse(productInfo.getExpirationDate()).getTime());
                        }
                        break;
                    case Unactivated:
                    case Unregistered:
                        checkResult = LicenseCheckTask.CheckResult2.NotRegistered;
                        break;
                    case Expired:
                    case Dead:
                        checkResult = LicenseCheckTask.CheckResult2.Expiration;
                        break;
                    case Unknown:
                        checkResult = LicenseCheckTask.CheckResult2.UnknownError;
                        break;
                    default:
                        // Any state not listed above aborts the run with this exception, leaving
                        // result at UnknownError.
                        throw new NoWhenBranchMatchedException();
                }

                this.setResult(checkResult);
                this.setResult(this.result);
            } else {
                // InputError has retry true, so a caller checking getRetry may try again with
                // another key.
                this.setResult(LicenseCheckTask.CheckResult2.InputError);
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions from the body propagate unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    public final void setResult(@NotNull LicenseCheckTask.CheckResult2 value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.result = value;
    }

    @Override
    public void onStarted() {
        super.onStarted();
        ParamMap param = new ParamMap(this.getClass());
        EventTaxiHub.postTo(EventType.LicenseCheckBegin, param, SenderItemType.RepackageCheck);
    }

    @Override
    public void onFinished() {
        super.onFinished();
        ParamMap param = new ParamMap(this.getClass());
        ((AbstractMap)param).put(ParamKey.LicenseCheckStatus, this.result);
        // Attaches result under LicenseCheckStatus so listeners of LicenseCheckFinish can read the
        // outcome.
        EventTaxiHub.postTo(EventType.LicenseCheckFinish, param, SenderItemType.RepackageCheck);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so checked exceptions escape
        // without a throws clause; the RuntimeException return type only lets callers write throw
        // rethrow(...) for flow analysis and is never actually returned.
        throw (T) thrown;
    }

    /**
     * Outcome of a license check, each constant fixing through getRetry whether the check may be
     * repeated: NetworkError, InputError, NotRegistered and UnknownError allow a retry, while
     * Success, ExceedUsers and Expiration do not. LocalLicenseCheckTask relies on this when
     * deciding whether a stored result needs checking again.
     */
    public static enum CheckResult2 {
        Success(null) {
            @Override
            public boolean getRetry() {
                return false;
            }
        },
        NetworkError(null) {
            @Override
            public boolean getRetry() {
                return true;
            }
        },
        InputError(null) {
            @Override
            public boolean getRetry() {
                return true;
            }
        },
        ExceedUsers(null) {
            @Override
            public boolean getRetry() {
                return false;
            }
        },
        Expiration(null) {
            @Override
            public boolean getRetry() {
                return false;
            }
        },
        NotRegistered(null) {
            @Override
            public boolean getRetry() {
                return true;
            }
        },
        UnknownError(null) {
            @Override
            public boolean getRetry() {
                return true;
            }
        };

        @NotNull
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        @NotNull
        public static final CheckResultCompanion Companion = new CheckResultCompanion(null);

        /**
         * Delegates to the no-argument constructor; the marker value is ignored.
         */
        CheckResult2(DefaultConstructorMarker marker) {
            this();
        }

        CheckResult2() {
        }

        public abstract boolean getRetry();

        @NotNull
        public static EnumEntries getEntries() {
            return LicenseCheckTask.CheckResult2.entries;
        }

        public static final class CheckResultCompanion {
            @NotNull
            public final LicenseCheckTask.CheckResult2 findValue(@NotNull String name) {
                Intrinsics.checkNotNullParameter(name, "name");
                LicenseCheckTask.CheckResult2[] values = LicenseCheckTask.CheckResult2.values();
                int index = 0;

                LicenseCheckTask.CheckResult2 it;
                do {
                    if (index >= values.length) {
                        it = null;
                        break;
                    }

                    it = values[index++];
                } while (!Intrinsics.areEqual(it.name(), name));

                if (it == null) {
                    return LicenseCheckTask.CheckResult2.UnknownError;
                } else {
                    return it;
                }
            }

            public CheckResultCompanion(DefaultConstructorMarker marker) {
            }
        }
    }
}
