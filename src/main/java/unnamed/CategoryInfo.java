/*
 * Serializable data holder for one category: a numeric id, title, type, image url, parent chain
 * string and leaf flag, each filled through a setter.
 */
package unnamed;

import java.io.Serializable;

public class CategoryInfo implements Serializable { 
	private Long id;
	private String title;
	private String type;
	private String imageUrl;
	private String fatherTypeChain;
	private Boolean leaf;
	 
	public Long getId() {
		return id;
	}
	public void setLeaf(Boolean leaf) {
		this.leaf = leaf;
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
	public void setType(String type) {
		this.type = type;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	/**
	 * Returns the boxed flag, which is null until setLeaf is called. Unboxing it in a boolean test
	 * would then throw NullPointerException.
	 */
	public Boolean isLeaf() {
		return leaf;
	}
	public void setFatherTypeChain(String fatherTypeChain) {
		this.fatherTypeChain = fatherTypeChain;
	}
	
}
