/*
 * Listener that pushes request outcomes into the adapter's list. It looks up the ImageView whose
 * tag is the request under adapter.rootView. If the row was recycled for another request or is off
 * screen, no view is found and nothing changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

// 更新列表图片到view
class ImageViewUpdater implements ImageRequestListener
{
    final ImageListAdapter adapter;

    ImageViewUpdater(ImageListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onResult(ImageRequest request, int state ,Object data)
    {
        switch (state)
        {
        // Apart from state 2, a view is updated only if the request still holds a result through
        // its weak reference.
        case 0:
        case 1:
        case 3:
        case 4:
        case 5:
            {
                // find the item view
                ImageView view = (ImageView) adapter.rootView.findViewWithTag(request);

                if (view != null && !request.hasNoResult())
                {
                    view.setImageBitmap((Bitmap)request.getResult());
                    view.setTag(request);
                }
                break;
            }
        case 2:
            {
                // 加载成功，这里的data是Bitmap
                // find the item view
                ImageView view = (ImageView) adapter.rootView.findViewWithTag(request);

                if (view != null)
                {
                    // For state 2, data is the decoded Bitmap passed to deliverResult.
                    view.setImageBitmap((Bitmap) data);
                }
                break;
            }
        }
    }
}
