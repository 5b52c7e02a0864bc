/*
 * Supplies text for a given Context and defines a comma delimiter constant.
 */
package safety.issue;

import android.content.Context;

public interface TextProvider {
    String TEXT_DELIMITER = ",";

    public String getText(Context c);
}
