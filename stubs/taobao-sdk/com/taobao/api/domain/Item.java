// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import java.util.List;

/**
 * This stub has only getters and a few of the fields; the SDK's Item has many more fields and a
 * setter for each.
 */
public class Item extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	@ApiField("num_iid")
	private Long numIid;

	@ApiField("title")
	private String title;

	@ApiField("pic_url")
	private String picUrl;

	@ApiField("price")
	private String price;

	@ApiField("post_fee")
	private String postFee;

	@ApiField("express_fee")
	private String expressFee;

	@ApiField("ems_fee")
	private String emsFee;

	@ApiField("stuff_status")
	private String stuffStatus;

	@ApiField("location")
	private Location location;

	@ApiField("type")
	private String type;

	@ApiField("freight_payer")
	private String freightPayer;

	@ApiField("num")
	private Long num;

	@ApiListField("item_imgs")
	@ApiField("item_img")
	private List<ItemImg> itemImgs;

	@ApiField("volume")
	private Long volume;

	@ApiField("wap_detail_url")
	private String wapDetailUrl;

	@ApiField("wap_desc")
	private String wapDesc;

	public Long getNumIid() {
		return this.numIid;
	}

	public String getTitle() {
		return this.title;
	}

	public String getPicUrl() {
		return this.picUrl;
	}

	public String getPrice() {
		return this.price;
	}

	public String getPostFee() {
		return this.postFee;
	}

	public String getExpressFee() {
		return this.expressFee;
	}

	public String getEmsFee() {
		return this.emsFee;
	}

	public String getStuffStatus() {
		return this.stuffStatus;
	}

	public Location getLocation() {
		return this.location;
	}

	public String getType() {
		return this.type;
	}

	public String getFreightPayer() {
		return this.freightPayer;
	}

	public Long getNum() {
		return this.num;
	}

	public List<ItemImg> getItemImgs() {
		return this.itemImgs;
	}

	public Long getVolume() {
		return this.volume;
	}

	public String getWapDetailUrl() {
		return this.wapDetailUrl;
	}

	public String getWapDesc() {
		return this.wapDesc;
	}
}
