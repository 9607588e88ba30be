/*
 * Builds a fresh Retrofit ApiService for the given base URL on every call. The scalars converter
 * is added first, so plain String responses skip Gson, and Gson parses the JSON model types.
 */
package com.fenrotra.sindhi.service;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    public static ApiService getApiService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
