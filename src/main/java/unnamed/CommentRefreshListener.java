/*
 * Loads the next comment page on click: the page number is advanced before loadData so the request
 * asks for it, and CommentHandler steps it back when that page is empty.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.ProductCommentActivity;

public class CommentRefreshListener implements View.OnClickListener {
	final ProductCommentActivity activity;
	public CommentRefreshListener(ProductCommentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		ProductCommentActivity.incrementPageNo(this.activity);
		this.activity.loadData();
	}
}
