/*
 * Sends form POST and GET requests over HttpURLConnection and carries one server session between
 * them. Before sending, every request reads the cookie from CacheManager. Every 200 response
 * overwrites that cookie with its Set-Cookie headers, so all calls share one cookie and the order
 * of calls decides which session a request uses. httpPost and httpGet both build the form string
 * with encode and then go through request. fetchToken sits on httpPost and reads a JSON status
 * reply. Failures are printed and turned into null instead of being thrown.
 */
package com.it.technician.utils;

import com.it.technician.api.Constants;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP calls to the server. The session cookie the server sets is kept in CacheManager and sent
 * back with every request. A call gives the response body, or null when it fails.
 */
public class WebUtils {
    /**
     * Milliseconds, used for both the connect and the read timeout, so each phase may wait up to
     * 15 seconds before the call gives null.
     */
    private static final int TIMEOUT = 15000;

    /**
     * Form POST of params (may be null); headers (may be null) are added to the request.
     */
    public static String httpPost(String url, Map<String, String> headers, Map<String, String> params) {
        // With null or empty params the body is "", not null, so a POST always sends the form
        // Content-Type and an empty body.
        return request("POST", url, headers, encode(params));
    }

    /**
     * GET with params (may be null) appended to the query.
     */
    public static String httpGet(String url, Map<String, String> headers, Map<String, String> params) {
        String query = encode(params);
        if (query.length() > 0) {
            // Example: "list?page=1" with {"city": "a b"} becomes "list?page=1&city=a+b", since
            // URLEncoder writes a space as '+'. With several params, the order follows the map's
            // iteration order.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        // A null body means no output stream is opened and no Content-Type is set.
        return request("GET", url, headers, null);
    }

    /**
     * Asks the server for the device token under key and keeps it (CacheManager.getToken).
     * Gives "" when the server gives none.
     */
    public static String fetchToken(String key) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("key", key);
        String token = "";
        try {
            // A failed call gives null, and parsing null or a non-JSON body throws; the catch
            // leaves token as "".
            JSONObject json = new JSONObject(httpPost(Constants.getSTokenUrl, null, params));
            // Only status "1" counts. optString gives "" for a missing token, and the blank check
            // below then skips storing it.
            if ("1".equals(json.optString("status"))) {
                token = json.optString("token");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A blank result never overwrites a token stored earlier.
        if (!StringUtils.isBlank(token)) {
            CacheManager.getInstance().setToken(token);
        }
        return token;
    }

    /**
     * URL-encodes each key and value as UTF-8 and joins the pairs with '&'. A null value becomes
     * "key=", and null params give "".
     */
    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            try {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Sends one request and reads the whole body. Any status other than 200, and any exception,
     * gives null. The connection is disconnected in finally on every path.
     */
    private static String request(String method, String url, Map<String, String> headers, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            // The stored cookie is set before the caller's headers, so a Cookie header passed in
            // replaces it, because setRequestProperty overwrites an existing key.
            String cookie = CacheManager.getInstance().getCookie();
            if (!StringUtils.isBlank(cookie)) {
                conn.setRequestProperty("Cookie", cookie);
            }
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            if (body != null) {
                conn.setDoOutput(true);
                // Set after the caller's headers, so it wins over any Content-Type passed in
                // headers.
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // Returns before the header loop, so a non-200 reply never changes the stored cookie.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // getHeaderFields can hold a null key for the status line; equalsIgnoreCase(null) is
            // false, so that entry is skipped. All Set-Cookie values arrive together as one list.
            for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                if ("Set-Cookie".equalsIgnoreCase(e.getKey())) {
                    keepCookie(e.getValue());
                }
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the response declares.
            return bytes.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Keeps the name=value part of each Set-Cookie header as the session cookie.
     */
    private static void keepCookie(List<String> setCookies) {
        // Example: ["PHPSESSID=abc; path=/", "u=1; HttpOnly"] becomes "PHPSESSID=abc; u=1". The
        // result replaces the stored cookie whole, so any cookie this response does not repeat is
        // dropped.
        StringBuilder sb = new StringBuilder();
        for (String c : setCookies) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(c.split(";", 2)[0].trim());
        }
        CacheManager.getInstance().setCookie(sb.toString());
    }
}
