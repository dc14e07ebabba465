/*
 * Plain row model holding an icon, title, checked flag and message. checked stays false until
 * setChecked is called.
 */
package unnamed;

public class ListItem {
	private String icon;
	private String title;
	private boolean checked;
	private String message;
	public String getTitle() {
		return title;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public boolean isChecked() {
		return checked;
	}
}
