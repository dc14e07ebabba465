/*
 * Shows TradeRate comments as ImageListAdapter rows. Each row inflates
 * component_product_comment_item. loadItems fills the title with the comment content rendered from
 * HTML, and fills the subtitle with a role label, the nick and the creation day.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvino.taobao.demo.m1.oldpackage.taobaosikejiaju1398.R;
import com.taobao.api.domain.TradeRate;

import java.util.List;

public class ProductCommentAdapter extends ImageListAdapter {

    private String tagName = "ProductCommentAdapter";
    private List items;
    private DiskCache imageLoader;

    public ProductCommentAdapter(Context context, View parentView, List items) {
        super(parentView);
        this.context = context;
        this.items = items;
        imageLoader = new DiskCache(tagName,
                5000, context);
    }

    @Override
    protected View createView() {
        return LayoutInflater.from(context).inflate(
                R.layout.component_product_comment_item, null);
    }

    @Override
    protected View[] createHolders(View itemView) {
        View view[] = {itemView.findViewById(R.id.title_txt),
                itemView.findViewById(R.id.sub_title),};
        return view;
    }

    @Override
    protected Object[] loadItems(int position) {
        TradeRate comment = (TradeRate) items.get(position);
        // A role equal to "buyer" picks the first label and any other role picks the second. The
        // date goes through DateUtils.formatDate, so only the yyyy-MM-dd part appears, with no
        // time.
        Object[] objects = {Html.fromHtml(comment.getContent()),
                (comment.getRole().equals("buyer") ? "买家:" : "卖家:")
                        + comment.getNick() + "("
                        + DateUtils.formatDate(comment.getCreated()) + ")",};
        return objects;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
