/*
 * Builds a revision-specific URL. It requests the URL plus "/info" through BaseHttpClient, parses
 * the reply as "revision,checksum", and returns the URL plus "/" plus the revision, such as
 * base/12. Any failure leaves the revision at -1, giving base/-1.
 */
package app.update2;

import app.log.Logger2;

import net.rentarex.BaseHttpClient;

public class UpdateUrlHelper {
    public static String getWrapper(BaseHttpClient httpClient, String url) {
        UpdateRevision revision = new UpdateRevision();

        try {
            byte[] data = httpClient.request(url + "/info", true);
            String content = new String(data);
            revision.parse(content);
        } catch (Exception ex) {
            Logger2.exception(ex);
        }

        return new StringBuilder().append(url).append("/").append(revision.getRevision()).toString();
    }
}
