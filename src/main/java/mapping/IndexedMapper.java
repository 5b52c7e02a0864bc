package mapping;

import com.google.common.base.Function;

import app.appmanager.AppInfoItem;

/**
 * A list mapping picked by kind. Kind 7: an app-management row to its package name (the row's
 * id).
 */
public final class IndexedMapper implements Function {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 7:
                return ((AppInfoItem) input).getId();
            default:
                throw new IllegalArgumentException("No mapping of kind " + kind);
        }
    }
}
