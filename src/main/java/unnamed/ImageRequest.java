/*
 * Base for image requests that report progress to one listener, with states 0 new, 1 loading, 2
 * loaded and 3 failed. attach stores the listener and, unless the state is 1, reports state 1 and
 * calls load. Subclasses finish through deliverResult or fail. The result is held only weakly, so
 * obtain falls back to the memory cache and then to decoding the disk cache entry.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;

// 带缓存的图片请求，子类实现加载和解码
public abstract class ImageRequest
{
	protected Object result;
	protected WeakReference resultRef;
	protected DiskCache diskCache;
    protected WeakMemoryCache memoryCache;
	protected ImageRequestListener listener;
	protected long maxAgeMillis;
	protected String url;
	protected Uri uri;
	protected int state;

	public ImageRequest(String url, DiskCache diskCache, long maxAgeMillis)
	{
		this.url = url;
		this.uri = Uri.parse(url);
		this.diskCache = diskCache;
		this.maxAgeMillis = maxAgeMillis;
		this.state = 0;
	}

	public ImageRequest(String url, WeakMemoryCache memoryCache, DiskCache diskCache, long maxAgeMillis)
	{
		this.url = url;
		this.uri = Uri.parse(url);
		this.memoryCache = memoryCache;
		this.diskCache = diskCache;
		this.maxAgeMillis = maxAgeMillis;
		this.state = 0;
	}
	
	protected abstract void load();
	protected abstract Object decode(BufferedDataInput input) throws IOException;

	// 通知状态改变
	protected void notifyState(int state, Object info)
	{
		this.state = state;
		// notifyState, deliverResult and fail all need the listener set by attach.
		listener.onResult(this, state, info);
	}
	
	public void attach(ImageRequestListener listener)
	{
		// start
		this.listener = listener;

		// 1: 正在加载
		if (state != 1)
		{
			try
			{
				notifyState(1, null);
				load();
			}
			catch (Exception e)
			{
				// Exceptions thrown synchronously by load become state 3.
				fail(e.toString());
			}
		}
	}
	
	protected void deliverResult(int state, Object result)
	{
		// Only the weak reference is set; getResult() reads the result through it.
		resultRef = new WeakReference(result); 
		// The state field is left unchanged here, so it stays 1 after success and a later attach
		// only swaps the listener.
		this.listener.onResult(this, state, result);
	}
	
	public Object getResult()
	{
		// Returns null once the bitmap has been garbage-collected.
		return resultRef != null ? resultRef.get() : result;
	}
	
	// 3: 加载出错
	protected void fail(String commonError)
	{
		notifyState(3, commonError);
	}
	
	public boolean hasNoResult()
	{
		return getResult() == null;
	}
	
	// 先取弱引用中的结果，没有则读缓存
	public Object obtain()
	{
		if (resultRef != null && resultRef.get() != null)
		{
            return resultRef.get();
        }
		else	// read from cache
        {
            return readFromDiskCache();
        }
	}
	
	private Object readFromDiskCache()
	{
		BufferedDataInput input = null;
		Object data = null;

		// A max age of zero or less disables both caches.
		if (maxAgeMillis <= 0)
		{
			return null;
		}

		// read from memory cache
		if (memoryCache != null && memoryCache.containsKey(url))
		{
			data = memoryCache.get(url);
		}

		// read from file cache
		if (data == null && diskCache != null && diskCache.hasCache(url))
		{
			try
			{
				// readCache receives maxAgeMillis; decode errors are logged and leave data null.
				input = diskCache.readCache(url, maxAgeMillis);
				data = decode(input);
				input.close();

			} catch (Exception e)
			{
				Log.e(this.getClass().getSimpleName(), "getDataFromFileCache>" + e.toString());
			}
			finally
			{
				if (input != null)
				{
					try
					{
						input.close();
					} catch (Exception ignore)
					{
					}
				}
			}
		}

		return data;
	}
}
