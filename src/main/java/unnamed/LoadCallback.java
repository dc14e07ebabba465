package unnamed;

import java.io.IOException;

public interface LoadCallback {
    public void onStart(AsyncLoader loader);
    public Object parseResponse(AsyncLoader loader, BufferedDataInput reader) throws IOException;
    public void onSuccess(AsyncLoader loader, Object result);
    public void onError(AsyncLoader loader, String info);
}
