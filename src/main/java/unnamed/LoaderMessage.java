/*
 * Immutable carrier for one loader event: the task, the callback to notify, and event data, which
 * MessageDispatcher unpacks by message code.
 */
package unnamed;

// 消息分派的传输数据格式,由AsyncLoader和LoadCallback组成
// task是执行的任务，callback是接收回调的对象
// different callback has different data
public class LoaderMessage
{
	public final AsyncLoader task;
	public final LoadCallback callback;
	public final Object data; 
	
	LoaderMessage(AsyncLoader task, LoadCallback callback, Object data)
	{
		this.task = task;
		this.callback = callback;
		this.data = data;
	}
}
