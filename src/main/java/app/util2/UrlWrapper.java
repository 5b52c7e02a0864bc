/*
 * Holds a URL and passes openConnection and toString straight through to it; the class is not
 * final, so a subclass can override openConnection.
 */
package app.util2;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class UrlWrapper
{
    public final URL url;

    public UrlWrapper(URL url)
    {
        this.url = url;
    }

    public URLConnection openConnection() throws IOException
    {
        return url.openConnection();
    }

    @Override
    public String toString()
    {
        return url.toString();
    }
}
