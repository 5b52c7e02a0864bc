/*
 * Maps each on-access scan detection to a VirusFailItem built from its target path, in input
 * order, giving one failed row per detection. The generic get casts its input to that list.
 */
package antivirus.report;

import android.content.Context;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;

import app.list.item.TitledItem;

import provider.IconProvider;

import scan.virusfail.VirusFailItem;

import java.util.ArrayList;
import java.util.List;

public class DetectedItemConverter implements IconProvider {

    @Override
    public Object get(Context context, Object inputData) {
        return get(context, (List<AntiVirusOnAccessScanDetectedItem>) inputData);
    }

    public List<TitledItem> get(Context context, List<AntiVirusOnAccessScanDetectedItem> inputData) {
        // The list is presized to the input size, and a null input throws here.
        ArrayList<TitledItem> list = new ArrayList<>(inputData.size());
        for(AntiVirusOnAccessScanDetectedItem item : inputData) {
            list.add(new VirusFailItem(item.targetPath));
        }

        return list;
    }
}
