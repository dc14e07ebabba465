/*
 * Static helpers for three separate jobs: mapping sdcard file URIs to storage paths, checking
 * connectivity, and reading the first stored access record through AccessInfoDao.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class ContentHelper {
	public static String getRealPathFromUri(Uri uri) {
		String url = Uri.decode(uri.toString());
		String sdcardPrefix = "file:///sdcard" + File.separator;
		String mntSdcardPrefix = "file:///mnt/sdcard" + File.separator;
		String filePath = null;
		if (url.startsWith(sdcardPrefix)) {
			filePath = Environment.getExternalStorageDirectory().getPath()
					+ File.separator + url.substring(sdcardPrefix.length());
		} else if (url.startsWith(mntSdcardPrefix)) {
			filePath = Environment.getExternalStorageDirectory().getPath()
					+ File.separator + url.substring(mntSdcardPrefix.length());
		}
		return filePath;
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as not connected.
		return netInfo != null && netInfo.isConnected();
	}
	// Returns the first stored record, or null if there is none
	public static AccessInfo getFirstRecord(Context context){
		AccessInfoDao dao=new AccessInfoDao(context);
		dao.open();
		ArrayList<AccessInfo> list=null;
		try{
			list=dao.queryAll();
		}finally{
			dao.close();
		}
		if(list==null||list.size()==0)return null;
		else return list.get(0);
	}
}
