package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

// 列表解压图片
// 异步读取图片：支持http地址和package://应用图标

public class BitmapRequest extends ImageRequest
{
	private AsyncLoader loadTask = null;
	private AsyncTask asyncTask = null;

	public BitmapRequest(String url, DiskCache diskCache)
	{
		super(url, null, diskCache, 3110400000000L);
	}
	
	/**
	 * Keeps reading until -1, because one read may return fewer than 1024 bytes.
	 */
	private byte[] readStream(InputStream in) throws IOException
	{
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while( (len = in.read(buffer, 0, 1024)) != -1)
		{
			outStream.write(buffer, 0, len);
			outStream.flush();
		}
		return outStream.toByteArray();
	}
	
	// load image by http url
	private void loadFromHttp()
	{
		loadTask = AsyncLoader.load(url, new BitmapLoadCallback(this));
		loadTask.start();
	}

	private void loadFromPackage()
	{		
		InputStream in = null;
		
		try
		{
			String packageName = uri.getHost();
			PackageManager pm = AppEnv.getContext().getPackageManager();
	        ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
			in = pm.getResourcesForApplication(packageName).openRawResource(ai.icon);
	
			// Delivered on the caller's thread, before attach returns.
			deliverResult(2, BitmapFactory.decodeStream(in));
		}
		catch (Exception e)
		{
			// Any failure, such as an unknown package, becomes state 3 with the exception text.
			fail(e.toString());
		} finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				} catch (Exception ignore)
				{
				}
			}
		}
	}

	@Override
	protected Object decode(BufferedDataInput input) throws IOException
	{
		// The whole image is held in memory, because it is decoded twice: once for bounds and once
		// for pixels.
		byte[] data = readStream(input);
		
		// decompress
        BitmapFactory.Options opts = new BitmapFactory.Options();  
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;  
        BitmapFactory.decodeByteArray(data, 0, data.length,opts);  

        // inSampleSize
        int maxSize = 300;

        // Truncating division means a 590 px side gives 1 and stays full size. For a 1200x800
        // image, the scales are 4 and 2, so the larger value 4 is used and the result is about
        // 300x200.
        int widthScale = (int)(opts.outWidth/(float)maxSize);  
        int heightScale = (int)(opts.outHeight/(float)maxSize);  

        // get scale
        int scale = (widthScale>heightScale?widthScale:heightScale);  
        
        // An image under 300 px on both sides gives scale 0, which is raised to 1 (no
        // downsampling).
        if (scale <= 0)  
        {
            scale = 1;  
        }
        
        opts = new BitmapFactory.Options();  
        opts.inJustDecodeBounds = false;  
        opts.inSampleSize = scale;  
  
        Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length,opts); 
        
		input.close();
        return bm;
	}
	
	@Override
	protected void load()
	{
		// Only http and package start a load. The other listed schemes do nothing, so the request
		// stays in state 1.
		String scheme = uri.getScheme();
		
		// resource
		if (scheme.equals("assets"))
		{
		}
		else if (scheme.equals("context"))
		{
		}		
		// process
		else if (scheme.equals("http"))
		{
			loadFromHttp();
		}
		// sdcard file
		else if (scheme.equals("sdcard"))
		{
		}
		// scheme like package://
		else if (scheme.equals("package"))
		{	
			loadFromPackage();
		}				
	}
}
