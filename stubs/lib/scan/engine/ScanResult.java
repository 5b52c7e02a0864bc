// Stand-in for the vendor scan engine's result (lib.scan.engine), which Maven Central doesn't serve.
package lib.scan.engine;

/** One scanned item: its result code, the package or path, and the threat found (if any). */
public class ScanResult {
    public int resultCode;
    public String packageName;
    public String threatName;
}
