package app.settings2;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;

/**
 * Open-source licences: the file that the licence page loads, and its Korean copy, name every library that
 * the build ships (pom.xml's dependencies but the test and provided ones), with its version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenSourceLicensePageTest {
    @Test
    public void licensePagesListEveryShippedLibrary() throws Exception {
        String pom = new String(Files.readAllBytes(Paths.get("pom.xml")), StandardCharsets.UTF_8);
        String dependencies = pom.substring(pom.indexOf("<dependencies>", pom.indexOf("</dependencyManagement>")), pom.indexOf("</dependencies>", pom.indexOf("</dependencyManagement>")));
        String shown = OpenSourceLicenseFragment.LICENSE_FILE_URL.substring("file:///android_asset/".length());
        for (String file : new String[] {shown, shown.startsWith("ko/") ? "license.htm" : "ko/license.htm"}) {
            String page = read(file);
            Matcher library = Pattern.compile("<artifactId>([^<]+)</artifactId><version>([^<]+)</version>(?!<scope>)").matcher(dependencies);
            int count = 0;
            while (library.find()) {
                count++;
                assertTrue(file + " lacks " + library.group(1), page.contains(library.group(1) + " " + library.group(2)));
            }
            assertTrue(count > 100);
        }
    }

    private static String read(String asset) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (InputStream in = app.getAssets().open(asset)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
