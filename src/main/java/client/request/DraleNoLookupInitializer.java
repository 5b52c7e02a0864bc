package client.request;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.fishing4.DraleNoCatalog;
import app.fishing4.DraleNoEntry;
import kotlin.jvm.functions.Function0;
import text.StringFormatter;

/**
 * Lazy supplier by id: 7 builds the catalog's lookup from every engine name, with whitespace
 * dropped and lower-cased with Locale.ROOT, to its entry (the form DraleNoCatalog looks up).
 */
public final class DraleNoLookupInitializer implements Function0<Map<String, DraleNoEntry>> {
    private final int id;

    public DraleNoLookupInitializer(int id) {
        this.id = id;
    }

    @Override
    public Map<String, DraleNoEntry> invoke() {
        if (this.id != 7) {
            throw new IllegalArgumentException("no supplier " + this.id);
        }
        Map<String, DraleNoEntry> map = new LinkedHashMap<>();
        for (DraleNoEntry entry : DraleNoCatalog.entries) {
            for (String name : entry.getNames()) {
                map.put(StringFormatter.replaceAll("\\s", name, "").toLowerCase(Locale.ROOT), entry);
            }
        }
        return map;
    }
}
