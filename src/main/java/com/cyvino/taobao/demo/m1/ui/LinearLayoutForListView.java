/*
 * Shows every item of an Adapter as a direct child of a LinearLayout, so a list can sit inside a
 * scrolling parent without scrolling on its own. The attribute constructor reads the divider
 * settings from XML once. setAdapter stores the adapter and calls populateViews right away.
 * populateViews clears the layout, builds one view per item, gives each view the shared click
 * listener and, when a divider height is set, adds an ImageView divider after each item. The
 * listener must be set before setAdapter, or the first build uses none.
 */
package com.cyvino.taobao.demo.m1.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 在ScrollView中展示ListView
 * 该类继承自LinearLayout
 * 
 */
public class LinearLayoutForListView extends LinearLayout
{
	/**
	 * Stays null until setAdapter runs; populateViews reads it without a null check.
	 */
	private Adapter adapter;

	/**
	 * One listener shared by every item view, read only while populateViews builds views, so
	 * changing it later affects only rebuilt views.
	 */
	private View.OnClickListener itemClickListener = null;

	private Drawable divider;
	/**
	 * Zero turns dividers off; any other value is both the divider height and the sign that
	 * dividers are wanted.
	 */
	private int dividerHeight = 0;
	/**
	 * Stays 0, a fully transparent ARGB colour, unless the divider attribute holds a colour
	 * string.
	 */
	private int dividerColor;
	
    /**
     * Kept so populateViews can create divider ImageViews.
     */
    private Context context;

	public LinearLayoutForListView(Context context)
	{
		super(context);
        this.context = context;
	}

	public LinearLayoutForListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
        this.context = context;
		
		// Attributes are looked up with a null namespace, so they are matched as plain unprefixed
		// names in the XML.
		dividerHeight = attrs.getAttributeIntValue(null, "dividerHeight", 0);

		if (dividerHeight != 0)
		{
			// A resource reference takes priority; only when there is none is the raw text parsed
			// as a colour, so "#FF0000" gives opaque red, and text Color.parseColor cannot read
			// makes it throw.
			int divider_res_val = attrs.getAttributeResourceValue(null,
					"divider", 0);
			String divider_attr_val = attrs.getAttributeValue(null, "divider");

			if (divider_res_val != 0)
			{
				divider = getResources().getDrawable(divider_res_val);
			}
			else if (divider_attr_val != null)
			{
				dividerColor = Color.parseColor(divider_attr_val);
			}
		}

	}

	/**
	 * Replaces the children with one view per adapter item.
	 */
	public void populateViews()
	{
		// Removing old children first, dividers included, keeps repeated builds from stacking
		// duplicates.
		removeAllViews();
		int countAdapter = adapter.getCount();
		
		for (int countView = 0; countView < countAdapter; countView++)
		{
			// Passing no convertView and no parent means the adapter must inflate a fresh view for
			// every position.
			View view = adapter.getView(countView, null, null);

			view.setOnClickListener(itemClickListener);
			System.out.println(view.getWidth() + "\t" + view.getHeight());

			// 有分隔线时每项占两个位置
			this.addView(view, dividerHeight != 0 ? countView * 2 : countView);

			// A divider follows every item, the last one included; with dividers item 2 goes to
			// index 4 and its divider to index 5.
			if (dividerHeight != 0)
			{
				ImageView divide = new ImageView(context);
				// The colour shows as the background and any drawable is drawn over it, so either
				// attribute alone gives a visible divider.
				divide.setBackgroundColor(dividerColor);
				divide.setImageDrawable(divider);
				divide.setMaxHeight(dividerHeight);
				// Full width, and exactly dividerHeight pixels tall.
				divide.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, dividerHeight));

				this.addView(divide, countView * 2 + 1);
			}
		}
		// 测试
		Log.v("countTAG", "" + countAdapter);
	}

	public void setOnItemClickListener(View.OnClickListener l)
	{
		itemClickListener = l;
	}

	/**
	 * Rebuilding here means views exist as soon as the adapter is set, but later changes to the
	 * adapter's data show only after populateViews is called again.
	 */
	public void setAdapter(Adapter adapter)
	{
		this.adapter = adapter;
		populateViews();
	}
	
	public Adapter getAdapter()
	{
		return this.adapter;
	}
}
