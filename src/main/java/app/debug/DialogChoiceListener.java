/*
 * Handles a dialog choice for one of two debug screens, selected by kind, with the four Object
 * fields holding whatever that kind needs. Kind 0 consumes the tapped purchase and shows its token
 * on the in-app test screen. Any other kind reads a number from a text field, passes it to an
 * IntSetter and redraws the promoted-issue list.
 */
package app.debug;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import app.billing2.BillingListener;
import app.billing2.BillingManager;
import app.databinding.InAppTestBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the purchase branch, and every other value selects the number-entry branch; each
     * branch casts the four fields differently.
     */
    public final int kind;
    public final Object target;
    public final Object list;
    public final Object callback;
    public final Object fragment;

    public DialogChoiceListener(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = i;
        this.target = obj;
        this.list = obj2;
        this.callback = obj3;
        this.fragment = obj4;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                BillingManager this_consumePurchaseToken = (BillingManager) this.target;
                List purchases = (List) this.list;
                // The clicked position indexes the purchases list, so the list order must match
                // the dialog items. Consumption is requested before the token is recorded.
                this_consumePurchaseToken.consumeInAppPurchase((Purchase) purchases.get(i), (BillingListener) this.callback);
                String purchaseToken = ((Purchase) purchases.get(i)).getPurchaseToken();
                TestInAppFragment testInAppFragment = (TestInAppFragment) this.fragment;
                // The token is stored on the fragment and mirrored into the token field.
                // checkNotNull throws if the fragment's binding is null.
                testInAppFragment.consumePurchaseToken = purchaseToken;
                InAppTestBinding inAppTestBinding = (InAppTestBinding) testInAppFragment.binding;
                Intrinsics.checkNotNull(inAppTestBinding);
                inAppTestBinding.etPurchaseToken.setText(testInAppFragment.consumePurchaseToken);
                return;
            default:
                int i2 = PromotedNotificationFragment.COLOR_RED;
                PromotedNotificationFragment notificationFragment = (PromotedNotificationFragment) this.target;
                EditText input = (EditText) this.list;
                Context ctx = (Context) this.callback;
                IntSetter setter = (IntSetter) this.fragment;
                // Called only for its null check: a null target throws here, before the input is
                // read.
                notificationFragment.getClass();
                String text = input.getText().toString();
                Integer number = null;
                try {
                    // Surrounding spaces are trimmed, so " 42 " gives 42. Text that is empty,
                    // non-numeric or outside int range, such as 3000000000, throws and leaves
                    // number null.
                    number = Integer.parseInt(text.trim());
                } catch (NumberFormatException e) {
                    // Non-numeric input leaves the number unset.
                }
                // Invalid input only shows a toast; the setter and the list are left untouched.
                if (number == null) {
                    Toast.makeText(ctx, "숫자를 입력해주세요.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    setter.set(number.intValue());
                    // The list is rebuilt after the setter runs, so it reflects the new value.
                    notificationFragment.populatePromotedIssues(notificationFragment.rootView);
                    return;
                }
        }
    }
}
