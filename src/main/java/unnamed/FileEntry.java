package unnamed;

public class FileEntry {
	private String name;
	private String path;
	private boolean enabled;
	private String message;
	private int count;
	public void setCount(int count) {
		this.count = count;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public String getPath() {
		return path;
	}
	public void setName(String propName) {
		this.name = propName;
	}

	public void setPath(String viewUrl) {
		this.path = viewUrl;
	}
}
