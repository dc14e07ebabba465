package unnamed;

import com.cyvino.taobao.demo.m1.NavSearchActivity;

/**
 * Remembers which sort button was tapped last and its direction across taps.
 */
public class SortState {
	final NavSearchActivity activity;
	boolean descending;
	// id of the sort button clicked last
	int sortButtonId;
	
	public SortState(NavSearchActivity activity) {
		this.activity = activity;
		descending = true;
		// 1 stands for no button yet, so the first tap on any button counts as new.
		sortButtonId = 1;
	}
}
