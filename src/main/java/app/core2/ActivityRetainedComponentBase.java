package app.core2;

/**
 * Contract for components that hand out activity builders and expose the retained lifecycle.
 */
public abstract class ActivityRetainedComponentBase
        implements hh0.b_2, mh0.a_2.a_3, mh0.m, ph0.a_2 {

    @Override
    public abstract kh0.a_2 activityComponentBuilder();

    @Override
    public abstract gh0.a_2 getActivityRetainedLifecycle();
}
