/*
 * A two-argument callback for a SpinnerBottomSheet selection that receives the chosen text and its
 * index. The type given to the constructor picks the branch: 0 treats the presenter as an
 * AppLockerTypeView and any other value treats it as a WifiNotifyLevelView, so the presenter must
 * be of the matching class or the cast fails. Each branch maps the index to a value from the
 * presenter's list, sends that value in an OnCheckedChanged event through ActionRegistry, then
 * shows the text in the presenter's type label.
 */
package app.welratia;

import com.dorvira.alyac.event.Event;

import app.settings.ActionRegistry;
import applock.AppLockType;
import app.bottomsheet.SpinnerBottomSheet;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.util4.WifiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ValueSelectHandler implements Function2 {
   // Selects the handled spinner: 0 = app locker type, otherwise Wi-Fi notify level
   public final int $capturingDetectTypePresenter;
   public final HomeCardView $credentialPresenterViewHolder;
   public final SpinnerBottomSheet $view;

   public ValueSelectHandler(HomeCardView presenter, SpinnerBottomSheet view, int type) {
      super();
      this.$capturingDetectTypePresenter = type;
      this.$credentialPresenterViewHolder = presenter;
      this.$view = view;
   }

   /**
    * p2 is cast to Integer and unboxed to int for the handlers.
    */
   public final Object invoke(Object p1, Object p2) {
      switch(this.$capturingDetectTypePresenter) {
      case 0:
         return this.invokeAppLockerType((String)p1, (Integer)p2);
      default:
         return this.invokeWifiNotifyLevel((String)p1, (Integer)p2);
      }
   }

   private Unit invokeAppLockerType(String text, int index) {
      Intrinsics.checkNotNullParameter(text, "text");
      // The event carries the AppLockType's type value rather than the spinner index, so the index
      // must be valid for typeValues.
      int typeValue = ((AppLockType)((AppLockerTypeView)this.$credentialPresenterViewHolder).typeValues.get(index)).getTypeValue();
      // The event parameters are tagged with the bottom sheet's class.
      ParamMap params = new ParamMap(this.$view.getClass());
      params.put(ParamKey.AppLockerType, Integer.valueOf(typeValue));
      EventType eventType = EventType.OnCheckedChanged;
      Event event = new Event(eventType, params);
      ActionRegistry.AppLockerUsingType.getItem().startAction(event);
      ((AppLockerTypeView)this.$credentialPresenterViewHolder).getMType().setText((CharSequence)text);
      return Unit.INSTANCE;
   }

   private Unit invokeWifiNotifyLevel(String text, int index) {
      Intrinsics.checkNotNullParameter(text, "text");
      // The stored notify value is the SecurityLevel's own value, looked up in levelValues by
      // spinner index.
      int levelValue = ((WifiUtils.SecurityLevel)((WifiNotifyLevelView)this.$credentialPresenterViewHolder).levelValues.get(index)).getValue();
      ParamMap params = new ParamMap(this.$view.getClass());
      params.put(ParamKey.WifiConnectionNotifyValue, Integer.valueOf(levelValue));
      EventType eventType = EventType.OnCheckedChanged;
      // The action is started before the label text changes.
      ActionRegistry.WifiConnectionNotifySecurityLevel.getItem().startAction(new Event(eventType, params));
      ((WifiNotifyLevelView)this.$credentialPresenterViewHolder).getMType().setText((CharSequence)text);
      return Unit.INSTANCE;
   }
}
