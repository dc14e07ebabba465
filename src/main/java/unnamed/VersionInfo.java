/*
 * Plain holder for a version record: name, path, enabled flag, message and integer version number,
 * each filled through a setter.
 */
package unnamed;

public class VersionInfo {
	private String name;
	private String path;
	private boolean enabled;
	private String message;
	private int versionNum;
	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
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
	public void setName(String name) {
		this.name = name;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
