package com.basic.lattercore.net;

import com.basic.lattercore.app.Suns;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Builds the one Retrofit service of the app: every call is a GET on the base URL with its fields
 * as query parameters, answered as a plain string.
 */
public final class RestCreator {

    private RestCreator() {
    }

    public interface RxRestService {
        @GET
        Observable<String> get(@Url String url, @QueryMap Map<String, Object> params);
    }

    private static final class Holder {
        private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        private static final RxRestService SERVICE = new Retrofit.Builder()
                .baseUrl(Suns.getApiHost())
                .client(CLIENT)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RxRestService.class);
    }

    public static RxRestService getRxRestService() {
        return Holder.SERVICE;
    }
}
