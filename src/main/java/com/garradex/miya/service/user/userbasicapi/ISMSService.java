package com.garradex.miya.service.user.userbasicapi;

import android.widget.ImageView;

import java.util.Map;

/**
 * Request methods return void, so a caller cannot get a result from the return value. Phone
 * numbers are always passed without the area code, and the country goes in its own argument.
 */
public interface ISMSService {

    /**
     * 切换账号、手机号等之前，判断是不是需要图形验证码
     *
     * @return true是，就先验证图形验证码
     */
    @Deprecated
    boolean isNeedImgCode();

    /**
     * 获取最新的图片验证码
     *
     * @param countryType 用在区分国籍
     * @param phoneNo     用在区分手机号码
     */
    @Deprecated
    void queryImageCode(String countryType, String phoneNo, ImageView imageView);

    /**
     * @param phoneNo     不需要带上区号
     * @param countryType 要区分中国,中国是CN,其他是VN,美国是US
     * @param captcha     图形验证码。如果没有就传空的
     */
    void sendOrConfirmPhoneSms(String phoneNo, String countryType, String captcha, int type);

    /**
     * 根据不同语言发送不同的短信
     *
     * @param phoneNo     不需要带上区号
     * @param type        ACTION_BIND_PHONE_NO_BIND_CHECK = 0; ACTION_BIND_PHONE_NEW_PHONE = 1; ACTION_RESET_PASSWORD_CHECK = 2; ACTION_MODIFY_PASS_WORD = 3;
     * @param isBindSanFang 是否为第三方绑定手机号
     */
    void sendPhoneSms(String phoneNo, String countryType, int type, boolean isBindSanFang);
    
    /**
     * 用来请求短信验证码
     *
     * @param countryType 区别国家的
     * @param phoneNo     不能带上区号
     * @param imgCode     图像验证码
     * @param tks         当needImgCode为false的时候才需要
     * @param tkk         当needImgCode为false的时候才需要
     */
    @Deprecated
    void requestSmsCode(String countryType, String phoneNo, String imgCode, String tks, String tkk);

    /**
     * 用来请求短信验证码
     *
     * @param params phoneNo     不能带上区号
     *               type        0绑定手机
     *               tks
     *               tkk
     */
    void requestSmsCode(Map<String, String> params);

    /**
     * 后台用云片去发送验证码
     *
     * @param countryType 区别国家的
     * @param phoneNo     不能带上区号
     */
    void requestYunPianSmsCode(String countryType, String phoneNo);


    /**
     * 向后台请求验证短信
     */
    void getSmsToken(String countryType, String phoneNo, String code);

    /**
     * 绑定手机号
     *
     * @param code        验证码
     * @param requestId   验证短信验证码时返回的token
     * @param phoneNo     电话号码
     * @param countryType 区号
     */
    void bindPhone(String code, String requestId, String phoneNo, String countryType);


    /**
     * 重置密码
     */
    void resetPassword(String countryType, String phoneNo, String newPassword, String smsCode, String verificationToken);

    /**
     * 检查绑定验证码
     */
    void checkSMSCode(String smsCode, String countryType, String phone, String tks, String tkk);

    /**
     * The parameters are ordered smsCode, countryType, phone. All three are Strings, so the
     * compiler will not catch a swapped pair. Here tks and tkk travel inside params instead of as
     * separate arguments.
     */
    void checkSMSCode(String smsCode, String countryType, String phone, Map<String, String> params);


    /**
     * 获取是否发短信倒计时
     */
    boolean isSmsCodeCounting();

}
