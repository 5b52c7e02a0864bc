/*
 * Plain holder for one scan's URLs, their count and the parsed URL; fields start as null or 0.
 */
package app.selveza;

import java.net.URL;
import java.util.ArrayList;

public final class UrlScanResult {
    public int count;
    public String detectionUrl;
    public String lastUrl;
    public URL parsedUrl;
    public ArrayList<String> urls;
}
