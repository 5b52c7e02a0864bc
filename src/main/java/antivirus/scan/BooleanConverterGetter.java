/*
 * Supplies the boolean converter for the scan item table; the cast requires that table's adapter
 * to be AntiVirusOnAccessScanItemModelAdapter.
 */
package antivirus.scan;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

public final class BooleanConverterGetter implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> table) {
        return ((AntiVirusOnAccessScanItemModelAdapter) FlowManager.getInstanceAdapter(table)).booleanConverter;
    }
}
