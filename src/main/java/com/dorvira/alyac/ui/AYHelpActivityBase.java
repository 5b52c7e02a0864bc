package com.dorvira.alyac.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A help page: shows the HTML of the raw resource that the subclass names.
 */
public abstract class AYHelpActivityBase extends Activity {

    /** The raw resource the page is built from. */
    public abstract int getRawDataID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.loadDataWithBaseURL(null, readRaw(getRawDataID()), "text/html", "utf-8", null);
        setContentView(webView);
    }

    private String readRaw(int rawId) {
        try (InputStream in = getResources().openRawResource(rawId);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
