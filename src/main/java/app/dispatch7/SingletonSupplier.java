/*
 * One Function0 shared by many lazily built values: the kind passed to the constructor picks which
 * value invoke produces. Cases 0 through 10 call static factories, case 11 builds an HTTP API
 * client, cases 12 through 16 return JSON serializer descriptors, and every other kind produces a
 * list fragment stub.
 */
package app.dispatch7;

import com.dorvira.alyac.data.api.CommonApiClient;
import com.inmobi.media.o9_2;
import com.inmobi.media.pi_2;
import com.inmobi.media.r6_2;
import com.inmobi.media.s6_2;

import app.melnorex.HeaderInterceptor;
import kotlin.jvm.functions.Function0;
import app.json2.JsonArraySerializer;
import app.json2.JsonLiteralSerializer;
import app.json2.JsonNullSerializer;
import app.json2.JsonObjectSerializer;
import app.json2.JsonPrimitiveSerializer;
import app.telvator.DalteNiaListFragment;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SingletonSupplier implements Function0 {
    public final int kind;

    public SingletonSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Each kind maps to exactly one branch, so adding a value means adding a case before
        // default, or it will silently become a Stub.
        switch (this.kind) {
            case 0:
                return o9_2.c();
            case 1:
                return pi_2.f();
            case 2:
                return pi_2.y();
            case 3:
                return pi_2.A();
            case 4:
                return r6_2.a();
            case 5:
                return s6_2.a();
            case 6:
                return s6_2.c();
            case 7:
                return s6_2.e();
            case 8:
                return s6_2.b();
            case 9:
                return s6_2.d();
            case 10:
                return s6_2.f();
            case 11:
                CommonApiClient commonApiClient = CommonApiClient.INSTANCE;
                // Case 11 builds a new Retrofit and OkHttpClient on every invoke, so a caller that
                // wants one shared client must keep the result itself.
                Retrofit.Builder addConverterFactory = new Retrofit.Builder().baseUrl("https://api.service.example/").addConverterFactory(GsonConverterFactory.create());
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // With Level.NONE the logging interceptor is in the chain but writes nothing.
                loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
                // OkHttp runs application interceptors in the order they are added, so
                // HeaderInterceptor(1) sees each request before the logging interceptor does.
                return addConverterFactory.client(new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor(1)).addInterceptor(loggingInterceptor).build()).build();
            case 12:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 13:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 14:
                return JsonLiteralSerializer.INSTANCE.getDescriptor();
            case 15:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 16:
                return JsonArraySerializer.INSTANCE.getDescriptor();
            // Covers kind 17 and above as well as negatives, returning a new Stub on each call.
            default:
                DalteNiaListFragment.Companion companion = DalteNiaListFragment.Companion;
                return new DalteNiaListFragment.Stub();
        }
    }
}
