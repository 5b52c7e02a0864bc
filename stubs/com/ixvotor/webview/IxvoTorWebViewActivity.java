// Stand-in for the IxvoTor push SDK's web view screen, which Maven Central doesn't serve.
package com.ixvotor.webview;

import android.app.Activity;

public class IxvoTorWebViewActivity extends Activity {
    public static final a_2 Companion = new a_2();

    public static final class a_2 {
    }
}
