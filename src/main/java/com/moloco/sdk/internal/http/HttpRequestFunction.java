/*
 * Single-argument function that routes a builder to one of three HttpClientSetup configuration
 * methods, chosen by kind, passing along the stored service settings and config.
 */
package com.moloco.sdk.internal.http;

import com.moloco.sdk.internal.services.ServiceConfig;
import com.moloco.sdk.internal.services.ServiceSettings;

import app.function.c_2;

import kotlin.jvm.functions.Function1;

import client.core.f_2;

import app.http2.d0;

public final class HttpRequestFunction implements Function1 {
    public final int kind;
    public final ServiceSettings services;
    public final ServiceConfig config;

    public HttpRequestFunction(ServiceSettings services, ServiceConfig config, int kind) {
        this.kind = kind;

        this.services = services;
        this.config = config;
    }

    @Override
    public final Object invoke(Object builder) {
        // Kinds 0 and 1 pick the plugin and client setups; any other value, not just 2, reaches
        // configureRequest. The builder must be of the type that branch casts to, or a
        // ClassCastException is thrown.
        switch(this.kind) {
            case 0:
                return HttpClientSetup.configurePlugin(this.services, this.config, (f_2.a_2) builder);
            case 1:
                return HttpClientSetup.configureClient(this.services, this.config, (c_2) builder);
            default:
                return HttpClientSetup.configureRequest(this.services, this.config, (d0) builder);
        }
    }
}
