package com.bd.android.connect.cloudcom;

import r.c0;
import r.e0;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service used for uploading files.
 */

public interface IFileUploadService {
    @POST
    Call<e0> uploadFile(@Url String url, @Body c0 file);
}
