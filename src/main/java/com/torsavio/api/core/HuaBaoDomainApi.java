/*
 * Wraps six read-only calls for poster channels, posters, their pictures and recommended goods.
 * Each method builds a request and fills in defaults for missing arguments. It then runs the
 * request with no session key and copies any result list into an array. A null response is
 * tolerated: the method returns null or an empty array instead of throwing. An unsuccessful
 * response throws ApiException from the sub code when there is one and from the message otherwise.
 */
package com.torsavio.api.core;

import com.torsavio.api.domain.TwoTuples;
import com.taobao.api.ApiException;
import com.taobao.api.domain.Poster;
import com.taobao.api.domain.PosterChannel;
import com.taobao.api.domain.PosterGoodsInfo;
import com.taobao.api.domain.PosterPicture;
import com.taobao.api.request.HuabaoChannelGetRequest;
import com.taobao.api.request.HuabaoChannelsGetRequest;
import com.taobao.api.request.HuabaoPosterGetRequest;
import com.taobao.api.request.HuabaoPosterGoodsinfoGetRequest;
import com.taobao.api.request.HuabaoPostersGetRequest;
import com.taobao.api.request.HuabaoSpecialpostersGetRequest;
import com.taobao.api.response.HuabaoChannelGetResponse;
import com.taobao.api.response.HuabaoChannelsGetResponse;
import com.taobao.api.response.HuabaoPosterGetResponse;
import com.taobao.api.response.HuabaoPosterGoodsinfoGetResponse;
import com.taobao.api.response.HuabaoPostersGetResponse;
import com.taobao.api.response.HuabaoSpecialpostersGetResponse;

import java.util.List;

/**
 * 
 * 此类中封装花宝的API。
 *
 *
 */
public class HuaBaoDomainApi {

    /**
     * taobao.huabao.channel.get ( 获取单个频道。 )
     * @param channelId
     * 属性要求：可选（频道ID，0表示获取首页频道，不传为获取0频道）
     * @return PosterChannel
     * @throws com.taobao.api.ApiException
     */
    public static PosterChannel getHuaBaoChannel(Long channelId) throws ApiException {
        // Returned as null when the response is null or a successful response has no channel.
        PosterChannel object = null;
        HuabaoChannelGetRequest request = new HuabaoChannelGetRequest();
        // A null channel id is sent as 0.
        request.setChannelId(channelId == null ? 0L : channelId);
        HuabaoChannelGetResponse apiResponse = OpenServiceClient.getClientAdapter().execute(request);
        // Only a response that is present and unsuccessful throws; a null response falls through
        // to return null.
        if (apiResponse != null) {
            if (apiResponse.isSuccess()) {
                object = apiResponse.getChannel();
            } else {
                if (apiResponse.getSubCode() == null) {
                    throw new ApiException(apiResponse.getMsg(), apiResponse.getSubMsg());
                } else {
                    throw new ApiException(apiResponse.getSubCode(), apiResponse.getSubMsg());
                }
            }
        }
        return object;
    }

    /**
     * taobao.huabao.channels.get ( 获取所有花宝频道列表。 )
     * @return Array of PosterChannel
     * @throws com.taobao.api.ApiException
     */
    public static PosterChannel[] getHuaBaoChannels() throws ApiException {
        HuabaoChannelsGetRequest request = new HuabaoChannelsGetRequest();
        HuabaoChannelsGetResponse apiResponse = OpenServiceClient.getClientAdapter().execute(request);
        // Stays empty when the response or its channel list is null, so callers never get null.
        PosterChannel[] array = new PosterChannel[]{};
        if (apiResponse != null) {
            if (apiResponse.isSuccess()) {
                if (apiResponse.getChannels() != null) {
                    List<PosterChannel> list = apiResponse.getChannels();
                    array = list.toArray(array);
                }
            } else {
                if (apiResponse.getSubCode() == null) {
                    throw new ApiException(apiResponse.getMsg(), apiResponse.getSubMsg());
                } else {
                    throw new ApiException(apiResponse.getSubCode(), apiResponse.getSubMsg());
                }
            }
        }
        return array;
    }

    /**
     * taobao.huabao.poster.get ( 获取单个花宝海报详细信息。 )
     * @param posterId
     * 属性要求：必填（花宝ID）
     * @return TwoTuples(Poster, PosterPicture[])
     * @throws com.taobao.api.ApiException
     */
    public static TwoTuples<Poster, PosterPicture[]> getHuaBaoPoster(Long posterId) throws ApiException {
        // Both parts start empty, so the returned pair is never null but may hold a null poster.
        Poster object = null;
        PosterPicture[] array = new PosterPicture[]{};
        HuabaoPosterGetRequest request = new HuabaoPosterGetRequest();
        // A null poster id leaves the field unset and sends the request without an id.
        if (posterId != null) {
            request.setPosterId(posterId);
        }
        HuabaoPosterGetResponse apiResponse = OpenServiceClient.getClientAdapter().execute(request);
        if (apiResponse != null) {
            if (apiResponse.isSuccess()) {
                object = apiResponse.getPoster();
                // Pictures are copied only on success, and only when the response has a picture
                // list.
                if (apiResponse.getPics() != null) {
                    array = apiResponse.getPics().toArray(array);
                }
            } else {
                if (apiResponse.getSubCode() == null) {
                    throw new ApiException(apiResponse.getMsg(), apiResponse.getSubMsg());
                } else {
                    throw new ApiException(apiResponse.getSubCode(), apiResponse.getSubMsg());
                }
            }
        }
        return new TwoTuples<Poster, PosterPicture[]>(object, array);
    }

    /**
     * taobao.huabao.poster.goodsinfo.get ( 获取单个海报推荐商品信息。 )
     * @param posterId
     * 属性要求：必填
     * @return Array of PosterGoodsInfo
     * @throws com.taobao.api.ApiException
     */
    public static PosterGoodsInfo[] getHuaBaoPosterGoodsInfo(Long posterId) throws ApiException {
        HuabaoPosterGoodsinfoGetRequest request = new HuabaoPosterGoodsinfoGetRequest();
        if (posterId != null) {
            request.setPosterId(posterId);
        }
        HuabaoPosterGoodsinfoGetResponse apiResponse = OpenServiceClient.getClientAdapter().execute(request);
        // Stays empty when the response or its goods list is missing.
        PosterGoodsInfo[] array = new PosterGoodsInfo[]{};
        if (apiResponse != null) {
            if (apiResponse.isSuccess()) {
                if (apiResponse.getGoodsinfolist() != null) {
                    array = apiResponse.getGoodsinfolist().toArray(array);
                }
            } else {
                if (apiResponse.getSubCode() == null) {
                    throw new ApiException(apiResponse.getMsg(), apiResponse.getSubMsg());
                } else {
                    throw new ApiException(apiResponse.getSubCode(), apiResponse.getSubMsg());
                }
            }
        }
        return array;
    }

    /**
     * taobao.huabao.posters.get ( 获取某频道下的海报列表。 )
     * @param channelId
     * 属性要求：可选（频道ID,0表示获取首页频道,默认0）
     * @param pageSize
     * 属性要求：可选（分页大小，默认20）
     * @param pageNo
     * 属性要求：可选（起始值为：1，默认值为：1）
     * @return Array of Poster
     * @throws com.taobao.api.ApiException
     */
    public static Poster[] getHuaBaoPosters(Long channelId, Long pageSize, Long pageNo) throws ApiException {
        HuabaoPostersGetRequest request = new HuabaoPostersGetRequest();
        // Unlike getHuaBaoChannel, a null channel id is left unset rather than sent as 0.
        if (channelId != null) {
            request.setChannelId(channelId);
        }
        // Missing paging values become a page size of 20 and page 1.
        request.setPageSize(pageSize == null ? 20L : pageSize);
        request.setPageNo(pageNo == null ? 1L : pageNo);
        HuabaoPostersGetResponse apiResponse = OpenServiceClient.getClientAdapter().execute(request);
        // An empty array, not null, when the response or its poster list is missing.
        Poster[] array = new Poster[]{};
        if (apiResponse != null) {
            if (apiResponse.isSuccess()) {
                if (apiResponse.getPosters() != null) {
                    array = apiResponse.getPosters().toArray(array);
                }
            } else {
                if (apiResponse.getSubCode() == null) {
                    throw new ApiException(apiResponse.getMsg(), apiResponse.getSubMsg());
                } else {
                    throw new ApiException(apiResponse.getSubCode(), apiResponse.getSubMsg());
                }
            }
        }
        return array;
    }

    /**
     * taobao.huabao.posters.get ( 获取某频道下的海报列表。 )
     * @param channelId
     * 属性要求：可选（频道ID,0表示获取首页频道,默认0）
     * @return Array of Poster
     * @throws com.taobao.api.ApiException
     */
    public static Poster[] getHuaBaoPosters(Long channelId) throws ApiException {
        // Leaves the channel unset when it is null and asks for the first page of 20 posters.
        return getHuaBaoPosters(channelId, null, null);
    }

    /**
     * taobao.huabao.specialposters.get ( 获取2个频道下的海报列表，第一个频道+第二个频道 )
     * @param channelIds
     * 属性要求：可选（频道ID,0表示获取首页频道,默认0，多个用,隔开）
     * @param number
     * 属性要求：可选
     * @param type
     * 属性要求：可选（cm表示是取两个频道下的新海报）
     * @return Array of Poster
     * @throws com.taobao.api.ApiException
     */
    public static Poster[] getHuaBaoSpecialposters(String channelIds, Long number, String type) throws ApiException {
        HuabaoSpecialpostersGetRequest request = new HuabaoSpecialpostersGetRequest();
        if (channelIds != null) {
            request.setChannelIds(channelIds);
        }
        // A missing count becomes 10 before it is set on the request.
        if (number == null) {
            number = 10L;
        }
        request.setNumber(number);
        // The type is sent only when given; channelIds likewise goes unset when null.
        if (type != null) {
            request.setType(type);
        }
        HuabaoSpecialpostersGetResponse apiResponse = OpenServiceClient.getClientAdapter().execute(request);
        // Filled only from a successful response that has a poster list.
        Poster[] array = new Poster[]{};
        if (apiResponse != null) {
            if (apiResponse.isSuccess()) {
                if (apiResponse.getPosters() != null) {
                    array = apiResponse.getPosters().toArray(array);
                }
            } else {
                if (apiResponse.getSubCode() == null) {
                    throw new ApiException(apiResponse.getMsg(), apiResponse.getSubMsg());
                } else {
                    throw new ApiException(apiResponse.getSubCode(), apiResponse.getSubMsg());
                }
            }
        }
        return array;
    }

    /**
     * taobao.huabao.specialposters.get ( 获取2个频道下的海报列表，第一个频道+第二个频道 )
     * @param channelIds
     * 属性要求：可选（频道ID,0表示获取首页频道,默认0，多个用,隔开）
     * @param type
     * 属性要求：可选（cm表示是取两个频道下的新海报）
     * @return Array of Poster
     * @throws com.taobao.api.ApiException
     */
    public static Poster[] getHuaBaoSpecialposters(String channelIds, String type) throws ApiException {
        // The null count is replaced by 10 in the full overload.
        return getHuaBaoSpecialposters(channelIds, null, type);
    }

}
