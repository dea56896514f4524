// Stand-in for xUtils 2 (com.lidroid.xutils) StringBody: a UTF-8 text part of a multipart body
// (httpmime's StringBody).
package com.lidroid.xutils.http.client.multipart.content;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;

public class StringBody extends org.apache.http.entity.mime.content.StringBody {

    public StringBody(String text) {
        super(text, ContentType.create("text/plain", Consts.UTF_8));
    }
}
