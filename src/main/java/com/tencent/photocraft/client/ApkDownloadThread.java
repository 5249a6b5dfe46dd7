/*
 * Downloads an update package on its own thread with a blocking HTTP GET. The response body is
 * streamed into a fixed file name at the root of external storage, replacing any earlier copy.
 * When the body is written, it calls activity.showUpdateDialog(). Protocol and I/O failures are
 * only printed, so the activity is never told.
 */
package com.tencent.photocraft.client;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloadThread extends Thread {
	final UpdateCheckActivity activity;
	final String url;
	ApkDownloadThread( UpdateCheckActivity updateActivity, String apkUrl ) {
		this.activity = updateActivity;
		this.url = apkUrl;
	}
	@Override
	public void run() {
		HttpClient httpClient = new DefaultHttpClient();  
		HttpGet get = new HttpGet(url);
		try {
			HttpResponse response = httpClient.execute(get);
			// An error answer is no package: nothing is saved and no install is offered.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new IOException(response.getStatusLine().toString());
			}
			HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();
			FileOutputStream fileOutputStream = null;  
			if (is != null) {  
				File file = new File(Environment.getExternalStorageDirectory(),  
						"updateAlbumcross-release.apk");  

				if (file.exists()) {  
					file.delete();  
				}
				fileOutputStream = new FileOutputStream(file);  

				if (fileOutputStream != null) {  
					// Copies in 10 KB chunks until read returns -1 at end of stream.
					byte[] buf = new byte[10 * 1024];  
					int ch = -1;  
					while ((ch = is.read(buf)) != -1) {  
						fileOutputStream.write(buf, 0, ch);  
					}  

				}
				fileOutputStream.flush();  
				if (fileOutputStream != null) {  
					fileOutputStream.close();  
				}  

			} 

			// This call runs on the download thread, not the UI thread. It is also reached when
			// the entity had no content stream.
			activity.showUpdateDialog();
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
}
