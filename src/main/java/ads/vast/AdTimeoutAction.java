/*
 * Runs one of three deferred timeout actions on a target object, chosen by the integer passed at
 * construction. Type 0 tells an AdPlaybackController that its media load timed out, and type 1
 * reports a timeout error to a GfpAdAdapter. Any other value logs and marks a RewardedAdAdapter as
 * expired. The target must match the class that the selected branch casts to, or doAction throws
 * ClassCastException.
 */
package ads.vast;

import com.naver.gfpsdk.GfpError;

import ad.adapter.GfpAdAdapter;
import ad.adapter.RewardedAdAdapter;
import ads.mediation2.AdErrorCode;
import ads.mediation2.AdResultType;
import app.log.Logger2;
import app.common.util.Action;
import app.util4.StringUtils;

import java.util.Locale;

public final class AdTimeoutAction implements Action {
    public final int type;
    public final Object target;

    public AdTimeoutAction(Object obj, int id) {
        this.type = id;
        this.target = obj;
    }

    @Override
    public final void doAction() {
        switch (this.type) {
            case 0:
                ((AdPlaybackController) this.target).handleMediaLoadTimeout();
                return;
            case 1:
                GfpAdAdapter gfpAdAdapter = (GfpAdAdapter) this.target;
                // The error uses the no-fill load code with a TIMEOUT result type, and its message
                // begins with the adapter's name.
                gfpAdAdapter.adError(GfpError.invoke(AdErrorCode.LOAD_NO_FILL_ERROR,
                        "GFP_ADAPTER_LOAD_TIMEOUT", StringUtils.concat(gfpAdAdapter.getAdapterName(),
                        " failed to respond in a timely manner."), AdResultType.TIMEOUT));
                return;
            default:
                RewardedAdAdapter rewardedAdAdapter = (RewardedAdAdapter) this.target;
                rewardedAdAdapter.getClass();
                String tag4 = RewardedAdAdapter.TAG;
                Locale locale = Locale.US;
                Logger2.d(tag4, rewardedAdAdapter.getClass().getSimpleName() + " expired since it was not shown within " + rewardedAdAdapter.getExpirationDelay() + " seconds of it being loaded.");
                // Setting this flag is the only state change in this branch; the log line above
                // only reports it.
                rewardedAdAdapter.expiredFlag.set(true);
        }
    }
}
