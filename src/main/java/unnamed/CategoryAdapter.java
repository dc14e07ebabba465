/*
 * Binds a list of CategoryInfo objects to ImageListAdapter rows. Each row inflates
 * core_listviewitem, and createHolders picks its left image view and top text view. For a
 * position, loadItems builds a BitmapRequest for the category image on this adapter's DiskCache,
 * plus the title parsed as HTML.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;

import java.util.List;

/**
 * Category rows from CategoryInfo: left image and top text.
 */
public class CategoryAdapter extends ImageListAdapter {

    private String tagName = "CategaryAdapter";
    private List items;
    private DiskCache imageLoader;

    public CategoryAdapter(Context context, View parentView, List items) {
        super(parentView);
        this.context = context;
        this.items = items;
        imageLoader = new DiskCache(tagName,
                128, context);
    }

    @Override
    protected View createView() {
        return LayoutInflater.from(context).inflate(R.layout.core_listviewitem,
                null);

    }

    @Override
    protected View[] createHolders(View itemView) {
        View viewHolder[] = {
                itemView.findViewById(R.id.item_left_image),
                itemView.findViewById(R.id.item_center_top_text),};
        return viewHolder;
    }

    @Override
    protected Object[] loadItems(int position) {
        CategoryInfo category = (CategoryInfo) items.get(position);

        // Entries follow the holder order: the image request comes first, then the styled title.
        Object[] objects = {new BitmapRequest(category.getImageUrl(),
                imageLoader),
                Html.fromHtml(category.getTitle()),};
        return objects;
    }

    @Override
    public int getCount() {
        // The list's size is read on each call, so the count follows the list passed in.
        return items.size();
    }
}
