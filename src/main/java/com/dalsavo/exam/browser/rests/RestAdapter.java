package com.dalsavo.exam.browser.rests;

import d5.g_2;

import e6.b_2;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import s5.v;

/**
 * Builds the Retrofit client for ApiInterface; each call creates a new client.
 */
public class RestAdapter {
    public static ApiInterface createAPI() {

        final b_2 interceptor = new b_2();
        // Level 4 logs each request and answer with its body; the interceptor is added to the
        // client below.
        interceptor.c = 4;
        final v.a_2 client = new v.a_2();
        TimeUnit sec = TimeUnit.SECONDS;
        // The unit is checked before it is used in the three durations below.
        g_2.f(sec, "unit");
        // The durations 5, 10 and 30 seconds are set on the builder before new v(client) reads it.
        client.r = t5.b_2.b(5L, sec);
        client.t = t5.b_2.b(10L, sec);
        client.s = t5.b_2.b(30L, sec);
        client.addInterceptor(interceptor);
        // The base URL must end with "/" so the relative path in ApiInterface resolves under it.
        // The system property exam.config.url points it at another server.
        final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("exam.config.url", "https://api.sample-dev.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(new v(client))
            .build();
        return retrofit.create(ApiInterface.class);
    }
}
