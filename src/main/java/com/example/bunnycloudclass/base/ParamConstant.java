/*
 * Holds shared string constants, grouped by their comments into WeChat login fields, withdrawal
 * details, distribution and group ids, and shop settings. Each is a fixed literal; the final class
 * has only these constants.
 */
package com.example.bunnycloudclass.base;

public final class ParamConstant {

    public static final String UID = "uid";
    //使用wx登录获取的信息
    public static final String WX_HEADIMGURL = "headimgurl";//用户头像
    public static final String WX_CITY = "city";//城市
    public static final String WX_PROVINCE = "province";//省份
    public static final String WX_ERR_OK = "err_ok";
    public static final String WX_PAY_SUCCESS = "wx_pay_success";//微信支付成功
    /**
     * The constant name and its text differ: WX_LOGAIN holds openId, so code should use the
     * constant rather than guess the key from its name.
     */
    public static final String WX_LOGAIN = "openId";//登录key
    public static final String WX_NICKNAME = "nickname"; // 微信名
    public static final String WX_SEX ="sex";
    public static final String UNIONID  ="unionid";// 微信id

    //提现
    public static final String WITHDRAWAL_BANK_NAME = "withdrawal_bank_name" ;//银行名字
    public static final String WITHDRAWAL_BANK_CARD = "withdrawal_bank_card" ;//银行卡号
    public static final String WITHDRAWAL_REAL_NAME = "withdrawal_real_name" ;//真实名字
    public static final String WITHDRAWAL_PHONE  = "withdrawal_phone" ;//电话

    public static final String DISTRIBUTION_ID = "distribution_id"; //分销id
    public static final String FATHER_DISTRIBUTION = "father_distribution"; //父分销id
    public static final String GROUPID = "groupId"; //群id

    public static final String IS_STORE = "is_store";// 是不是我的门店
    public static final String S_NAME = "s_name";//店名
    public static final String OPEN_SHOP = "open_shop"; //是否开店
    public static final String nameYunke = "name_yun"; //云课名字

    public static final String NEW_KEY ="new_key";
    /**
     * HEADIMGURL and WX_HEADIMGURL are separate keys with different texts, headimg and headimgurl,
     * so they name different entries.
     */
    public static final String HEADIMGURL = "headimg"; //头像
    public static final String PHONE = "phone";//手机号
    public static final String Statement ="Statement";//说明

    public static final String father_code = "father_code"; //邀请码

}
