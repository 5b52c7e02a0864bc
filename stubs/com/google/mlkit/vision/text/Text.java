// Stand-in for the ML Kit text-recognition API types that the served artifact lacks: the recognized text.
package com.google.mlkit.vision.text;

public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
