/*
 * Wraps the trade read calls of the open-platform SDK as static methods. Each one builds a single
 * request, fills it from its arguments, sends it with the client from
 * OpenServiceClient.getClientAdapter() and unwraps the response. Every method runs the same steps
 * in order: pick the field list (a built-in default when the caller passes null or blank), set
 * optional parameters only when they are non-null, turn a null session key into an empty string,
 * execute, then return the payload or throw ApiException. The three list methods read their
 * filters from a string map, parse date strings with the pattern yyyy-MM-dd HH:mm:ss, and pack
 * totals and trades into tuple types.
 */
package com.torsavio.api.core;

import com.torsavio.api.domain.ThreeTuples;
import com.torsavio.api.domain.TwoTuples;
import com.taobao.api.ApiException;
import com.taobao.api.domain.Trade;
import com.taobao.api.domain.TradeAmount;
import com.taobao.api.domain.TradeConfirmFee;
import com.taobao.api.request.TradeAmountGetRequest;
import com.taobao.api.request.TradeConfirmfeeGetRequest;
import com.taobao.api.request.TradeFullinfoGetRequest;
import com.taobao.api.request.TradeGetRequest;
import com.taobao.api.request.TradeSnapshotGetRequest;
import com.taobao.api.request.TradesBoughtGetRequest;
import com.taobao.api.request.TradesSoldGetRequest;
import com.taobao.api.request.TradesSoldIncrementGetRequest;
import com.taobao.api.response.TradeAmountGetResponse;
import com.taobao.api.response.TradeConfirmfeeGetResponse;
import com.taobao.api.response.TradeFullinfoGetResponse;
import com.taobao.api.response.TradeGetResponse;
import com.taobao.api.response.TradeSnapshotGetResponse;
import com.taobao.api.response.TradesBoughtGetResponse;
import com.taobao.api.response.TradesSoldGetResponse;
import com.taobao.api.response.TradesSoldIncrementGetResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * The class has no fields, so the methods share no state of their own; the only common dependency
 * is the client returned by OpenServiceClient.
 */
@SuppressWarnings("all")
public class TradeDomainApi {

    /**
     * Returns the money breakdown for one trade. When no fields are given, it asks for eleven
     * amount fields: the trade and payment ids, three timestamps, the fees, the payment and the
     * points the buyer obtained.
     */
    public static TradeAmount getTradeAmount(String fields, Long tid, String sessionKey) throws ApiException {
        TradeAmountGetRequest req = new TradeAmountGetRequest();

        // A blank string counts as absent, because trim() is compared with "", so "   " also falls
        // back to the default list. Any other caller string is sent unchanged, including its inner
        // spaces.
        req.setFields((fields == null || fields.trim().equals("")) ? "tid," + "alipay_no," + "created,"
                + "pay_time," + "end_time," + "total_fee," + "payment," + "post_fee," + "cod_fee," + "commission_fee,"
                + "buyer_obtain_point_fee" : fields);

        // A null tid leaves the request's tid unset instead of setting null, so the request goes
        // out without a trade id.
        if (tid != null)
            req.setTid(tid);

        // The client always receives a non-null key. A null becomes an empty string, so the call
        // still executes without a user session.
        sessionKey = (sessionKey == null) ? "" : sessionKey;
        TradeAmountGetResponse res = OpenServiceClient.getClientAdapter().execute(req, sessionKey);
        if (res.isSuccess())
            return res.getTradeAmount();
        else {
            // Failure mapping used by every method here: a present sub-code becomes the
            // exception's first argument, otherwise the top-level msg fills that slot. In both
            // cases subMsg is the second argument.
            if (res.getSubCode() == null)
                throw new ApiException(res.getMsg(), res.getSubMsg());
            else
                throw new ApiException(res.getSubCode(), res.getSubMsg());
        }

    }

    /**
     * Convenience overload that passes null fields, so the default amount field list is requested.
     */
    public static TradeAmount getTradeAmount(Long tid, String sessionKey) throws ApiException {
        return getTradeAmount(null, tid, sessionKey);
    }

    /**
     * Fetches the confirm-fee data for one trade. A null isDetail is left unset rather than sent.
     */
    public static TradeConfirmFee getTradeConfirmfee(Long tid, String isDetail, String sessionKey) throws ApiException {
        TradeConfirmfeeGetRequest req = new TradeConfirmfeeGetRequest();

        if (tid != null)
            req.setTid(tid);

        if (isDetail != null)
            req.setIsDetail(isDetail);
        sessionKey = (sessionKey == null) ? "" : sessionKey;
        TradeConfirmfeeGetResponse res = OpenServiceClient.getClientAdapter().execute(req,
                sessionKey);
        if (res.isSuccess())
            return res.getTradeConfirmFee();
        else {
            if (res.getSubCode() == null)
                throw new ApiException(res.getMsg(), res.getSubMsg());
            else
                throw new ApiException(res.getSubCode(), res.getSubMsg());
        }
    }

    /**
     * Fetches one trade with its sub-orders. The default list covers buyer, seller, money, timing
     * and receiver fields at trade level, plus the orders.* fields for each sub-order. The same
     * literal is repeated as the default in getTrade and in the three list methods, so a change
     * here has to be copied to all five.
     */
    public static Trade getTradeFullinfo(String fields, Long tid, String sessionKey) throws ApiException {
        TradeFullinfoGetRequest req = new TradeFullinfoGetRequest();

        req.setFields((fields == null || fields.trim().equals("")) ? "seller_nick," + "buyer_nick," + "title,"
                + "type," + "created," + "sid," + "tid," + "seller_rate," + "buyer_rate," + "status," + "payment,"
                + "discount_fee," + "adjust_fee," + "post_fee," + "total_fee," + "pay_time," + "end_time,"
                + "modified," + "consign_time," + "buyer_obtain_point_fee," + "point_fee," + "real_point_fee,"
                + "received_payment," + "commission_fee," + "pic_path," + "num_iid," + "num_iid," + "num,"
                + "price," + "cod_fee," + "cod_status," + "shipping_type," + "receiver_name," + "receiver_state,"
                + "receiver_city," + "receiver_district," + "receiver_address," + "receiver_zip," + "receiver_mobile,"
                + "receiver_phone," + "orders.title," + "orders.pic_path," + "orders.price," + "orders.num,"
                + "orders.iid," + "orders.num_iid," + "orders.sku_id," + "orders.refund_status," + "orders.status,"
                + "orders.oid," + "orders.total_fee," + "orders.payment," + "orders.discount_fee,"
                + "orders.adjust_fee," + "orders.sku_properties_name," + "orders.item_meal_name,"
                + "orders.buyer_rate," + "orders.seller_rate," + "orders.outer_iid," + "orders.outer_sku_id,"
                + "orders.refund_id," + "orders.seller_type" : fields);

        if (tid != null)
            req.setTid(tid);
        sessionKey = (sessionKey == null) ? "" : sessionKey;
        TradeFullinfoGetResponse res = OpenServiceClient.getClientAdapter().execute(req,
                sessionKey);
        if (res.isSuccess())
            return res.getTrade();
        else {
            if (res.getSubCode() == null)
                throw new ApiException(res.getMsg(), res.getSubMsg());
            else
                throw new ApiException(res.getSubCode(), res.getSubMsg());
        }
    }

    /**
     * Same argument handling and default field list as getTradeFullinfo. Only the request and
     * response types differ, so the two return the same Trade shape.
     */
    public static Trade getTrade(String fields, Long tid, String sessionKey) throws ApiException {
        TradeGetRequest req = new TradeGetRequest();

        req.setFields((fields == null || fields.trim().equals("")) ? "seller_nick," + "buyer_nick," + "title,"
                + "type," + "created," + "sid," + "tid," + "seller_rate," + "buyer_rate," + "status," + "payment,"
                + "discount_fee," + "adjust_fee," + "post_fee," + "total_fee," + "pay_time," + "end_time,"
                + "modified," + "consign_time," + "buyer_obtain_point_fee," + "point_fee," + "real_point_fee,"
                + "received_payment," + "commission_fee," + "pic_path," + "num_iid," + "num_iid," + "num,"
                + "price," + "cod_fee," + "cod_status," + "shipping_type," + "receiver_name," + "receiver_state,"
                + "receiver_city," + "receiver_district," + "receiver_address," + "receiver_zip," + "receiver_mobile,"
                + "receiver_phone," + "orders.title," + "orders.pic_path," + "orders.price," + "orders.num,"
                + "orders.iid," + "orders.num_iid," + "orders.sku_id," + "orders.refund_status," + "orders.status,"
                + "orders.oid," + "orders.total_fee," + "orders.payment," + "orders.discount_fee,"
                + "orders.adjust_fee," + "orders.sku_properties_name," + "orders.item_meal_name,"
                + "orders.buyer_rate," + "orders.seller_rate," + "orders.outer_iid," + "orders.outer_sku_id,"
                + "orders.refund_id," + "orders.seller_type" : fields);

        if (tid != null)
            req.setTid(tid);
        sessionKey = (sessionKey == null) ? "" : sessionKey;
        TradeGetResponse res = OpenServiceClient.getClientAdapter().execute(req, sessionKey);
        if (res.isSuccess())
            return res.getTrade();
        else {
            if (res.getSubCode() == null)
                throw new ApiException(res.getMsg(), res.getSubMsg());
            else
                throw new ApiException(res.getSubCode(), res.getSubMsg());
        }

    }

    /**
     * Returns the trade snapshot. When fields are omitted, only the single field "snapshot" is
     * requested, and the result comes back wrapped in a Trade object.
     */
    public static Trade getTradeSnapshot(String fields, Long tid, String sessionKey) throws ApiException {
        TradeSnapshotGetRequest req = new TradeSnapshotGetRequest();

        req.setFields((fields == null || fields.trim().equals("")) ? "snapshot" : fields);

        if (tid != null)
            req.setTid(tid);
        sessionKey = (sessionKey == null) ? "" : sessionKey;
        TradeSnapshotGetResponse res = OpenServiceClient.getClientAdapter().execute(req, sessionKey);
        if (res.isSuccess())
            return res.getTrade();
        else {
            if (res.getSubCode() == null)
                throw new ApiException(res.getMsg(), res.getSubMsg());
            else
                throw new ApiException(res.getSubCode(), res.getSubMsg());
        }
    }

    /**
     * 淘宝入口：根据指定参数获取买家已买到的订单数据
     *
     * @param fields     入参字段
     * @param params     请求参数
     * @param sessionKey sessionKey
     */
    public static TwoTuples<Long, Trade[]> getTradesBought(String fields, Map<String, String> params, String sessionKey) throws ApiException {
        // Starts as a zero-length array, so the result holds an empty array, never null, when the
        // response has no trade list. It also serves as the type seed for toArray below.
        Trade[] trades = {};
        TradesBoughtGetRequest req = new TradesBoughtGetRequest();
        req.setFields((fields == null || fields.trim().equals("")) ? "seller_nick," + "buyer_nick," + "title,"
                + "type," + "created," + "sid," + "tid," + "seller_rate," + "buyer_rate," + "status," + "payment,"
                + "discount_fee," + "adjust_fee," + "post_fee," + "total_fee," + "pay_time," + "end_time,"
                + "modified," + "consign_time," + "buyer_obtain_point_fee," + "point_fee," + "real_point_fee,"
                + "received_payment," + "commission_fee," + "pic_path," + "num_iid," + "num_iid," + "num,"
                + "price," + "cod_fee," + "cod_status," + "shipping_type," + "receiver_name," + "receiver_state,"
                + "receiver_city," + "receiver_district," + "receiver_address," + "receiver_zip," + "receiver_mobile,"
                + "receiver_phone," + "orders.title," + "orders.pic_path," + "orders.price," + "orders.num,"
                + "orders.iid," + "orders.num_iid," + "orders.sku_id," + "orders.refund_status," + "orders.status,"
                + "orders.oid," + "orders.total_fee," + "orders.payment," + "orders.discount_fee,"
                + "orders.adjust_fee," + "orders.sku_properties_name," + "orders.item_meal_name,"
                + "orders.buyer_rate," + "orders.seller_rate," + "orders.outer_iid," + "orders.outer_sku_id,"
                + "orders.refund_id," + "orders.seller_type" : fields);
        // Each filter is copied only when its key maps to a non-null value; other keys in params
        // are ignored. Keys are case-sensitive: startCreated, endCreated, status, sellerNick,
        // type, pageNo, pageSize, rateStatus.
        if (params != null) {
            if (params.get("startCreated") != null) {
                // A new formatter is created for each parse. SimpleDateFormat keeps mutable state,
                // and a local instance keeps concurrent callers of this static method apart. The
                // text is read in the JVM default time zone with the formatter's default lenient
                // parsing, so an out-of-range field such as month 13 rolls over instead of
                // failing.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    req.setStartCreated(sdf.parse(params.get("startCreated")));
                } catch (ParseException e) {
                    // A parse failure becomes an ApiException with a fixed message and an empty
                    // second argument, so callers get the same exception type for bad dates and
                    // for API errors.
                    throw new ApiException("Date Format Error", "");
                }
            }
            if (params.get("endCreated") != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    req.setEndCreated(sdf.parse(params.get("endCreated")));
                } catch (ParseException e) {
                    throw new ApiException("Date Format Error", "");
                }
            }
            if (params.get("status") != null)
                req.setStatus(params.get("status"));
            if (params.get("sellerNick") != null)
                req.setSellerNick(params.get("sellerNick"));
            if (params.get("type") != null)
                req.setType(params.get("type"));
            // pageNo and pageSize go through Long.valueOf. A non-numeric value throws
            // NumberFormatException, which is not caught here and reaches the caller unwrapped.
            if (params.get("pageNo") != null)
                req.setPageNo(Long.valueOf(params.get("pageNo")));
            if (params.get("pageSize") != null)
                req.setPageSize(Long.valueOf(params.get("pageSize")));
            if(params.get("rateStatus") != null){
                req.setRateStatus(params.get("rateStatus"));
            }
        }
        sessionKey = (sessionKey == null) ? "" : sessionKey;
        TradesBoughtGetResponse res = OpenServiceClient.getClientAdapter().execute(req,
                sessionKey);
        // With a zero-length seed, toArray allocates a new array sized to the list; for example,
        // three trades give a length-3 array.
        if (res.isSuccess()) {
            if (res.getTrades() != null)
                trades = res.getTrades().toArray(trades);
            // The first slot is the count reported by the response, not trades.length, and it can
            // exceed the array when results span several pages. If the response omits it, the slot
            // is null.
            return new TwoTuples<Long, Trade[]>(res.getTotalResults(), trades);
        } else {
            if (res.getSubCode() == null)
                throw new ApiException(res.getMsg(), res.getSubMsg());
            else
                throw new ApiException(res.getSubCode(), res.getSubMsg());
        }
    }

    /**
     * 淘宝入口：根据指定参数获取卖家的订单数据
     *
     * @param fields     入参字段
     * @param params     请求参数
     * @param sessionKey sessionKey
     */
    public static TwoTuples<Long, Trade[]> getTradesSold(String fields, Map<String, String> params, String sessionKey) throws ApiException {
        Trade[] trades = {};
        TradesSoldGetRequest req = new TradesSoldGetRequest();
        req.setFields((fields == null || fields.trim().equals("")) ? "seller_nick," + "buyer_nick," + "title,"
                + "type," + "created," + "sid," + "tid," + "seller_rate," + "buyer_rate," + "status," + "payment,"
                + "discount_fee," + "adjust_fee," + "post_fee," + "total_fee," + "pay_time," + "end_time,"
                + "modified," + "consign_time," + "buyer_obtain_point_fee," + "point_fee," + "real_point_fee,"
                + "received_payment," + "commission_fee," + "pic_path," + "num_iid," + "num_iid," + "num,"
                + "price," + "cod_fee," + "cod_status," + "shipping_type," + "receiver_name," + "receiver_state,"
                + "receiver_city," + "receiver_district," + "receiver_address," + "receiver_zip," + "receiver_mobile,"
                + "receiver_phone," + "orders.title," + "orders.pic_path," + "orders.price," + "orders.num,"
                + "orders.iid," + "orders.num_iid," + "orders.sku_id," + "orders.refund_status," + "orders.status,"
                + "orders.oid," + "orders.total_fee," + "orders.payment," + "orders.discount_fee,"
                + "orders.adjust_fee," + "orders.sku_properties_name," + "orders.item_meal_name,"
                + "orders.buyer_rate," + "orders.seller_rate," + "orders.outer_iid," + "orders.outer_sku_id,"
                + "orders.refund_id," + "orders.seller_type" : fields);

        // Same filter copy as getTradesBought, except that buyerNick replaces sellerNick and a tag
        // filter is also accepted. Date parsing and numeric parsing fail the same way.
        if (params != null) {

            if (params.get("startCreated") != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    req.setStartCreated(sdf.parse(params.get("startCreated")));
                } catch (ParseException e) {
                    throw new ApiException("Date Format Error", "");
                }
            }
            if (params.get("endCreated") != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    req.setEndCreated(sdf.parse(params.get("endCreated")));
                } catch (ParseException e) {
                    throw new ApiException("Date Format Error", "");
                }
            }
            if (params.get("status") != null)
                req.setStatus(params.get("status"));

            if (params.get("buyerNick") != null)
                req.setBuyerNick(params.get("buyerNick"));

            if (params.get("type") != null)
                req.setType(params.get("type"));

            if (params.get("rateStatus") != null)
                req.setRateStatus(params.get("rateStatus"));

            if (params.get("tag") != null)
                req.setTag(params.get("tag"));

            if (params.get("pageNo") != null)
                req.setPageNo(Long.valueOf(params.get("pageNo")));

            if (params.get("pageSize") != null)
                req.setPageSize(Long.valueOf(params.get("pageSize")));
        }
        sessionKey = (sessionKey == null) ? "" : sessionKey;
        // The session key is normalised just before execute. All optional parameters must
        // therefore be set earlier, since nothing changes the request after this call.
        TradesSoldGetResponse res = OpenServiceClient.getClientAdapter().execute(req, sessionKey);
        if (res.isSuccess()) {
            if (res.getTrades() != null)
                trades = res.getTrades().toArray(trades);
            // The total is passed through unchanged, so a missing total arrives as null here,
            // whereas getTradesSoldIncrement falls back to 0.
            return new TwoTuples<Long, Trade[]>(res.getTotalResults(), trades);
        } else {
            if (res.getSubCode() == null)
                throw new ApiException(res.getMsg(), res.getSubMsg());
            else
                throw new ApiException(res.getSubCode(), res.getSubMsg());
        }
    }

    /**
     * Lists sold trades by modification window instead of creation time and returns a triple of
     * count, trades and a has-next flag. Which of the count and the flag carries information
     * depends on whether the response includes a total.
     */
    public static ThreeTuples<Long, Trade[], Boolean> getTradesSoldIncrement(String fields, Map<String, String> params, String sessionKey) throws ApiException {
        // Stays 0 when the response omits the total, so callers cannot tell "zero trades" from
        // "count not provided" by this value alone and must read the flag.
        Long totalCount = 0L;
        Trade[] trades = {};
        // Stays false unless the response comes without a count (use_has_next).
        Boolean hasNext = false;
        TradesSoldIncrementGetRequest req = new TradesSoldIncrementGetRequest();

        req.setFields((fields == null || fields.trim().equals("")) ? "seller_nick," + "buyer_nick," + "title,"
                + "type," + "created," + "sid," + "tid," + "seller_rate," + "buyer_rate," + "status," + "payment,"
                + "discount_fee," + "adjust_fee," + "post_fee," + "total_fee," + "pay_time," + "end_time,"
                + "modified," + "consign_time," + "buyer_obtain_point_fee," + "point_fee," + "real_point_fee,"
                + "received_payment," + "commission_fee," + "pic_path," + "num_iid," + "num_iid," + "num,"
                + "price," + "cod_fee," + "cod_status," + "shipping_type," + "receiver_name," + "receiver_state,"
                + "receiver_city," + "receiver_district," + "receiver_address," + "receiver_zip," + "receiver_mobile,"
                + "receiver_phone," + "orders.title," + "orders.pic_path," + "orders.price," + "orders.num,"
                + "orders.iid," + "orders.num_iid," + "orders.sku_id," + "orders.refund_status," + "orders.status,"
                + "orders.oid," + "orders.total_fee," + "orders.payment," + "orders.discount_fee,"
                + "orders.adjust_fee," + "orders.sku_properties_name," + "orders.item_meal_name,"
                + "orders.buyer_rate," + "orders.seller_rate," + "orders.outer_iid," + "orders.outer_sku_id,"
                + "orders.refund_id," + "orders.seller_type" : fields);

        if (params != null) {
            // The window is read only from startModified and endModified. startCreated and
            // endCreated in the same map are ignored by this call.
            if (params.get("startModified") != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    req.setStartModified(sdf.parse(params.get("startModified")));
                } catch (ParseException e) {
                    throw new ApiException("Date Format Error", "");
                }
            }
            if (params.get("endModified") != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    req.setEndModified(sdf.parse(params.get("endModified")));
                } catch (ParseException e) {
                    throw new ApiException("Date Format Error", "");
                }
            }

            if (params.get("status") != null){
                req.setStatus(params.get("status"));
            }
            if (params.get("type") != null)
                req.setType(params.get("type"));

            if (params.get("tag") != null)
                req.setTag(params.get("tag"));

            if (params.get("pageNo") != null){
                req.setPageNo(Long.valueOf(params.get("pageNo")));
            }
            if (params.get("pageSize") != null)
                req.setPageSize(Long.valueOf(params.get("pageSize")));

            // Boolean.valueOf gives true only for "true" in any letter case. Any other text, such
            // as "yes" or "1", sends false.
            if (params.get("useHasNext") != null)
                req.setUseHasNext(Boolean.valueOf(params.get("useHasNext")));
        }
        sessionKey = (sessionKey == null) ? "" : sessionKey;
        TradesSoldIncrementGetResponse res = OpenServiceClient.getClientAdapter().execute(req,
                sessionKey);
        if (res.isSuccess()) {
            // The branch follows the response, not the useHasNext parameter. For example, a total
            // of 57 yields (57, trades, false), while no total with hasNext true yields (0,
            // trades, true).
            if (res.getTotalResults() == null) {
                // With use_has_next no count comes back: hasNext comes from the response and the count stays 0.
                hasNext = res.getHasNext();
            } else {
                totalCount = res.getTotalResults();
            }
            // As in the other list calls, a missing trade list leaves the zero-length seed array
            // in the result.
            if (res.getTrades() != null) {
                trades = res.getTrades().toArray(trades);
            }
            return new ThreeTuples<Long, Trade[], Boolean>(totalCount, trades, hasNext);
        } else {
            if (res.getSubCode() == null) {
                throw new ApiException(res.getMsg(), res.getSubMsg());
            } else {
                throw new ApiException(res.getSubCode(), res.getSubMsg());
            }
        }

    }

}
