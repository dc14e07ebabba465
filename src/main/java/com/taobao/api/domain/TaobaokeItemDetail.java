/*
 * Plain data holder for one Taobaoke item result, pairing an Item with its click link, its shop
 * click link and the seller's credit score as a Long. Each field is tied by @ApiField to a
 * response key, and getters and setters only read and write that field.
 */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;

public class TaobaokeItemDetail extends TaobaoObject {

	private static final long serialVersionUID = 1871265212586774829L;

	/**
	 * 淘宝客链接
	 */
	@ApiField("click_url")
	private String clickUrl;

	/**
	 * 基本信息
	 */
	@ApiField("item")
	private Item item;

	/**
	 * 卖家信用分
	 */
	@ApiField("seller_credit_score")
	private Long sellerCreditScore;

	@ApiField("shop_click_url")
	private String shopClickUrl;

	public String getClickUrl() {
		return this.clickUrl;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public Item getItem() {
		return this.item;
	}

	public void setItem(Item item) {
		this.item = item;
	}

	public Long getSellerCreditScore() {
		return this.sellerCreditScore;
	}

	public void setSellerCreditScore(Long sellerCreditScore) {
		this.sellerCreditScore = sellerCreditScore;
	}

	public String getShopClickUrl() {
		return this.shopClickUrl;
	}

	public void setShopClickUrl(String shopClickUrl) {
		this.shopClickUrl = shopClickUrl;
	}

}
