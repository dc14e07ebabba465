/*
 * Serializable holder for a notification record: text content and message, a union id and type, an
 * HTML url, and flags for union product, click-out and validity. The three boolean flags start
 * false until set.
 */
package unnamed;

import java.io.Serializable;

public class NotifyInfo implements Serializable {
	private String content;
	private String unionId;
	private String unionType;
	private String message;
	/**
	 * Primitive flags, so a missing value reads as false rather than null.
	 */
	private boolean unionProduct;
	private boolean clickOut;
	private boolean valid;
	private String htmlUrl;

	public String getHtmlUrl() {
		return htmlUrl;
	}
	public void setHtmlUrl(String htmlUrl) {
		this.htmlUrl = htmlUrl;
	}
	public void setClickOut(boolean clickOut) {
		this.clickOut = clickOut;
	}
	public String getUnionId() {
		return unionId;
	}
	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public void setUnionProduct(boolean unionProduct) {
		this.unionProduct = unionProduct;
	}
	public void setUnionType(String unionType) {
		this.unionType = unionType;
	}
	public void setValid(boolean valid) {
		this.valid = valid;
	}
	public boolean isClickOut() {
		return clickOut;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public boolean isUnionProduct() {
		return unionProduct;
	}
	public String getUnionType() {
		return unionType;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}
	public boolean isValid() {
		return valid;
	}
}
