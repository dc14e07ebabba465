/*
 * Routes a TaskMessage from msg.obj to its LoadCallback by what: 1 calls onError with the
 * payload's text, 2 calls onStart, and 3 calls onSuccess with the payload; other codes do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class TaskResultHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        // The cast runs before the switch, so every message, even one with an unknown code, must
        // carry a TaskMessage.
        TaskMessage taskMessage = (TaskMessage) msg.obj;
        HttpTask task = taskMessage.task;
        LoadCallback callback = taskMessage.callback;
        Object response = taskMessage.payload;

        System.out.println("myhttptaskresult=" + taskMessage.payload);
        switch (msg.what) {
            case 1:
                System.out.println(response);
                callback.onError(task, response.toString());
                break;
            case 2:
                callback.onStart(task);
                break;
            case 3:
                callback.onSuccess(task, response);
                break;
            default:
                break;
        }
    }
}
