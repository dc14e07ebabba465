package unnamed;

import java.io.Serializable;

public class ItemInfo implements Serializable {
	private String id;
	private String title;
	private String subtitle;
	private String remark;
	private boolean visible;
	private boolean enabled;
	private boolean checked;
	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public boolean isVisible() {
		return visible;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public boolean isChecked() {
		return checked;
	}
}
