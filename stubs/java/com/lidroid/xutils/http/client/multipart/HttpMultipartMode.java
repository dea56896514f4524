// Stand-in for xUtils 2 (com.lidroid.xutils) HttpMultipartMode: how multipart part headers are written.
package com.lidroid.xutils.http.client.multipart;

public enum HttpMultipartMode {
    /**
     * This stub has only one mode, while the real enum also has STRICT.
     */
    BROWSER_COMPATIBLE
}
