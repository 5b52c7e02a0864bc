// Stand-in for the ML Kit Korean text-recognition options (com.google.mlkit:text-recognition-korean), which the build's repositories don't serve.
package com.google.mlkit.vision.text.korean;

public final class KoreanTextRecognizerOptions {
    private KoreanTextRecognizerOptions() {
    }

    public static final class Builder {
        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }
}
