/*
 * Plain holder for a menu entry's name, url, enabled flag and type string. enabled is false until
 * setEnabled is called.
 */
package unnamed;

public class MenuItem2 {
	private String name;
	private String url;
	private boolean enabled;
	private String type;
	public void setType(String type) {
		this.type = type;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
