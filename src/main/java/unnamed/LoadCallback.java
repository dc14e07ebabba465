/*
 * Hooks that a loader drives. HttpLoadTask calls parseResponse with the response stream and treats
 * a null return as an error.
 */
package unnamed;

public interface LoadCallback {
    public void onStart(AsyncLoader loader);
    public Object parseResponse(AsyncLoader loader, BufferedDataInput reader) throws Exception;
    public void onSuccess(AsyncLoader loader, Object result);
    public void onError(AsyncLoader loader, String info);
}
