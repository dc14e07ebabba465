/*
 * Wraps four category calls: the seller's authorized brands and categories, the standard
 * categories, their properties and their property values. Each method fills in default fields when
 * none are given, sets only the parameters that are present, and runs the request through the
 * shared client adapter. Only getSellerAuthorize sends a session key. Results come back as a
 * TwoTuples pair of the response's last-modified date and an array. An unsuccessful response
 * becomes an ApiException built from the sub code when there is one, and from the top-level
 * message otherwise. Date arguments are parsed with the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.torsavio.api.core;

import com.torsavio.api.domain.TwoTuples;
import com.taobao.api.ApiException;
import com.taobao.api.domain.ItemCat;
import com.taobao.api.domain.ItemProp;
import com.taobao.api.domain.PropValue;
import com.taobao.api.domain.SellerAuthorize;
import com.taobao.api.request.ItemcatsAuthorizeGetRequest;
import com.taobao.api.request.ItemcatsGetRequest;
import com.taobao.api.request.ItempropsGetRequest;
import com.taobao.api.request.ItempropvaluesGetRequest;
import com.taobao.api.response.ItemcatsAuthorizeGetResponse;
import com.taobao.api.response.ItemcatsGetResponse;
import com.taobao.api.response.ItempropsGetResponse;
import com.taobao.api.response.ItempropvaluesGetResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 
 * 此类中封装关于类目操作的API。
 *
 *
 */
public class CategoryDomainApi {

    /**
     * itemcats.authorize.get ( 获取当前会话用户被授权品牌以及类目信息。 )
     * @param fields
     *            属性要求：所有字段。
     * @param sessionKey
     *            属性要求：
     * @return SellerAuthorize 返回的对象实例
     * @throws com.taobao.api.ApiException
     */
    public static SellerAuthorize getSellerAuthorize(String fields, String sessionKey) throws ApiException {
        // This instance is never returned as is: success replaces it with the response value,
        // which may be null, and failure throws.
        SellerAuthorize object = new SellerAuthorize();
        ItemcatsAuthorizeGetRequest request = new ItemcatsAuthorizeGetRequest();
        // A null, empty or whitespace-only field list falls back to the full default list.
        fields = (fields == null || fields.trim().equals("") ?
                "brand.vid,brand.name,item_cat.cid,item_cat.name,item_cat.status," +
                "item_cat.sort_order,item_cat.parent_cid,item_cat.is_parent" : fields );
        request.setFields(fields);
        // A null session key is sent as an empty string rather than through the call with no
        // session.
        sessionKey = (sessionKey == null ? "" : sessionKey);
        ItemcatsAuthorizeGetResponse apiResponse = OpenServiceClient.getClientAdapter().execute(request, sessionKey);
        if (apiResponse.isSuccess()) {
            object = apiResponse.getSellerAuthorize();
        } else {
            // Without a sub code the top-level message becomes the first exception argument; with
            // one, the sub code does, and the sub message is the second argument either way.
            if (apiResponse.getSubCode() == null) {
                throw new ApiException(apiResponse.getMsg(), apiResponse.getSubMsg());
            } else {
                throw new ApiException(apiResponse.getSubCode(), apiResponse.getSubMsg());
            }
        }
        return object;
    }

    /**
     * itemcats.get ( 获取后台供卖家发布商品的标准商品类目 )
     * @param fields
     * 属性要求：cid,parent_cid,name,is_parent（默认）
     * @param parentCid
     * 属性要求：必填(如果不传cids，则必填)
     * @param cids
     * 属性要求：必填(如果不传parent_cid,则必填)
     * @param dateTime
     * 属性要求：可选
     * @return Array of ItemCat
     * @throws com.taobao.api.ApiException
     */
    public static TwoTuples<Date, ItemCat[]> getItemcats(String fields, Long parentCid, String cids,
                                                         String dateTime) throws ApiException {
        // Stays null when a successful response carries no category list, so callers must tell
        // null apart from an empty array.
        TwoTuples<Date, ItemCat[]> object = null;
        // The empty array only supplies the element type; toArray returns a new array of the right
        // size when the list is not empty.
        ItemCat[] array = new ItemCat[]{};
        ItemcatsGetRequest request = new ItemcatsGetRequest();
        fields = (fields == null || fields.trim().equals("") ?
                "cid,parent_cid,name,is_parent" : fields);
        request.setFields(fields);
        // parentCid and cids are sent only when present, so passing neither sends a request with
        // neither set.
        if (parentCid != null) {
            request.setParentCid(parentCid);
        }
        if (cids != null) {
            request.setCids(cids);
        }
        if (dateTime != null) {
            // The date must have a four-digit year, month, day and 24-hour time to the second,
            // separated by dashes, a space and colons.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                request.setDatetime(dateFormat.parse(dateTime));
            } catch (ParseException e) {
                // A parse failure becomes an ApiException with a fixed message and an empty second
                // argument, so the bad input is not in the exception.
                throw new ApiException("Date Format Error", "");
            }
        }
        // Runs without a session key, unlike getSellerAuthorize.
        ItemcatsGetResponse apiResponse = OpenServiceClient.getClientAdapter().execute(request);
        if (apiResponse.isSuccess()) {
            List<ItemCat> list = apiResponse.getItemCats();
            if (list != null) {
                array = list.toArray(array);
                object = new TwoTuples<Date, ItemCat[]>(apiResponse.getLastModified(), array);
            }
        } else {
            if (apiResponse.getSubCode() == null) {
                throw new ApiException(apiResponse.getMsg(), apiResponse.getSubMsg());
            } else {
                throw new ApiException(apiResponse.getSubCode(), apiResponse.getSubMsg());
            }
        }
        return object;
    }

    /**
     * itemcats.get ( 获取后台供卖家发布商品的标准商品类目 )
     * @param parentCid
     * 属性要求：必填(如果不传cids，则必填)
     * @param cids
     * 属性要求：必填(如果不传parent_cid,则必填)
     * @param dateTime
     * 属性要求：可选
     * @return Array of ItemCat
     * @throws com.taobao.api.ApiException
     */
    public static TwoTuples<Date, ItemCat[]> getItemcats(Long parentCid, String cids, String dateTime) throws ApiException {
        // Passing null fields selects the default field list.
        return getItemcats(null, parentCid, cids, dateTime);
    }

    /**
     * itemprops.get ( 获取标准商品类目属性 )
     *
     * @return Array of ItemProp
     * @throws com.taobao.api.ApiException
     */
    public static TwoTuples<Date, ItemProp[]> getItemprops(String fields, Long cid, Map<String, String> optionalParams) throws ApiException {
        TwoTuples<Date, ItemProp[]> object = null;
        ItempropsGetRequest request = new ItempropsGetRequest();
        fields = (fields == null || fields.trim().equals("") ?
                "pid,name,must,multi,prop_values" : fields);
        request.setFields(fields);
        // A null cid is sent as 0 instead of being left unset.
        request.setCid(cid == null ? 0L : cid);
        // 判断可选项参数是否为空，如果不为空，转化为基本类型值，设置属性。
        if (optionalParams != null) {
            // pid
            if (optionalParams.get("pid") != null) {
                // Long.valueOf throws NumberFormatException on text that is not a number, and
                // nothing here catches it.
                request.setPid(Long.valueOf(optionalParams.get("pid")));
            }
            // parentPid
            if (optionalParams.get("parentPid") != null) {
                request.setParentPid(Long.valueOf(optionalParams.get("parentPid")));
            }
            // isKeyProp
            if (optionalParams.get("isKeyProp") != null) {
                // Boolean.valueOf gives true only for "true", in any case; "yes" or "1" is sent as
                // false, not ignored.
                request.setIsKeyProp(Boolean.valueOf(optionalParams.get("isKeyProp")));
            }
            // isSaleProp
            if (optionalParams.get("isSaleProp") != null) {
                request.setIsSaleProp(Boolean.valueOf(optionalParams.get("isSaleProp")));
            }
            // isColorProp
            if (optionalParams.get("isColorProp") != null) {
                request.setIsColorProp(Boolean.valueOf(optionalParams.get("isColorProp")));
            }
            // isEnumProp
            if (optionalParams.get("isEnumProp") != null) {
                request.setIsEnumProp(Boolean.valueOf(optionalParams.get("isEnumProp")));
                }
            // isInputProp
            if (optionalParams.get("isInputProp") != null) {
                request.setIsInputProp(Boolean.valueOf(optionalParams.get("isInputProp")));
            }
            // isItemProp
            if (optionalParams.get("isItemProp") != null) {
                request.setIsItemProp(Boolean.valueOf(optionalParams.get("isItemProp")));
            }
            // dateTime
            if (optionalParams.get("dateTime") != null) {
                // A dateTime entry in the map follows the same pattern and error handling as the
                // date argument of getItemcats.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    request.setDatetime(dateFormat.parse(optionalParams.get("dateTime")));
                } catch (ParseException e) {
                    throw new ApiException("Date Format Error", "");
                }
            }
            // childPath
            if (optionalParams.get("childPath") != null) {
                // childPath is passed through unchanged as text.
                request.setChildPath(optionalParams.get("childPath"));
            }
        }
        ItempropsGetResponse apiResponse = OpenServiceClient.getClientAdapter().execute(request);
        if (apiResponse.isSuccess()) {
            ItemProp[] array = new ItemProp[]{};
            // As in getItemcats, a successful response without properties gives null, not a pair
            // holding an empty array.
            if (apiResponse.getItemProps() != null) {
                List<ItemProp> list = apiResponse.getItemProps();
                array = list.toArray(array);
                object = new TwoTuples<Date, ItemProp[]>(apiResponse.getLastModified(), array);
            }
        } else {
            if (apiResponse.getSubCode() == null) {
                throw new ApiException(apiResponse.getMsg(), apiResponse.getSubMsg());
            } else {
                throw new ApiException(apiResponse.getSubCode(), apiResponse.getSubMsg());
            }
        }
        return object;
    }

    /**
     * itemprops.get ( 获取标准商品类目属性 )
     * @param fields
     * 属性要求：必填
     * @param cid
     * 属性要求：必填
     * @return Array of ItemProp
     * @throws com.taobao.api.ApiException
     */
    public static TwoTuples<Date, ItemProp[]> getItemprops(String fields, Long cid) throws ApiException {
        // Null optional parameters mean only fields and cid are set.
        return getItemprops(fields, cid, null);
    }

    /**
     * itemprops.get ( 获取标准商品类目属性 )
     * @param cid
     * 属性要求：必填
     * @return Array of ItemProp
     * @throws com.taobao.api.ApiException
     */
    public static TwoTuples<Date, ItemProp[]> getItemprops(Long cid) throws ApiException {
        // Default fields, and cid is sent as 0 when null.
        return getItemprops(null, cid, null);
    }

    /**
     * itempropvalues.get ( 获取标准商品类目属性值 )
     * @param fields
     * 属性要求：cid,pid,prop_name,vid,name,name_alias,status,sort_order（默认）
     * @param cid
     * 属性要求：必填
     * @param pvs
     * 属性要求：必填
     * @param dateTime
     * 属性要求：可选
     * @return Array of PropValue
     * @throws com.taobao.api.ApiException
     */
    public static TwoTuples<Date, PropValue[]> getItempropvalues(String fields, Long cid, String pvs, String dateTime) throws ApiException {
        TwoTuples<Date, PropValue[]> object = null;
        ItempropvaluesGetRequest request = new ItempropvaluesGetRequest();
        fields = (fields == null || fields.trim().equals("") ?
                "cid,pid,prop_name,vid,name,name_alias,status,sort_order" : fields);
        request.setFields(fields);
        // Unlike getItemprops, a null cid is left unset here rather than sent as 0.
        if (cid != null) {
            request.setCid(cid);
        }
        if (pvs != null) {
            request.setPvs(pvs);
        }
        // Uses the same date pattern as the other methods; a parse failure throws before any
        // request is sent.
        if (dateTime != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                request.setDatetime(dateFormat.parse(dateTime));
            } catch (ParseException e) {
                throw new ApiException("Date Format Error", "");
            }
        }
        ItempropvaluesGetResponse apiResponse = OpenServiceClient.getClientAdapter().execute(request);
        if (apiResponse.isSuccess()) {
            PropValue[] array = new PropValue[]{};
            // A missing value list gives a null result rather than an empty pair.
            if (apiResponse.getPropValues() != null) {
                List<PropValue> list = apiResponse.getPropValues();
                array = list.toArray(array);
                object = new TwoTuples<Date, PropValue[]>(apiResponse.getLastModified(), array);
            }
        } else {
            if (apiResponse.getSubCode() == null) {
                throw new ApiException(apiResponse.getMsg(), apiResponse.getSubMsg());
            } else {
                throw new ApiException(apiResponse.getSubCode(), apiResponse.getSubMsg());
            }
        }
        return object;
    }

    /**
     * itempropvalues.get ( 获取标准商品类目属性值 )
     * @param fields
     * 属性要求：cid,pid,prop_name,vid,name,name_alias,status,sort_order（默认）
     * @param cid
     * 属性要求：必填
     * @param pvs
     * 属性要求：必填
     * @return Array of PropValue
     * @throws com.taobao.api.ApiException
     */
    public static TwoTuples<Date, PropValue[]> getItempropvalues(String fields, Long cid, String pvs) throws ApiException {
        // No date argument, so the date filter stays unset.
        return getItempropvalues(fields, cid, pvs, null);
    }

    /**
     * itempropvalues.get ( 获取标准商品类目属性值 )
     * @param cid
     * 属性要求：必填
     * @param pvs
     * 属性要求：必填
     * @return Array of PropValue
     * @throws com.taobao.api.ApiException
     */
    public static TwoTuples<Date, PropValue[]> getItempropvalues(Long cid, String pvs) throws ApiException {
        // Null fields select the default field list.
        return getItempropvalues(null, cid, pvs, null);
    }

}
