// Stand-in for the IxvoTor push SDK's in-app message web view screen, which Maven Central doesn't serve.
package com.ixvotor.webview;

import android.app.Activity;

public class IxvoTorInAppWebViewActivity extends Activity {
}
