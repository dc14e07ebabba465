/*
 * Holds the product list's sort choice: the active button id and whether the order is descending.
 * It starts descending with sortButtonId 1, and the sort listener compares the first tapped
 * button's id with that value.
 */
package unnamed;

import com.cyvino.taobao.demo.m1.ProductListActivity;

public class ProductListSortState {
	final ProductListActivity activity;
	int sortButtonId;
	boolean descending;

	public ProductListSortState(ProductListActivity activity) {
		this.activity = activity;
		this.descending = true;
		this.sortButtonId = 1;
	}
}
