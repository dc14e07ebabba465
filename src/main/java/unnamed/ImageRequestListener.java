package unnamed;

public interface ImageRequestListener
{
	/**
	 * state is the request state: 1 loading, 2 loaded, 3 failed (info is the message).
	 */
	void onResult(ImageRequest request, int state, Object info);
}
