package app.action.items;

import android.content.Context;

import injection.contracts.b_2;
import yk0.a_2;

/**
 * Targets SelvezaShareAction, not a battery action. It sets that action's mContext field from
 * mContextProvider.get(), cast to Context.
 */
public final class BatteryModeMembersInjector implements b_2 {
    public final a_2 mContextProvider;

    public BatteryModeMembersInjector(a_2 provider) {
        this.mContextProvider = provider;
    }

    public static b_2 create(a_2 provider) {
        return new BatteryModeMembersInjector(provider);
    }

    public static void injectMContext(SelvezaShareAction selvezaShareAction, Context context) {
        selvezaShareAction.mContext = context;
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((SelvezaShareAction) obj);
    }

    public void injectMembers(SelvezaShareAction selvezaShareAction) {
        injectMContext(selvezaShareAction, (Context) this.mContextProvider.get());
    }
}
