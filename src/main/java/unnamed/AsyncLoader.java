/*
 * Base for a network load whose subclasses supply prepareConnection and executeRequest; start
 * reports the start through the handler and then runs both in order on a new thread.
 */
package unnamed;

import android.os.Handler;

import java.net.HttpURLConnection;

// 异步网络加载：prepareConnection/executeRequest在后台线程执行，回调经handler回到创建它的（主）线程
public abstract class AsyncLoader
{
	protected String url;
	protected LoadCallback callback;
	protected HttpURLConnection connection;
	protected volatile boolean cancelled;
	/**
	 * Set only after executeRequest returns normally; an exception on the thread leaves it false.
	 */
	protected volatile boolean finished;
	protected Handler handler;

	protected AsyncLoader(String url, LoadCallback callback)
	{
		this(url, callback, new MessageDispatcher());
	}

	AsyncLoader(String url, LoadCallback callback, Handler handler)
	{
		this.url = url;
		this.callback = callback;
		this.handler = handler;
	}

	public static AsyncLoader load(String url, LoadCallback callback)
	{
		// The returned task isn't started; the caller must call start.
		return new HttpLoadTask(url, callback);
	}

	// handler所需的消息对象
	protected Object message(Object data)
	{
		return new LoaderMessage(this, callback, data);
	}

	public void start()
	{
		// 2: 开始
		handler.obtainMessage(2, message(null)).sendToTarget();
		// Each call spawns a new thread, so calling start twice runs the request twice.
		new Thread()
		{
			@Override
			public void run()
			{
				prepareConnection();
				executeRequest();
				finished = true;
			}
		}.start();
	}

	protected abstract void prepareConnection();

	protected abstract void executeRequest();
}
