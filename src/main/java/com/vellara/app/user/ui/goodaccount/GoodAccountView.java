package com.vellara.app.user.ui.goodaccount;

import java.util.List;

/** The nice-id grid as its presenter drives it: the ids, a deletion, a use and a slot bought. */
public interface GoodAccountView {
    void showGoodAccountList(List<String> ids, String useId);

    void onAccountDeleted();

    void onUseGoodAccountSuccess(String message);

    void onBuyNiceIdResult(String message, boolean bought);
}
