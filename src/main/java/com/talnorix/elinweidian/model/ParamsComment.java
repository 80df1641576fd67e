/*
 * Holds the parameters for the store-comment list request, bound by @URLMsg to POST at SERVER_URL,
 * /shop and Constant.COMMENT_LIST, with R.id.comment_list as id.
 */
package com.talnorix.elinweidian.model;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ParamsField;
import com.talnorix.elinweidian.utils.URLMsg;
import com.lidroid.xutils.http.client.HttpRequest;

@URLMsg(httpMethod = HttpRequest.HttpMethod.POST, id = R.id.comment_list, path = Constant.SERVER_URL + "/shop" +
        Constant.COMMENT_LIST)
public class ParamsComment {

    @ParamsField(pName = "store_id")
    private String store_id;

    @ParamsField(pName = "token")
    private String token;

    /**
     * Grade filter held as a String; nothing here limits which values it takes.
     */
    @ParamsField(pName = "comment_grade")
    private String comment_grade;

    /**
     * Page number held as a String, so a caller turning an int page into this field writes
     * String.valueOf(page), e.g. "2" for page 2.
     */
    @ParamsField(pName = "pageNo")
    private String pageNo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getComment_grade() {
        return comment_grade;
    }

    public void setComment_grade(String comment_grade) {
        this.comment_grade = comment_grade;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
