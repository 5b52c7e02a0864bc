/*
 * Event log row for DBFlow: an auto-assigned id, a timestamp taken from System.currentTimeMillis()
 * when the object is built, and a name and value that default to empty strings. The setters and
 * the two-argument constructor reject null strings.
 */
package app.statistics2;

import com.raizlabs.android.dbflow.structure.BaseModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EventLogModel extends BaseModel {
    /**
     * Stays 0 until EventLogModelAdapter.updateAutoIncrement writes back the id SQLite assigned on
     * insert.
     */
    public long id;

    public long timestamp = System.currentTimeMillis();

    @NotNull
    public String name = "";

    @NotNull
    public String value = "";

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public final void setValue(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    public EventLogModel(@NotNull String name, @NotNull String value) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    /**
     * Needed by EventLogModelAdapter.newInstance, which fills the fields from a cursor afterwards.
     */
    public EventLogModel() {
    }
}
