package antivirus.scan;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Supplies the boolean converter for the detected item's table. The cast requires that table's
 * adapter to be DetectedItemModelAdapter.
 */
public final class DetectedItemConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
        return ((DetectedItemModelAdapter) FlowManager.getInstanceAdapter(table)).booleanConverter;
    }
}
