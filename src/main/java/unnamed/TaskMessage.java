/*
 * Immutable bundle of a task, its callback and a payload, which TaskResultHandler unpacks from
 * msg.obj.
 */
package unnamed;

public class TaskMessage {

    public final HttpTask task;

    public final LoadCallback callback;

    public final Object payload;

    TaskMessage(HttpTask task, LoadCallback callback, Object payload) {
        this.task = task;
        this.callback = callback;
        this.payload = payload;
    }
}
