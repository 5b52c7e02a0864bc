/*
 * Runtime-visible annotation holding a BasePageFragment subclass, readable by reflection.
 */
package app.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentClassRef {

    Class<? extends BasePageFragment> value();

}
