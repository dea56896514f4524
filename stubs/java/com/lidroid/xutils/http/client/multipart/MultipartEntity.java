// Stand-in for xUtils 2 (com.lidroid.xutils) MultipartEntity: a multipart/form-data HttpEntity built with
// httpmime's MultipartEntityBuilder.
package com.lidroid.xutils.http.client.multipart;

import org.apache.http.Consts;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ContentBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MultipartEntity implements HttpEntity {

    private final MultipartEntityBuilder builder = MultipartEntityBuilder.create();
    private HttpEntity entity;

    public MultipartEntity(HttpMultipartMode mode) {
        builder.setMode(org.apache.http.entity.mime.HttpMultipartMode.valueOf(mode.name())).setCharset(Consts.UTF_8);
    }

    public void addPart(String name, ContentBody contentBody) {
        builder.addPart(name, contentBody);
        entity = null;
    }

    /**
     * The httpmime entity is built on first use and dropped by addPart. Unlike the xUtils class,
     * this stub reports no upload progress, so onLoading is never fed from it.
     */
    private HttpEntity built() {
        if (entity == null) {
            entity = builder.build();
        }
        return entity;
    }

    public boolean isRepeatable() {
        return built().isRepeatable();
    }

    public boolean isChunked() {
        return built().isChunked();
    }

    public long getContentLength() {
        return built().getContentLength();
    }

    public Header getContentType() {
        return built().getContentType();
    }

    public Header getContentEncoding() {
        return built().getContentEncoding();
    }

    public InputStream getContent() throws IOException {
        return built().getContent();
    }

    public void writeTo(OutputStream outstream) throws IOException {
        built().writeTo(outstream);
    }

    public boolean isStreaming() {
        return built().isStreaming();
    }

    @Deprecated
    public void consumeContent() throws IOException {
        built().consumeContent();
    }
}
