/*
 * Builds the HTTP stack used by every ApiService call and hands out service proxies. The first
 * getApiService call creates one OkHttpClient with 30-second connect and read timeouts, a
 * request-line logger and a header interceptor, then wraps it in a Retrofit instance kept in a
 * static field that later calls reuse.
 */
package com.valrerel.haoniudustgov.net;

import com.valrerel.haoniudustgov.config.MyApplication;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    
    public final static String BASE_URL = "https://api.example/";
    
    public final static String LINE_URL = BASE_URL + "line.html";

    private static Retrofit retrofit = null;
    
    private static OkHttpClient okHttpClient;

    static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    public static ApiService getApiService() {

        if (retrofit == null) {

            Interceptor authInterceptor = new Interceptor() {
                @Override
                public Response intercept(final Interceptor.Chain chain) throws IOException {

                    Request req = chain.request();
                    // The token is read on every request, so a token changed after setup still
                    // reaches later requests; header() replaces any Authorization value the caller
                    // already set.
                    return chain.proceed(req.newBuilder().header("Authorization", MyApplication.getToken()).method(req.method(), req.body()).build());
                }
            };
            // 只记录请求行，避免令牌和密码写入日志
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            // Logging is added before auth, so as an application interceptor it runs first and
            // sees each request before the Authorization header is set.
            builder.addInterceptor(loggingInterceptor);
            builder.addInterceptor(authInterceptor);
            okHttpClient = builder.build();

            // When the dust.api.url system property is set it replaces BASE_URL here, but LINE_URL
            // is still built from BASE_URL.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("dust.api.url", BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        
        // Each call returns a new proxy from the same Retrofit, so all proxies share one
        // OkHttpClient.
        return retrofit.create(ApiService.class);
    }
    
}
