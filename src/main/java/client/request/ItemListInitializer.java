package client.request;

import app.core2.AppConfig;
import kotlin.jvm.functions.Function0;

/**
 * Lazy supplier by id: 5 gives the phishing-app detail page its permission-group list (JSON) from
 * the remote config.
 */
public final class ItemListInitializer implements Function0<String> {
    private final int id;

    public ItemListInitializer(int id) {
        this.id = id;
    }

    @Override
    public String invoke() {
        if (this.id == 5) {
            return AppConfig.INSTANCE.getDraleNoPermissionList();
        }
        throw new IllegalArgumentException("no supplier " + this.id);
    }
}
