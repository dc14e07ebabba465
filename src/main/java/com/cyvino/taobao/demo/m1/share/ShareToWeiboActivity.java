/*
 * Weibo share screen. onCreate reads the content and imagepath extras, wires the text watcher,
 * photo picker and send button and prepares a progress dialog; a picked image comes back through
 * onActivityResult, which stores its file path and shows it. Static accessors expose the text,
 * image path and views, and postStatus and postStatusWithImage hand the post to the given Weibo
 * object.
 */
package com.cyvino.taobao.demo.m1.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;

import java.io.IOException;

import unnamed.ContentHelper;
import unnamed.PhotoPickClickListener;
import unnamed.PhotoSourceDialogListener;
import unnamed.ShareResultHandler;
import unnamed.ShareSendClickListener;
import unnamed.ShareTextWatcher;

/**
 * 分享到微博：文字框与字数、相册(0)/拍照(1)选图或清除，发送在后台线程进行。
 */
public class ShareToWeiboActivity extends Activity {
	/** 微博字数上限 */
	private static final int MAX_WORDS = 140;
	public Handler resultHandler;
	private EditText contentEdit;
	private TextView wordCount;
	private ImageView imageView;
	private ProgressDialog progressDialog;
	private String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_toweibo);
		resultHandler = new ShareResultHandler(this);
		contentEdit = (EditText) findViewById(R.id.share_content);
		wordCount = (TextView) findViewById(R.id.share_wordcount);
		imageView = (ImageView) findViewById(R.id.share_image);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("微博分享中...");
		// The watcher is attached before the intent's content is set, so setting that text fires
		// it once too.
		contentEdit.addTextChangedListener(new ShareTextWatcher(this));
		contentEdit.setText(getIntent().getStringExtra("content"));
		// The path from the intent is stored but not displayed; the image view is filled only by
		// onActivityResult.
		imagePath = getIntent().getStringExtra("imagepath");
		findViewById(R.id.share_photo).setOnClickListener(new PhotoPickClickListener(this));
		findViewById(R.id.share_send).setOnClickListener(new ShareSendClickListener(this));
	}

	// 相册(0)与拍照(1)都经 getRealPathFromUri 取路径
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every request code is handled alike; a cancelled pick or a result without a data URI
		// leaves the path unchanged.
		if (resultCode != RESULT_OK || data == null || data.getData() == null)
			return;
		imagePath = ContentHelper.getRealPathFromUri(data.getData());
		// The decoded file becomes the view's background, not its image source.
		imageView.setBackgroundDrawable(Drawable.createFromPath(imagePath));
	}

	public void showImageSourceDialog(CharSequence[] items) {
		new AlertDialog.Builder(this).setTitle("选择照片").setItems(items, new PhotoSourceDialogListener(this)).show();
	}

	public static ProgressDialog getProgressDialog(ShareToWeiboActivity activity) {
		return activity.progressDialog;
	}

	public static EditText getContentEdit(ShareToWeiboActivity activity) {
		return activity.contentEdit;
	}

	public static ImageView getImageView(ShareToWeiboActivity activity) {
		return activity.imageView;
	}

	public static String getImagePath(ShareToWeiboActivity activity) {
		return activity.imagePath;
	}

	public static void setImagePath(ShareToWeiboActivity activity, String imagePath) {
		activity.imagePath = imagePath;
	}

	public static String getContent(ShareToWeiboActivity activity) {
		return activity.contentEdit.getText().toString();
	}

	public static void refreshWordCount(ShareToWeiboActivity activity) {
		// Shows 140 minus the text length in UTF-16 units; 150 typed characters show -10.
		activity.wordCount.setText(String.valueOf(MAX_WORDS - getContent(activity).length()));
	}

	public static boolean checkContent(ShareToWeiboActivity activity) {
		// Trimming first means whitespace-only text is rejected like empty text, with a toast.
		if (TextUtils.isEmpty(getContent(activity).trim())) {
			Toast.makeText(activity, "请输入分享内容", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	public static void postStatus(ShareToWeiboActivity activity, Weibo weibo, String source, String status,
			String lat, String lon) throws IOException, WeiboException {
		// Same as postStatusWithImage with a null file.
		postStatusWithImage(activity, weibo, source, null, status, lat, lon);
	}

	public static void postStatusWithImage(ShareToWeiboActivity activity, Weibo weibo, String source, String file,
			String status, String lat, String lon) throws IOException, WeiboException {
		// Only source, status and file reach weibo.post; the activity, lat and lon are not passed
		// on, and failures surface as the declared exceptions.
		weibo.post(source, status, file);
	}
}
