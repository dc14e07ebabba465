// Stand-in for the TOP Java SDK (com.taobao.api, not served by any registry).
package com.taobao.api.request;

import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.response.TaobaokeItemsGetResponse;

/** TOP API: taobao.taobaoke.items.get */
public class TaobaokeItemsGetRequest extends BaseTaobaoRequest<TaobaokeItemsGetResponse> {

	/**
	 * Each value is only stored, and this class defines no getters and no getApiMethodName. The
	 * SDK class has a getter for each parameter, names its API method, and turns these fields into
	 * the text parameters it sends.
	 */
	private String fields;
	private String nick;
	private String pid;
	private String keyword;
	private String startPrice;
	private String endPrice;
	private String autoSend;
	private String area;
	private String startCredit;
	private String endCredit;
	private String sort;
	private String guarantee;
	private String startCommissionRate;
	private String endCommissionRate;
	private String startCommissionNum;
	private String endCommissionNum;
	private String startTotalnum;
	private String endTotalnum;
	private String cashCoupon;
	private String vipCard;
	private String overseasItem;
	private String sevendaysReturn;
	private String realDescribe;
	private String onemonthRepair;
	private String cashOndelivery;
	private String mallItem;
	private String outerCode;
	private Long cid;
	private Long pageNo;
	private Long pageSize;
	private Boolean isMobile;

	public void setFields(String fields) {
		this.fields = fields;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setStartPrice(String startPrice) {
		this.startPrice = startPrice;
	}

	public void setEndPrice(String endPrice) {
		this.endPrice = endPrice;
	}

	public void setAutoSend(String autoSend) {
		this.autoSend = autoSend;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setStartCredit(String startCredit) {
		this.startCredit = startCredit;
	}

	public void setEndCredit(String endCredit) {
		this.endCredit = endCredit;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setGuarantee(String guarantee) {
		this.guarantee = guarantee;
	}

	public void setStartCommissionRate(String startCommissionRate) {
		this.startCommissionRate = startCommissionRate;
	}

	public void setEndCommissionRate(String endCommissionRate) {
		this.endCommissionRate = endCommissionRate;
	}

	public void setStartCommissionNum(String startCommissionNum) {
		this.startCommissionNum = startCommissionNum;
	}

	public void setEndCommissionNum(String endCommissionNum) {
		this.endCommissionNum = endCommissionNum;
	}

	public void setStartTotalnum(String startTotalnum) {
		this.startTotalnum = startTotalnum;
	}

	public void setEndTotalnum(String endTotalnum) {
		this.endTotalnum = endTotalnum;
	}

	public void setCashCoupon(String cashCoupon) {
		this.cashCoupon = cashCoupon;
	}

	public void setVipCard(String vipCard) {
		this.vipCard = vipCard;
	}

	public void setOverseasItem(String overseasItem) {
		this.overseasItem = overseasItem;
	}

	public void setSevendaysReturn(String sevendaysReturn) {
		this.sevendaysReturn = sevendaysReturn;
	}

	public void setRealDescribe(String realDescribe) {
		this.realDescribe = realDescribe;
	}

	public void setOnemonthRepair(String onemonthRepair) {
		this.onemonthRepair = onemonthRepair;
	}

	public void setCashOndelivery(String cashOndelivery) {
		this.cashOndelivery = cashOndelivery;
	}

	public void setMallItem(String mallItem) {
		this.mallItem = mallItem;
	}

	public void setOuterCode(String outerCode) {
		this.outerCode = outerCode;
	}

	public void setCid(Long cid) {
		this.cid = cid;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public void setIsMobile(Boolean isMobile) {
		this.isMobile = isMobile;
	}
}
