package com.valrerel.haoniudustgov.net;

import com.valrerel.haoniudustgov.config.MyApplication;

import i.c0;
import i.e0;
import i.w;
import i.z;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import l.n;
import l.q.b.h_2;

public class ApiClient {
    
    public final static String BASE_URL = "https://api.example/";
    
    public final static String LINE_URL = BASE_URL + "line.html";

    private static n retrofit = null;
    
    private static z okHttpClient;

    static i.l0.a_2 loggingInterceptor = new i.l0.a_2();

    public static ApiService getApiService() {

        // The client is built on the first call and reused by every later call.
        if (retrofit == null) {

            // Adds the Authorization header to every request. The token is read per request, so a
            // token set after the client is built is still sent.
            w authInterceptor = new w() {
                @Override
                public e0 a(final w.a_2 chain) throws IOException {

                    c0 req = chain.f();
                    // Rebuilds the request with the same method and body, changing only the
                    // header.
                    return chain.e(req.h().h("Authorization", MyApplication.getToken()).j(req.g(), req.a()).b());
                }
            };
            // 只记录请求行，避免令牌和密码写入日志
            loggingInterceptor.e(i.l0.a_2.a_3.BASIC);
            z.b_2 builder = new z.b_2();
            builder.g(30, TimeUnit.SECONDS);
            builder.y(30, TimeUnit.SECONDS);
            builder.a(loggingInterceptor);
            builder.a(authInterceptor);
            builder.d();
            okHttpClient = builder.d();

            retrofit = new n.b_2()
                    .c(BASE_URL)
                    .b(l.r.a.a_2.f())
                    .a(h_2.d())
                    .i(okHttpClient)
                    .e();
        }
        
        // Returns a new service proxy each time, but all proxies share the one client.
        return retrofit.g(ApiService.class);
    }
    
}
