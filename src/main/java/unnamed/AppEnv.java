/*
 * Holds application-wide state in static fields that init fills in: the Application, storage
 * paths, a WeakMemoryCache, a DiskCache limited to 128 entries, resources and a layout inflater.
 * init must run before getContext or the other fields are used, because every field except the
 * external path starts out null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.view.LayoutInflater;

import java.io.File;

public class AppEnv {

	private AppEnv() {
	}

	/**
	 * Defaults to the external storage root. init replaces it with a subdirectory named after the
	 * package.
	 */
	private static String externalCachePath =Environment.getExternalStorageDirectory().getPath() + "/";
	private static String internalPath;
	private static Application application;
	private static WeakMemoryCache memoryCache;
	private static DiskCache diskCache;
	private static LayoutInflater inflater;
	private static Resources resources;

	public static Context getContext() {
		return application;
	}

	/**
	 * Sets up the storage paths, caches and shared services for the application.
	 */
	public static void init(Application app) {
		application = app;
		try {
			File appDir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + app.getPackageName());
			if (!appDir.exists()) {
				appDir.mkdir();
			}
			externalCachePath = Environment.getExternalStorageDirectory().getPath() + "/" + app.getPackageName() + "/";
		} catch (Exception e) {
			e.printStackTrace();
			// If creating the package directory throws, the cache path falls back to the bare
			// storage root.
			externalCachePath = Environment.getExternalStorageDirectory().getPath()+"/";
		}
		internalPath = app.getFilesDir().getPath() + "/";
		resources = app.getResources();
		memoryCache = new WeakMemoryCache();
		diskCache = new DiskCache(".otheri/cache/", 128, app);
		inflater = (LayoutInflater) app
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
}
