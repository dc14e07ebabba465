/*
 * Handler that unpacks a LoaderMessage and calls its callback on the handler's thread, chosen by
 * msg.what: 1 error, 2 start, 3 success.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

// android messagehandler 线程分派
final class MessageDispatcher extends Handler
{
	@Override
	public final void handleMessage(Message msg) 
	{
		LoaderMessage message = (LoaderMessage) msg.obj;
		AsyncLoader task = message.task;
		LoadCallback callback = message.callback;
		Object data = message.data;
		
    	switch(msg.what) 
		{
    	case 1:
    		// For errors, data must be non-null; its text becomes the error message.
    		callback.onError(task, data.toString());
    		break;
    	case 2:
    		callback.onStart(task);
    		break;
    	case 3:
    		callback.onSuccess(task, data);
    		break;
    	}
    }
}
