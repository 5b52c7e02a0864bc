/*
 * Immutable pair of optional text and required hex color, used for titles, bodies and button
 * labels, with value equality over both fields.
 */
package app.inappmessage.convert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextModel {
    public final String text;
    public final String hexColor;

    public TextModel(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }

    public static TextModelBuilder builder() {
        return new TextModelBuilder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextModel)) {
            return false;
        }
        TextModel other = (TextModel) o;
        // Unequal hashes prove the models differ, so most mismatches are rejected before any
        // string comparison.
        if (hashCode() != other.hashCode()) {
            return false;
        }
        // Null-safe text check: two null texts match, while a null text and a non-null text do
        // not.
        if (text == null && other.text != null || text != null && !text.equals(other.text)) {
            return false;
        }
        return hexColor.equals(other.hexColor);
    }

    @NonNull
    public String getHexColor() {
        return hexColor;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        // hexColor is assumed non-null, as TextModelBuilder.build ensures. For example, "Hi" with
        // "#FFF" hashes to the sum of both strings' hashes.
        if (text != null) {
            return hexColor.hashCode() + text.hashCode();
        }
        return hexColor.hashCode();
    }
}
