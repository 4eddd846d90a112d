/*
 * Fills ChatActivity.friendBean from the "FriendBean" extra and fromMatch from the "frommatch"
 * extra. It looks up the serialization service first, but inject reads neither field through it.
 */
package com.vellara.app.im.ui.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.im.bean.FriendBean;

@SuppressWarnings("ALL")
public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    // Becomes null when the extra is absent; ChatActivity.setView then rebuilds the friend from
    // the other extras.
    substitute.friendBean = (com.garradex.miya.service.im.bean.FriendBean)substitute.getIntent().getSerializableExtra("FriendBean");
    substitute.fromMatch = substitute.getIntent().getStringExtra("frommatch");
  }
}
