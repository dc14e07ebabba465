/*
 * Handles the HTTP response for one BitmapRequest. When the request has a disk cache, the response
 * is first stored under the request url, then read back and decoded. Without a cache, the stream
 * is decoded directly. A null decode becomes an exception. onSuccess passes the bitmap to the
 * request as state 2, and onError marks the request failed (state 3).
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

class BitmapLoadCallback implements LoadCallback
{
    final BitmapRequest request;
    BitmapLoadCallback(BitmapRequest request)
    {
       this.request = request;
    }

    @Override
    public Object parseResponse(AsyncLoader task, BufferedDataInput stream) throws Exception
    {
        Log.e("AsyncBitmap","onConnect");

        Object result = null;
        if (request.diskCache != null)
        {
            BufferedDataOutput output = null;
            BufferedDataInput input = null;
            try
            {
                // first write bitmap to cache
                output = request.diskCache.writeCache(request.url);
                output.writeStream(stream);
                output.flush();
                output.close();

                input = request.diskCache.readCache(request.url, request.maxAgeMillis);
                // BitmapRequest.decode closes the input itself.
                result = request.decode(input);
                input.close();
            }
            finally
            {
                // On the normal path both streams are already closed, so these calls only matter
                // when a step above threw; errors from the extra close are ignored.
                if (output != null)
                {
                    try { output.close(); } catch (Exception ignore){}
                }
                
                if (input != null)
                {
                    try { input.close(); } catch (Exception ignore) {}
                }
            }
        }
        else
        {
            result =  request.decode(stream);
        }
        
        // parseResponse throws here instead of returning null, so a bitmap that cannot be decoded
        // fails through the loader's exception path.
        if (result == null)
        {
        	throw new Exception("can`t load from http:" + request.url);
        }
        
        return result;
    }

    @Override
    public void onStart(AsyncLoader task)
    {
        Log.e("AsyncBitmap","onCancel");
    }

    @Override
    public void onSuccess(AsyncLoader task, Object parseResult)
    {
        Log.e("AsyncBitmap","onSuccess");

        request.deliverResult(2, parseResult);
    }

    @Override
    public void onError(AsyncLoader task, String commonError)
    {
        Log.e("AsyncBitmap","onFailure:" + commonError);

        request.fail(commonError);
    }
}
