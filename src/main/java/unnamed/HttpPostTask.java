/*
 * Runs one form POST for a parameter map and reports the outcome through the task handler: message
 * 3 carries a parsed result, message 1 an exception. prepareConnection sets up the connection and
 * resets the cancelled and finished flags. executeRequest then posts the map, lets the callback
 * parse the body and closes the input.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpPostTask extends HttpTask {
	private Map params;
	protected HttpPostTask(String url, Map params, LoadCallback callback) {
		super(url,callback);
		
		this.params = params;
	}

	public static HttpPostTask create(String url, Map params, LoadCallback callback) {
		return new HttpPostTask(url, params, callback);
	}
	
	@Override
	protected void prepareConnection(){
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setInstanceFollowRedirects(true);
			connection.setConnectTimeout(10 * 1000);
			connection.setReadTimeout(10 * 1000);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			
			cancelled = false;
			finished = false;
		} catch (final Exception e) {
			// Setup failures are reported as message 1 instead of being thrown.
			handler.obtainMessage(1, new TaskMessage(this, callback, e)).sendToTarget();
		}
	}
	
	
	@Override
	protected void executeRequest() {
		BufferedDataInput input = null;
		try {
			if (!cancelled) {
				
				connection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				
				System.out.println("-------start-----");
				System.out.println("map="+params);
				try {
					input =  new BufferedDataInput(HttpUtils.postForm(params,url));
					// The map is emptied right after posting, so running this task again sends no
					// parameters.
					params.clear();
					final Object result = callback.parseResponse(this, input);

					if (result != null) {
						handler.obtainMessage(3, new TaskMessage(this, callback, result)).sendToTarget();
					} else {
						// A null parse result counts as failure; it and any other exception are
						// rethrown with one fixed message, so the outer handler sees only that
						// text.
						throw new IOException("error in reading content");
					}
				} catch (final Exception e) {
					// any failure while posting or parsing is reported as a network error
					throw new IOException("网络有误");
				}
				return;
			} else {
				// A cancelled task returns without sending any message.
				return;
			}
		} catch (final Exception e) {
			handler.obtainMessage(1, new TaskMessage(this, callback, e)).sendToTarget();
		} 
		finally {
			if(input != null){
				try {
					input.close();
				} catch (final Exception e) {
				}
			}
		}
	}


}
