/*
 * Runs one HTTP request with the default GET method for an AsyncLoader. prepareConnection opens
 * the connection with 10-second timeouts. executeRequest then connects, checks the status, hands
 * the body stream to the callback's parseResponse and posts the outcome to the inherited handler.
 * prepareConnection must run first, because executeRequest uses the connection it sets.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpLoadTask extends AsyncLoader{

    protected HttpLoadTask(String url, LoadCallback callback) {
        super(url, callback);
    }


    @Override
    protected void prepareConnection() {
        try{
            connection = (HttpURLConnection)new URL(url).openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(1000*10);
            connection.setReadTimeout(1000 * 10);
            connection.setDoInput(true);
            // Both flags are reset here, so a fresh run is not treated as cancelled or finished.
            cancelled = false;
            finished = false;
        }catch(Exception ex){
            // message 1 carries the failure
            handler.obtainMessage(1, new LoaderMessage(this, callback, ex)).sendToTarget();
        }
    }

    @Override
    protected void executeRequest() {
        BufferedDataInput dataInput = null;
        try{
            // cancelled is checked after each blocking step, so a cancel ends the run without
            // posting any message.
            if(cancelled) return;

            connection.connect();
            if(cancelled) return;

            int code = connection.getResponseCode();
            if(cancelled) return;
            // Any status outside 200 to 299, such as 304 or 404, goes to the error path.
            if (code < 200 || code > 299) {
                throw new IOException("ResponseCode: " + code);
            }
             dataInput = new BufferedDataInput(connection.getInputStream());
            Object result = callback.parseResponse(this, dataInput);
            if( result != null){
                // message 3 carries the parsed result
                handler.obtainMessage(3, new LoaderMessage(this, callback, result)).sendToTarget();
            }else{
                throw new IOException("error in reading content");
            }
        }catch(Exception ex){
            handler.obtainMessage(1, new LoaderMessage(this, callback, ex)).sendToTarget();
        }finally {
            // The body stream is closed on every path, including parse failures.
            if(dataInput != null){
                try{
                    dataInput.close();
                }catch (Exception ignored){}
            }
        }
    }
}
