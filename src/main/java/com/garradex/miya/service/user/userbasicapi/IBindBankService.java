/*
 * Contract for binding an Alipay number or bank card, plus argeeLabor and card queries.
 */
package com.garradex.miya.service.user.userbasicapi;

public interface IBindBankService {
    void argeeLabor();

    void bindAlipay(String number);

    void bindBankCard(String[] info);

    void queryBankCardInfo(int flag);
}
