/*
 * Prepares image lists and sends them as multipart POST requests by three routes: asynchronously
 * on the xUtils HttpUtils client, blocking on Apache HttpClient, and as a hand-built body over
 * HttpURLConnection for one file. buildCompressedImageParams and buildImageParams produce the
 * name/value lists that postMultipartSync consumes, which reads every pair named "image" as a file
 * path. Compressed copies are written to external storage and tracked in compressedFiles, and
 * postMultipartSync deletes them once the request has executed.
 */
package com.it.technician.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.it.technician.api.Constants;
import com.it.technician.app.MyApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.multipart.HttpMultipartMode;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

public class UpLoadTool {

	public static UpLoadTool instance = null;

	/** The compressed copies buildCompressedImageParams wrote; only these are deleted after an upload. */
	private final Set<String> compressedFiles = Collections.synchronizedSet(new HashSet<String>());

	/**
	 * Double-checked lazy creation: the second null test inside the lock stops two threads that
	 * both saw null from each making an instance.
	 */
	public static UpLoadTool getInstance() {
		if (instance == null) {
			synchronized (UpLoadTool.class) {
				if (instance == null) {
					instance = new UpLoadTool();
				}

			}
		}
		return instance;
	}

	/**
	 * Returns one "image" pair per input path, in order. Each pair holds a JPEG copy scaled
	 * against 1.5 × screen width (1080 for a 720-pixel screen). If anything throws, including
	 * running out of memory, the pair holds the original path unchanged.
	 */
	public List<NameValuePair> buildCompressedImageParams(List<String> list) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		for (int i = 0; i < list.size(); i++) {
			try {
				Bitmap b = Utils.loadSampledBitmap(list.get(i), (int) (MyApplication.screenWidth * 1.5));
				// A random number below 1000 placed before the millisecond timestamp makes name
				// clashes less likely when several images are written in the same millisecond.
				File file = new File(Environment.getExternalStorageDirectory() + Constants.appDir + new Random().nextInt(1000) + System.currentTimeMillis() + ".jpg");
				FileOutputStream stream = new FileOutputStream(file);
				try {
					b.compress(Bitmap.CompressFormat.JPEG, Utils.getCompressQuality(b), stream);
				} finally {
					stream.close();
				}
				params.add(new BasicNameValuePair("image", file.getAbsolutePath()));
				// Registered only after the write succeeded, so postMultipartSync never deletes a
				// fallback original path.
				compressedFiles.add(file.getAbsolutePath());
			} catch (Throwable e) {
				e.printStackTrace();
				params.add(new BasicNameValuePair("image", list.get(i)));
			}
		}
		return params;
	}

	/**
	 * Builds the same pair shape as buildCompressedImageParams without copying, so
	 * postMultipartSync sends the originals and deletes nothing.
	 */
	public List<NameValuePair> buildImageParams(List<String> list) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		for (int i = 0; i < list.size(); i++) {
			try {
				params.add(new BasicNameValuePair("image", list.get(i)));
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return params;
	}

	/**
	 * Non-blocking: the request runs on the HttpUtils client and its result reaches callback. List
	 * pairs go as text fields and file goes under key, with the cookie from CacheManager as a
	 * header. Compressed copies are not deleted here.
	 */
	public void postMultipartAsync(String api, String key, File file, List<NameValuePair> list, RequestCallBack<String> callback) {
		//createDefaultParams
		RequestParams p = new RequestParams();
		p.addHeader("cookie", CacheManager.getInstance().getCookie());

		//businessParams
		if (list != null) {
			for (NameValuePair o : list) {
				p.addBodyParameter(o.getName(), o.getValue());
			}
		}

		//file
		p.addBodyParameter(key, file);

		//post
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, api, p, callback);
	}

	/**
	 * Blocks until the server answers, so it has to run off Android's main thread; returns the
	 * response body on status 200, and "" on any other status or an IOException.
	 */
	public String postMultipartSync(String api, List<NameValuePair> list) {
		String result = "";
		HttpClient client = new DefaultHttpClient();
		BasicHttpContext context = new BasicHttpContext();
		HttpPost post = new HttpPost(api);


		try {


			post.setHeader("cookie", CacheManager.getInstance().getCookie());
			MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			for (int i = 0; i < list.size(); i++) {
				String k = list.get(i).getName();
				// Image parts are named by the key plus the pair's index in the whole list, so
				// [title, image, image] sends title, image1 and image2, each file read from the
				// pair's value.
				if (k.equalsIgnoreCase("image")) {
					multipartEntity.addPart(k + i, new FileBody(new File(list.get(i).getValue())));
				} else {
					multipartEntity.addPart(list.get(i).getName(), new StringBody(list.get(i).getValue()));
				}
			}
			post.setEntity(multipartEntity);
			HttpResponse response = client.execute(post, context);

			// Runs once execute returns, whatever the status. Set.remove is true only for a
			// registered copy and only once, so originals are kept and a duplicated path is
			// deleted once. If execute throws, this loop is skipped and the copies stay on disk
			// and in the set.
			for(NameValuePair n : list) {
				try{
					String picPath = n.getValue();
					File f = new File(picPath);
					if(compressedFiles.remove(picPath))
						f.delete();
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}

			if (response.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(response.getEntity());
				Utils.logDebug("上传多图成功 result：" + result);
			} else {
				Utils.logDebug("上传多图失败 code：" + response.getStatusLine().getStatusCode()
						+ " result:" + EntityUtils.toString(response.getEntity()));
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
		client.getConnectionManager().shutdown();

		return result;
	}

    /**
     * Streams one file as a single multipart part named image with file name newName, and returns
     * the trimmed response text, or "" if any step throws.
     */
    public String uploadPicture(String actionUrl, String newName, String uploadFile) {


        System.out.println("actionUrl:"+actionUrl);
        System.out.println("pictureName:"+newName);
        System.out.println(""+uploadFile);
        String boundary = "*****";
        String end = "\r\n";
        String twoHyphens = "--";
        String params = "image";
        String result = "";
        try {
            URL url = new URL(actionUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // post请求
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type",
                    "multipart/form-data;" + "boundary=" + boundary);
            conn.connect();
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            // Part layout: --boundary, the header line, a blank line, the file bytes, then
            // --boundary-- closes the body.
            dos.writeBytes(twoHyphens + boundary + end);
            dos.writeBytes("Content-Disposition:form-data;name=" + "\"" + params
                    + "\"" +";filename=" + "\"" +newName + "\"" + end);
            dos.writeBytes(end);
            FileInputStream fis = new FileInputStream(uploadFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                dos.write(buffer, 0, length);
            }
            dos.writeBytes(end);
            dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
            fis.close();
            dos.flush();

            // Waits for the response; an error status makes getInputStream throw, which lands in
            // the catch and returns "".
            InputStream is = conn.getInputStream();
            byte[] temp = new byte[1024];
            // The bytes are kept whole and decoded once, so a character split between two reads stays whole.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int read;
            while ((read = is.read(temp)) != -1) {
                bytes.write(temp, 0, read);
            }


            dos.close();
            is.close();
            conn.disconnect();
            result = bytes.toString().trim();

            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
