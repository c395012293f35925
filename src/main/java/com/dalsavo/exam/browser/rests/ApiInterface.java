/*
 * Retrofit contract for one call: GET apk_config/api?get_apk_config with the package_name query,
 * sending both header constants and decoding into CallbackApkConfig.
 */
package com.dalsavo.exam.browser.rests;

import com.dalsavo.exam.browser.callbacks.CallbackApkConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ApiInterface {
    String AGENT    = "Data-Agent:SampleDev";
    String CACHE    = "Cache-Control: max-age=0";

    @Headers({CACHE,AGENT})
    @GET("apk_config/api?get_apk_config")
    Call<CallbackApkConfig> getConfig(@Query("package_name") String packageName);

}
