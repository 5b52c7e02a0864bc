/*
 * Decodes a Bitmap with BitmapFactory from the InputStream held by a StreamFetchResult and closes
 * the stream whether decoding succeeds or not; the nested Factory is the DecoderFactory that
 * creates this decoder.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

import image.BitmapRequest;

import java.io.IOException;
import java.io.InputStream;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class StreamBitmapDecoder extends BitmapDecoder {
   public StreamBitmapDecoder(@NotNull BitmapRequest request, @NotNull FetchResult fetchResult) {
      super(request, fetchResult);
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(fetchResult, "fetchResult");
   }

   @Override
   @NotNull
   public Bitmap decode() throws IOException {
      FetchResult fetchResult = this.getFetchResult();
      // Any FetchResult other than StreamFetchResult is rejected with
      // NoWhenBranchMatchedException, which is unchecked and not an IOException, so callers that
      // catch only IOException will not catch it.
      if (!(fetchResult instanceof StreamFetchResult)) {
         throw new NoWhenBranchMatchedException();
      } else {
         return this.decodeStream(((StreamFetchResult)this.getFetchResult()).getBody());
      }
   }

   // Decodes the stream and always closes it, passing on any failure as the close cause.
   public final Bitmap decodeStream(InputStream stream) throws IOException {
      Bitmap bitmap;
      try {
         try {
            bitmap = BitmapFactory.decodeStream(stream, null, null);
         } catch (OutOfMemoryError e) {
            throw new IOException("Failed to decode bitmap.", e);
         }
      } catch (Throwable e) {
         CloseableKt.closeFinally(stream, e);
         throw e;
      }
      CloseableKt.closeFinally(stream, null);

      // BitmapFactory returns null for data it cannot decode, for example a stream that is not an
      // image; that case becomes an IOException, raised after the stream is already closed.
      if (bitmap != null) {
         return bitmap;
      } else {
         throw new IOException("Failed to decode bitmap. bitmap is null.");
      }
   }

   public static final class Factory implements DecoderFactory {
      @Override
      @NotNull
      public BitmapDecoder create(@NotNull BitmapRequest request, @NotNull FetchResult fetchResult) {
         Intrinsics.checkNotNullParameter(request, "request");
         Intrinsics.checkNotNullParameter(fetchResult, "fetchResult");
         return (BitmapDecoder)(new StreamBitmapDecoder(request, fetchResult));
      }
   }
}
