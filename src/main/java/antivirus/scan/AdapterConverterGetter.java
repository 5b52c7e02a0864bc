/*
 * Returns the Boolean converter for a type-converted property by fetching DBFlow's registered
 * adapter for the given class and casting it to ScanItemModelAdapter; any other adapter type
 * throws ClassCastException.
 */
package antivirus.scan;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

public final class AdapterConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> cls) {
        ScanItemModelAdapter scanItemModelAdapter = (ScanItemModelAdapter) FlowManager.getInstanceAdapter(
                cls
        );
        return scanItemModelAdapter.booleanConverter;
    }
}
