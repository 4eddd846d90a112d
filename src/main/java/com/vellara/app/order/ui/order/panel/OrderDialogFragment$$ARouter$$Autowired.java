/*
 * Copies the "playerid" and "skillid" string arguments into OrderDialogFragment's playerIdStr and
 * skillIdStr when ARouter injects the fragment.
 */
package com.vellara.app.order.ui.order.panel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDialogFragment$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDialogFragment substitute = (OrderDialogFragment) target;
    // getArguments() is dereferenced directly, so the fragment must have an arguments bundle here
    // or a NullPointerException is thrown.
    substitute.playerIdStr = substitute.getArguments().getString("playerid");
    substitute.skillIdStr = substitute.getArguments().getString("skillid");
  }
}
