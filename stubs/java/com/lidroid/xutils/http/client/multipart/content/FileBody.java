// Stand-in for xUtils 2 (com.lidroid.xutils) FileBody: a file part of a multipart body (httpmime's FileBody).
package com.lidroid.xutils.http.client.multipart.content;

import java.io.File;

public class FileBody extends org.apache.http.entity.mime.content.FileBody {

    public FileBody(File file) {
        super(file);
    }
}
