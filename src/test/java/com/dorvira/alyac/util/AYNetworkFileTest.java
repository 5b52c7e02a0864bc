package com.dorvira.alyac.util;

import org.junit.Test;

import static org.junit.Assert.assertNull;

/** A network file whose download failed has no text and no image, as before any download. */
public class AYNetworkFileTest {
    @Test
    public void failedDownloadGivesNoTextOrImage() {
        AYNetworkFile file = new AYNetworkFile("http://127.0.0.1:1/notice", true, false);  // nothing listens there
        assertNull(file.getStringUtf8());
        assertNull(file.getDataToBitmap());
    }
}
