/*
 * Returns the Boolean converter for a type-converted property by asking FlowManager for the
 * adapter of the given class, casting it to PackageEventAdapter and reading its booleanConverter.
 */
package app.events;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

public final class BooleanConverterGetter implements TypeConvertedProperty.TypeConverterGetter {

   @Override
   public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
      PackageEventAdapter adapter = (PackageEventAdapter) FlowManager.getInstanceAdapter(typeConverterClass);
      return adapter.booleanConverter;
   }
}
