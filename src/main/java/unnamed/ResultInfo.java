/*
 * Exposes a message, success flag and name through getters only. Unless assigned elsewhere,
 * success is false and the strings are null.
 */
package unnamed;

public class ResultInfo {
	private String message;
	private boolean success;
	private String name;
	public String getMessage() {
		return message;
	}
	public String getName() {
		return name;
	}
	public boolean isSuccess() {
		return success;
	}
	
}
