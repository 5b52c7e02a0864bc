/*
 * Turns a JSON object and an optional native link into a parsed result; either input and the
 * result may be null.
 */
package ad.provider;

import com.naver.gfpsdk.internal.NativeData;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.json.SavedStateCreator;

public interface VideoResponseParser extends SavedStateCreator {
   @Nullable
   Object parse(@Nullable JSONObject json, @Nullable NativeData.Link link);
}
