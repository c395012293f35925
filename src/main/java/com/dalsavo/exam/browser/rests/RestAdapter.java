package com.dalsavo.exam.browser.rests;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for ApiInterface; each call creates a new client.
 */
public class RestAdapter {
    public static ApiInterface createAPI() {

        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level BODY logs each request and answer with its body; the interceptor is added to the
        // client below.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        final OkHttpClient.Builder client = new OkHttpClient.Builder();
        TimeUnit sec = TimeUnit.SECONDS;
        // The durations 5, 10 and 30 seconds are set on the builder before client.build() reads it.
        client.connectTimeout(5L, sec);
        client.writeTimeout(10L, sec);
        client.readTimeout(30L, sec);
        client.addInterceptor(interceptor);
        // The base URL must end with "/" so the relative path in ApiInterface resolves under it.
        // The system property exam.config.url points it at another server.
        final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("exam.config.url", "https://api.sample-dev.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .build();
        return retrofit.create(ApiInterface.class);
    }
}
