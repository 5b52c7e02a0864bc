/*
 * Builds the Retrofit client for fetching notices and turns a request into a ready but unsent
 * call, which callers must enqueue or execute themselves. The debug flag chooses the base URL from
 * RemoteContentNative and the logging level. It is also kept to choose the notice list URL.
 */
package notice2;

import com.dorvira.alyac.notice.repository.content.RemoteContentNative;
import com.dorvira.alyac.notice.request.NoticeApiService;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

import app.notice.NoticeModel;
import app.notice.NoticeRequest;

public final class NoticeRemoteSource {
    public final boolean debug;
    @NotNull
    public final NoticeApiService api;
    @NotNull
    public final RemoteContentNative content;

    public NoticeRemoteSource(boolean debug) {
        this.debug = debug;
        RemoteContentNative rcn = new RemoteContentNative();
        // Gson converts the JSON response body into the NoticeModel list that the API service
        // declares.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(rcn.getRewardPath(debug))
                .addConverterFactory(GsonConverterFactory.create());
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Full HTTP logging only in debug mode.
        interceptor.level(debug ?
                HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // The logging interceptor is added to the OkHttp client before Retrofit creates the
        // service, so every call made through api is logged at the chosen level.
        this.api = retrofitBuilder
                .client(clientBuilder.addInterceptor(interceptor).build())
                .build().create(NoticeApiService.class);
        content = rcn;
    }

    @NotNull
    public final Call<List<NoticeModel>> getNotice(@NotNull NoticeRequest noticeReq) {
        Intrinsics.checkNotNullParameter(noticeReq, "noticeReq");
        String noticePath = this.content.getNoticePath();
        // The request's fields become the parameter map sent along with the notice path from the
        // content helper.
        Map<String, Object> map = noticeReq.toMap();
        return api.getRewardNotice(noticePath, map);
    }

    @NotNull
    public final String getNoticeListUrl() {
        return content.getNoticeListUrl(debug);
    }
}
