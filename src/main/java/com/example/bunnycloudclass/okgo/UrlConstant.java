/*
 * Holds the server addresses the app uses, as string constants grouped by feature area: home,
 * public courses, cloud courses and seller tools. A few entries are complete URLs. Most are
 * relative paths of the form api.php?g=...&c=...&a=..., where c names a controller and a names an
 * action. Entries ending in "=" leave their last query parameter empty, so the caller appends its
 * value directly to the string. Nothing here holds state or behaviour, and every member is a
 * compile-time String constant.
 */
package com.example.bunnycloudclass.okgo;

/**
 * Declared final, so it cannot be subclassed, and its members are read statically, for example
 * UrlConstant.HOMETOPBANNER.
 */
public final class UrlConstant {
    public static final String BaseUrl = "https://www.courses.example/";//基地址
    public static final String PANICEBUYING = "http://www.courses.example/tpl/Wap/pure/static//img/banner-img1.jpg";//秒杀图片
    /**
     * Ends with a slash, so appending an image file name gives the full address of a banner image.
     */
    public static final String appslider = "http://www.courses.example/upload/appslider/";//首页轮播图
    /**
     * Ends with group_id=, so the course id is appended: for id 42 the address ends in
     * videoUrlPlaySingle&group_id=42.
     */
    public static final String VIDEOURLPLAYSINGLE = "https://www.courses.example/api.php?g=api&c=Yun&a=videoUrlPlaySingle&group_id=";
    /**
     * Uses the same action as VIDEOURLPLAYSINGLE, but without the trailing group_id parameter, so
     * nothing needs to be appended.
     */
    public static final String VIDEOURLPLAYSINGLEYin = "https://www.courses.example/api.php?g=api&c=Yun&a=videoUrlPlaySingle";
    /**
     * This and the entries below have no scheme or host, so on their own they are not complete
     * addresses.
     */
    public static final String WEIXINLOGIN = "api.php?g=api&c=Yun&a=weixinLogin";//获取微信的openid等信息进行登录

    //首页
    public static final String HOMETOPBANNER = "api.php?g=api&c=App&a=homeTopBanner";//首页顶部阿巴那
    public static final String HOMEGROUPCOURSELIST = "api.php?g=api&c=Group&a=homeGroupCourseList";//首页成团课程列表
    /**
     * Holds exactly the same string as PARENTSSCHOOL, but the two are separate constants, so
     * editing one leaves the other unchanged.
     */
    public static final String APIVIDEOINDEX = "api.php?g=api&c=Yun&a=index";//公开课录播、录播详情、直播、直播详情
    public static final String COURSETOPBANNER = "api.php?g=api&c=App&a=CourseTopBanner";//课程页顶部阿巴那
    public static final String APICOURSECAT = "api.php?g=api&c=Group&a=apiCourseCat";//课程分类
    public static final String APICOURSEGROUPLIST = "api.php?g=api&c=Group&a=apiCourseGroupList";//课程列表
    public static final String GETKEYWORDS = "api.php?g=api&c=Search&a=getKeywords";//获取搜索关键字

    /**
     * The search term goes straight after keywords=, so characters that are special in a query
     * string, such as & or spaces, must be encoded before appending.
     */
    public static final String KEYWORDS = "api.php?g=api&c=Search&a=apiSearchKeywords&keywords=";//搜索
    public static final String APIPERSONALCENTER = "api.php?g=api&c=User&a=apiPersonalCenter";//个人中心

    //公开课
    public static final String groupCourseDetail = "api.php?g=api&c=Yun&a=groupCourseDetail&group_id=";//课程详情
    /**
     * Like every entry ending in new_key=, the caller appends the key value, and appending an
     * empty string sends new_key with no value.
     */
    public static final String APIGROUPORDERVIDEO = "api.php?g=api&c=Yun&a=group_order_list&new_key=";//已购录播
    public static final String APIGROUPORDERLIST = "api.php?g=api&c=User&a=apiGroupOrderList&new_key=";//我的成团列表
    public static final String APIUSERCOLLECTGROUP = "api.php?g=Api&c=User&a=apiUserCollectGroup&new_key=";//我的收藏
    public static final String APISENDUSERPHONELOGIN = "api.php?g=api&c=Index&a=apiSendUserPhoneLogin";//发送验证码，注册/登录
    public static final String APIVERIFYUSERPHONELOGIN = "api.php?g=api&c=Index&a=apiVerifyUserPhoneLogin";//验证验证码
    public static final String prepay = "api.php?g=Api&c=YunkePay&a=prepay";//拉起微信支付页面

    //云课
    public static final String PARENTSSCHOOL = "api.php?g=api&c=Yun&a=index";//粉丝家长学校
    public static final String apiRechargeNumber = "api.php?g=api&c=YunkePay&a=apiRechargeNumber";//开通云店
    public static final String PLAYPREPAY = "api.php?g=api&c=YunkePay&a=apiOpenShopStore";//去开店二级页面支付
    /**
     * Its name differs from APISENDUSERPHONELOGIN only in letter case, yet it targets the YunkePay
     * controller instead of Index, so check the c parameter before swapping one for the other.
     */
    public static final String apiSendUserPhoneLogin = "api.php?g=api&c=YunkePay&a=apiSendUserPhoneLogin";//开店成功手机号登陆

    //我是卖课人
    public static final String APIMYCOMMISSION = "api.php?g=api&c=User&a=apiMyCommission&new_key=";//我的分销
    public static final String aipBankCardList = "api.php?g=Api&c=User&a=aipBankCardList";//银行卡列表
    public static final String apiWithdrawDetail = "api.php?g=Api&c=User&a=apiWithdrawDetail";//提现记录列表
    public static final String APIUSERWITHDRAW = "api.php?g=Api&c=User&a=aipBankAdd";//添加银行卡
    public static final String apiWithdrawTest = "api.php?g=Api&c=User&a=apiWithdrawTest";//提现
    /**
     * Also ends in new_key=, so the key must be appended before the address is requested.
     */
    public static final String APIUSERWITHDRAWINDEX = "api.php?g=api&c=User&a=apiUserwithDrawIndex&new_key=";//获取提现信息
    public static final String VIPPRIVILEGE = "api.php?g=api&c=Yun&a=order_user_list&new_key=";//销售统计
    public static final String RECOMMEND_ORDER = "api.php?g=api&c=Yun&a=recommend_order&new_key=";//搜索会员
    public static final String MYTEAM = "api.php?g=api&c=Yun&a=subordinate_user_list&new_key=";//下级用户列表
    public static final String YUNKEDREDGE = "api.php?g=Api&c=Yun&a=is_yun_store&new_key=";//去购买判断显示内容（云店）
    public static final String history_recording = "api.php?g=api&c=Yun&a=history_recording";//搜索内容屏幕内容上传

    public static final String phoneLogin = "api.php?g=api&c=Yun&a=phoneLogin";//手机号登陆（微信登陆接口进来的用来绑定手机号登陆接口）
    public static final String APIIFUSERCOLLECT = "api.php?g=api&c=Yun&a=apiIfUserCollect";//判断是否收藏
    public static final String COLLECT = "api.php?g=api&c=Yun&a=collect";//收藏课程
    public static final String APIPERSONALCENTERYUNKE = "api.php?g=api&c=Yun&a=myindex&new_key=";//个人中心云课嵌套wap云店
    public static final String apiUserSuperiorInfo = "api.php?g=api&c=Yun&a=apiUserSuperiorInfo";//获取上级数据
    public static final String apiSendUserExperienceCard = "api.php?g=api&c=Yun&a=apiSendUserExperienceCard";//获取体验卡（再分享前获取）
    public static final String APISENDBINDBINDINGPHONE = "api.php?g=api&c=Index&a=apiSendBindingPhone&new_key=";//绑定手机（发腾讯云验证码）
    public static final String APIVERIFYBINDINGPHONE = "api.php?g=api&c=Yun&a=apiVerifyBindingPhone&new_key=";//绑定手机（验证腾讯云验证码）
    public static final String ApiTogetherShareExperienceCardPoster = "api.php?g=api&c=Yun&a=ApiTogetherShareExperienceCardPoster";//体验卡重新获数据传入海报链接
    public static final String ApiTogetherShareMultiplePoster = "api.php?g=api&c=Yun&a=ApiTogetherShareMultiplePoster";//（邀约入驻）拿到邀约入驻的海报链接
    public static final String apiReceiveExperienceCardDetailsData = "api.php?g=api&c=Yun&a=apiReceiveExperienceCardDetailsData";//扫码获取数据
    public static final String apiSendNewKeyPhone = "api.php?g=api&c=Index&a=apiSendNewKeyPhone";//验证码登陆
    /**
     * Despite its comment about querying categories from an input field, the value the caller
     * appends fills the new_key parameter.
     */
    public static final String apiUserIfGroup = "api.php?g=api&c=Yun&a=apiUserIfGroup&new_key=";//输入框查询分类
    /**
     * This entry and the next three call the Zhibo controller rather than Yun.
     */
    public static final String ApiImUserSig = "api.php?g=api&c=Zhibo&a=ApiImUserSig";//腾讯sig获取
    public static final String CreateRoom = "api.php?g=api&c=Zhibo&a=create_room";//如果没有创建未开始直播重新创建直播
    public static final String ApiLiveRecordList = "api.php?g=api&c=Zhibo&a=ApiLiveRecordList";//直播列表
    public static final String apiObtainOnlineList = "api.php?g=api&c=Zhibo&a=apiObtainOnlineList";//直播邀请
    public static final String apiUpdateVersion = "api.php?g=api&c=Yun&a=apiUpdateVersion";//是否升级
    public static final String apiTestVersion = "api.php?g=api&c=Yun&a=apiTestVersion";//测试版本
    public static final String ApiPartnerRechargeDataArray = "api.php?g=api&c=Yun&a=ApiPartnerRechargeDataArray";//合作商冲值
}
