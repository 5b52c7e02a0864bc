/*
 * A BaseRequest whose constructor passes the factory, the optional canceller and the tags straight
 * to the base class. Its only added behaviour is turning the response text into a response object.
 */
package ad.view;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.request.BaseRequest;
import app.request.RequestFactory;
import com.naver.gfpsdk.internal.CancellationToken;

/**
 * Request whose response body is parsed from JSON into the provider's AdMuteFeedbackResponse model.
 */
public final class AdInfoRequest extends BaseRequest {
  public AdInfoRequest(@NotNull RequestFactory requestFactory, @Nullable CancellationToken requestCanceller,
      @NotNull Map<Object, ? extends Object> requestTags) {
    super(requestFactory, requestCanceller, requestTags);
  }

  @Override
  @Nullable
  public com.naver.gfpsdk.internal.provider.AdMuteFeedbackResponse unmarshalResponseBody(@NotNull String body) {
    try {
      // A malformed body makes the JSONObject constructor throw a checked JSONException. That
      // exception is rethrown as is, so callers see the original type rather than a wrapper.
      return com.naver.gfpsdk.internal.provider.AdMuteFeedbackResponse.createFromJSONObject(new JSONObject(body));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable itself escapes. The declared
    // RuntimeException is never returned; it only lets the caller write throw.
    throw (T) thrown;
  }
}
