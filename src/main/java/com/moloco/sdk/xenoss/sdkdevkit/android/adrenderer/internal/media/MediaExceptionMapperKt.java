/*
 * Classifies an exception raised while loading media into one of the MediaLoadResult failure
 * singletons. It tests types in a fixed order and takes the first match.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.jetbrains.annotations.NotNull;

public abstract class MediaExceptionMapperKt {
   @NotNull
   public static final MediaLoadResult.MediaLoadFailure toFailure(@NotNull Exception e) {
      // UnknownHostException, SocketException and SSLHandshakeException all extend IOException, so
      // they must be tested before the IOException branch. Otherwise a ConnectException would
      // become IoFailure instead of SocketFailure.
      if (e instanceof UnknownHostException) {
         return MediaLoadResult.MediaLoadFailure.UnknownHostFailure.INSTANCE;
      } else if (e instanceof SocketException) {
         return MediaLoadResult.MediaLoadFailure.SocketFailure.INSTANCE;
      } else if (e instanceof SSLHandshakeException) {
         return MediaLoadResult.MediaLoadFailure.SslHandshakeFailure.INSTANCE;
      } else if (e instanceof IOException) {
         return MediaLoadResult.MediaLoadFailure.IoFailure.INSTANCE;
      } else if (e instanceof SecurityException) {
         return MediaLoadResult.MediaLoadFailure.SecurityFailure.INSTANCE;
      } else if (e instanceof MediaDownloadException) {
         return MediaLoadResult.MediaLoadFailure.InvalidDataFailure.INSTANCE;
      } else {
         // NumberFormatException meets no earlier test. Anything else, such as
         // IllegalStateException, becomes UnknownFailure.
         return e instanceof NumberFormatException ? MediaLoadResult.MediaLoadFailure.NumberFormatFailure.INSTANCE : MediaLoadResult.MediaLoadFailure.UnknownFailure.INSTANCE;
      }
   }
}
