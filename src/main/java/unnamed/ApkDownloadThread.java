/*
 * Downloads an update package on a background thread and saves it to the root of external storage,
 * named after the last segment of the URL. It reports the total length and each chunk read through
 * SplashActivity's static helpers. Once the whole body is written, it asks SplashActivity to
 * install the file. On a non-200 status or any protocol or I/O error, it sends message 2 to the
 * activity's handler, and SplashHandler treats that as skipping the update and opening the home
 * screen.
 */
package unnamed;

import android.os.Environment;

import com.cyvino.taobao.demo.m1.SplashActivity;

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

public class ApkDownloadThread extends Thread {
	final SplashActivity activity;
	final String url;

	public ApkDownloadThread(SplashActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		super.run();
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		System.out.println("urlurl=" + url);
		// The file name is the text after the last '/', so ".../a/app.apk" gives "app.apk". If
		// there is no '/', the text after the last backslash is used. If neither is present,
		// lastIndexOf returns -1 and the whole URL becomes the name. For a null or empty URL,
		// apkName keeps whatever value it held before.
		if (url != null && !url.equals("")) {
			if (url.indexOf('/') != -1) {
				AppConfig.apkName = url.substring(url.lastIndexOf('/') + 1);
			} else {
				AppConfig.apkName = url.substring(url.lastIndexOf('\\') + 1);
			}
		}

		try {
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
			// 服务器报错时不保存也不安装
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new IOException("download failed: " + response.getStatusLine());
			}

			// getContentLength is -1 when the server sends no length, and that -1 is passed on
			// unchanged.
			SplashActivity.setDownloadProgress(activity,
					(int) entity.getContentLength());
			InputStream is = entity.getContent();
			FileOutputStream fileOutputStream = null;
			// With no content stream, nothing is written, nothing is installed and no fallback
			// message is sent.
			if (is != null) {
				File file = new File(Environment.getExternalStorageDirectory(),
						AppConfig.apkName);
				System.out.println(file.getAbsolutePath());
				fileOutputStream = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[1024];
					int count = -1;
					while ((count = is.read(buffer)) != -1) {
						fileOutputStream.write(buffer, 0, count);
						SplashActivity.addTotalProgress(activity, count);
					}
				} finally {
					fileOutputStream.close();
					is.close();
				}
				// Runs only after the read loop finishes without an exception, so a partial file
				// is never handed to the installer.
				SplashActivity.callInstallApk(activity);
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
			// 下载失败：不更新，进入首页
			activity.handler.sendEmptyMessage(2);
		} catch (IOException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(2);
		}
	}
}
