package app.fishing4;

import android.app.Application;
import android.content.Context;

import com.dorvira.alyac.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import app.fishing.EngineData;

import static org.junit.Assert.assertEquals;

/** Phishing-app results: an engine's description is the server's in Korean and English, the bundled text elsewhere. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DraleNoCatalogTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void descriptionFollowsTheLanguage() {
        Context context = RuntimeEnvironment.getApplication();
        EngineData known = EngineData.Companion.getItemList("[{\"engine\":\"Fake  Public Agency App\",\"description\":\"server text\","
                + "\"description_short\":\"short\",\"permissions\":[],\"ratio\":80}]").get(0);
        EngineData unknown = EngineData.Companion.getItemList("[{\"engine\":\"Other\",\"description\":\"other text\","
                + "\"description_short\":\"other\",\"permissions\":[],\"ratio\":10}]").get(0);

        Locale.setDefault(Locale.KOREAN);
        assertEquals("server text", DraleNoCatalog.getLocalizedDescription(known, context));

        Locale.setDefault(Locale.JAPANESE);
        assertEquals(context.getString(R.string.fishing_app_engine_public_institution_description),
                DraleNoCatalog.getLocalizedDescription(known, context));
        assertEquals("other text", DraleNoCatalog.getLocalizedDescription(unknown, context));
    }
}
