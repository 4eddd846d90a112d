/*
 * Copies the "roomTheme" parcelable from the fragment's arguments into
 * RoomThemeBuyDialogFragment.roomTheme when ARouter injects the fragment.
 */
package com.vellara.app.room.home.theme;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoomThemeBuyDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoomThemeBuyDialogFragment substitute = (RoomThemeBuyDialogFragment)target;
    // The target must already have an arguments bundle, because getArguments() is dereferenced
    // directly; a missing key leaves roomTheme null.
    substitute.roomTheme = substitute.getArguments().getParcelable("roomTheme");
  }
}
