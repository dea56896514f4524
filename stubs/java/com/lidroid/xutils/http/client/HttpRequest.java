// Stand-in for xUtils 2 (com.lidroid.xutils) HttpRequest: an Apache request whose method is an HttpMethod.
package com.lidroid.xutils.http.client;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

import java.net.URI;

public class HttpRequest extends HttpEntityEnclosingRequestBase {

    private final HttpMethod method;

    public HttpRequest(HttpMethod method, String uri) {
        this.method = method;
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return method.name();
    }

    public enum HttpMethod {
        /**
         * This stub has only POST, while the real enum also lists GET, PUT, DELETE and more.
         */
        POST
    }
}
