/*
 * Holds its own copy of a collection and offers an in-place filter and a mapping of Class items to
 * their simple names; both catch exceptions per item and skip that item.
 */
package ad.provider;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.encoding.CallbackAdapter;

public class ObjectList {
    public static final String targetClassName = "com.naver.gfpsdk.internal.y";
    public ArrayList<Object> items;
    public ObjectList(@NonNull Collection<Object> srcList){
        items = new ArrayList<Object>();
        items.addAll(srcList);
    }

    public ObjectList filter(AdFilter condition) {
        Iterator<Object> it = items.iterator();
        while (it.hasNext()) {
            try {
                it.next();
                // The test gets no item, so each element's fate depends only on what shouldKeep
                // returns at that moment; false removes it, and an exception keeps it.
                if (Boolean.FALSE.equals(condition.shouldKeep())) {
                    it.remove();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // Returns this, so calls chain over the same changed list.
        return this;
    }

    public List<Object> mapSimpleNames(Transformer convert) {
        List<Object> newList = new ArrayList<>();
        for (final Object obj : items) {
            try {
                ((CallbackAdapter) convert).getClass();
                // The cast of convert runs for each item, so every item is dropped unless convert
                // is a CallbackAdapter; items that are not Class objects are dropped too, e.g.
                // [String.class, "x"] gives ["String"].
                newList.add(((Class<?>) obj).getSimpleName());
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return newList;
    }

    public List<Object> getItems() {
        return items;
    }
}
