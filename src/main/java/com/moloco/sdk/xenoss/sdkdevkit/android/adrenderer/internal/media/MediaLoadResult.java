/*
 * Result of a media load: either CachedMediaFile wrapping the local file, or one of the failure
 * kinds under MediaLoadFailure. Each failure is a stateless subclass whose shared INSTANCE is
 * created in its static initializer. toFailure hands back those instances, so a failure carries
 * only its kind, with no message or cause. Callers tell outcomes apart by type checks.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract base shared by the success result and every failure kind below.
 */
public abstract class MediaLoadResult {
   public MediaLoadResult() {
   }

   /**
    * Success case carrying the local file. The constructor stores the reference as given, with no
    * check that the file exists or has content.
    */
   public static final class CachedMediaFile extends MediaLoadResult {
      @NotNull
      public final File file;

      public CachedMediaFile(@NotNull File file) {
         super();
         this.file = file;
      }

      @NotNull
      public final File getFile() {
         return this.file;
      }
   }

   /**
    * Common parent of all failure kinds, so callers can test for any failure before looking at the
    * exact kind; toFailure uses it as its return type.
    */
   public abstract static class MediaLoadFailure extends MediaLoadResult {
      public MediaLoadFailure() {
         super();
      }

      /**
       * Cancellation failure; toFailure never returns it.
       */
      public static final class CancelledFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.CancelledFailure INSTANCE;

         static {
            // INSTANCE is built once, when the class initializes. The constructor stays public, so
            // a separately built object is not == INSTANCE; identity checks against INSTANCE hold
            // only when producers return INSTANCE, as toFailure does.
            MediaLoadResult.MediaLoadFailure.CancelledFailure instance = new MediaLoadResult.MediaLoadFailure.CancelledFailure();
            INSTANCE = instance;
         }

         public CancelledFailure() {
            super();
         }
      }

      /**
       * Client error failure; toFailure never returns it.
       */
      public static final class ClientErrorFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.ClientErrorFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.ClientErrorFailure instance = new MediaLoadResult.MediaLoadFailure.ClientErrorFailure();
            INSTANCE = instance;
         }

         public ClientErrorFailure() {
            super();
         }
      }

      /**
       * Corrupt file failure; toFailure never returns it.
       */
      public static final class CorruptFileFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.CorruptFileFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.CorruptFileFailure instance = new MediaLoadResult.MediaLoadFailure.CorruptFileFailure();
            INSTANCE = instance;
         }

         public CorruptFileFailure() {
            super();
         }
      }

      /**
       * Disk full failure; toFailure never returns it.
       */
      public static final class DiskFullFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.DiskFullFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.DiskFullFailure instance = new MediaLoadResult.MediaLoadFailure.DiskFullFailure();
            INSTANCE = instance;
         }

         public DiskFullFailure() {
            super();
         }
      }

      /**
       * Empty response failure; toFailure never returns it.
       */
      public static final class EmptyResponseFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.EmptyResponseFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.EmptyResponseFailure instance = new MediaLoadResult.MediaLoadFailure.EmptyResponseFailure();
            INSTANCE = instance;
         }

         public EmptyResponseFailure() {
            super();
         }
      }

      /**
       * Interrupted failure; toFailure never returns it, and an InterruptedIOException reaching
       * toFailure becomes IoFailure.
       */
      public static final class InterruptedFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.InterruptedFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.InterruptedFailure instance = new MediaLoadResult.MediaLoadFailure.InterruptedFailure();
            INSTANCE = instance;
         }

         public InterruptedFailure() {
            super();
         }
      }

      /**
       * Returned by toFailure for MediaDownloadException, which MediaFileFetcher.fetch declares it
       * may throw.
       */
      public static final class InvalidDataFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.InvalidDataFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.InvalidDataFailure instance = new MediaLoadResult.MediaLoadFailure.InvalidDataFailure();
            INSTANCE = instance;
         }

         public InvalidDataFailure() {
            super();
         }
      }

      /**
       * Returned by toFailure for any IOException not caught by the earlier UnknownHost, Socket or
       * SSLHandshake checks, for example FileNotFoundException.
       */
      public static final class IoFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.IoFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.IoFailure instance = new MediaLoadResult.MediaLoadFailure.IoFailure();
            INSTANCE = instance;
         }

         public IoFailure() {
            super();
         }
      }

      /**
       * Not found failure; toFailure never returns it.
       */
      public static final class NotFoundFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.NotFoundFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.NotFoundFailure instance = new MediaLoadResult.MediaLoadFailure.NotFoundFailure();
            INSTANCE = instance;
         }

         public NotFoundFailure() {
            super();
         }
      }

      /**
       * Returned by toFailure for NumberFormatException.
       */
      public static final class NumberFormatFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.NumberFormatFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.NumberFormatFailure instance = new MediaLoadResult.MediaLoadFailure.NumberFormatFailure();
            INSTANCE = instance;
         }

         public NumberFormatFailure() {
            super();
         }
      }

      /**
       * Parse failure; toFailure never returns it.
       */
      public static final class ParseFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.ParseFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.ParseFailure instance = new MediaLoadResult.MediaLoadFailure.ParseFailure();
            INSTANCE = instance;
         }

         public ParseFailure() {
            super();
         }
      }

      /**
       * Returned by toFailure for SecurityException.
       */
      public static final class SecurityFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.SecurityFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.SecurityFailure instance = new MediaLoadResult.MediaLoadFailure.SecurityFailure();
            INSTANCE = instance;
         }

         public SecurityFailure() {
            super();
         }
      }

      /**
       * Server error failure; toFailure never returns it.
       */
      public static final class ServerErrorFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.ServerErrorFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.ServerErrorFailure instance = new MediaLoadResult.MediaLoadFailure.ServerErrorFailure();
            INSTANCE = instance;
         }

         public ServerErrorFailure() {
            super();
         }
      }

      /**
       * Returned by toFailure for SocketException and its subclasses, such as ConnectException.
       */
      public static final class SocketFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.SocketFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.SocketFailure instance = new MediaLoadResult.MediaLoadFailure.SocketFailure();
            INSTANCE = instance;
         }

         public SocketFailure() {
            super();
         }
      }

      /**
       * Returned by toFailure only for SSLHandshakeException; other SSLException types fall
       * through to IoFailure.
       */
      public static final class SslHandshakeFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.SslHandshakeFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.SslHandshakeFailure instance = new MediaLoadResult.MediaLoadFailure.SslHandshakeFailure();
            INSTANCE = instance;
         }

         public SslHandshakeFailure() {
            super();
         }
      }

      /**
       * Timeout failure; toFailure never returns it. A SocketTimeoutException extends
       * InterruptedIOException, not SocketException, so toFailure maps it to IoFailure.
       */
      public static final class TimeoutFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.TimeoutFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.TimeoutFailure instance = new MediaLoadResult.MediaLoadFailure.TimeoutFailure();
            INSTANCE = instance;
         }

         public TimeoutFailure() {
            super();
         }
      }

      /**
       * Fallback for any exception that no earlier check in toFailure matches.
       */
      public static final class UnknownFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.UnknownFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.UnknownFailure instance = new MediaLoadResult.MediaLoadFailure.UnknownFailure();
            INSTANCE = instance;
         }

         public UnknownFailure() {
            super();
         }
      }

      /**
       * Returned by toFailure for UnknownHostException, which it tests first.
       */
      public static final class UnknownHostFailure extends MediaLoadResult.MediaLoadFailure {
         @NotNull
         public static final MediaLoadResult.MediaLoadFailure.UnknownHostFailure INSTANCE;

         static {
            MediaLoadResult.MediaLoadFailure.UnknownHostFailure instance = new MediaLoadResult.MediaLoadFailure.UnknownHostFailure();
            INSTANCE = instance;
         }

         public UnknownHostFailure() {
            super();
         }
      }
   }
}
