/*
 * Parse failures for ORTB responses: InvalidJson wraps an exception and MissingRequiredFields
 * holds a list of field names. Both are immutable values whose equality, hashing and copy rest on
 * their single field, and both construct the base through its marker constructor.
 */
package com.moloco.sdk.internal.ortb;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class OrtbParseError {

    public static final int $stable = 0;

    public OrtbParseError() {
    }

    /**
     * Marker-taking constructor that both subclasses reach via super(null); it does nothing beyond
     * the no-argument constructor.
     */
    public OrtbParseError(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class InvalidJson extends OrtbParseError {

        public static final int $stable = 8;

        @NotNull
        public final Exception cause;

        /**
         * A null cause makes the parameter check throw, so the field is never null.
         */
        public InvalidJson(@NotNull Exception cause) {
            super(null);
            Intrinsics.checkNotNullParameter(cause, "cause");
            this.cause = cause;
        }

        @NotNull
        public final Exception getCause() {
            return this.cause;
        }

        @NotNull
        public final Exception component1() {
            return this.cause;
        }

        @NotNull
        public final InvalidJson copy(@NotNull Exception cause) {
            Intrinsics.checkNotNullParameter(cause, "cause");
            return new InvalidJson(cause);
        }

        /**
         * Bit 1 of i keeps this error's cause; otherwise the passed exception is used.
         */
        public static InvalidJson copy$default(InvalidJson invalidJson, Exception exc, int i, Object obj) {
            if ((i & 1) != 0) {
                exc = invalidJson.cause;
            }
            return invalidJson.copy(exc);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InvalidJson)) {
                return false;
            }
            InvalidJson invalidJson = (InvalidJson) obj;
            // Throwable does not override equals, so unless the exception type does, two errors
            // match only when they hold the same exception object.
            return Intrinsics.areEqual(cause, invalidJson.cause);
        }

        @Override
        public int hashCode() {
            return this.cause.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "InvalidJson(cause=" + this.cause + ")";
        }
    }

    public static final class MissingRequiredFields extends OrtbParseError {

        public static final int $stable = 8;

        @NotNull
        public final List<String> fields;

        /**
         * The list reference is stored as given, so later changes to a mutable list passed in show
         * through fields and affect equals and hashCode.
         */
        public MissingRequiredFields(@NotNull List<String> fields) {
            super(null);
            Intrinsics.checkNotNullParameter(fields, "fields");
            this.fields = fields;
        }

        @NotNull
        public final List<String> getFields() {
            return this.fields;
        }

        @NotNull
        public final List<String> component1() {
            return this.fields;
        }

        @NotNull
        public final MissingRequiredFields copy(@NotNull List<String> fields) {
            Intrinsics.checkNotNullParameter(fields, "fields");
            return new MissingRequiredFields(fields);
        }

        /**
         * Bit 1 of i keeps the current field list; e.g. copy$default(e, other, 0, null) uses
         * other.
         */
        public static MissingRequiredFields copy$default(MissingRequiredFields missingRequiredFields, List list, int i, Object obj) {
            if ((i & 1) != 0) {
                list = missingRequiredFields.fields;
            }
            return missingRequiredFields.copy(list);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MissingRequiredFields)) {
                return false;
            }
            MissingRequiredFields missingRequiredFields = (MissingRequiredFields) obj;
            // List equality compares elements in order, so the same names in a different order
            // give unequal errors.
            return Intrinsics.areEqual(fields, missingRequiredFields.fields);
        }

        @Override
        public int hashCode() {
            return this.fields.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            // Prints the list through its own toString, e.g. MissingRequiredFields(fields=[id,
            // price]).
            return "MissingRequiredFields(fields=" + this.fields + ')';
        }
    }
}
