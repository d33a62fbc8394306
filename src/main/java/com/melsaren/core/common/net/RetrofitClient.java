/*
 * init stores the base URL and builds the single Retrofit instance, and createApi makes service
 * proxies from it. init must run before createApi, which otherwise dereferences a null retrofit.
 * Calling init again replaces the instance for later createApi calls only.
 */
package com.melsaren.core.common.net;

import com.melsaren.core.common.tool.DefalutSp;
import com.melsaren.core.common.utils.EmptyUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app, built by init. Every request carries the saved token as
 * "Authorization: Bearer <token>" once the user has logged in.
 */
public class RetrofitClient {
    /**
     * Set only by init and readable by other classes.
     */
    public static String baseUrl;
    private static Retrofit retrofit;

    public static void init(String baseUrl) {
        RetrofitClient.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read on each request, not once, so a token saved or cleared
                        // after init takes effect on the next call.
                        String token = DefalutSp.getToken();
                        if (EmptyUtils.isNotEmpty(token)) {
                            // header replaces any Authorization value the request already had;
                            // with an empty token the request goes out without one.
                            builder.header("Authorization", "Bearer " + token);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        // The RxJava2 adapter lets service methods return Observables, and Gson parses the JSON
        // bodies. Retrofit rejects a base URL whose path does not end in "/".
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static <T> T createApi(Class<T> clazz) {
        return retrofit.create(clazz);
    }
}
