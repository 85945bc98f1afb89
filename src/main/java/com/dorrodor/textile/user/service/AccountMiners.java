/*
 * Declares account, login, registration, captcha, favorites, token and permission requests as
 * annotated methods, which ZData.create turns into callable miners, as AccountManager does for
 * getUserInfo. On each method, the annotations give the HTTP verb, the path and the entity class
 * the reply is parsed into, and each @Param names the field its argument is sent as. Every plain
 * @NodeJS method here uses a /v1 path, and every NODE_JS_FOR_PHP method uses an /api path; the two
 * groups often cover the same action with different field names. The nested entity classes fix the
 * payload type of BaseDataEntity so that dataType can name a concrete class.
 */
package com.dorrodor.textile.user.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.model.RigisterModel;
import com.dorrodor.textile.user.model.account.AccountSetting;
import com.dorrodor.textile.user.model.account.BillModel;
import com.dorrodor.textile.user.model.account.CheckPowerModel;
import com.dorrodor.textile.user.model.account.ChongZhiModel;
import com.dorrodor.textile.user.model.account.FastUser;
import com.dorrodor.textile.user.model.account.RechargeModel;
import com.dorrodor.textile.user.model.account.SafeCaptchaModel;
import com.dorrodor.textile.user.model.account.WxUser;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.model.ErpToken;
import com.jalrator.textile.common.model.User;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A caller passes this class to ZData.create and gets back an object whose methods each build a
 * DataMiner; AccountManager then calls start() on the miner it gets.
 */
public interface AccountMiners extends MinerFactory {

    //账户信息

    @GET(dataType = UserEntity.class, uri = "/v1/member/memberinfo")
    @NodeJS
    DataMiner getUserInfo(DataMiner.DataMinerObserver observer);

    /**
     * The payload is a list of AccountSetting, so callers read getResponseData() as an ArrayList
     * rather than as a single model.
     */
    @GET(dataType = SettingMenusEntity.class, uri = "/v1/member/account/settingmenus")
    @NodeJS
    DataMiner getSettingMenus(DataMiner.DataMinerObserver observer);

    /**
     * Takes the new pay password and a code as two fixed named fields, whereas
     * updatePayPasswordNew below goes to the /api backend and takes a map with no field names
     * fixed here.
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/member/account/updatepaypassword")
    @NodeJS
    DataMiner updatePayPassword(@Param("newPayPassword") String newPayPassword, @Param("code") String code, DataMiner.DataMinerObserver observer);

    @POST(dataType = BaseDataEntity.class, uri = "/api/member/change_pay_pass")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner updatePayPasswordNew(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Unlike the ArrayMap-based methods, this one takes a HashMap<String, String>, so every value
     * must be turned into a string before it is put in the map.
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/member/account/edit")
    @NodeJS
    DataMiner editUserInfo(@MapParam HashMap<String, String> params, DataMiner.DataMinerObserver observer);

    /**
     * Three String parameters in a row: newPhone, newCode, then checkCode. The compiler cannot
     * catch two of them passed in swapped order, so callers must keep this order.
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/member/account/updatephone")
    @NodeJS
    DataMiner updatePhone(@Param("newPhone") String newPhone, @Param("newCode") String newCode, @Param("checkCode") String checkCode, DataMiner.DataMinerObserver observer);

    /**
     * Returns a SafeCaptchaModel. registerCode takes a typed captcha_code together with a
     * unique_key that its own doc calls the captcha's identifier.
     */
    @GET(dataType = SafeCaptchaEntity.class, uri = "/api/captcha")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getSafeCaptcha(DataMiner.DataMinerObserver observer);

    /**
     * The reply is parsed into a bare BaseDataEntity, so callers get no model back, only the
     * outcome reported to the observer.
     */
    @GET(dataType = BaseDataEntity.class, uri = "/v1/member/account/safetycheck")
    @NodeJS
    DataMiner checkCode(@Param("code") String code, DataMiner.DataMinerObserver observer);

    /**
     * 账单的列表
     *
     * @param type       账单的类型
     * @param curPage    当前的页数
     * @param page       一页显示数量
     * @param dataMinerObserver 回调
     */
    @GET(dataType = BillEntity.class, uri = "/v1/member/log/:type")
    @NodeJS
    DataMiner getBillList(@Param(":type") String type, @Param("curpage") int curPage, @Param("page") int page, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 充值卡配置
     *
     * @param curPage    当前的页数
     * @param page       一页显示数量
     * @param dataMinerObserver 回调
     */
    @GET(dataType = ChongZhiEntity.class, uri = "/v1/member/chongzhi/cardlist")
    @NodeJS
    DataMiner getMemberCardList(@Param("curpage") int curPage, @Param("page") int page, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     *
     * @param type       账单的类型
     * @param curPage    当前的页数
     * @param page       一页显示数量
     * @param dataMinerObserver 回调
     */
    @GET(dataType = RechargeEntity.class, uri = "/v1/member/account/recharge")
    @NodeJS
    DataMiner getRechargeList(@Param("type") String type, @Param("curpage") int curPage, @Param("page") int page, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 获取验证码
     */
    @GET(dataType = BaseDataEntity.class, uri = "/v1/sms/getcaptcha/:type/:phone")
    @NodeJS
    DataMiner getCaptcha(@Param(":type") String type, @Param(":phone") String phone, DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * Counterpart of getCaptcha for the /api backend. In getCaptcha, type and phone fill the :type
     * and :phone placeholders of the path; here they are sent as the named fields type and phone.
     */
    @GET(dataType = BaseDataEntity.class, uri = "/api/sms/send_captcha")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner sendCaptchaNew(@Param("type") String type, @Param("phone") String phone, DataMiner.DataMinerObserver dataMinerObserver);

    //登录注册

    /**
     * 旧的登录接口
     *
     * @param userinfo          手机号或者邮箱
     * @param password          输入账号的密码或者验证码
     * @param logintype         登录的方式
     * @param dataMinerObserver 回调
     */
    @POST(dataType = UserEntity.class, uri = "/v1/login/signin")
    @NodeJS
    DataMiner login(@Param("userinfo") String userinfo, @Param("password") String password, @Param("logintype") String logintype, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * The Java parameter is named phone, but its value is sent under the field account.
     * client_type and member_type go with it and have no counterpart in the older login method.
     */
    @POST(dataType = UserEntity.class, uri = "/api/login")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner loginNew(@Param("account") String phone, @Param("password") String password, @Param("client_type") String client_type,
                       @Param("member_type") String member_type, DataMiner.DataMinerObserver observer);

    /**
     * 快速登录
     *
     * @param dataMinerObserver 回调
     */
    @POST(dataType = FastUserEntity.class, uri = "/v1/login/fastlogin")
    @NodeJS
    DataMiner fastLogin(@Param("token") String token, @Param("userid") String userid, @Param("logintype") String logintype, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Older SMS login with only phone and code. loginSmsNew below adds client_type, member_type
     * and sms_type and sends the code as sms_code; both parse into UserEntity.
     */
    @POST(dataType = UserEntity.class, uri = "/v1/login/smslogin")
    @NodeJS
    DataMiner loginSms(@Param("phone") String phone, @Param("code") String code, DataMiner.DataMinerObserver observer);

    //新的手机号登录
    @POST(dataType = UserEntity.class, uri = "/api/phone_login")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner loginSmsNew(@Param("phone") String phone, @Param("client_type") String client_type, @Param("member_type") String member_type,
                          @Param("sms_code") String sms_code, @Param("sms_type") String sms_type,DataMiner.DataMinerObserver observer);

    /**
     * 获取验证码登录
     *
     * @param phone             手机号码
     * @param observer 回调
     */
    @POST(dataType = BaseDataEntity.class, uri = "/api/login_code")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner loginCode(@Param("phone") String phone, @Param("sms_type") String sms_type, DataMiner.DataMinerObserver observer);

    /**
     * @param mobile            手机号码
     * @param code              手机验证码
     * @param dataMinerObserver 回调
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/login/register")
    @NodeJS
    DataMiner register(@Param("mobile") String mobile, @Param("password") String password, @Param("code") String code, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * @param phone             手机号
     * @param passwd            密码
     * @param passwdConfirm     密码
     * @param channel           短信渠道
     * @param smsCode           短信验证码
     * @param registered_source 会员类型
     */
    @POST(dataType = BaseDataEntity.class, uri = "/api/register")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner registerNew(@Param("phone") String phone, @Param("passwd") String passwd, @Param("passwd_confirmation") String passwdConfirm,
                          @Param("channel") String channel, @Param("sms_code") String smsCode, @Param("sms_type") String sms_type, @Param("member_type") String registered_source, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 提交图形验证码，发送手机验证码
     *
     * @param phone             手机号
     * @param passow            密码
     * @param passow_con        密码
     * @param yanzheng          图形验证码
     * @param code              验证码唯一标识码
     */
    @POST(dataType = RegisterEntity.class, uri = "/api/register_code")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner registerCode(@Param("phone") String phone, @Param("passwd") String passow, @Param("passwd_confirmation") String passow_con,
                           @Param("sms_type") String sms_type, @Param("captcha_code") String yanzheng, @Param("unique_key") String code, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 忘记密码
     *
     * @param username          手机号或者邮箱
     * @param newPassword       新密码
     * @param code              该手机号码对于的验证码
     * @param dataMinerObserver 回调
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/login/forgotpassword")
    @NodeJS
    DataMiner updatePassword(@Param("username") String username, @Param("newpassword") String newPassword, @Param("code") String code, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 绑定手机号
     *
     * @param dataMinerObserver 回调
     */
    @POST(dataType = UserEntity.class, uri = "/v1/login/bindphone")
    @NodeJS
    DataMiner bindPhone(@Param("mobile") String mobile, @Param("code") String code, @Param("openid") String openid, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 退出登录
     *
     * @param dataMinerObserver 回调
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/login/signout")
    @NodeJS
    DataMiner signOut(@Param("UDID") String UDID, @Param("appType") String appType, DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 添加收藏的商品或者专场
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/favorites/add/:favtype/:favid")
    @NodeJS
    DataMiner addFavorite(@Param(":favtype") String favtype, @Param(":favid") String goods_id, DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 删除收藏的商品或者专场
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/favorites/delete/:favid")
    @NodeJS
    DataMiner delFavorite(@Param("favtype") String favtype, @Param(":favid") String goods_id, DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 外链获取token
     */
    @POST(dataType = ErpTokenEntity.class, uri = "/api/member/get_erp_token")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getErpToken(@Param("member_name") String member_name, @Param("member_type") String member_type, DataMiner.DataMinerObserver dataMinerObserver);


    //微信接口 相关
    @POST(dataType = WxUserEntity.class, uri = "/api/wx_login")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner wxLogin(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Returns the same WxUserEntity as wxLogin, so the bound account comes back as a WxUser. Both
     * take a free-form ArrayMap whose keys the caller chooses.
     */
    @POST(dataType = WxUserEntity.class, uri = "/api/wx_bind_phone")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner bindPhoneWx(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * PC扫码登录
     */
    @POST(dataType = BaseDataEntity.class, uri = "/api/scan_login")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner scanLogin(@Param("scan_unique_code") String scan_unique_code, DataMiner.DataMinerObserver dataMinerObserver);
    //权限判断

    @GET(dataType = CheckPowerEntity.class, uri = "/api/alpha_test/check_power")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner checkPower(@Param("modules") String modules, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * getUserInfo, login, loginNew, loginSms, loginSmsNew and bindPhone all parse into this class;
     * AccountManager takes the User out with getResponseData().
     */
    class UserEntity extends BaseDataEntity<User> {
    }

    /**
     * In this interface, used only by fastLogin, whose reply is parsed as a FastUser rather than a
     * User.
     */
    class FastUserEntity extends BaseDataEntity<FastUser> {
    }

    /**
     * Shared by wxLogin and bindPhoneWx.
     */
    class WxUserEntity extends BaseDataEntity<WxUser> {
    }

    class SettingMenusEntity extends BaseDataEntity<ArrayList<AccountSetting>> {

    }

    class BillEntity extends BaseDataEntity<BillModel> {

    }

    class ChongZhiEntity extends BaseDataEntity<ChongZhiModel> {

    }

    class RechargeEntity extends BaseDataEntity<RechargeModel> {

    }

    /**
     * registerCode is the only registration call here with a typed reply; register and registerNew
     * both parse into the bare BaseDataEntity.
     */
    class RegisterEntity extends BaseDataEntity<RigisterModel> {

    }

    /**
     * Payload of getErpToken, which sends member_name and member_type.
     */
    class ErpTokenEntity extends BaseDataEntity<ErpToken> {
    }

    /**
     * Used by checkPower, whose modules argument is sent as one string.
     */
    class CheckPowerEntity extends BaseDataEntity<CheckPowerModel> {
    }

    class SafeCaptchaEntity extends BaseDataEntity<SafeCaptchaModel> {

    }
}
