package ad.view;

/**
 * Base of the rich media plug-ins that RichMediaApiFactory creates by reflection from the class
 * names in RichMediaApiType. Each plug-in has a constructor taking a Context, the media's
 * NativeComponent.Media.Ext, an EventSender and an AdLifecycleListener.
 */
public abstract class RichMediaApi {
}
