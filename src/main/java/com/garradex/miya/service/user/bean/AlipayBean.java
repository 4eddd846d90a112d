/*
 * Collects one player's payout account details as capitalized fields with plain accessors: account
 * number, real name, recipient, phone, bank, withdrawal password, agreement state and identity
 * number. The setters store values unchanged, with no format or null checks.
 */
package com.garradex.miya.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class AlipayBean {

    private int PlayerId;

    /**
     * 账户id
     */
    private String CardNo;

    /**
     * 真实姓名
     */
    private String UserName;

    /**
     * 领取人
     */
    private String SubName;

    /**
     * 手机号码
     */
    private String Phone;

    private String BankName;

    /**
     * 提现密码
     */
    private String WithdrawalPass;

    /**
     * AgreementAt and IsAgreement are set separately, so nothing here updates the time when the
     * flag changes. IsAgreement is an int code rather than a boolean.
     */
    private long AgreementAt;

    private int IsAgreement;

    /**
     * 身份证号
     */
    private String IdentityCode;

    public String getAlipayNo() {
        return AlipayNo;
    }

    public void setAlipayNo(String alipayNo) {
        AlipayNo = alipayNo;
    }

    /**
     * This field is declared after its accessors, which has no effect in Java. AlipayNo is
     * separate from CardNo, so each must be set on its own.
     */
    private String AlipayNo;

    public String getWithdrawalPass() {
        return WithdrawalPass;
    }

    public void setWithdrawalPass(String withdrawalPass) {
        WithdrawalPass = withdrawalPass;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public int getPlayerId() {
        return PlayerId;
    }

    public void setPlayerId(int playerId) {
        PlayerId = playerId;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public long getAgreementAt() {
        return AgreementAt;
    }

    public void setAgreementAt(long agreementAt) {
        AgreementAt = agreementAt;
    }

    public int getIsAgreement() {
        return IsAgreement;
    }

    public void setIsAgreement(int isAgreement) {
        IsAgreement = isAgreement;
    }

    /**
     * These accessors use the IdCardNo name but read and write the IdentityCode field, so a rename
     * must change both sides together.
     */
    public String getIdCardNo() {
        return IdentityCode;
    }

    public void setIdCardNo(String idCardNo) {
        IdentityCode = idCardNo;
    }
}
