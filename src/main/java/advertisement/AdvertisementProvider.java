/*
 * Supplies the ordered provider list that AdManager tries from the first entry.
 */
package advertisement;

import android.content.Context;

import java.util.List;

public interface AdvertisementProvider {
    List<BaseAdvertisement> getAdvertisementProvidables(Context context);
}
