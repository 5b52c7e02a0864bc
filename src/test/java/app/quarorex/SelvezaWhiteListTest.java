package app.quarorex;

import android.app.Application;
import android.content.Context;

import com.dorvira.alyac.database.selveza.database.SelvezaDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.di2.DatabaseModule;
import app.di2.SelvezaDatabaseFactory;
import app.di2.WhiteAppSelvezaDaoFactory;
import app.whitelist.WhiteListItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The smishing whitelist: toggling an unknown app adds it whitelisted, toggling it again takes it off the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelvezaWhiteListTest {
    @Test
    public void toggleAddsThenRemovesAnAppFromTheWhitelist() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseModule module = new DatabaseModule();
        SelvezaDatabase database = SelvezaDatabaseFactory.provideSelvezaDatabase(module, context);
        WhiteAppSelvezaRepositoryImpl repository = new WhiteAppSelvezaRepositoryImpl(
                WhiteAppSelvezaDaoFactory.provideWhiteAppSelvezaDao(module, database), context);
        String app = "com.example.messenger";

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.updateWhiteSelvezaApp(app, c));
        assertEquals(1, (int) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getWhiteAppSelvezaCount(app, c)));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.updateWhiteSelvezaApp(app, c));
        assertEquals(0, (int) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getWhiteAppSelvezaCount(app, c)));
        List<WhiteListItem> all = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getAllAppList(c));
        assertEquals(1, all.size());
        assertFalse(all.get(0).whiteList);
        database.close();
    }
}
