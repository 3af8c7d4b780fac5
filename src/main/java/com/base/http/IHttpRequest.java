package com.base.http;

import java.io.IOException;

import okhttp3.Request;

/**
 * Callbacks of a server request, both on the main thread. requestCode is the code the caller gave;
 * parsed is the reply parsed with the class the caller gave, or null.
 */
public interface IHttpRequest {
    void responseSucceed(int requestCode, String json, Object parsed);

    void requestFailure(Request request, IOException e);
}
