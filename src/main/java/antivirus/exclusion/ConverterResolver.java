/*
 * Gives the isInstalledApp column property its boolean converter by looking up the registered
 * instance adapter for the given class and casting it to ExcludeItemAdapter.
 */
package antivirus.exclusion;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

public final class ConverterResolver implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> typeConverterClass) {
        return ((ExcludeItemAdapter) FlowManager.getInstanceAdapter(typeConverterClass)).booleanConverter;
    }
}
