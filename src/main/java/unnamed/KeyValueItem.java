/*
 * Plain holder for a url, an error message and a level string, each filled through a setter.
 */
package unnamed;

public class KeyValueItem {
	private String url;
	private String errorMessage;
	private String level;
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	
}
