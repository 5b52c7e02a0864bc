// Stand-in for the notice module's native library (RemoteContentNative), whose server addresses are not used: the notice server is the setting alyac.notice.url.
package com.dorvira.alyac.notice.repository.content;

public final class RemoteContentNative {
    /** A system property naming the notice server; unset, this machine, where no server answers. */
    private static final String SERVER_URL_PROPERTY = "alyac.notice.url";

    private static String serverUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY, "http://localhost/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** The base address of the notice service; the same server in debug and release. */
    public String getRewardPath(boolean debug) {
        return serverUrl();
    }

    /** The notice list request, relative to the base address. */
    public String getNoticePath() {
        return "notice";
    }

    /** The page that lists the notices. */
    public String getNoticeListUrl(boolean debug) {
        return serverUrl() + "notice/list";
    }
}
