/*
 * A request whose response body is parsed as JSON into a VideoScheduleResponse; the factory,
 * optional cancellation token and tags go to BaseRequest.
 */
package ad.provider;

import com.naver.gfpsdk.VideoScheduleResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.request.RequestFactory;
import app.request.BaseRequest;
import com.naver.gfpsdk.internal.CancellationToken;
import kotlin.jvm.internal.Intrinsics;

public final class VideoScheduleResponseRequest extends BaseRequest {
   public VideoScheduleResponseRequest(@NotNull RequestFactory requestFactory, @Nullable CancellationToken cancellationToken, @NotNull Map<Object, ? extends Object> tags) {
      // Java requires super first, so the null checks run only after BaseRequest has received the
      // arguments.
      super(requestFactory, cancellationToken, tags);
      Intrinsics.checkNotNullParameter(requestFactory, "requestFactory");
      Intrinsics.checkNotNullParameter(tags, "tags");
   }

   @Override
   @Nullable
   public VideoScheduleResponse unmarshalResponseBody(@NotNull String body) {
      try {
         Intrinsics.checkNotNullParameter(body, "body");
         VideoScheduleResponse.Companion companion = VideoScheduleResponse.Companion;
         // A body that is not a JSON object, e.g. "[]", makes this throw JSONException, which
         // reaches the catch below.
         JSONObject json = new JSONObject(body);
         return companion.createFromJSONObject(json);
      } catch (Throwable e) {
         // Any throwable, including the checked JSONException, is rethrown unchanged rather than
         // wrapped, so callers see the original type.
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so nothing is checked at runtime; the RuntimeException return
      // type only lets callers write throw.
      throw (T) thrown;
   }
}
