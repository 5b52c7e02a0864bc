/*
 * Wraps each call made through next.newCall in a CaptureInterceptorCall. The headers and trailers
 * received for that call are written into two AtomicReference holders that the caller supplies and
 * reads afterwards.
 */
package app.net.headers;

import bi0.h_2;
import bi0.i;
import bi0.m;
import bi0.n_2;
import bi0.t3_2;
import bi0.z3_2;

import java.util.concurrent.atomic.AtomicReference;

import m40.r1_2;

public final class CaptureInterceptor implements n_2 {

  /**
   * Every call made through this interceptor shares both holders, so a later call overwrites what
   * an earlier call stored.
   */
  public final AtomicReference<t3_2> headersCapture;
  public final AtomicReference<t3_2> trailersCapture;

  public CaptureInterceptor(
          AtomicReference<t3_2> headersCapture,
          AtomicReference<t3_2> trailersCapture) {
    this.headersCapture = r1_2.checkNotNull(headersCapture, "headersCapture");
    this.trailersCapture = r1_2.checkNotNull(trailersCapture, "trailersCapture");
  }

  @Override
  public <ReqT, RespT> m interceptCall(
          z3_2<ReqT, RespT> method,
          h_2 callOptions,
          i next) {
    return new CaptureInterceptorCall(this, next.newCall(method, callOptions));
  }

}
