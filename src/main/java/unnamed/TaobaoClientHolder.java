/*
 * Keeps Taobao client settings in static fields and lazily builds one shared client from them.
 */
package unnamed;

import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoClient;

public class TaobaoClientHolder {

	public static TaobaoClient client;
	public static String domain;
	public static String appKey;
	public static String appSecret;
	public static String nickname;
	public static TaobaoClient getClient(){
		System.out.println("domin值"+domain);
		System.out.println("key值"+appKey);
		// The secret itself is never written to the log
		System.out.println("secret值"+(appSecret==null?"null":"******"));
		System.out.println("nickname值"+nickname);
		// Created once with json format, 5000 ms timeouts and md5 signing. Later changes to the
		// static fields do not affect an existing client. If construction throws, null is returned
		// and the next call tries again.
		if(client==null){
			try{
				System.out.println("client值                       null");
				
				client=new DefaultTaobaoClient(domain,appKey,appSecret,"json",5000,5000,"md5");
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		System.out.println("client值"+client);
		return client;
	}
}
