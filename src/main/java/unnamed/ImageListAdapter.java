/*
 * Abstract list adapter whose rows are arrays of data objects, bound index by index to an array of
 * holder views. getItem builds each row once through loadItems and caches it by position. getView
 * reuses convertView, whose tag holds its holder array. An ImageView receives a Drawable directly
 * or a BitmapRequest: the bitmap is shown if obtain() finds it, otherwise the shared
 * ImageViewUpdater is attached and later finds the view by its tag under rootView. Subclasses
 * supply createView, createHolders and loadItems, which must return arrays of matching order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Hashtable;

/**
 * 加载列表图片
 *
 */
public abstract class ImageListAdapter extends BaseAdapter
{
    protected Context context;
    protected View rootView;
    /**
     * Maps position to row data; nothing in this class removes entries.
     */
    private Hashtable itemCache;

    private ImageRequestListener updateListener = new ImageViewUpdater(this);

    public ImageListAdapter(View rootView)
    {
        this.rootView = rootView;
        itemCache = new Hashtable();
    }

    /**
     * 绑定数据
     */
    private void bindViews(int position, Object[] data, View[] views)
    {
        // Driven by data length, so views needs at least as many entries.
        for (int i=0; i<data.length; i++)
        {
            Object info = data[i];
            View view = views[i];

            // support two type
            if (view instanceof ImageView)
            {
                ImageView imageView = (ImageView) view;
                if (info instanceof Drawable)
                {
                    imageView.setImageDrawable((Drawable)info);
                }
                else if (info instanceof BitmapRequest)
                {
                    BitmapRequest request = (BitmapRequest) info;

                    // The tag is set before obtain and attach, so the updater's findViewWithTag
                    // can find this view. A recycled view gets a new tag, so a late result for its
                    // old request no longer matches it.
                    imageView.setTag(request);
                    Object result = request.obtain();

                    // read from cache
                    if (result != null)
                    {
                        imageView.setImageBitmap((Bitmap)result);
                    }
                    else
                    {
                        request.attach(updateListener);
                    }
                }
            }
            else if (view instanceof TextView)
            {
                TextView textView = (TextView) view;
                // info must be a CharSequence here.
                textView.setText((CharSequence)info);
            }
        }
    }

    @Override
    public final Object getItem(int position)
    {
        Object data[] = (Object[])itemCache.get(position);

        if (data == null)
        {
            data = loadItems(position);
            itemCache.put(position, data);
        }

        return data;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View[] holders;

        if (convertView != null)
        {
            // The holders were stored as the tag when the view was created below.
            holders = (View[])convertView.getTag();
        }
        else
        {
            convertView = createView();

            // create holder for view cache
            holders = createHolders(convertView);
            convertView.setTag(holders);
        }

        Object[] result = (Object[])getItem(position);
        bindViews(position, result, holders);
        return convertView;
    }

    // create the view
    protected abstract View createView();

    // create data
    protected abstract Object[] loadItems(int position);

    // create holders for item view
    protected abstract View[] createHolders(View itemView);
}
