/*
 * Serializable holder for one product: id, title, image url, a modified string, price, sales
 * volume, stock count and on-sale flag.
 */
package unnamed;

import java.io.Serializable;

public class ProductInfo implements Serializable {
	private Long id;
	private String title;
	private String imageUrl;
	private String modified;
	/**
	 * Boxed numbers stay null until set, so callers that unbox price or volume must handle null.
	 * onSale is primitive and defaults to false.
	 */
	private Double price;
	private Long volume;
	private Long stocks;
	private boolean onSale;
	public Long getId() {
		return id;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setOnSale(boolean onSale) {
		this.onSale = onSale;
	}
	public String getTitle() {
		return title;
	}
	public void setStocks(Long stocks) {
		this.stocks = stocks;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setVolume(Long volume) {
		this.volume = volume;
	}
	public void setModified(String modified) {
		this.modified = modified;
	}
	public Double getPrice() {
		return price;
	}
	public Long getVolume() {
		return volume;
	}
}
