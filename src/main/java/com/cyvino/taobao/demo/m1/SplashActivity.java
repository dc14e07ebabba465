/*
 * Startup screen that configures the Taobao client and shop data, then runs either device
 * registration or the login check, depending on ids stored in the "userinfo" preferences.
 * Registration and login are started as SplashInitThread and SplashCheckThread. The static call
 * methods expose submitDeviceInfo, fetchUserInfo, downloadApk and finishAndInstall to such helper
 * classes. Both requests are signed form posts whose results are stored in preferences. Outcomes
 * reach the UI as handler messages: 0 carries an update URL, 1 comes just before install, 2 means
 * no update, 3 means missing login or version data, and 4 means login not allowed.
 */
package com.cyvino.taobao.demo.m1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.cyvino.taobao.demo.m1.service.NotifyService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.ApkDownloadThread;
import unnamed.AppConfig;
import unnamed.AppEnv;
import unnamed.VersionInfo;
import unnamed.HttpUtils;
import unnamed.JsonResponseParser;
import unnamed.ListItem;
import unnamed.MenuItem2;
import unnamed.ProductRequestFactory;
import unnamed.SignUtils;
import unnamed.ShopData;
import unnamed.SplashCheckThread;
import unnamed.SplashHandler;
import unnamed.SplashInitThread;
import unnamed.TaobaoClientHolder;

public class SplashActivity extends BaseActivity {
	// 重试次数记录
	private int retryCount = 0;
	// 设置信息
	private SharedPreferences prefs;
	//进度变量
	private int downloadProgress;
	private int totalProgress;
	// 消息句柄
	public Handler handler = new SplashHandler(this);
	// 登录检查线程的消息循环
	private Looper checkLooper;

	public static void callSubmitDeviceInfo(SplashActivity activity)
	{
		activity.submitDeviceInfo();
	}

	public static void callFetchUserInfo(SplashActivity activity)
	{
		activity.fetchUserInfo();
	}

	public static void callDownloadApk(SplashActivity activity, String url)
	{
		activity.downloadApk(url);
	}

	public static void callInstallApk(SplashActivity activity)
	{
		activity.finishAndInstall();
	}

	public static int setDownloadProgress(SplashActivity activity, int downloadProgress)
	{
		activity.downloadProgress = downloadProgress;
		return downloadProgress;
	}

	public static int addTotalProgress(SplashActivity activity, int count)
	{
		return activity.totalProgress += count;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		context = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		initSdk();
		startChecks();
	}

	@Override
	public void reload() {
		startChecks();
	}

	/*结束登录检查线程的消息循环*/
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// quitSafely makes Looper.loop in fetchUserInfo return after messages already due are
		// handled, so that thread can finish.
		if (checkLooper != null) checkLooper.quitSafely();
	}

	/**
	 * 下载安装文件
	 * 
	 * @param url
	 */
	private void downloadApk(String url) {
		new ApkDownloadThread(this,url).start();
	}

	/**
	 * 保存登录用户名
	 * 
	 * @param name
	 */
	private void saveSetting(String name) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(AppConfig.loginIdKey,name);
		// commit writes synchronously and returns only after the value is stored.
		editor.commit();
	}

	/**
	 * 启动首次联网相关检查
	 */
	private void startChecks() {
		// Also used by reload, so a retry repeats the whole registration-or-login decision.
		checkStoredCredentials();
	}

	/**
	 * 获取设备ID
	 */
	private String getDeviceId2() {
		TelephonyManager tm = (TelephonyManager) getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId(); // 获取设备id
		return deviceId;
	}

	/**
	 * 取得设备MAC地址
	 */
	public String getMacAddress() {
		WifiManager wifimanager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiinfo = wifimanager.getConnectionInfo();
		String MAC;
		if (wifiinfo.getMacAddress() == null
				|| wifiinfo.getMacAddress().equals("null")) {
			// When Wi-Fi reports no address, a fixed placeholder string is sent instead.
			MAC = "0000000000000000";
		} else {
			System.out.println("mac地址：$$$$" + wifiinfo.getMacAddress() + "$$$$");
			MAC = wifiinfo.getMacAddress();
		}
		return MAC;
	}

	/**
	 * 初始化软件
	 */
	private void initSdk() {
		//初始化应用环境
		AppEnv.init(getApplication());
		//初始化淘宝SDK
		TaobaoClientHolder.domain = getString(R.string.taobao_apidomin);
		TaobaoClientHolder.appKey = getString(R.string.taobao_appkey);
		TaobaoClientHolder.appSecret = getString(R.string.taobao_appsecret);
		TaobaoClientHolder.nickname = getString(R.string.taobao_nickname);
		//初始化店铺信息
		ShopData.init(context);
		//保存登陆名
		prefs = context.getSharedPreferences("userinfo",0);
		// Clears the stored login name on every start. fetchUserInfo writes it again after a
		// successful check.
		saveSetting("");
	}

	/**
	 * 检查保存的用户信息 如果用户信息存在，则登录验证，若没有则设备绑定
	 */
	private void checkStoredCredentials() {
		// The "appdevicesoftid" value goes into usernum and "appclientusernum" into pass. Both
		// must be non-empty to go to login, otherwise the device is registered.
		String usernum = prefs.getString("appdevicesoftid","");
		String pass = prefs.getString("appclientusernum","");
		if (usernum == null || usernum.equals("") || pass == null
				|| pass.equals("")) {
			registerDevice();
		} else {
			startLogin();
		}
	}

	/**
	 * 设备绑定
	 */
	private void registerDevice() {
		new SplashInitThread(this).start();
	}

	/**
	 * 启动登录
	 */
	private void startLogin() {
		new SplashCheckThread(this).start();
	}

	/**
	 * 请求设备注册
	 */
	private void submitDeviceInfo() {
		//从系统中获取设备的必要信息
		String osVersion = android.os.Build.VERSION.RELEASE;
		String deviceCode = getDeviceId2();
		String macAddress = getMacAddress();
		//请求数据
		Map<String,String> params = new HashMap();
		// Common fields are added first. The signature covers every entry present before "sign"
		// itself is put in.
		ProductRequestFactory.fillCommonParams(params,context);
		params.put("ostype","android");
		params.put("osversion",osVersion);
		params.put("hardcode",deviceCode);
		params.put("macaddr",macAddress);
		//添加签名
		String entersecret = context.getString(R.string.entersecret);
		String sign = SignUtils.signParams(params,entersecret);
		params.put("sign",sign);
		System.out.println("提交的签名："+sign);
		//发起绑定
		String responseData = ApiRequest.readStream(HttpUtils.postForm(params,ApiUrls.getSoftCodeUrl()));
		MenuItem2 responseInfo = JsonResponseParser.parseUserInfo(responseData);
		//清理参数
		params.clear();
		// Only an enabled reply is stored: getName becomes "appclientusernum" and getUrl
		// "appdevicesoftid". The next checkStoredCredentials then takes the login path.
		if(responseInfo!=null&&responseInfo.isEnabled()){
			//解析响应数据绑定成功
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("appclientusernum", responseInfo.getName());
			editor.putString("appdevicesoftid", responseInfo.getUrl());
			editor.commit();
		}
	}
	/**
	 * 登录信息检查
	 */
	private void fetchUserInfo() {
		//增加线程消息处理
		Looper.prepare();
		checkLooper = Looper.myLooper();
		//组装请求数据
		Map<String,String> params = new HashMap();
		ProductRequestFactory.fillCommonParams(params,context);
		String appclientusernum = prefs.getString("appclientusernum", "");
		params.put("usercode",appclientusernum);
		String entersecret = context.getString(R.string.entersecret);
		String sign = SignUtils.signParams(params, entersecret);
		params.put("sign",sign);
		//发起用户信息请求
		String responseData = ApiRequest.readStream(HttpUtils.postForm(params, ApiUrls.getLoginIdUrl()));
		// A null result leads to message 3. A result that is not checked leads to message 4.
		ListItem responseInfo = JsonResponseParser.parseLogin(responseData);
		//保存登录名
		params.clear();
		if (responseInfo != null) {
			boolean checked = responseInfo.isChecked();
			if (checked) {
				String title = responseInfo.getTitle();
				saveSetting(title);
				Intent intent = new Intent(this, NotifyService.class);
				// 启动提醒服务
				startService(intent);
				// 检查版本更新
				fetchVersionInfo();
			} else {
				// 用户没有登入权限
				handler.sendEmptyMessage(4);
			}
		} else {
			handler.sendEmptyMessage(3);
		}
		// Blocks this thread handling its own messages until checkLooper is quit in onDestroy.
		Looper.loop();
	}

	/**
	 * 提醒软件更新
	 */
	private void fetchVersionInfo() {
		//显示加载提醒框
		showLoading();
		//检查是否有新版本
		Map<String,String> params = new HashMap();
		try{
			params.put("source","android");
			// If reading the package info fails, the trace is printed and the post is sent with
			// whichever fields were already added.
			params.put("versionnum",""+context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionCode);
			params.put("versionname",getResources().getString(R.string.versionName));
			params.put("enterid", getResources().getString(R.string.enterid));
		}catch (Exception e){
			e.printStackTrace();
		}
		String responseData = ApiRequest.readStream(HttpUtils.postForm(params,ApiUrls.getCheckVersionUrl()));
		System.out.println("version传递值"+params);
		System.out.println("version返回值"+responseData);
		VersionInfo responseInfo=JsonResponseParser.parseVersion(responseData);
		if(responseInfo==null||responseInfo.equals("")){
			//没有版本信息
			handler.sendEmptyMessage(3);
		}else{
			if (responseInfo.isEnabled()) {
				//更新
				String url = responseInfo.getPath();
				// what is 0 and obj is the download URL, for the handler to pass on, for example
				// to callDownloadApk.
				Message msg = handler.obtainMessage(0,url);
				//发送消息
				handler.sendMessage(msg);
			} else {
				//不用更新
				handler.sendEmptyMessage(2);
			}
		}
	}

	/**
	 * 提醒更新结束
	 */
	private void finishAndInstall() {
		// Message 1 is posted before the install intent is opened.
		handler.sendEmptyMessage(1);
		//安装下载好的软件
		installApk();
	}

	/**
	 * 安装软件下载
	 */
	private void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Opens the file named by AppConfig.apkName in the external storage root with the
		// package-archive MIME type.
		File file = new File(Environment.getExternalStorageDirectory(),
				AppConfig.apkName);
		Uri uri = Uri.fromFile(file);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		openActivity(intent);
	}

}
