// Stand-in for xUtils 2 (com.lidroid.xutils) RequestParams: headers, form fields and files of a request.
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.client.multipart.HttpMultipartMode;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;

import org.apache.http.Consts;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    private final List<Header> headers = new ArrayList<Header>();
    private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
    private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

    public void addHeader(String name, String value) {
        headers.add(new BasicHeader(name, value));
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String key, File file) {
        fileParams.put(key, file);
    }

    public List<Header> getHeaders() {
        return headers;
    }

    /** Form-encoded when there is no file, multipart otherwise. */
    public HttpEntity getEntity() {
        // If there are no fields and no files, this stub still returns an empty form-encoded
        // entity, where the xUtils class returns null.
        if (fileParams.isEmpty()) {
            return new UrlEncodedFormEntity(bodyParams, Consts.UTF_8);
        }
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        for (NameValuePair p : bodyParams) {
            entity.addPart(p.getName(), new StringBody(p.getValue()));
        }
        for (Map.Entry<String, File> e : fileParams.entrySet()) {
            entity.addPart(e.getKey(), new FileBody(e.getValue()));
        }
        return entity;
    }
}
