/*
 * Posts signed form parameters to a server API and turns the JSON reply into a fastjson JSONObject
 * for the ImageRequest loading machinery. load hands the URL and parameter map to an HttpPostTask
 * together with an ApiRequestCallback. That callback optionally routes the body through the disk
 * cache and then calls decode. Static helpers build a blog URL, fetch a page by GET and read a
 * stream into one string. The static cache is shared by all instances and is replaced by every
 * constructor.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;

public class ApiRequest extends ImageRequest {
	public static String baseUrl = ApiUrls.getBaseUrl();
	static long cacheTimeout = 100000;
	static String itemQueryUrl = ApiUrls.getBaseUrl() + "dotbiztbserver/itemquery.action?";
	protected static DiskCache cache;
	private String apiTag = "API";
	private String charsetName = "UTF-8";
	private HttpPostTask postTask = null;
	private String requestUrl;
	
	private Map params;
	
	public ApiRequest(String url, Map params, long cacheTimeout, Context context) {
		// A cacheTimeout of zero or less gives the base class no disk cache; the factories pass
		// Long.MIN_VALUE, so their requests skip the disk path in ApiRequestCallback. The static
		// cache is assigned only after this call, so a positive timeout receives whatever cache an
		// earlier construction stored, or null for the first.
		super(url, cacheTimeout <= 0 ? null : cache, cacheTimeout);
		this.requestUrl = url;
		this.params = params;
		cache = new DiskCache(".otheri/apicache/", 5000, context);
	}
	
	/**
	 * Lines are joined without separators, so a multi-line body comes back as one line. Null
	 * input, or an IOException before the join, yields null, and a non-null stream is closed in
	 * every case.
	 */
	public static String readStream(InputStream is) {  
		String result = null;
        if (is != null) {
        	try {  
        		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        		StringBuffer stringBuffer = new StringBuffer();
		        String readLine = null;
		        while ((readLine = bufferedReader.readLine()) != null) {
		        	stringBuffer.append(readLine);
		        }
		        result = stringBuffer.toString();
		        System.out.println(stringBuffer.toString());
        	} catch (UnsupportedEncodingException e) {
        		e.printStackTrace();
        	} catch (IOException e) {
        		e.printStackTrace();
        	} finally {
        		try { is.close(); } catch (IOException ignore) {}
        	}
        }
        return result;
    }
	
	/**
	 * 获取店铺的blog地址
	 * @param enterid
	 * @return
	 */
	public static final String getPhoneBlogUrl(String enterid){
		
		return baseUrl +"clientservice/getPhoneblog.action?enterid="+enterid;
	}
	
	/**
	 * 拉取网页内容
	 * @param urlString
	 * @return
	 */
	public static String fetchHtml(String urlString)  { 
        URL url; 
		InputStream in = null;
		try {
			url = new URL(urlString);
			HttpURLConnection urlConnection= (HttpURLConnection)url.openConnection();
			urlConnection.setConnectTimeout(5 * 1000);  
			urlConnection.setReadTimeout(5 * 1000);  
			System.out.println("---------------sdfdsfdsfds----------------=" +urlString);
			in =  new BufferedInputStream(urlConnection.getInputStream());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If the URL is malformed or the connection fails, in stays null and readStream returns
		// null.
		return readStream(in); 
   }
	
	@Override
	protected Object decode(BufferedDataInput bdi) throws IOException {
		byte[] bytes = bdi.readBytes();
		// Reads the whole body, decodes it with charsetName and closes the input; the callback
		// closes it again afterwards.
		JSONObject data =JSON.parseObject(bytes, 0, bytes.length, Charset.forName(charsetName).newDecoder(), JSONObject.class);
		bdi.close();
		return data;
	}
	
	@Override
	protected void load() {
		// The task is built only once, so calling load again restarts the same task with the same
		// map.
		if (postTask == null) {
			postTask = HttpPostTask.create(url, params,new ApiRequestCallback(this));

		}
		postTask.start();
	}
}
