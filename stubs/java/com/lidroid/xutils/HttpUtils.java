// Stand-in for xUtils 2 (com.lidroid.xutils) HttpUtils: sends the request on a background thread with
// Apache httpclient and calls the RequestCallBack back on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void send(HttpRequest.HttpMethod method, String url, final RequestParams params, final RequestCallBack<String> callBack) {
        final HttpRequest request = new HttpRequest(method, url);
        // This stub needs params to be non-null, while the real send also accepts null for a
        // request with no headers or body.
        request.setHeaders(params.getHeaders().toArray(new org.apache.http.Header[0]));
        final HttpEntity entity = params.getEntity();
        request.setEntity(entity);
        MAIN.post(new Runnable() {
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            public void run() {
                try (CloseableHttpClient client = new DefaultHttpClient()) {
                    HttpResponse response = client.execute(request);
                    final int code = response.getStatusLine().getStatusCode();
                    final String reason = response.getStatusLine().getReasonPhrase();
                    final String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
                    MAIN.post(new Runnable() {
                        public void run() {
                            // onLoading comes only once here, after the response, with the request
                            // body's length, while the real one reports progress during the
                            // transfer.
                            long length = entity.getContentLength();
                            callBack.onLoading(length, length, true);
                            if (code < 300) {
                                callBack.onSuccess(new ResponseInfo<String>(body));
                            } else {
                                callBack.onFailure(new HttpException(code + " " + reason), body);
                            }
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        public void run() {
                            callBack.onFailure(new HttpException(e), e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
