/*
 * Predicate whose test is picked by the type given at construction: 0 passes the argument as a
 * Map.Entry to NullFilteringHeadersMap.a, and any other value passes it as a String to
 * NullFilteringHeadersMap.b.
 */
package androidx.media3.datasource;

import java.util.Map;

import m40.s1_2;

public final class HeaderFilter implements s1_2 {
    public final int type;

    public HeaderFilter(int type) {
        this.type = type;
    }

    @Override // m40.s1_2
    public final boolean apply(Object obj) {
        switch (this.type) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) obj);
            default:
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((String) obj);
        }
    }
}
