// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoResponse;

/** The parameters taobao.items.get and taobao.items.search share. */
public abstract class ItemsQueryRequest<T extends TaobaoResponse> extends BaseTaobaoRequest<T> {

	/**
	 * The SDK declares these parameters separately in ItemsGetRequest and ItemsSearchRequest, each
	 * with getters; here they sit in one shared base with setters only.
	 */
	private String fields;
	private String q;
	private String nicks;
	private String props;
	private String orderBy;
	private String locationState;
	private String locationCity;
	private String stuffStatus;
	private String promotedService;
	private Long cid;
	private Long productId;
	private Long pageNo;
	private Long pageSize;
	private Long startScore;
	private Long endScore;
	private Long startVolume;
	private Long endVolume;
	private Long startPrice;
	private Long endPrice;
	private Boolean wwStatus;
	private Boolean postFree;
	private Boolean is3D;
	private Boolean oneStation;
	private Boolean isCod;
	private Boolean isMall;
	private Boolean isPrepay;
	private Boolean genuineSecurity;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setQ(String q) {
		this.q = q;
	}

	public void setNicks(String nicks) {
		this.nicks = nicks;
	}

	public void setProps(String props) {
		this.props = props;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public void setLocationState(String locationState) {
		this.locationState = locationState;
	}

	public void setLocationCity(String locationCity) {
		this.locationCity = locationCity;
	}

	public void setStuffStatus(String stuffStatus) {
		this.stuffStatus = stuffStatus;
	}

	public void setPromotedService(String promotedService) {
		this.promotedService = promotedService;
	}

	public void setCid(Long cid) {
		this.cid = cid;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public void setStartScore(Long startScore) {
		this.startScore = startScore;
	}

	public void setEndScore(Long endScore) {
		this.endScore = endScore;
	}

	public void setStartVolume(Long startVolume) {
		this.startVolume = startVolume;
	}

	public void setEndVolume(Long endVolume) {
		this.endVolume = endVolume;
	}

	public void setStartPrice(Long startPrice) {
		this.startPrice = startPrice;
	}

	public void setEndPrice(Long endPrice) {
		this.endPrice = endPrice;
	}

	public void setWwStatus(Boolean wwStatus) {
		this.wwStatus = wwStatus;
	}

	public void setPostFree(Boolean postFree) {
		this.postFree = postFree;
	}

	public void setIs3D(Boolean is3D) {
		this.is3D = is3D;
	}

	public void setOneStation(Boolean oneStation) {
		this.oneStation = oneStation;
	}

	public void setIsCod(Boolean isCod) {
		this.isCod = isCod;
	}

	public void setIsMall(Boolean isMall) {
		this.isMall = isMall;
	}

	public void setIsPrepay(Boolean isPrepay) {
		this.isPrepay = isPrepay;
	}

	public void setGenuineSecurity(Boolean genuineSecurity) {
		this.genuineSecurity = genuineSecurity;
	}
}
