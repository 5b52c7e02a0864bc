// Stand-in for DBFlow 4, which Maven Central doesn't serve: stores a java.sql.Date as its time in milliseconds.
package com.raizlabs.android.dbflow.converter;

import java.sql.Date;

public class SqlDateConverter extends TypeConverter<Long, Date> {
    @Override
    public Long getDBValue(Date model) {
        return model == null ? null : model.getTime();
    }

    @Override
    public Date getModelValue(Long data) {
        return data == null ? null : new Date(data);
    }
}
