// Stand-in for DBFlow 4, which Maven Central doesn't serve: thrown when a model class has no registered database.
package com.raizlabs.android.dbflow.structure;

public class InvalidDBConfiguration extends RuntimeException {
    public InvalidDBConfiguration(String message) {
        super(message);
    }
}
