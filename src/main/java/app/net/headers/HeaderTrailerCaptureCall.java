/*
 * Listener wrapper that stores the received headers, and the trailers given at close, into the
 * owner's capture holders. Each value is stored before the event is forwarded, so it is already
 * set when the wrapped listener sees it.
 */
package app.net.headers;

import bi0.f1_2;
import bi0.m;
import bi0.t3_2;
import bi0.v5;

public final class HeaderTrailerCaptureCall extends f1_2 {

  public final CaptureInterceptorCall owner;

  public HeaderTrailerCaptureCall(CaptureInterceptorCall owner, m.a_2 delegate) {
    super(delegate);
    this.owner = owner;
  }

  @Override
  public void onHeaders(t3_2 headers) {
    owner.capture.headersCapture.set(headers);
    super.onHeaders(headers);
  }

  @Override
  public void onClose(v5 status, t3_2 trailers) {
    owner.capture.trailersCapture.set(trailers);
    super.onClose(status, trailers);
  }
}
