/*
 * Fluent builder that gathers a URL, query parameters and headers for EasyHttp.doRequest; every
 * setter returns the same instance, so calls chain, and get must come before addParam.
 */
package org.ixrotor.universal.kit.http;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;

public class EasyRequest {
    /**
     * Null until get is called.
     */
    HttpUrl.Builder url;
    final Headers.Builder headers = new Headers.Builder();

    public static EasyRequest create() {
        return new EasyRequest();
    }

    public EasyRequest get(String url) {
        // A "?" alone opens the query that addParam fills.
        this.url = HttpUrl.get(url.replaceAll("\\?$", "")).newBuilder();
        return this;
    }

    public EasyRequest addParam(String name, String value) {
        url.addQueryParameter(name, value);
        return this;
    }

    public EasyRequest setHeader(String name, String value) {
        // Dropping earlier values first leaves one value per name, and the unsafe variant accepts
        // non-ASCII values such as the test's User-Agent.
        headers.removeAll(name).addUnsafeNonAscii(name, value);
        return this;
    }

    /** EasyHttp runs every request on the caller's thread. */
    public EasyRequest sync() {
        return this;
    }

    public EasyRequest cacheControl(CacheControl cacheControl) {
        // set replaces any earlier Cache-Control value, including one given through setHeader.
        headers.set("Cache-Control", cacheControl.toString());
        return this;
    }
}
