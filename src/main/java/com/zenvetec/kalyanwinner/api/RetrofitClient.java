package com.zenvetec.kalyanwinner.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * The server's address comes from the "server.url" setting, this machine by default. Callbacks
     * run on the main thread, as on a phone.
     */
    public static Retrofit getRetrofit() {
        // A new client is built on every call, so a changed server.url applies to the next
        // request.
        Handler main = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base URL that does not end in "/", which relative paths like
        // "history" need.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("server.url", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }
}
