/*
 * Fills ChatFragment's friendBean from the fragment arguments: inject fetches the router's
 * serialization service, casts the target, and reads the "FriendBean" serializable, leaving the
 * field null when that key is absent.
 */
package com.vellara.app.im.ui.chat.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.im.bean.FriendBean;

public class ChatFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatFragment substitute = (ChatFragment) target;
    substitute.friendBean = substitute.getArguments().getSerializable("FriendBean") == null ? null : (FriendBean) substitute.getArguments().getSerializable("FriendBean") ;
  }
}
