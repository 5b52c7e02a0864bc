/*
 * Wraps the fragment's mapCategoryName as a one-argument Kotlin function bound to one fragment
 * instance, so the mapping can be passed as a lambda. The untyped invoke casts its argument to
 * String and delegates.
 */
package app.files2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryNameFunction extends FunctionReferenceImpl implements Function1 {
    public CategoryNameFunction(Object receiver) {
        super(1, receiver, ImageViewerFragment.class, "mapCategoryName", "mapCategoryName(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return invoke((String) obj);
    }

    /**
     * Rejects a null argument, then casts the stored receiver back to ImageViewerFragment and
     * returns its mapped name.
     */
    public final String invoke(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ((ImageViewerFragment) this.receiver).mapCategoryName(p0);
    }
}
