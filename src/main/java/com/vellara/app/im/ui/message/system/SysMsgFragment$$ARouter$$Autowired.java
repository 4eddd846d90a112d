/*
 * Copies the int stored under the key SystemMsgType in SysMsgFragment's argument bundle into its
 * msgType field when ARouter runs this injector, so the fragment must have arguments by then.
 */
package com.vellara.app.im.ui.message.system;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SysMsgFragment$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SysMsgFragment substitute = (SysMsgFragment)target;
        // Only msgType is injected; the SerializationService fetched just above is kept in a field
        // and not otherwise used here.
        substitute.msgType = substitute.getArguments().getInt("SystemMsgType");
    }
}
