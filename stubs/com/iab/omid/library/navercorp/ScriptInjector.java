// Stand-in for the Open Measurement SDK (navercorp partner build), which Maven Central doesn't serve: puts a script into ad HTML.
package com.iab.omid.library.navercorp;

public final class ScriptInjector {
    private ScriptInjector() {
    }

    public static String injectScriptContentIntoHtml(String scriptContent, String html) {
        String tag = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        String lower = html.toLowerCase(java.util.Locale.ROOT);
        int head = lower.indexOf("<head");
        if (head >= 0) {
            int end = html.indexOf('>', head);
            if (end >= 0) {
                return html.substring(0, end + 1) + tag + html.substring(end + 1);
            }
        }
        return tag + html;
    }
}
