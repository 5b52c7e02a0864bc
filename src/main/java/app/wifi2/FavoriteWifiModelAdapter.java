/*
 * Maps FavoriteWifiModel objects to the FavoriteWifiModel SQLite table for DBFlow, with bssid as
 * the primary key and ssid as a plain column. The SQL strings, the bind methods and
 * ALL_COLUMN_PROPERTIES must keep the same column order, because statements are filled by
 * position. Inserts fill bssid and then ssid, while updates and deletes locate the row by bssid.
 */
package app.wifi2;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class FavoriteWifiModelAdapter extends ModelAdapter<app.wifi2.FavoriteWifiModel> {
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> bssid = new Property<String>(app.wifi2.FavoriteWifiModel.class, app.wifi2.FavoriteWifiModel.BSSID);

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> ssid = new Property<String>(app.wifi2.FavoriteWifiModel.class, app.wifi2.FavoriteWifiModel.SSID);

    /**
     * Order matches the table's column order: bssid first, ssid second.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{bssid, ssid};

    public FavoriteWifiModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<app.wifi2.FavoriteWifiModel> getModelClass() {
        return app.wifi2.FavoriteWifiModel.class;
    }

    @Override
    public final String getTableName() {
        return "`FavoriteWifiModel`";
    }

    @Override
    public final app.wifi2.FavoriteWifiModel newInstance() {
        return new app.wifi2.FavoriteWifiModel();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, app.wifi2.FavoriteWifiModel favoriteWifiModel, int start) {
        databaseStatement.bindStringOrNull(start + 1, favoriteWifiModel.bssid);
        databaseStatement.bindStringOrNull(start + 2, favoriteWifiModel.ssid);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, app.wifi2.FavoriteWifiModel favoriteWifiModel) {
        databaseStatement.bindStringOrNull(1, favoriteWifiModel.bssid);
        databaseStatement.bindStringOrNull(2, favoriteWifiModel.ssid);
        // The third placeholder is the WHERE bssid, so an update finds the row by the model's
        // current bssid and rewrites it with the same key.
        databaseStatement.bindStringOrNull(3, favoriteWifiModel.bssid);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, app.wifi2.FavoriteWifiModel favoriteWifiModel) {
        databaseStatement.bindStringOrNull(1, favoriteWifiModel.bssid);
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation harmless, and the primary key means a second row
        // with an existing bssid conflicts on insert.
        return "CREATE TABLE IF NOT EXISTS `FavoriteWifiModel`(`bssid` TEXT, `ssid` TEXT, PRIMARY KEY(`bssid`))";
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, app.wifi2.FavoriteWifiModel favoriteWifiModel) {
        contentValues.put("`bssid`", favoriteWifiModel.bssid);
        contentValues.put("`ssid`", favoriteWifiModel.ssid);
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, app.wifi2.FavoriteWifiModel favoriteWifiModel) {
        // getStringOrDefault reads by column name, so a missing or null column gives the cursor's
        // default instead of throwing.
        favoriteWifiModel.bssid = cursor.getStringOrDefault("bssid");
        favoriteWifiModel.ssid = cursor.getStringOrDefault("ssid");
    }

    @Override
    public final boolean exists(app.wifi2.FavoriteWifiModel favoriteWifiModel, DatabaseWrapper databaseWrapper) {
        // Counts rows matching the primary key clause, so existence depends only on bssid, not on
        // ssid.
        return SQLite.selectCountOf().from(app.wifi2.FavoriteWifiModel.class).where(getPrimaryConditionClause(favoriteWifiModel)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(app.wifi2.FavoriteWifiModel favoriteWifiModel) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(bssid.eq(favoriteWifiModel.bssid));
        return clause;
    }

    @Override
    public final Property getProperty(String name) {
        // Quoting first lets both "bssid" and "`bssid`" resolve to the same property; any other
        // name throws.
        String condition = QueryBuilder.quoteIfNeeded(name);
        switch (condition) {
            case "`bssid`":
                return bssid;
            case "`ssid`":
                return ssid;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The bind methods above fill this statement and the two below, placeholder by
        // placeholder.
        return "UPDATE `FavoriteWifiModel` SET `bssid`=?,`ssid`=? WHERE `bssid`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `FavoriteWifiModel`(`bssid`,`ssid`) VALUES (?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `FavoriteWifiModel` WHERE `bssid`=?";
    }


}
