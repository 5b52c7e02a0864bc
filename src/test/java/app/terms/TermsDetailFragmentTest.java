package app.terms;

import com.dorvira.alyac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.pages.migration.PageSettingsMigrationTest;

import static org.junit.Assert.assertEquals;

/**
 * Terms detail pages: the header shows the title of the page shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class TermsDetailFragmentTest {
    @Test
    public void collectPageShowsItsOwnTitle() throws Exception {
        PageSettingsMigrationTest.HiltApp.showSubPage(TermsCollectFragment.class, (host, page) ->
                assertEquals(page.getString(R.string.page_title_terms_of_service_collect), page.headerBar.getTitle()));
    }
}
