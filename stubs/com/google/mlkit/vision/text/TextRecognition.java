// Stand-in for the ML Kit text-recognition API types that the served artifact lacks: the OCR engine is not rebuilt, so its recognizer finds no text.
package com.google.mlkit.vision.text;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(Object options) {
        return new TextRecognizer() {
            @Override
            public Task<Text> process(InputImage image) {
                return Tasks.forResult(new Text(""));
            }

            @Override
            public void close() {
            }

            @Override
            public Feature[] getOptionalFeatures() {
                return new Feature[0];
            }
        };
    }
}
