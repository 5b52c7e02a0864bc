package app.core2;

/**
 * Contract for retained-component builders. savedStateHandleHolder must be set before build().
 */
public interface ActivityRetainedComponentBuilderBase extends kh0.b_2 {
    @Override
    hh0.b_2 build();
    @Override
    kh0.b_2 savedStateHandleHolder(
            mh0.n_2 savedStateHandleHolder);
}
