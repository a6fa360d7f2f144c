/*
 * Singleton that sends an EasyRequest as a blocking GET through one shared OkHttpClient and
 * returns the body text; an IOException is logged through HttpLogger and turns into null.
 */
package org.ixrotor.universal.kit.http;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private final OkHttpClient client = new OkHttpClient();

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public String doRequest(EasyRequest request) {
        // get() must have run on the request first, since its url builder is otherwise null.
        Request okRequest = new Request.Builder().url(request.url.build()).headers(request.headers.build()).build();
        try (Response response = client.newCall(okRequest).execute()) {
            return response.body().string();
        } catch (IOException e) {
            HttpLogger.printStackTrace(e);
            return null;
        }
    }
}
