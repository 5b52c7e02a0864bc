package locale;

import java.util.ArrayList;
import java.util.List;

import ads.MaxEndAdAdapter;
import advertisement.AdvertisementProvider;
import advertisement.BaseAdvertisement;

/**
 * Gives the end-ad providers for a device language. One end-ad network serves every language.
 */
public final class AdLocaleResolver {
    private AdLocaleResolver() {
    }

    public static AdvertisementProvider get(String language) {
        return context -> {
            List<BaseAdvertisement> advertisements = new ArrayList<>();
            advertisements.add(new MaxEndAdAdapter(context));
            return advertisements;
        };
    }
}
