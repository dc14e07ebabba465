package unnamed;

import java.io.Serializable;

public class OrderInfo implements Serializable { 
	private Long id;
	private String title;
	private String code;
	private String imageUrl;
	private String description;
	private Boolean selected;
	 
	public Long getId() {
		return id;
	}
	public void setSelected(Boolean selected) {
		this.selected = selected;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public Boolean getSelected() {
		return selected;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
}
