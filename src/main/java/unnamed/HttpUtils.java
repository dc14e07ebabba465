/*
 * Posts a string map as a UTF-8 url-encoded form with the Apache HttpClient and returns the
 * response body stream. The url and parameters are printed to standard output first.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class HttpUtils {	
	public static  InputStream postForm(Map<String, String> parameters,String url){
		  
   System.out.println("传输的url"+url);
   System.out.println("传输的值"+parameters);
   // Stays null if any step throws, so callers get null instead of an exception and must check for
   // it.
   InputStream inputStream=null;
        try {
                
                List<NameValuePair> params=new ArrayList<NameValuePair>();
                // A null map sends an empty form body.
                if (parameters != null) {
                        Iterator<String> iter = parameters.keySet().iterator();
                        while (iter.hasNext()) {
                                String name = iter.next();                          
                                String value = parameters.get(name) ;
                                params.add(new BasicNameValuePair (name,value));
                        }
                }
                DefaultHttpClient httpclient= new DefaultHttpClient();
                HttpPost httpPost= new HttpPost(url);
                
                UrlEncodedFormEntity encodedFormEntity=new UrlEncodedFormEntity(params,"utf-8");
                httpPost.setEntity(encodedFormEntity);
                // The response status is not checked, so an error body comes back the same way as
                // a success body. The caller reads and closes the stream.
                HttpResponse httpResponse=httpclient.execute(httpPost);
                HttpEntity httpEntity=httpResponse.getEntity();
                inputStream=httpEntity.getContent();
                
        } catch (Exception e) {
        	e.printStackTrace();
		}  return inputStream;
	}
}
