/*
 * Two-argument Kotlin callback whose $id picks one of several unrelated behaviours, with first and
 * second carrying the objects each case needs. Case 0 removes the B2B license when the chosen
 * action code is RemoveLicense. Case 4 stores coroutine context elements into an array, case 6
 * releases an app from the exclusion list and refreshes the UI and analytics, and case 7 encodes a
 * value to saved state. Every other id, including 1, 2, 3 and 5, reaches the default branch and
 * posts a bulk progress update.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.savedstate.serialization.SavedStateConfiguration;
import androidx.savedstate.serialization.SavedStateEncoderKt;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.LicenseManager;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;

import analytics.AnalyticsEvents;
import app.fishing.detect.FixedLabelBundlePage;
import app.fishing.detect.DraleNoExcludeListFragment;
import app.fishing3.DraleNoManager;
import app.fishing4.DraleNoAdapter;
import app.fishing4.DraleNoItem;
import app.telvator.CleanerViewModel;
import app.telvator.DalteNiaBulkProgress;
import app.telvator.MetaCategory;
import app.toast.ToastUtils;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.event.EventType;

public final class MultiCaseBiFunction implements Function2 {
  public final int $id;
  public final Object first;
  public final Object second;

  public MultiCaseBiFunction(int i, Object obj, Object obj2) {
    this.$id = i;
    this.first = obj;
    this.second = obj2;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    // The types of first, second and both arguments change with the id; an id paired with the
    // wrong types fails with ClassCastException.
    switch ($id) {
      case 0:
        int index = (int) p0;
        String licenseCode = (String) p1;
        // Any index other than RemoveLicense's code leaves the license in place.
        if (index == LicenseManager.LicenseAction.RemoveLicense.getCode()) {
          ((LicenseManager) first).removeB2bLicense((Context) second);
        }
        return Unit.INSTANCE;
      case 4:
        {
          Unit unit = (Unit) p0;
          CoroutineContext.Element element = (CoroutineContext.Element) p1;
          ((CoroutineContext[]) first)[((Ref.IntRef) second).element++] = element;
          return Unit.INSTANCE;
        }
      case 6:
        {
          int position = (int) p0;
          DraleNoItem item = (DraleNoItem) p1;
          Intrinsics.checkNotNullParameter(item, "item");
          // Flips the package's exclusion through the manager, then drops the row at position from
          // the adapter and re-evaluates the empty state.
          DraleNoManager.INSTANCE.toggleDraleNoTarget(item.getPackageName());
          ((DraleNoAdapter) first).deleteItem(position);
          DraleNoExcludeListFragment instance = (DraleNoExcludeListFragment) second;
          instance.updateEmptyState();
          Context context = instance.getContext();
          String string = instance.getString(R.string.fishing_app_unexcluded);
          ToastUtils.showSnackBarToast(context, string, R.drawable.check_checked_circle_transparent_24);
          // Progress fragments are told to reload their list after the change.
          EventBuses.postTo(EventType.DraleNoListRefresh, EventTarget.toProgressFragments);
          // The analytics bundle records the engine, package and label of the released app and is
          // sent through a fixed-label page action as a button click.
          Bundle param = AnalyticsEvents.INSTANCE.getParam("Af_ReleaseExclusion_Clicked");
          param.putString("Engine", String.valueOf(item.getEngine().getEngine()));
          param.putString("AppPackage", String.valueOf(item.getPackageName()));
          param.putString("AppLabel", String.valueOf(item.getLabel()));
          new FixedLabelBundlePage("MF12_AntiFishing", param)
            .startAction(new Event(EventType.OnBtnClicked));
          item.getPackageName();
          return Unit.INSTANCE;
        }
      case 7:
        SaverScope saverScope = (SaverScope) p0;
        // p0 is the SaverScope; first is the serializer and second the configuration used to
        // encode p1.
        return SavedStateEncoderKt.encodeToSavedState((SerializationStrategy) (KSerializer) first, p1, (SavedStateConfiguration) second);
      default:
        {
          int i = (int) p0;
          int j = (int) p1;
          ((MutableLiveData) ((CleanerViewModel) first).getBulkProgress()).postValue(new DalteNiaBulkProgress((MetaCategory) second, i, j));
          return Unit.INSTANCE;
        }
    }
  }
}
