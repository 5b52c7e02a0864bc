package app.security3;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * String hashing: the SHA-256 covers every encoded byte of the text, also where a character
 * takes more than one byte.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HashUtilsTest {
    @Test
    public void hangulTextIsHashedWhole() {
        assertEquals("2C68318E352971113645CBC72861E1EC23F48D5BAA5F9B405FED9DDDCA893EB4",
                HashUtils.getHexHash("안녕하세요"));
    }
}
