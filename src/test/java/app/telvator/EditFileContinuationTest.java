package app.telvator;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.concurrent.FutureTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A photo-meta edit whose block fails reports its edit kind as the failure, as the view model's own edits do, and the detail page shows it. */
@Config(instrumentedPackages = "app.telvator.EditFileContinuationTest.ownSandbox")  // a config of its own (no such class)
public class EditFileContinuationTest extends StartedApp {
    @Test
    public void failedEditReportsItsKind() throws Exception {
        SubPageActivity screen = openPage("ShowDalteNiaDetailPage");
        DalteNiaDetailFragment page = null;
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof DalteNiaDetailFragment) page = (DalteNiaDetailFragment) shown;
        }
        DetailViewModel model = page.getViewModel();
        EditFileContinuation edit = new EditFileContinuation(path -> false, "/sdcard/DCIM/a.jpg", model, DetailViewModel.EditKind.LOCATION);
        // Off the main thread, as the edit runs; the main looper is idled for its hand-over to the page's observer.
        FutureTask<Object> worker = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> edit.execute(c)));
        new Thread(worker).start();
        while (!worker.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        worker.get();  // the edit's own failure, if it threw
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DetailViewModel.EditKind.LOCATION, model.getEditFailure().getValue());
    }
}
