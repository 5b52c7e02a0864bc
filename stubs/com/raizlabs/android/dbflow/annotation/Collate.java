// Stand-in for DBFlow 4, which Maven Central doesn't serve: collation names for COLLATE clauses.
package com.raizlabs.android.dbflow.annotation;

public enum Collate {
    NONE, BINARY, NOCASE, RTRIM, LOCALIZED, UNICODE
}
