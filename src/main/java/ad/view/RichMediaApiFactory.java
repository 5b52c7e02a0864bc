/*
 * Builds a RichMediaApi for native ad data by reflection. The type of the media extension selects
 * a class name, and that class is built with the context, the extension, the event sender and the
 * lifecycle listener. Null comes back when the media, the extension or a matching class name is
 * absent, or when loading or construction fails. The static create forwards to the shared
 * INSTANCE_FACTORY.
 */
package ad.view;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ad.provider.EventSender;
import app.log.Logger2;

/**
 * Factory
 */
public final class RichMediaApiFactory {
  @NotNull
  public static final INSTANCE_FACTORY INSTANCE_FACTORY = new INSTANCE_FACTORY();

  @Nullable
  public static final RichMediaApi create(@NotNull Context context,
      @NotNull com.naver.gfpsdk.internal.NativeData nativeData, @NotNull EventSender eventReporter,
      @NotNull AdLifecycleListener lifecycleListener) {
    return INSTANCE_FACTORY.create(context, nativeData, eventReporter, lifecycleListener);
  }

  public static final class INSTANCE_FACTORY {
    public INSTANCE_FACTORY() {}

    @Nullable
    public final RichMediaApi create(@NotNull Context context, @NotNull com.naver.gfpsdk.internal.NativeData nativeData,
        @NotNull EventSender eventReporter, @NotNull AdLifecycleListener lifecycleListener) {
      com.naver.gfpsdk.internal.NativeComponent.Media media = nativeData.getMedia();
      if (media != null) {
        com.naver.gfpsdk.internal.NativeComponent.Media.Ext ext = media.getExt();
        if (ext != null) {
          // An extension type with no known class gives a null name and so a null result.
          String className = RichMediaApiType.Companion.findClassName(ext.getType());
          if (className != null) {
            RichMediaApi api;
            try {
              // asSubclass throws ClassCastException when the named class is not a RichMediaApi,
              // and the catch below handles it.
              Class<? extends RichMediaApi> apiClass = Class.forName(className).asSubclass(RichMediaApi.class);
              // The class must declare a constructor with exactly these four parameter types in
              // this order. A missing or inaccessible constructor throws, as does an exception
              // inside the constructor, which arrives wrapped in InvocationTargetException.
              api = apiClass.getDeclaredConstructor(
                  Context.class,
                  com.naver.gfpsdk.internal.NativeComponent.Media.Ext.class,
                  EventSender.class,
                  AdLifecycleListener.class
              ).newInstance(context, ext, eventReporter, lifecycleListener);
            } catch (Throwable e) {
              // Every Throwable, including Errors from class loading, is logged as a warning and
              // turned into a null result rather than passed on.
              Logger2.Companion.w("RichMediaApi#Factory", e.getMessage());
              api = null;
            }
            return api;
          }
        }
      }
      return null;
    }
  }
}
