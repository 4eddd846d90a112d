/*
 * Copies the launch extras of a ReportActivity into its public fields when inject is called with
 * that activity. The keys are "playerName", "playerid" and "reportType". For the number extras,
 * the field's current value is the default, so an absent extra leaves playerId at 0 and reportType
 * at 1.
 */
package com.vellara.app.user.ui.visitingcard;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    substitute.playerName = substitute.getIntent().getStringExtra("playerName");
    substitute.playerId = substitute.getIntent().getLongExtra("playerid", substitute.playerId);
    substitute.reportType = substitute.getIntent().getIntExtra("reportType", substitute.reportType);
  }
}
