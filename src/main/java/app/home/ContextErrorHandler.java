/*
 * One-argument Kotlin callback whose $id picks the behaviour. Id 0 passes a license response to
 * B2bLicenseFetchTask with the stored context, and id 1 passes a license error the same way. Id 2
 * and any other id turn an exception into a string resource id and resolve it against the context,
 * then return Unit.
 */
package app.home;

import android.content.Context;

import app.dispatch4.AdFreeFragment;
import app.notify.AppUtils;

import com.dorvira.alyac.domain.model.RespB2bLicense;
import com.dorvira.alyac.user_interface.LicenseManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** {@code $id} 값에 따라 컨텍스트를 사용하는 콜백 중 하나를 수행한다. */
public final class ContextErrorHandler implements Function1 {
  public final int $id;
  public final Context $context;

  public ContextErrorHandler(Context context, int i) {
    this.$id = i;
    this.$context = context;
  }

  @Override
  public final Object invoke(Object p1) {
    // The argument's expected type depends on $id; an id paired with the wrong argument type fails
    // with ClassCastException.
    switch ($id) {
      case 0:
        RespB2bLicense response = (RespB2bLicense) p1;
        return LicenseManager.B2bLicenseFetchTask.onLicenseResponse($context, response);
      case 1:
        Throwable error = (Throwable) p1;
        return LicenseManager.B2bLicenseFetchTask.onLicenseError($context, error);
      case 2:
        Throwable e = (Throwable) p1;

        AdFreeFragment.PurchaseExpiryPolicyCompanion companion = AdFreeFragment.Companion;
        Intrinsics.checkNotNullParameter(e, "e");
        // convertExceptionToMsg maps the throwable to a string resource id, which getString then
        // looks up in the stored context.
        int str1 = AppUtils.Companion.convertExceptionToMsg(e);
        $context.getString(str1);
        return Unit.INSTANCE;
      default:
        Throwable e2 = (Throwable) p1;

        AdFreeFragment.PurchaseExpiryPolicyCompanion companion2 = AdFreeFragment.Companion;
        Intrinsics.checkNotNullParameter(e2, "e");
        int str2 = AppUtils.Companion.convertExceptionToMsg(e2);
        $context.getString(str2);
        return Unit.INSTANCE;
    }
  }
}
