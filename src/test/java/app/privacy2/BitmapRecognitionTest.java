package app.privacy2;

import android.graphics.Bitmap;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.pages.migration.PageSettingsMigrationTest;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Image OCR: when the caller gives up on a recognition that is still running, the image it reads stays intact until it ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class BitmapRecognitionTest {
    @Test
    public void cancelledRecognitionKeepsItsImageUntilTheRecognizerEnds() {
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());  // as ML Kit's start-up provider does
        TaskCompletionSource<Text> running = new TaskCompletionSource<>();
        Bitmap[] read = new Bitmap[1];
        ImageScanner scanner = new ImageScanner(RuntimeEnvironment.getApplication(), null);
        scanner.setTextRecognizer$app_release(new TextRecognizer() {
            @Override
            public Task<Text> process(InputImage image) {
                read[0] = image.getBitmapInternal();
                return running.getTask();
            }

            @Override
            public void close() {
            }

            @Override
            public Feature[] getOptionalFeatures() {
                return new Feature[0];
            }
        });
        BitmapRecognition recognition = new BitmapRecognition(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), scanner);
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, c) -> recognition.recognize(scope, (Continuation) c));
        job.cancel(null);
        assertFalse(read[0].isRecycled());

        running.setResult(new Text(""));
        ShadowLooper.idleMainLooper();
        assertTrue(read[0].isRecycled());
    }
}
