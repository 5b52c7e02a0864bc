// Stand-in for the vendor scan engine's listener (lib.scan.engine), which Maven Central doesn't serve.
package lib.scan.engine;

import java.util.ArrayList;

/** Told of a scan's progress and, at its end, of all results. */
public interface ScanListener {
    void onProgress(int code, String filename, int progress);

    void onResults(ArrayList<ScanResult> results);
}
