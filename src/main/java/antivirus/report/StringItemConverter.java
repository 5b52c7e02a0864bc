/*
 * Wraps each string of a list in a VirusFailItem, in order, producing TitledItem rows. The generic
 * get casts its input to a list of strings, and a null list throws in the loop.
 */
package antivirus.report;

import android.content.Context;

import app.list.item.TitledItem;

import provider.IconProvider;

import scan.virusfail.VirusFailItem;

import java.util.ArrayList;
import java.util.List;

public class StringItemConverter implements IconProvider {
    @Override
    public Object get(Context context, Object inputData) {
        return get(context, (List<String>) inputData);
    }

    public List<TitledItem> get(Context context, List<String> inputData) {
        ArrayList<TitledItem> list = new ArrayList<TitledItem>();
        for(String s : inputData) {
            list.add(new VirusFailItem(s));
        }

        return list;
    }
}
