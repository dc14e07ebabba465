/*
 * Wraps seven item-related remote calls: single item details, SKUs, general item lookup, the
 * seller's inventory, a batch list by IDs, items on sale, and item search. Every full-argument
 * method follows the same path. It builds a request from the com.taobao.api library, applies a
 * default field list when the fields argument is blank, and copies only non-null arguments and
 * recognised string entries from an optional params map. It then executes the request through the
 * client returned by OpenServiceClient.getClientAdapter() and either unwraps the response or
 * throws ApiException. All methods are static and the class holds no state; each shorter overload
 * only fills nulls or defaults and delegates to its full-argument version.
 */
package com.torsavio.api.core;

import com.torsavio.api.domain.TwoTuples;
import com.taobao.api.ApiException;
import com.taobao.api.domain.Item;
import com.taobao.api.domain.ItemSearch;
import com.taobao.api.domain.Sku;
import com.taobao.api.request.ItemGetRequest;
import com.taobao.api.request.ItemSkusGetRequest;
import com.taobao.api.request.ItemsGetRequest;
import com.taobao.api.request.ItemsInventoryGetRequest;
import com.taobao.api.request.ItemsListGetRequest;
import com.taobao.api.request.ItemsOnsaleGetRequest;
import com.taobao.api.request.ItemsSearchRequest;
import com.taobao.api.response.ItemGetResponse;
import com.taobao.api.response.ItemSkusGetResponse;
import com.taobao.api.response.ItemsGetResponse;
import com.taobao.api.response.ItemsInventoryGetResponse;
import com.taobao.api.response.ItemsListGetResponse;
import com.taobao.api.response.ItemsOnsaleGetResponse;
import com.taobao.api.response.ItemsSearchResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

/**
 * 商品相关API
 *
 */
public class ItemDomainApi {
    /**
     * 获取单个商品的详细信息
     *
     * @param fields         需返回的字段列表
     * @param numIid         商品数字ID
     * @param nick           卖家昵称
     * @param top_session    会话Key(未使用)
     * @throws ApiException  调用失败时抛出
     */
    public static Item getItem(String fields, Long numIid, String nick, String top_session) throws ApiException {
        // The empty Item is only a placeholder, because both failure branches throw. On success
        // the method returns whatever response.getItem() holds, without a null check.
        Item item = new Item();
        ItemGetRequest req = new ItemGetRequest();
        // A null or whitespace-only fields string, for example "  " which trims to empty, selects
        // this long default list covering details, images, SKUs and video. Any other string is
        // sent exactly as given.
        req.setFields(fields == null || fields.trim().equals("") ?
                "detail_url,num_iid,title,nick,type,cid,seller_cids,props,input_pids,input_str," +
                "desc,pic_url,num,valid_thru,list_time,delist_time,stuff_status,location," +
                "price,post_fee,express_fee,ems_fee,has_discount,freight_payer,has_invoice,has_warranty," +
                "has_showcase,modified,increment,approve_status,postage_id,product_id," +
                "auction_point,property_alias,item_img,prop_img,sku,video,outer_id,is_virtual" : fields);
        // Null arguments are replaced rather than omitted: a missing numIid is sent as 0 and a
        // missing nick as an empty string, so the request always carries both parameters.
        req.setNumIid(numIid == null ? 0L : numIid);
        req.setNick(nick == null ? "" : nick);

        // This uses the execute overload without a session key, as do getItemSkus, getItems and
        // searchItems. The inventory, list and on-sale methods use the overload that takes a
        // session.
        ItemGetResponse response = OpenServiceClient.getClientAdapter().execute(req);

        // Every request method in this class uses this three-way branch. On failure, the first
        // ApiException argument is the sub-code when one is present, otherwise the top-level
        // message; the sub-message is always the second argument.
        if (response.isSuccess()) {
            item = response.getItem();
        }else if (response.getSubCode() == null) {
            throw new ApiException(response.getMsg(), response.getSubMsg());
        } else {
            throw new ApiException(response.getSubCode(), response.getSubMsg());
        }

        return item;
    }

    /**
     * 获取单个商品的详细信息
     *
     * @param fields         需返回的字段列表
     * @param numIid         商品数字ID
     * @param top_session    会话Key(未使用)
     * @throws ApiException  调用失败时抛出
     */
    public static Item getItem(String fields, Long numIid, String top_session) throws ApiException {
        // Delegates with a null nick, which the full overload then sends as an empty string.
        return getItem(fields, numIid, null, top_session);
    }

    /**
     * 获取单个商品的详细信息,top Session为非必须
     *
     * @param fields         需返回的字段列表
     * @param numIid         商品数字ID
     * @throws ApiException  调用失败时抛出
     */
    public static Item getItem(String fields, Long numIid) throws ApiException {
        // Both nick and session are null here, so the request carries an empty nick.
        return getItem(fields, numIid, null, null);
    }



    /**
     * 获取单个商品的详细信息,top Session为非必须
     *
     * @param numIid         商品数字ID
     * @throws ApiException  调用失败时抛出
     */
    public static Item getItem(Long numIid) throws ApiException {
        // Null fields makes the full overload fall back to its default field list.
        return getItem(null, numIid, null, null);
    }


    /**
     * 批量获取SKU的详细信息
     *
     * @param fields         需返回的字段列表
     * @param numIids        SKu所属的商品数字id集合
     * @throws ApiException  调用失败时抛出
     */
    public static Sku[] getItemSkus(String fields, String numIids) throws ApiException {
        // Starting from a zero-length array means an empty result comes back as an empty array
        // rather than null. The same array is also the type argument for toArray below.
        Sku[] skus = new Sku[0];
        ItemSkusGetRequest req = new ItemSkusGetRequest();

        // Blank fields fall back to the five basic SKU columns: id, item id, properties, quantity
        // and price.
        req.setFields(fields == null || fields.trim().equals("") ? "sku_id,num_iid,properties,quantity,price" : fields);
        // A null numIids leaves the parameter unset instead of sending an empty value. Any
        // non-null string is passed through without parsing.
        if (numIids != null) {
            req.setNumIids(numIids);
        }

        ItemSkusGetResponse response = OpenServiceClient.getClientAdapter().execute(req);

        if (response.isSuccess()) {
            if (response.getSkus() != null) {
                // toArray with a zero-length array allocates a new Sku[] sized to the list; for
                // example, three SKUs give a length-3 array.
                skus = response.getSkus().toArray(skus);
            }
        } else if (response.getSubCode() == null) {
            throw new ApiException(response.getMsg(), response.getSubMsg());
        } else {
            throw new ApiException(response.getSubCode(), response.getSubMsg());
        }

        return skus;
    }


    /**
     * 批量获取SKU的详细信息
     *
     * @param numIids        SKu所属的商品数字id集合
     * @throws ApiException  调用失败时抛出
     */
    public static Sku[] getItemSkus(String numIids) throws ApiException {
        // Null fields selects the default SKU field list.
        return getItemSkus(null, numIids);
    }

    /**
     * 获取满足条件的商品集合
     *
     *
     * @param fields         需返回的字段列表
     * @param q              查询词
     * @param nicks          卖家昵称,以逗号分隔
     * @param cid            类目ID
     * @param props          商品属性
     * @param productId      商品ID
     * @param  params        一些其他参数
     * @throws ApiException  调用失败时抛出
     */
    public static TwoTuples<Item[],Long> getItems(String fields, String q, String nicks, Long cid, String props,
                                                  Long productId, Map<String, String> params) throws ApiException {

        // When the response has no item list, this zero-length array is returned paired with a
        // null total, because the total is only read alongside the list.
        Item[] items = new Item[0];
        Long totalCount = null;  //搜索总结果数
        ItemsGetRequest req = new ItemsGetRequest();
        // Blank fields select this summary list, which searchItems also uses as its default.
        req.setFields(fields == null || fields.trim().equals("") ?
                "num_iid,title,nick,pic_url,cid,price,type,delist_time,post_fee,score,volume" : fields);
        // Each typed filter is set only when non-null, so an absent argument leaves that request
        // field unset rather than sending an empty value.
        if (q != null) {
            req.setQ(q);
        }
        if (nicks != null) {
            req.setNicks(nicks);
        }
        if (cid != null) {
            req.setCid(cid);
        }
        if (props != null) {
            req.setProps(props);
        }
        if (productId != null) {
            req.setProductId(productId);
        }
        // Optional filters arrive as strings keyed by the exact camel-case names below. Lookups
        // are case-sensitive, so "pageno" would not set the page, and any key not listed is
        // ignored.
        if (params != null) {
            if(params.get("pageNo") != null){
                // Long.valueOf throws NumberFormatException for non-numeric text such as "2a".
                // That unchecked exception reaches the caller directly, not as an ApiException.
                req.setPageNo(Long.valueOf(params.get("pageNo")));
            }
            if(params.get("orderBy")!= null){
                req.setOrderBy(params.get("orderBy"));
            }
            if(params.get("wwStatus") != null){
                // Boolean.valueOf yields true only for "true" in any letter case. Any other text,
                // such as "yes" or "1", sets the filter to false rather than leaving it unset.
                req.setWwStatus(Boolean.valueOf(params.get("wwStatus")));
            }
            if(params.get("postFree") != null){
                req.setPostFree(Boolean.valueOf(params.get("postFree")));
            }
            if(params.get("locationState") != null){
                req.setLocationState(params.get("locationState"));
            }
            if(params.get("locationCity") != null){
                req.setLocationCity(params.get("locationCity"));
            }
            if(params.get("is3D") != null){
                req.setIs3D(Boolean.valueOf(params.get("is3D")));
            }
            if(params.get("startScore") != null){
                req.setStartScore(Long.valueOf(params.get("startScore")));
            }
            if(params.get("endScore") != null){
                req.setEndScore(Long.valueOf(params.get("endScore")));
            }
            if(params.get("startVolume") != null){
                req.setStartVolume(Long.valueOf(params.get("startVolume")));
            }
            if(params.get("endVolume") != null){
                req.setEndVolume(Long.valueOf(params.get("endVolume")));
            }
            if(params.get("oneStation") != null){
                req.setOneStation(Boolean.valueOf(params.get("oneStation")));
            }
            if(params.get("isCod") != null){
                req.setIsCod(Boolean.valueOf(params.get("isCod")));
            }
            if(params.get("isMall") != null){
                req.setIsMall(Boolean.valueOf(params.get("isMall")));
            }
            if(params.get("isPrepay") != null){
                req.setIsPrepay(Boolean.valueOf(params.get("isPrepay")));
            }
            if(params.get("genuineSecurity") != null){
                req.setGenuineSecurity(Boolean.valueOf(params.get("genuineSecurity")));
            }
            if(params.get("stuffStatus") != null){
                req.setStuffStatus(params.get("stuffStatus"));
            }
            if(params.get("startPrice") != null){
                // Price bounds go through Long.valueOf, so a decimal string like "9.5" raises
                // NumberFormatException; only whole-number text is accepted.
                req.setStartPrice(Long.valueOf(params.get("startPrice")));
            }
            if(params.get("endPrice") != null){
                req.setEndPrice(Long.valueOf(params.get("endPrice")));
            }
            if(params.get("pageSize") != null){
                req.setPageSize(Long.valueOf(params.get("pageSize")));
            }
            if(params.get("promotedService")!= null){
                req.setPromotedService(params.get("promotedService"));
            }
        }
        // The request is sent without a session key.
        ItemsGetResponse response = OpenServiceClient.getClientAdapter().execute(req);

        if (response.isSuccess()) {
            if (response.getItems() != null) {
                items = response.getItems().toArray(items);
                // The total is read only when a list is present, so a successful response without
                // items still returns a null total.
                totalCount = response.getTotalResults();
            }
        } else if (response.getSubCode() == null) {
            throw new ApiException(response.getMsg(), response.getSubMsg());
        } else {
            throw new ApiException(response.getSubCode(), response.getSubMsg());
        }

        // The first element of the pair is the item array and the second is the reported total
        // result count.
        return new TwoTuples<>(items, totalCount);

    }


    /**
     * 获取满足条件的商品集合
     *
     *
     * @param fields         需返回的字段列表
     * @param q              查询词
     * @param nicks          卖家昵称,以逗号分隔
     * @param cid            类目ID
     * @param props          商品属性
     * @param productId      商品ID
     * @throws ApiException  调用失败时抛出
     */
    public static TwoTuples<Item[],Long> getItems(String fields, String q, String nicks, Long cid, String props,
                                                  Long productId) throws ApiException {

        // A null params map skips all optional filters.
        return getItems(fields, q, nicks, cid, props, productId, null);
    }

    /**
     * 获取满足条件的商品集合
     *
     * @param q              查询词
     * @param nicks          卖家昵称,以逗号分隔
     * @param cid            类目ID
     * @param props          商品属性
     * @param productId      商品ID
     * @throws ApiException  调用失败时抛出
     */
    public static TwoTuples<Item[],Long> getItems(String q, String nicks, Long cid, String props,
                                                  Long productId) throws ApiException {

        // Null fields and params give the default field list and no extra filters.
        return getItems(null, q, nicks, cid, props, productId, null);
    }

    /**
     * 获取满足条件的商品集合
     *
     * @param q              查询词
     * @throws ApiException  调用失败时抛出
     */
    public static TwoTuples<Item[],Long> getItems(String q) throws ApiException {

        // Only the query word is set; every other filter stays unset.
        return getItems(null, q, null, null, null, null, null);
    }


    /**
     * 获取当前会话用户库存中的商品列表
     *
     * @param fields         需要返回的字段列表
     * @param params         一些其他参数
     * @param top_session    会话Key
     * @throws ApiException  调用失败或日期格式错误时抛出
     */
    public static TwoTuples<Item[], Long> getItemsInventory(String fields, Map<String, String> params, String top_session) throws ApiException {
        // An empty result is returned as a zero-length array with a null total, as in getItems.
        Item[] items = new Item[0];
        Long totalCount = null;  // 搜索总数结果
        ItemsInventoryGetRequest req = new ItemsInventoryGetRequest();
        // Blank fields select this inventory summary list; getItemsOnsale uses the same default.
        req.setFields(fields == null || fields.trim().equals("") ?
                "approve_status,num_iid,title,nick,type,cid,pic_url,num,props,valid_thru," +
                        "list_time,price,has_discount,has_invoice,has_warranty,has_showcase," +
                        "modified,delist_time,postage_id,seller_cids,outer_id" : fields);
        // Here cid comes from the map as a string and is parsed, unlike getItems where it is a
        // typed argument. Besides the keys shared with getItemsOnsale, this method also accepts
        // "banner".
        if (params != null) {
            if (params.get("q") != null) {
                req.setQ(params.get("q"));
            }
            if (params.get("banner") != null) {
                req.setBanner(params.get("banner"));
            }
            if (params.get("cid") != null) {
                // A non-numeric cid string raises NumberFormatException before any request is
                // sent.
                req.setCid(Long.valueOf(params.get("cid")));
            }
            if (params.get("sellerCids") != null) {
                req.setSellerCids(params.get("sellerCids"));
            }
            if (params.get("pageNo") != null) {
                req.setPageNo(Long.valueOf(params.get("pageNo")));
            }
            if (params.get("pageSize") != null) {
                req.setPageSize(Long.valueOf(params.get("pageSize")));
            }
            if (params.get("hasDiscount") != null) {
                req.setHasDiscount(Boolean.valueOf(params.get("hasDiscount")));
            }
            if (params.get("orderBy") != null) {
                req.setOrderBy(params.get("orderBy"));
            }
            if (params.get("isTaobao") != null) {
                req.setIsTaobao(Boolean.valueOf(params.get("isTaobao")));
            }
            if (params.get("isEx") != null) {
                req.setIsEx(Boolean.valueOf(params.get("isEx")));
            }
            if (params.get("hasShowcase") != null) {
                req.setHasShowcase(Boolean.valueOf(params.get("hasShowcase")));
            }
            if (params.get("startModified") != null) {
                // SimpleDateFormat is not thread-safe, so creating a new one for each parse avoids
                // sharing mutable formatter state between concurrent callers of these static
                // methods. The expected text uses a 24-hour clock with seconds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // parse(String) reads from the start of the text and ignores anything after a
                    // full match. The formatter's default lenient mode rolls out-of-range fields
                    // over into the next unit instead of rejecting them; only text that cannot be
                    // matched at all raises ParseException.
                    req.setStartModified(sdf.parse(params.get("startModified")));
                } catch (ParseException e) {
                    // The ParseException becomes an ApiException with a fixed message and an empty
                    // second argument, so callers handle one checked exception type for both bad
                    // dates and failed calls.
                    throw new ApiException("Date Format Error", "");
                }
            }
            // The start and end bounds are parsed independently; nothing here compares them.
            if (params.get("endModified") != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    req.setEndModified(sdf.parse(params.get("endModified")));
                } catch (ParseException e) {
                    throw new ApiException("Date Format Error", "");
                }
            }
        }
        // A null session becomes an empty string before it reaches the session-taking execute
        // overload.
        String session = top_session == null ? "" : top_session;
        ItemsInventoryGetResponse response = OpenServiceClient.getClientAdapter().execute(req, session);

        if (response.isSuccess()) {
            if (response.getItems() != null) {
                items = response.getItems().toArray(items);
                // As in getItems, the total is only taken when the item list is present.
                totalCount = response.getTotalResults();
            }
        } else if (response.getSubCode() == null) {
            throw new ApiException(response.getMsg(), response.getSubMsg());
        } else {
            throw new ApiException(response.getSubCode(), response.getSubMsg());
        }

        // The pair holds the item array first and the total result count second.
        return new TwoTuples<>(items, totalCount);
    }


    /**
     * 获取当前会话用户库存中的商品列表
     *
     * @param fields         需要返回的字段列表
     * @param top_session    会话Key
     * @throws ApiException  调用失败时抛出
     */
    public static TwoTuples<Item[], Long> getItemsInventory(String fields, String top_session) throws ApiException {
        // No optional filters are applied.
        return getItemsInventory(fields, null, top_session);
    }

    /***
     * 获取当前会话用户库存中的商品列表
     *
     * @param top_session    会话Key
     * @throws ApiException  调用失败时抛出
     */
    public static TwoTuples<Item[], Long> getItemsInventory(String top_session) throws ApiException {
        // Default fields and no filters; only the session key varies.
        return getItemsInventory(null, null, top_session);
    }
    /**
     * 根据商品ID串批量获取商品的列表信息
     *
     * @param fields            需要返回的列表
     * @param numIids           商品数字id集合
     * @param top_session       会话Key
     * @throws ApiException     调用失败时抛出
     */
    public static Item[] getItemsList(String fields, String numIids, String top_session) throws ApiException {
        // A missing list in a successful response yields this empty array, never null.
        Item[] items = new Item[0];
        ItemsListGetRequest req = new ItemsListGetRequest();
        // Blank fields, including the empty string the shorter overloads pass, fall back to just
        // num_iid, title and nick.
        req.setFields(fields == null || fields.trim().equals("") ? "num_iid,title,nick" : fields);
        if (numIids != null) {
            req.setNumIids(numIids);
        }
        // A null session is sent as an empty string.
        String session = top_session == null ? "" : top_session;
        ItemsListGetResponse response = OpenServiceClient.getClientAdapter().execute(req, session);

        if (response.isSuccess()) {
            // The list is read once into a local; if it is null, the empty array stays as the
            // result.
            List<Item> itemList = response.getItems();
            if (itemList != null) {
                items = itemList.toArray(items);
            }
        } else if (response.getSubCode() == null) {
            throw new ApiException(response.getMsg(), response.getSubMsg());
        } else {
            throw new ApiException(response.getSubCode(), response.getSubMsg());
        }

        return items;
    }

    /**
     * 根据商品ID串批量获取商品的列表信息
     * @param fields            需要返回的列表
     * @param numIids           商品数字id集合
     * @throws ApiException     调用失败时抛出
     */
    public static Item[] getItemsList(String fields, String numIids) throws ApiException {
        // Passes an empty session string, the same value the full overload would substitute for
        // null.
        return getItemsList(fields, numIids, "");
    }

    /**
     * 根据商品ID串批量获取商品的列表信息
     *
     * @param numIids           商品数字id集合
     * @throws ApiException     调用失败时抛出
     */
    public static Item[] getItemsList(String numIids) throws ApiException {
        // The empty fields string trims to empty and so selects the three-field default.
        return getItemsList("", numIids, "");
    }


    /**
     * 获取当前用户出售中的商品列表
     *
     * @param fields            需要返回的字段列表
     * @param params            一些其他参数
     * @param top_session       会话Key
     * @throws ApiException     调用失败或日期格式错误时抛出
     *
     */
    public static TwoTuples<Item[],Long> getItemsOnsale(String fields, Map<String, String> params, String top_session) throws ApiException {
        // An empty result is a zero-length array with a null total.
        Item[] items = new Item[0];
        Long totalCount = null;
        ItemsOnsaleGetRequest req = new ItemsOnsaleGetRequest();
        // Same default field list as getItemsInventory.
        req.setFields(fields == null || fields.trim().equals("") ?
                "approve_status,num_iid,title,nick,type,cid,pic_url,num,props,valid_thru,list_time,price,has_discount,has_invoice,has_warranty,has_showcase,modified,delist_time,postage_id,seller_cids,outer_id" : fields);
        // Accepts the inventory keys except "banner", which is ignored here.
        if (params != null) {
            if (params.get("q") != null) {
                req.setQ(params.get("q"));
            }
            if (params.get("cid") != null) {
                req.setCid(Long.valueOf(params.get("cid")));
            }
            if (params.get("sellerCids") != null) {
                req.setSellerCids(params.get("sellerCids"));
            }
            if (params.get("pageNo") != null) {
                // Numeric keys (cid, pageNo, pageSize) raise NumberFormatException on non-numeric
                // text.
                req.setPageNo(Long.valueOf(params.get("pageNo")));
            }
            if (params.get("hasDiscount") != null) {
                req.setHasDiscount(Boolean.valueOf(params.get("hasDiscount")));
            }
            if (params.get("hasShowcase") != null) {
                req.setHasShowcase(Boolean.valueOf(params.get("hasShowcase")));
            }
            if (params.get("orderBy") != null) {
                req.setOrderBy(params.get("orderBy"));
            }
            if (params.get("isTaobao") != null) {
                // Boolean keys become true only for "true" in any letter case; any other value
                // sets them to false.
                req.setIsTaobao(Boolean.valueOf(params.get("isTaobao")));
            }
            if (params.get("isEx") != null) {
                req.setIsEx(Boolean.valueOf(params.get("isEx")));
            }
            if (params.get("pageSize") != null) {
                req.setPageSize(Long.valueOf(params.get("pageSize")));
            }
            if (params.get("startModified") != null) {
                // A fresh formatter is built per value for the same thread-safety reason as in
                // getItemsInventory, and it uses the same lenient parsing.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    req.setStartModified(sdf.parse(params.get("startModified")));
                } catch (ParseException e) {
                    // Date parse failures surface as ApiException with a fixed message, matching
                    // the inventory method.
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
        }
        // A null session is sent as an empty string.
        String session = top_session == null ? "" : top_session;
        ItemsOnsaleGetResponse response = OpenServiceClient.getClientAdapter().execute(req, session);


        if (response.isSuccess()) {
            if (response.getItems() != null) {
                items = response.getItems().toArray(items);
                // The total is only set when items are present, so it can be null on a successful
                // call.
                totalCount = response.getTotalResults();
            }
        } else if (response.getSubCode() == null) {
            throw new ApiException(response.getMsg(), response.getSubMsg());
        } else {
            throw new ApiException(response.getSubCode(), response.getSubMsg());
        }

        // The pair holds the item array first and the total count second.
        return new TwoTuples<>(items, totalCount);
    }

    /**
     * 获取当前用户出售中的商品列表
     *
     * @param fields            需要返回的字段列表
     * @param top_session       会话Key
     * @throws ApiException     调用失败时抛出
     */
    public static TwoTuples<Item[],Long> getItemsOnsale(String fields, String top_session) throws ApiException {
        // Delegates with no optional filters.
        return getItemsOnsale(fields, null, top_session);
    }

    /**
     * 获取当前用户出售中的商品列表
     *
     * @param top_session       会话Key
     * @throws ApiException     调用失败时抛出
     */
    public static TwoTuples<Item[],Long> getItemsOnsale(String top_session) throws ApiException {
        // Default fields, no filters, only the session key.
        return getItemsOnsale(null, null, top_session);
    }

    /**
     * 商品搜索
     *
     * @param fields                 需返回的字段列表
     * @param q                      查询词
     * @param cid                    类目ID
     * @param nicks                  卖家昵称,以逗号分隔
     * @param props                  商品属性
     * @param productId              商品ID
     * @param params                 一些其他参数
     * @return 没有搜索结果时返回null
     * @throws ApiException          调用失败时抛出
     */

    public static TwoTuples<ItemSearch,Long> searchItems(String fields, String q, Long cid, String nicks, String props,
                                           Long productId, Map<String, String> params) throws ApiException {

        // Note the argument order: cid comes before nicks here, while getItems takes nicks before
        // cid. Swapping them compiles fine whenever cid is passed as null, so check call sites
        // carefully.
        ItemsSearchRequest req = new ItemsSearchRequest();
        // itemSearch stays null unless the response carries one, and in that case the method
        // returns null instead of a pair.
        ItemSearch itemSearch = null;
        Long totalCount = null;    //搜索总结果数
        // Blank fields fall back to the same summary list getItems uses.
        req.setFields(fields == null || fields.trim().equals("") ?
                "num_iid,title,nick,pic_url,cid,price,type,delist_time,post_fee,score,volume" : fields);
        // Typed filters are set only when non-null, leaving absent ones unset.
        if (q != null) {
            req.setQ(q);
        }
        if (cid != null) {
            req.setCid(cid);
        }
        if (nicks != null) {
            req.setNicks(nicks);
        }
        if (props != null) {
            req.setProps(props);
        }
        if (productId != null) {
            req.setProductId(productId);
        }
        // Recognises every key getItems accepts, plus auctionFlag, autoPost and hasDiscount.
        // Numeric keys raise NumberFormatException on bad text, and boolean keys are true only for
        // "true".
        if (params != null) {
            if (params.get("orderBy") != null) {
                req.setOrderBy(params.get("orderBy"));
            }
            if (params.get("wwStatus") != null) {
                req.setWwStatus(Boolean.valueOf(params.get("wwStatus")));
            }
            if (params.get("postFree") != null) {
                req.setPostFree(Boolean.valueOf(params.get("postFree")));
            }
            if (params.get("locationState") != null) {
                req.setLocationState(params.get("locationState"));
            }
            if (params.get("locationCity") != null) {
                req.setLocationCity(params.get("locationCity"));
            }
            if (params.get("is3D") != null) {
                req.setIs3D(Boolean.valueOf(params.get("is3D")));
            }
            if (params.get("startScore") != null) {
                req.setStartScore(Long.valueOf(params.get("startScore")));
            }
            if (params.get("endScore") != null) {
                req.setEndScore(Long.valueOf(params.get("endScore")));
            }
            if (params.get("startVolume") != null) {
                req.setStartVolume(Long.valueOf(params.get("startVolume")));
            }
            if (params.get("endVolume") != null) {
                req.setEndVolume(Long.valueOf(params.get("endVolume")));
            }
            if (params.get("oneStation") != null) {
                req.setOneStation(Boolean.valueOf(params.get("oneStation")));
            }
            if (params.get("isCod") != null) {
                req.setIsCod(Boolean.valueOf(params.get("isCod")));
            }
            if (params.get("isMall") != null) {
                req.setIsMall(Boolean.valueOf(params.get("isMall")));
            }
            if (params.get("isPrepay") != null) {
                req.setIsPrepay(Boolean.valueOf(params.get("isPrepay")));
            }
            if (params.get("genuineSecurity") != null) {
                req.setGenuineSecurity(Boolean.valueOf(params.get("genuineSecurity")));
            }
            if (params.get("promotedService") != null) {
                req.setPromotedService(params.get("promotedService"));
            }
            if (params.get("stuffStatus") != null) {
                req.setStuffStatus(params.get("stuffStatus"));
            }
            if (params.get("startPrice") != null) {
                req.setStartPrice(Long.valueOf(params.get("startPrice")));
            }
            if (params.get("endPrice") != null) {
                req.setEndPrice(Long.valueOf(params.get("endPrice")));
            }
            if (params.get("pageNo") != null) {
                req.setPageNo(Long.valueOf(params.get("pageNo")));
            }
            if (params.get("pageSize") != null) {
                req.setPageSize(Long.valueOf(params.get("pageSize")));
            }
            if (params.get("auctionFlag") != null) {
                req.setAuctionFlag(Boolean.valueOf(params.get("auctionFlag")));
            }
            if (params.get("autoPost") != null) {
                req.setAutoPost(Boolean.valueOf(params.get("autoPost")));
            }
            if (params.get("hasDiscount") != null) {
                req.setHasDiscount(Boolean.valueOf(params.get("hasDiscount")));
            }
        }
        // Sent without a session key, like getItems.
        ItemsSearchResponse response = OpenServiceClient.getClientAdapter().execute(req);

        if (response.isSuccess()) {
            // The total count is read only when an ItemSearch is present.
            if (response.getItemSearch() != null) {
                itemSearch = response.getItemSearch();
                totalCount = response.getTotalResults();
            }
        } else if (response.getSubCode() == null) {
            throw new ApiException(response.getMsg(), response.getSubMsg());
        } else {
            throw new ApiException(response.getSubCode(), response.getSubMsg());
        }

        // Unlike the other list methods, which return an empty array, this returns null when
        // nothing was found, so callers must null-check before reading either element.
        return itemSearch == null ? null : new TwoTuples<>(itemSearch, totalCount);
    }


    /**
     * 商品搜索
     *
     * @param fields                 需返回的字段列表
     * @param q                      查询词
     * @param cid                    类目ID
     * @param nicks                  卖家昵称,以逗号分隔
     * @param props                  商品属性
     * @param productId              商品ID
     * @return 没有搜索结果时返回null
     * @throws ApiException          调用失败时抛出
     */

    public static TwoTuples<ItemSearch,Long> searchItems(String fields, String q, Long cid, String nicks, String props,
                                                         Long productId) throws ApiException {

        // A null params map skips all optional filters.
        return searchItems(fields, q, cid, nicks, props, productId, null);
    }

    /**
     * 商品搜索
     *
     * @param fields                 需返回的字段列表
     * @param q                      查询词
     * @return 没有搜索结果时返回null
     * @throws ApiException          调用失败时抛出
     */

    public static TwoTuples<ItemSearch,Long> searchItems(String fields, String q) throws ApiException {

        // Only fields and the query word are set; cid, nicks, props, productId and params are all
        // null.
        return searchItems(fields, q, null, null, null, null, null);
    }




}
