/*
 * Base screen for the app's activities: initLayout inflates a shared frame with a title bar and a
 * content area, puts the subclass layout inside it and registers two broadcast receivers, and
 * initContent adds the bottom navigation bar. Subclasses set context and showBackButton, call
 * initLayout or initContent from their own onCreate, and override loadData, which reload also
 * calls. The selected tab and the foreground root layout are static, so every instance shares
 * them, and the screen that resumed last owns contentLayout. onDestroy unregisters the receivers
 * that initLayout registered.
 */
package com.cyvino.taobao.demo.m1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import unnamed.BackClickListener;
import unnamed.BaseActivityDialogListener;
import unnamed.BaseActivityExitHandler;
import unnamed.BaseDialogListener;
import unnamed.ExitReceiver;
import unnamed.NavBarClickListener;
import unnamed.ServiceStopReceiver;

/*界面的基类：标题栏、内容、加载提示、底部导航和退出*/
public class BaseActivity extends Activity {
	/*当前界面*/
	public BaseActivity context;
	/*界面内容视图*/
	protected View contentView;
	/*标题右侧按钮*/
	protected TextView titleRight;
	/*是否显示返回按钮，导航界面不显示*/
	protected boolean showBackButton = true;
	/*加载数据的线程*/
	protected Thread loadThread;
	/*加载提示框*/
	private Dialog loadingDialog;
	/*底部导航*/
	private LinearLayout homeTab, categoryTab, userCenterTab, moreTab, searchTab;
	/*当前选中的导航*/
	private static LinearLayout currentTab;
	/*前台界面的布局*/
	private static LinearLayout contentLayout;
	/*本界面布局的id*/
	private int rootLayoutId;
	/*退出的处理器*/
	private Handler exitHandler = new BaseActivityExitHandler(this);
	/**
	 * Both are created and registered only in initLayout and unregistered together in onDestroy.
	 */
	private BroadcastReceiver exitReceiver, serviceStopReceiver;

	/**
	 * The tab getters return null until initContent has run on that instance.
	 */
	public static LinearLayout getHomeTab(BaseActivity activity) { return activity.homeTab; }
	public static LinearLayout getCategoryTab(BaseActivity activity) { return activity.categoryTab; }
	public static LinearLayout getUserCenterTab(BaseActivity activity) { return activity.userCenterTab; }
	public static LinearLayout getMoreTab(BaseActivity activity) { return activity.moreTab; }
	public static LinearLayout getSearchTab(BaseActivity activity) { return activity.searchTab; }
	public static LinearLayout getCurrentTab() { return currentTab; }
	public static void setCurrentTab(LinearLayout tab) { currentTab = tab; }
	public static LinearLayout getContentLayout() { return contentLayout; }
	public static void setContentLayout(LinearLayout layout) { contentLayout = layout; }
	public static int getRootLayoutId(BaseActivity activity) { return activity.rootLayoutId; }
	public static Handler getExitHandler(BaseActivity activity) { return activity.exitHandler; }
	/**
	 * Actions are the package name plus a suffix, so for a package named a.b the exit action is
	 * a.b.exit and the navigation one is a.b.exitnavreceiver.
	 */
	public static String getActionPrefix(BaseActivity activity) { return activity.getPackageName() + "."; }
	public static String getExitAction(BaseActivity activity) { return getActionPrefix(activity) + "exit"; }

	/**
	 * 标题栏加内容，注册退出广播
	 */
	protected void initLayout(Bundle savedInstanceState, int layoutId) {
		// The shown subclasses override onCreate without calling super.onCreate, so
		// Activity.onCreate runs here; initLayout, directly or through initContent, must be called
		// exactly once from onCreate.
		super.onCreate(savedInstanceState);
		LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.core_base, null);
		// The generated id is kept so onResume can find this root again and publish it as
		// contentLayout; it is nonzero, which is how onResume tells that initLayout ran.
		layout.setId(rootLayoutId = View.generateViewId());
		setContentView(layout);
		TextView titleLeft = (TextView) findViewById(R.id.titleLeft);
		// showBackButton is read here, so a subclass must set it before calling initLayout or
		// initContent, as the navigation screens do.
		if (showBackButton) {
			titleLeft.setOnClickListener(new BackClickListener(this));
		} else {
			titleLeft.setVisibility(View.GONE);
		}
		titleRight = (TextView) findViewById(R.id.titleRight);
		LinearLayout content = (LinearLayout) findViewById(R.id.core_content);
		// Inflating against the content parent with attachToRoot false gives the subclass root
		// that parent's layout parameters, and addView then attaches it.
		contentView = getLayoutInflater().inflate(layoutId, content, false);
		content.addView(contentView);
		// 切换导航时关闭本界面；退出时关闭所有界面
		exitReceiver = new ExitReceiver(this);
		// RECEIVER_NOT_EXPORTED limits both receivers to broadcasts sent from within the app.
		registerReceiver(exitReceiver, new IntentFilter(getActionPrefix(this) + "exitnavreceiver"), Context.RECEIVER_NOT_EXPORTED);
		serviceStopReceiver = new ServiceStopReceiver(this);
		registerReceiver(serviceStopReceiver, new IntentFilter(getExitAction(this)), Context.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * 标题栏、内容加底部导航
	 */
	protected void initContent(Bundle savedInstanceState, int layoutId) {
		initLayout(savedInstanceState, layoutId);
		// Only this path makes the navigation bar visible and fills the tab fields; one shared
		// listener handles all five tabs.
		findViewById(R.id.core_navbar).setVisibility(View.VISIBLE);
		homeTab = (LinearLayout) findViewById(R.id.nav_home);
		categoryTab = (LinearLayout) findViewById(R.id.nav_category);
		userCenterTab = (LinearLayout) findViewById(R.id.nav_usercenter);
		moreTab = (LinearLayout) findViewById(R.id.nav_more);
		searchTab = (LinearLayout) findViewById(R.id.nav_search);
		View.OnClickListener navListener = new NavBarClickListener(this);
		for (LinearLayout tab : new LinearLayout[] { homeTab, categoryTab, userCenterTab, moreTab, searchTab }) {
			tab.setOnClickListener(navListener);
		}
	}

	/*加载数据，子类覆写*/
	public void loadData() {
	}

	/*重新加载，错误提示框的重试*/
	public void reload() {
		loadData();
	}

	public void showLoading() {
		// A new dialog is built only when none is showing, so repeated calls during a load don't
		// stack dialogs; a dismissed dialog is replaced, not reshown.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = new Dialog(this, android.R.style.Theme_Translucent);
			loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loadingDialog.setContentView(R.layout.core_center_loading);
			loadingDialog.show();
		}
	}

	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/*加载失败，提示重试*/
	public void showErrorDialog(Context context) {
		// The builder uses the passed context, while the retry button's listener is bound to this
		// activity.
		new AlertDialog.Builder(context).setTitle("系统提示").setMessage("网络连接失败，请重试")
				.setPositiveButton("重试", new BaseDialogListener(this)).show();
	}

	public void finishActivity(Activity activity) {
		activity.finish();
	}

	public void openActivity(Intent intent) {
		startActivity(intent);
	}

	public void openActivity(Class<?> cls) {
		openActivity(new Intent(this, cls));
	}

	/*回到前台时本界面的布局成为前台布局*/
	@Override
	protected void onResume() {
		super.onResume();
		// rootLayoutId stays 0 when initLayout never ran, and then the shared contentLayout keeps
		// what the last screen set.
		if (rootLayoutId != 0) {
			contentLayout = (LinearLayout) findViewById(rootLayoutId);
		}
	}

	/*导航界面按返回键时提示退出*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only screens without a back button intercept back; the key is consumed and the dialog
		// decides whether to exit, while other keys and screens get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && !showBackButton) {
			new AlertDialog.Builder(this).setTitle("系统提示").setMessage("确定要退出吗？")
					.setPositiveButton("确定", new BaseActivityDialogListener(this))
					.setNegativeButton("取消", null).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both receivers are registered together, so checking one tells whether there is anything
		// to unregister.
		if (exitReceiver != null) {
			unregisterReceiver(exitReceiver);
			unregisterReceiver(serviceStopReceiver);
		}
	}
}
