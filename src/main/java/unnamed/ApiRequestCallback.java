/*
 * Connects HttpPostTask to ApiRequest: it parses and caches the response, then forwards success or
 * failure to the request.
 */
package unnamed;

import java.io.IOException;

class ApiRequestCallback implements LoadCallback {
	final ApiRequest request;

	ApiRequestCallback(ApiRequest request) {
		this.request = request;
	}

	@Override
	public void onStart(AsyncLoader loader) {

	}
	@Override
	public Object parseResponse(AsyncLoader loader, BufferedDataInput bdi) throws IOException {
		Object result = null;
		// With a disk cache, the body is first written under the request URL and then read back
		// through the cache with ApiRequest.cacheTimeout before decoding; without one, it is
		// decoded straight from the network stream.
		if (request.diskCache != null) {
			BufferedDataOutput bdo = null;
			try {
				bdo = request.diskCache.writeCache(request.url);
				bdo.writeStream(bdi);
				bdo.flush();
				bdo.close();
				bdi = request.diskCache.readCache(request.url, ApiRequest.cacheTimeout);
				result = request.decode(bdi);
				bdi.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			finally{
				if(bdo != null){
					bdo.close();
				}
				if(bdi!= null){
					bdi.close();
				}
			}

		} else {
			result = request.decode(bdi);
		}
		// A null result, including one left after a caught cache error, becomes an IOException, so
		// the task reports failure.
		if (result != null) {
			if (request.memoryCache != null) {
				request.memoryCache.put(request.url, result);
			}
		} else {
			throw new IOException("can't load from http" + request.url);
		}

		return result;
	}
	@Override
	public void onSuccess(AsyncLoader loader, Object result) {
		if (result != null) {
			request.deliverResult(2, result);
		}
	}
	@Override
	public void onError(AsyncLoader loader, String error) {
		request.fail(error);
	}
}
