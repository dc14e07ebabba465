/*
 * Shows a product's images full screen, taken from the Item passed in the "productinfoimgs" extra.
 * onCreate builds one indicator dot per image, with view ids 0 to n-1, and gives the URLs to a
 * GalleryAdapter. ImageDetailSpinnerListener then reports gallery selections through the static
 * selectIndicator, which highlights the matching dot. The left title view closes the screen
 * through ImageDetailCloseListener.
 */
package com.cyvino.taobao.demo.m1;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.taobao.api.domain.Item;

import unnamed.GalleryAdapter;
import unnamed.ImageDetailCloseListener;
import unnamed.ImageDetailSpinnerListener;

public class ProductInfoDetailImgActivity extends Activity {
	/* 智能指针的容器 */
	private LinearLayout indicator;

	/* 底部视图 */
	private Gallery gallery;

	/* 底部视图适配器布局参数 */
	private LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);

	/**
	 * Sized to the item's image count in onCreate; updateIndicator uses its length as the dot
	 * count.
	 */
	private String[] imageUrls;

	public static void selectIndicator(ProductInfoDetailImgActivity activity, int position) {
		activity.updateIndicator(position);
	}

	/**
	 * 更改智能指针
	 * 
	 * @param position
	 */
	private void updateIndicator(int position) {
		// Resets every dot, then highlights the one at position; e.g. with 4 images and position
		// 1, only dot 1 shows ic_focus_select.
		Drawable dot = getResources().getDrawable(R.drawable.ic_focus);
		Drawable selectedDot = getResources().getDrawable(
				R.drawable.ic_focus_select);
		for (int i = 0; i < imageUrls.length; i++) {
			ImageView iv = (ImageView) indicator.findViewById(i);
			iv.setImageDrawable(dot);
		}

		ImageView selectIv = (ImageView) indicator.findViewById(position);
		selectIv.setImageDrawable(selectedDot);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The item extra must be present and must have a non-null image list, since onCreate reads
		// its size without a check.
		Item item = (Item) getIntent()
				.getSerializableExtra("productinfoimgs");

		setContentView(R.layout.activity_productinfodetailimg);
		gallery = (Gallery) findViewById(R.id.gallery);

		//设置标题栏
		TextView iconRight=(TextView)this.findViewById(R.id.titleRight);
		iconRight.setVisibility(View.INVISIBLE);
		
		TextView title=(TextView)this.findViewById(R.id.titleLeft);
		title.setOnClickListener(new ImageDetailCloseListener(this));
		
		// 设置Gallery指针
		indicator = (LinearLayout) findViewById(R.id.indicator);

		imageUrls = new String[item.getItemImgs().size()];
		// 设置Gallery指针

		if (imageUrls != null) {
			indicator.removeAllViews();
			for (int i = 0; i < item.getItemImgs().size(); i++) {
				ImageView iv = new ImageView(this);
				iv.setLayoutParams(indicatorParams);
				// Giving each dot its index as id is what lets updateIndicator look it up by
				// position.
				iv.setId(i);
				Drawable dot = getResources().getDrawable(R.drawable.ic_focus);
				iv.setImageDrawable(dot);
				indicator.addView(iv, i);
				imageUrls[i] = item.getItemImgs().get(i).getUrl();
			}

			GalleryAdapter galleryAdapter = new GalleryAdapter(this, gallery,
					imageUrls);
			gallery.setAdapter(galleryAdapter);

			// The selection listener is set after the adapter, so it only sees selections from the
			// populated gallery.
			gallery.setOnItemSelectedListener(new ImageDetailSpinnerListener(
					this));
		}

	}
}
