/*
 * Collects the server base addresses and the relative endpoint paths that the app's requests are
 * built from, all as public static final Strings with no logic. Request-parameter classes such as
 * ParamsAddGroupSale, ParamsComment and ParamsDelEmp build their full address in an @URLMsg
 * annotation as SERVER_URL, then a literal /shop segment, then one of these paths; that only
 * compiles because these fields are constant expressions. Some names share a value: STORE_STATUS
 * equals UPDATE_STOREINFO_NORES, and GOODS_DEL_GROUP equals GOODS_DEL_SINGLE, so editing one
 * constant leaves the other unchanged. Letter case differs between groups (/order and /Order,
 * /shopInfo and /ShopInfo), and concatenation keeps it exactly as written.
 */
package com.talnorix.elinweidian.model;

/**
 * Declares no constructor, so the compiler supplies a public no-argument one, though callers read
 * the fields as Constant.NAME without an instance. Every field is final and set from a literal or
 * a concatenation of literals, so the compiler inlines the values into the classes that use them;
 * a changed value takes effect only where those classes are recompiled.
 */
public class Constant {
    /**
     * 服务器地址
     */
    public final static String SERVER_URL = "https://api.shop.example";

    /**
     * 分享服务器地址
     */
    public final static String SERVER_ASHARE_URL = "https://api.shop.example/index";

    /**
     * 获取用户状态
     */
    public final static String USER_STATUS = "/shop";

    /**
     * 用户登录
     */
    public final static String LOGIN_APP = "/reg/login";

    /**
     * 用户注册
     */
    public final static String REGISTER_APP = "/reg/reg";

    /**
     * 发送短信验证码
     */
    public final static String SEND_SMSCODE = "/reg/sendSms";

    /**
     * Sits in the /reg group with LOGIN_APP, REGISTER_APP and SEND_SMSCODE. The forget-password
     * flow has its own verification path, SEND_SMSCODE_FORGET_PWD_VERIFY, which is a different
     * string.
     */
    public final static String SMS_CODE_VERIFY = "/reg/sms_verify";

    /**
     * Logout path in the /UserInfo group, alongside GET_USERINFO, EDIT_USERINFO and
     * EDIT_USER_PHONE; like the others it is relative and needs a base address and segment in
     * front of it.
     */
    public final static String USER_LOGOUT = "/UserInfo/logout";

    /**
     * Password-update path, also under /UserInfo, separate from FORGET_PWD_SAVE, which lives under
     * /reg.
     */
    public final static String USER_EDT_PWD = "/UserInfo/updatePwd";

    /**
     * 获取店铺列表
     */
    public final static String STORE_LIST = "/ShopInfo/userStoreList";

    /**
     * 发送忘记密码短信验证码
     */
    public final static String SEND_SMSCODE_FORGET_PWD = "/reg/fgetPwdSms";

    /**
     * 验证短信验证码
     */
    public static final String SEND_SMSCODE_FORGET_PWD_VERIFY = "/reg/fgetSmsVerify";

    /**
     * 忘记密码保存
     */
    public static final String FORGET_PWD_SAVE = "/reg/fgetPwdSave";

    /**
     * 获取Client_id
     */
    public static final String GET_CLIENT_ID = "/ShopInfo/getUserClienId";

    /**
     * 获取行业列表
     */
    public static final String STORER_INDUSTRY = "/shopInfo/getIndustryList";

    /**
     * 店铺注册保存
     */
    public static final String ADD_STORE = "/ShopInfo/addStore";

    /**
     * 首次进入店铺页面状态
     */
    public static final String STORE_FIRST_STATUS = "/shopInfo/getStoreHome";

    /**
     * 二次进入店铺页面状态
     */
    public static final String STORE_SECOND_STATUS = "/ShopInfo/StoreIndex";

    /**
     * 更新店铺信息 - 有响应
     */
    public static final String UPDATE_STOREINFO_RES = "/ShopInfo/updateStoreInfo";

    /**
     * 更新店铺信息 -- 无响应
     */
    public static final String UPDATE_STOREINFO_NORES = "/ShopInfo/updateStoreInfoNoRes";

    /**
     * 获取可见游戏列表
     */
    public static final String GAME_LIST = "/Game/gameList";

    /**
     * 更新店铺状态
     */
    public static final String STORE_STATUS = "/ShopInfo/updateStoreInfoNoRes";

    /**
     * 群团购成团列表
     */
    public static final String GROUP_SUC_LIST = "/Group/getGroupColonelList";

    /**
     * 所有产品分组
     */
    public static final String GOODS_SORT = "/GoodsCate/goodsCateManagerList";

    /**
     * 添加产品分组
     */
    public static final String ADD_GOODS_SORT = "/GoodsCate/goodCateAdd";

    /**
     * 删除产品分组
     */
    public static final String DEL_GOODS_SORT = "/GoodsCate/delGoodsCate";

    /**
     * 商品分类列表
     */
    public static final String SORT_LIST = "/GoodsCate/goodCateList";

    /**
     * 编辑产品分组
     */
    public static final String EDIT_GOODS_SORT = "/GoodsCate/goodCateEditor";

    /**
     * 单独分组下的商品列表
     */
    public static final String SORT_GOODS_LIST = "/GoodsCate/getCateGoodsList";

    /**
     * 商品搜索列表
     */
    public static final String GOODS_SEARCH = "/Goods/goodsSearch";

    /**
     * 移动商品之后对分组信息修改
     */
    public static final String ADD_GROP_SORT = "/Goods/MoreGoodsCateEditor";

    /**
     * 删除某一分组
     */
    public static final String GOODS_DEL_GROUP = "/Goods/MoreGoodsEditor";

    /**
     * 删除某个商品
     */
    public static final String GOODS_DEL_SINGLE = "/Goods/MoreGoodsEditor";

    /**
     * 编辑商品
     */
    public static final String GOODS_EDIT_SAVE = "/Goods/goodsUpdate";

    /**
     * First of four /Noti paths, with MSG_READ, MSG_LIST and MSG_INDEX; none of them carries the
     * /shop segment, which callers add, as the Params classes show.
     */
    public static final String MSG_COUNT = "/Noti/isReceiveNoti";

    /**
     * Relative path for the isReaded endpoint; the spelling is part of the string, and any change
     * to it changes the address.
     */
    public static final String MSG_READ = "/Noti/isReaded";

    /**
     * 获取保存的优惠券列表
     */
    public static final String BONUS_LIST = "/Coupon/couponList";

    /**
     * 添加优惠券
     */
    public static final String BONUS_ADD = "/Coupon/couponAdd";

    /**
     * 获取优惠券信息
     */
    public static final String BONUS_SHOW = "/Coupon/couponShow";

    /**
     * 保存优惠券信息
     */
    public static final String BONUS_EDIT_SAVE = "/Coupon/couponEditorSave";

    /**
     * 作废优惠券信息
     */
    public static final String BONUS_DISABLE = "/Coupon/destroyCoupon";

    /**
     * 获取消息列表
     */
    public static final String MSG_LIST = "/Noti/msgList";

    /**
     * Index path in the /Noti group, distinct from MSG_LIST, which points at msgList.
     */
    public static final String MSG_INDEX = "/Noti/msgIndex";

    /**
     * 获取员工列表信息
     */
    public static final String STORE_EMP = "/StoreUser/employeeList";

    /**
     * 获取当前用户信息
     */
    public static final String STORE_EMP_INFO = "/StoreUser/getUserInfo";

    /**
     * Employee-update path in the /StoreUser group, together with STORE_EMP, STORE_EMP_INFO,
     * STORE_VERIFY, STORE_USER_ADD and STORE_EMP_DEL.
     */
    public static final String SAVE_EMP_INFO = "/StoreUser/employeeUpdate";

    /**
     * Path for the current user's roles, also under /StoreUser.
     */
    public static final String STORE_VERIFY = "/StoreUser/getCurrentUserRoles";

    /**
     * Employee-add path; SAVE_EMP_INFO covers edits and STORE_EMP_DEL covers removal.
     */
    public static final String STORE_USER_ADD = "/StoreUser/employeeAdd";

    public static final String STORE_EMP_DEL = "/StoreUser/Userdel";

    /**
     * 获取配送范围列表
     */
    public static final String GET_SHIP_AREA = "/StoreInfo/getDeliveryRangeList";

    /**
     * 保存配送区域信息
     */
    public static final String SHIP_AREA_SAVE = "/StoreInfo/addDeliveryRange";

    /**
     * 商家上传微信二维码
     */
    public static final String WX_PUBLIC = "/ShopInfo/uploadWXQRCode";

    /**
     * 设置包裹费
     */
    public static final String SET_SHIPPING_FEE = "/ShopInfo/setPackage";

    /**
     * 获取所有商品列表(搜索商品关键字 goods_name)
     */
    public static final String GOODS_LIST = "/Goods/getGoodsList";

    /**
     * 获取商品编辑信息
     */
    public static final String GOODS_EDIT_SHOW = "/Goods/goodsEditorShow";

    /**
     * 商品添加函数
     */
    public static final String GOODS_ADD = "/Goods/goodsAdd";

    /**
     * 获取用户信息
     */
    public static final String GET_USERINFO = "/UserInfo/userInfoIndex";

    /**
     * 修改用户唯一信息
     */
    public static final String EDIT_USERINFO = "/UserInfo/userInfoUpdate";

    /**
     * 修改用户手机号码
     */
    public static final String EDIT_USER_PHONE = "/UserInfo/updPhoneVerify";

    /**
     * 所有上架商品
     */
    public static final String ALL_GOODS_ONSALE = "/Goods/onSaleGoods";

    /**
     * 添加分组拼团
     */
    public static final String ADD_GROUP_SALE = "/GroupGoods/addGroupGoods";

    /**
     * 所有拼团列表
     */
    public static final String GROUP_SALE_LIST = "/GroupGoods/groupGoodsList";

    /**
     * 获取拼团信息
     */
    public static final String GROUP_SALE_INFO = "/GroupGoods/groupGoodsDetail";

    /**
     * 作废拼团信息
     */
    public static final String GROUP_SALE_DIS = "/GroupGoods/destroyGroupGoods";

    /**
     * 今日收入统计
     */
    public static final String INCOME_STASTICS = "/TodayIncome/IncomeShow";

    /**
     * 当日订单统计显示
     */
    public static final String ORDERS_STASTICS = "/OrderQuantity/QuantityShow";

    /**
     * 待发货订单列表
     */
    public static final String ORDER_WAIT_SEND = "/order/waitSendGoodsList";

    /**
     * One of two variants of ORDER_WAIT_SEND: this path targets the normal-order list and the next
     * one the group-order list, and all three sit under lower-case /order.
     */
    public static final String ORDER_WAIT_SEND_NORMAL = "/order/waitNormalOrderList";

    /**
     * Group-order counterpart of ORDER_WAIT_SEND_NORMAL.
     */
    public static final String ORDER_WAIT_SEND_GROUP = "/order/waitSendGroupOrderList";

    /**
     * 已发货订单列表
     */
    public static final String ORDER_HAS_SEND = "/order/hasSendGoodsList";

    /**
     * 已收货订单列表
     */
    public static final String ORDER_COMPLETED = "/order/hasReceiveGoodsList";

    /**
     * 已取消订单列表
     */
    public static final String ORDER_CANCELED = "/order/hasCancelGoodsList";

    /**
     * 查看订单物流状态
     */
    public static final String ORDER_TRACK = "/order/orderStatus";

    /**
     * 订单详情页面
     */
    public static final String ORDER_INFO = "/order/orderDetail";

    /**
     * 取消订单
     */
    public static final String CANCEL_ORDER = "/order/order_cancel";

    /**
     * 自取未备货订单列表
     */
    public static final String ORDERS_STOCKING = "/Order/hasStockGoodsList";

    /**
     * 自取已备货订单列表
     */
    public static final String ORDERS_PICK_SELF = "/Order/hasWaitGoodsList";

    /**
     * 自取已收货订单列表
     */
    public static final String ORDERS_PICKED_SELF = "/Order/hasPcikGoodsList";

    /**
     * 自取已取消订单列表
     */
    public static final String ORDERS_PICKED_SELF_CANCEL = "/Order/hasArriveCancelGoodsList";

    /**
     * 商品备货操作
     */
    public static final String ORDER_STOCKUP = "/Order/stockUp";

    /**
     * 订单送达操作
     */
    public static final String ORDER_RECEIVED = "/order/reach";

    /**
     * 订单发货操作
     */
    public static final String ORDER_SHIPMENT = "/order/shipments";

    /**
     * 自取订单确认
     */
    public static final String ORDER_PICKUP_SELE = "/Order/pickUp";

    /**
     * Search path under lower-case /order, unlike the self-pickup paths around it, which use
     * /Order.
     */
    public static final String ORDER_SEARCH = "/order/orderSearch";

    /**
     * 取消自提订单
     */
    public static final String ORDER_CANCEL_SELF_PICK = "/Order/order_arrive_cancel";

    /**
     * 编辑店铺位置
     */
    public static final String EDIT_STORE_LOCATION = "/shopInfo/editorStoreLocation";

    /**
     * 获取评论列表
     */
    public static final String COMMENT_LIST = "/orderComment/CommentShow";

    /**
     * 获取店铺位置
     */
    public static final String STORE_LOCATION = "/ShopInfo/showStoreLocation";

    /**
     * 添加满赠满减优惠活动
     */
    public static final String ADD_SPECIAL_GOODS = "/Bargain/addBargainGoods";

    /**
     * 编辑满赠满减优惠活动
     */
    public static final String EDIT_SPECIAL_GOODS = "/Bargain/editorBargainGoods";

    /**
     * 删除满赠满减优惠活动
     */
    public static final String DEL_SPECIAL_GOODS = "/Bargain/delBargainGoods";

    /**
     * Path in the /Bargain group alongside ADD_SPECIAL_GOODS, EDIT_SPECIAL_GOODS,
     * DEL_SPECIAL_GOODS, SPECIAL_GOODSLIST and SP_GOODS_INFO; it targets addBargainGoodsShow, a
     * different endpoint from the bargainGoodsShow used by SP_GOODS_INFO.
     */
    public static final String SP_GOODS_TOP_INFO = "/Bargain/addBargainGoodsShow";

    /**
     * 满赠满减优惠活动列表
     */
    public static final String SPECIAL_GOODSLIST = "/Bargain/BargainGoodsList";

    /**
     * 满赠满减优惠活动详情
     */
    public static final String SP_GOODS_INFO = "/Bargain/bargainGoodsShow";

    /**
     * 店铺客户列表
     */
    public static final String STORE_CLIENT = "/StoreClient/ClientShow";

    /**
     * 店铺客户详情
     */
    public static final String STORE_CLIENT_INFO = "/storeClient/clientDetail";

    /**
     * 首页店铺统计接口
     */
    public static final String STORE_STATISTIC = "/Shop/storeInfo/storeStatistics";

    /**
     * 获取店主信息
     */
    public static final String STORER_INFO = "/ShopInfo/getStorerInfo";

    /**
     * Order-status validation path under /order; the endpoint name is spelled valiateOrderStatus
     * in the string, and any change to that spelling changes the address.
     */
    public static final String ORDER_STATUS_VERIFY = "/order/valiateOrderStatus";

    /**
     * 获取客户二维码
     */
    public static final String STORE_QR_CODE = "/shopInfo/getStoreQRCode";

    /**
     * 店铺主页统计
     */
    public static final String STORE_HOMEPAGE = "/shopInfo/storeHomePage";

    /**
     * Like STORE_STATISTIC, this path already starts with /Shop and then /storeInfo, so unlike
     * most paths here it carries its own segment before the endpoint name; check how a caller
     * joins it before adding another /shop in front.
     */
    public static final String ORDER_STATISTIC = "/Shop/storeInfo/orderStatistics";
}
