// Stand-in for DBFlow 4, which Maven Central doesn't serve: SQL aggregate functions (COUNT, SUM, ...) for a select list.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public class Method extends Property<Object> {
    private final String name;
    private final IProperty[] arguments;

    public Method(String name, IProperty... arguments) {
        super(null, name);
        this.name = name;
        this.arguments = arguments;
    }

    public static Method count(IProperty... properties) {
        return new Method("COUNT", properties);
    }

    public static Method sum(IProperty... properties) {
        return new Method("SUM", properties);
    }

    public static Method max(IProperty... properties) {
        return new Method("MAX", properties);
    }

    public static Method min(IProperty... properties) {
        return new Method("MIN", properties);
    }

    @Override
    public String getQuery() {
        StringBuilder builder = new StringBuilder(name).append('(');
        if (arguments == null || arguments.length == 0) {
            builder.append('*');
        } else {
            for (int i = 0; i < arguments.length; i++) {
                if (i > 0) {
                    builder.append(',');
                }
                builder.append(arguments[i].getQuery());
            }
        }
        return builder.append(')').toString();
    }
}
