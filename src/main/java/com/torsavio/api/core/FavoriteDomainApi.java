/*
 * Wraps two favorites calls: adding an item or shop to favorites, and listing favorites a page at
 * a time. Both send a session key and turn a null key into an empty string. Missing arguments are
 * either left unset or replaced by defaults before the request is sent. An unsuccessful response
 * becomes an ApiException built from the sub code when there is one. searchFavorite always returns
 * a pair, with a count of 0 and an empty array when nothing comes back.
 */
package com.torsavio.api.core;

import com.torsavio.api.domain.TwoTuples;
import com.taobao.api.ApiException;
import com.taobao.api.domain.CollectItem;
import com.taobao.api.request.FavoriteAddRequest;
import com.taobao.api.request.FavoriteSearchRequest;
import com.taobao.api.response.FavoriteAddResponse;
import com.taobao.api.response.FavoriteSearchResponse;

import java.util.List;

/**
 * 
 * 此类中封装收藏夹操作的API。
 *
 *
 */
public class FavoriteDomainApi {

    /**
     * favorite.add ( 收藏宝贝或店铺 )
     * @param itemNumid
     * 属性要求：必填（如果收藏的类型为宝贝）
     * @param collectType
     * 属性要求：必填（取值范围：(0,b,s,m]）
     * @param isShared
     * 属性要求：可选，传递为true时，该收藏将会变成其他人可见，不传递时为false
     * @param sessionKey
     * 属性要求：可选
     * throws com.taobao.api.ApiException
     * @return Boolean（true:成功，false:失败，失败时会发生异常）
     */
    public static Boolean addFavorite(Long itemNumid, String collectType, Boolean isShared, String sessionKey) throws ApiException {
        // Stays null only if a successful response has no success flag; failure throws.
        Boolean object = null;
        FavoriteAddRequest request = new FavoriteAddRequest();
        if (itemNumid != null) {
            request.setItemNumid(itemNumid);
        }
        if (collectType != null) {
            request.setCollectType(collectType);
        }
        // A null isShared is sent as false, so the favorite is not shared unless asked.
        request.setShared(isShared == null ? false : isShared);
        sessionKey = (sessionKey == null ? "" : sessionKey);
        FavoriteAddResponse apiResponse = OpenServiceClient.getClientAdapter().execute(request, sessionKey);
        if (apiResponse.isSuccess()) {
            object = apiResponse.getSuccess();
        } else {
            if (apiResponse.getSubCode() == null) {
                // Unlike the other error paths, only the top-level message is passed here, so the
                // sub message is left out.
                throw new ApiException(apiResponse.getMsg());
            } else {
                throw new ApiException(apiResponse.getSubCode(), apiResponse.getSubMsg());
            }
        }
        return object;
    }

    /**
     * favorite.search ( 获取收藏的宝贝或店铺列表 )
     * @param userNick
     * 属性要求：可选
     * @param collectType
     * 属性要求：可选（取值范围：(0,b,s,m]）
     * @param pageNo
     * 属性要求：可选（起始值:1,默认值：1）
     * @param sessionKey
     * 属性要求：可选
     * @return TwoTuples(总数, CollectItem[])
     * @throws com.taobao.api.ApiException
     */
    public static TwoTuples<Long, CollectItem[]> searchFavorite(String userNick, String collectType, Long pageNo, String sessionKey) throws ApiException {
        // These defaults are what callers get when a successful response carries no items.
        Long count = 0L;
        CollectItem[] array = new CollectItem[]{};
        FavoriteSearchRequest request = new FavoriteSearchRequest();
        // A null nick and a null type are sent as empty strings, and a missing page number becomes
        // 1.
        request.setUserNick(userNick == null ? "" : userNick);
        request.setCollectType(collectType == null ? "" : collectType);
        request.setPageNo(pageNo == null ? 1L : pageNo);
        sessionKey = (sessionKey == null ? "" : sessionKey);
        FavoriteSearchResponse apiResponse = OpenServiceClient.getClientAdapter().execute(request, sessionKey);
        if (apiResponse.isSuccess()) {
            if (apiResponse.getCollectItems() != null) {
                List<CollectItem> list = apiResponse.getCollectItems();
                array = list.toArray(array);
                // The total is read only when the item list is present, so a response with a total
                // but no list still reports 0.
                count = apiResponse.getTotalResults();
            }
        } else {
            if (apiResponse.getSubCode() == null) {
                throw new ApiException(apiResponse.getMsg(), apiResponse.getSubMsg());
            } else {
                throw new ApiException(apiResponse.getSubCode(), apiResponse.getSubMsg());
            }
        }
        return new TwoTuples<Long, CollectItem[]>(count, array);
    }
}
