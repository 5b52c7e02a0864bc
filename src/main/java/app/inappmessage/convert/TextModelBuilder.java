/*
 * Mutable builder for TextModel. Either setter form may be called in any order, and build enforces
 * that a color is present.
 */
package app.inappmessage.convert;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.message.Text;

public class TextModelBuilder {

    public String text;
    public String hexColor;

    public TextModel build() {
        // Both null and "" count as missing. The text itself may stay null.
        if (TextUtils.isEmpty(hexColor)) {
            throw new IllegalArgumentException("Text model must have a color");
        } else {
            return new TextModel(text, hexColor);
        }
    }

    public TextModelBuilder setHexColor(@Nullable String hexColor) {
        this.hexColor = hexColor;
        return this;
    }

    public TextModelBuilder setText(@Nullable String text) {
        this.text = text;
        return this;
    }

    /**
     * Copies both the text and the color from the source Text, empty values included, without
     * checking them.
     */
    public TextModelBuilder setText(Text source) {
        setText(source.getText());
        setHexColor(source.getHexColor());
        return this;
    }
}
