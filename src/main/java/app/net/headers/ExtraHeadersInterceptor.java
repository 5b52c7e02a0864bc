/*
 * Holds one fixed header set and wraps each call from next.newCall in an ExtraHeadersCall, which
 * merges that set into the call's headers at start. Every call shares the same set.
 */
package app.net.headers;

import bi0.h_2;
import bi0.i;
import bi0.m;
import bi0.n_2;
import bi0.t3_2;
import bi0.z3_2;

import m40.r1_2;

public final class ExtraHeadersInterceptor implements n_2 {

  public final t3_2 extraHeaders;

  public ExtraHeadersInterceptor(t3_2 extraHeaders) {
    this.extraHeaders = r1_2.checkNotNull(extraHeaders, "extraHeaders");
  }

  @Override
  public <ReqT, RespT> m interceptCall(
          z3_2<ReqT, RespT> method,
          h_2 callOptions,
          i next) {
    return new ExtraHeadersCall(this, next.newCall(method, callOptions));
  }
}
