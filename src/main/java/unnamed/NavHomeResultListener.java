/*
 * Result callback for NavHomeActivity that, on notice 2, parses the response text into categories
 * and binds at most the first three to the category view; other notices are ignored.
 */
package unnamed;

import com.cyvino.taobao.demo.m1.NavHomeActivity;

public class NavHomeResultListener implements ImageRequestListener {
	final NavHomeActivity activity;

	public NavHomeResultListener(NavHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(ImageRequest request, int notice, Object result) {
		switch (notice) {
		case 2:
			System.out.println("api处理的数据" + result);
			NavHomeActivity.setCategories(activity, JsonResponseParser
					.parseCategories(result.toString()));// 获取所有的分类列表
			if (NavHomeActivity.getCategories(activity) != null) {
				// With more than three categories only a subList of indices 0 to 2 is shown, e.g.
				// 5 parsed categories display the first 3; a null parse result leaves the current
				// adapter in place.
				if (NavHomeActivity.getCategories(activity).size() > 3) {
					CategoryAdapter categoryAdapter = new CategoryAdapter(
							activity, NavHomeActivity.getCategoryView(activity),
							NavHomeActivity.getCategories(activity).subList(0, 3));
					NavHomeActivity.getCategoryView(activity).setAdapter(categoryAdapter);
				} else {
					CategoryAdapter categoryAdapter = new CategoryAdapter(
							activity, NavHomeActivity.getCategoryView(activity),
							NavHomeActivity.getCategories(activity));
					NavHomeActivity.getCategoryView(activity).setAdapter(categoryAdapter);
				}
			}
			break;
		}
	}

}
