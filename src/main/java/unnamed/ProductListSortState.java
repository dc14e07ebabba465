package unnamed;

import com.cyvino.taobao.demo.m1.ProductListActivity;

public class ProductListSortState {
	final ProductListActivity activity;
	int sortButtonId;
	boolean ascending;

	public ProductListSortState(ProductListActivity activity) {
		this.activity = activity;
		this.ascending = true;
		this.sortButtonId = 1;
	}
}
