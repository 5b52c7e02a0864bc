/*
 * A boolean preference value that, after each change, hands the property and the new value to the
 * callback given at construction.
 */
package app.prefs.base;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ObservablePreference extends PrefBase.ObservedValue {
   public final Function2 onChanged;

   public ObservablePreference(PrefBase prefBase, boolean defaultValue, String key, Function2 onChanged) {
      prefBase.super(defaultValue, key);
      this.onChanged = onChanged;
   }

   @Override
   public void afterChanged(KProperty property, Object value) {
      // A non-Boolean value fails this cast with ClassCastException before the callback runs.
      Boolean newValue = (Boolean) value;
      Intrinsics.checkNotNullParameter(property, "property");
      this.onChanged.invoke(property, newValue);
   }
}
