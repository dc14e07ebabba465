/*
 * Result listener for the buy-click request: it prints the body only when state is 2 and ignores
 * every other state.
 */
package unnamed;

class ProductInfoPiBuyCallback implements ImageRequestListener {
	final ProductInfoButtonClickListener listener;

	ProductInfoPiBuyCallback(ProductInfoButtonClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(ImageRequest req, int state, Object resultBody) {
		switch (state) {
		case 2:
			System.out.println("pibuy" + resultBody);
			break;
		}
	}
}
