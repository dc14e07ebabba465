/*
 * Shows Taobao API Item objects in component_product_item rows through ImageListAdapter.
 * createHolders picks four views (image, title, sold count, price), and loadItems returns four
 * values for a position in that same order. Images go through one DiskCache shared by all rows.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.taobao.api.domain.Item;

import java.util.List;

public class TaobaoItemAdapter extends ImageListAdapter {

    private String tagName = "ProductAdapter";
    private List items;
    private DiskCache imageLoader;

    public TaobaoItemAdapter(Context context, View parentView, List items) {
        super(parentView);
        this.context = context;
        this.items = items;
        imageLoader = new DiskCache(tagName,
                5000, context);
    }

    @Override
    protected View createView() {
        return LayoutInflater.from(context).inflate(
                R.layout.component_product_item, null);
    }

    @Override
    protected View[] createHolders(View itemView) {
        View view[] = {itemView.findViewById(R.id.goods_img),
                itemView.findViewById(R.id.title_txt),
                itemView.findViewById(R.id.selled_num),
                itemView.findViewById(R.id.price_value)};
        return view;
    }

    @Override
    protected Object[] loadItems(int position) {
        Item item = (Item) items.get(position);

        Object[] objects = new Object[4];
        Log.d(tagName, "商品图片url" + item.getPicUrl());
        String imageurl = item.getPicUrl();
        // A null or empty picture URL leaves objects[0] null. Otherwise "_80x80.jpg" is appended,
        // so "pic.jpg" becomes "pic.jpg_80x80.jpg".
        if (imageurl != null && !imageurl.equals(""))
            objects[0] = new BitmapRequest(item.getPicUrl() + "_80x80.jpg",
                    imageLoader);
        objects[1] = Html.fromHtml(item.getTitle());
        objects[2] = item.getVolume() + "";
        // The price goes in as getPrice returns it, without the text conversion used for the
        // volume.
        objects[3] = item.getPrice();
        return objects;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
