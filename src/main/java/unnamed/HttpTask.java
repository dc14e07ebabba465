/*
 * Each task gets its own TaskResultHandler, and message() pairs every result with this task and
 * its callback.
 */
package unnamed;

// 以TaskMessage经TaskResultHandler回调的AsyncLoader
public abstract class HttpTask extends AsyncLoader
{
	protected HttpTask(String url, LoadCallback callback)
	{
		super(url, callback, new TaskResultHandler());
	}

	@Override
	protected Object message(Object data)
	{
		return new TaskMessage(this, callback, data);
	}
}
