package app.crawler;

import android.app.Application;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * App page reading: a review count shown with a decimal abbreviation is expanded to its number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayStoreAppScraperTest {
    @Test
    public void decimalReviewCountIsExpanded() {
        assertEquals(1200000, PlayStoreAppScraper.Companion.getRatingCount(
                Jsoup.parse("<div class=\"g1rdde\">1.2M reviews</div>")));
    }
}
