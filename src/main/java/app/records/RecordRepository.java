package app.records;

import androidx.annotation.NonNull;

/**
 * A store of scan records: records a result model, and fills itself with dummy rows for the debug
 * pages.
 */
public interface RecordRepository {
    void generateDummy(@NonNull DummyConfig config);

    void record(Object model);
}
