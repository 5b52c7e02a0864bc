package app.core2;

import androidx.fragment.app.Fragment;

/**
 * Builder contract for per-fragment components. fragment() must be set before build().
 */
public interface FragmentComponentBuilderBase extends kh0.c_2 {
    @Override
    hh0.c_2 build();
    @Override
    kh0.c_2 fragment(Fragment fragment);
}
