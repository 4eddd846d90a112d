/*
 * When ARouter injects a ChatFragmentDialog, copies the Serializable stored under "FriendBean" in
 * the dialog's arguments Bundle into its friend field. The target must already have arguments set,
 * since getArguments() is dereferenced without a null check.
 */
package com.vellara.app.im.ui.chat.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.im.bean.FriendBean;

public class ChatFragmentDialog$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChatFragmentDialog substitute = (ChatFragmentDialog) target;
        substitute.friend =
            (com.garradex.miya.service.im.bean.FriendBean) substitute.getArguments().getSerializable("FriendBean");
    }
}
