/*
 * Before the wrapped call starts, merges the interceptor's fixed extraHeaders into the outgoing
 * headers, so each call gets the same additions; the listener passes through unchanged.
 */
package app.net.headers;

import bi0.d1;
import bi0.m;
import bi0.t3_2;

public final class ExtraHeadersCall extends d1 {

  public final ExtraHeadersInterceptor interceptor;

  public ExtraHeadersCall(ExtraHeadersInterceptor interceptor, m call) {
    super(call);
    this.interceptor = interceptor;
  }

  @Override
  public void start(m.a_2 listener, t3_2 headers) {
    headers.merge(interceptor.extraHeaders);
    super.start(listener, headers);
  }
}
