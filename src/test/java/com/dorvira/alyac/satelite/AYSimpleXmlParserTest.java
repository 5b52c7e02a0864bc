package com.dorvira.alyac.satelite;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** An update document's scan pattern items reach the parsed result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AYSimpleXmlParserTest {
    @Test
    public void updateKeepsScanPatterns() {
        String xml = "<updateInfo>"
                + "<permissionGroupScore><versionCode>1</versionCode></permissionGroupScore>"
                + "<scanPattern><versionCode>2</versionCode>"
                + "<item><name>p1</name><data>QUJD</data><score>7</score></item></scanPattern>"
                + "<whiteList><versionCode>3</versionCode></whiteList>"
                + "<blackList><versionCode>4</versionCode></blackList>"
                + "</updateInfo>";

        AYXmlParser.xmlDataUpdate data = (AYXmlParser.xmlDataUpdate) new AYSimpleXmlParser(xml).parse();

        assertEquals(2, data.getScanVersionCode());
        ArrayList<AYXmlParser.scanPatternItem> items = data.getScanData();
        assertEquals(1, items.size());
        assertEquals("p1", items.get(0).getName());
        assertEquals("ABC", new String(items.get(0).getData()));
        assertEquals(7, items.get(0).getScore());
    }
}
