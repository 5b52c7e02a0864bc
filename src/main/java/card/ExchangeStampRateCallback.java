package card;

import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.RewardExchangeStampCardViewBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pharmacy.StampExchangeRate;

/**
 * Shows on the stamp exchange card how many stamps the ALYac held would exchange for; hides the
 * count when the server gave no rate.
 */
public final class ExchangeStampRateCallback implements Function1<StampExchangeRate, Unit> {
    public final RewardExchangeStampCardViewBinder binder;

    public ExchangeStampRateCallback(RewardExchangeStampCardViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public Unit invoke(StampExchangeRate rate) {
        if (rate == null) {
            binder.hideStampCount();
        } else {
            RewardExchangeStampCardViewBinder._access$showExchangeRage(binder, rate);
        }
        return Unit.INSTANCE;
    }
}
