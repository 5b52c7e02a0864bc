/*
 * Clears both capture holders when a call starts, then starts the wrapped call with a listener
 * that refills them as headers and trailers arrive.
 */
package app.net.headers;

import bi0.d1;
import bi0.m;
import bi0.t3_2;

public final class CaptureInterceptorCall extends d1 {

  public final CaptureInterceptor capture;

  public CaptureInterceptorCall(CaptureInterceptor capture, m call) {
    super(call);
    this.capture = capture;
  }

  @Override
  public void start(m.a_2 listener, t3_2 headers) {
    capture.headersCapture.set(null);
    capture.trailersCapture.set(null);
    super.start(new HeaderTrailerCaptureCall(this, listener), headers);
  }
}
