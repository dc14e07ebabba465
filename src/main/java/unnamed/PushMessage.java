/*
 * Plain mutable bean for one push message: its title, content, app id and a status flag, each null
 * or false until a setter fills it.
 */
package unnamed;

public class PushMessage {
	private String title;
	private String content;
	private String appId;
	private boolean status;
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
