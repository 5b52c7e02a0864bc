/*
 * Supplies the deferred work behind Part's two lazy header values: Part creates one instance per
 * header with a fixed index, and invoke reads that header from the owning part and parses it only
 * when the lazy value is first read.
 */
package app.multipart;

import app.functions.a_2;

import app.http2.d_2;
import app.http2.g0_2;
import app.http2.g_2;

// Lazily parses a part's Content-Disposition (index 0) or Content-Type header.
public final class HeaderParser implements a_2 {
    public final int index;
    public final Part owner;

    public HeaderParser(Part part, int i) {
        this.index = i;
        this.owner = part;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String str = this.owner.getHeaders().get(g0_2.INSTANCE.getContentDisposition());
                if (str != null) {
                    return d_2.Companion.parse(str);
                }
                return null;
            // Every index other than 0 lands here, so index 1 and any other value read
            // Content-Type.
            default:
                String str2 = this.owner.getHeaders().get(g0_2.INSTANCE.getContentType());
                if (str2 != null) {
                    return g_2.Companion.parse(str2);
                }
                return null;
        }
    }
}
