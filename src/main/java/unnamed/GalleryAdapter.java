/*
 * Feeds an array of image paths to a Gallery through ImageListAdapter. Each item inflates
 * component_gallery_item, and its single image view gets wrap-content Gallery layout params and
 * the large loading drawable. For a position, loadItems turns the path into a BitmapRequest on one
 * DiskCache that all positions share.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

public class GalleryAdapter extends ImageListAdapter {
    private Context context2;
    private String[] imagePaths;
    private static ViewGroup.LayoutParams defaultParams = new ViewGroup.LayoutParams(
            300, 300);
    private View parentView;
    private DiskCache imageLoader;
    private Drawable loadingDrawable;
    private LayoutInflater inflater;

    public GalleryAdapter(Context context, View parentView, String[] imagePaths) {
        super(parentView);
        this.context2 = context;
        this.parentView = parentView;
        this.imagePaths = imagePaths;
        imageLoader = new DiskCache("ImageGralleryAdapter",
                5000, context);
        loadingDrawable = context.getResources().getDrawable(
                R.drawable.core_large_loading);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected View createView() {
        return inflater.inflate(R.layout.component_gallery_item, null);
    }

    @Override
    protected View[] createHolders(View itemView) {
        View view[] = {itemView.findViewById(R.id.iv)};
        // Wrap-content Gallery params replace the layout file's params, and the loading image is
        // shown until the holder is filled.
        view[0].setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT,
                Gallery.LayoutParams.WRAP_CONTENT));
        ((ImageView) view[0]).setImageResource(R.drawable.core_large_loading);
        return view;
    }

    @Override
    protected Object[] loadItems(int position) {
        // A null or empty path leaves objects[0] null, so no BitmapRequest is made for that
        // position, though it still counts as an item.
        Object[] objects = {null};
        System.out.println("图片大小路径：" + imagePaths[position]);
        String imageurl = imagePaths[position];
        if (null != imageurl && !imageurl.equals(""))
            objects[0] = new BitmapRequest(imagePaths[position], imageLoader);
        return objects;
    }

    @Override
    public int getCount() {
        // There is one gallery item per array entry, including null or empty paths.
        return imagePaths.length;
    }

}
