/*
 * Fills ChatBigImageActivity's fields from its launch intent extras, each keyed by the field's
 * name. A missing String extra gives null, while model, imageSize and isShowSave pass their
 * current values as defaults, so isShowSave stays true unless the extra is supplied. Every read
 * goes through getIntent, so the target activity must already have its intent.
 */
package com.vellara.app.im.image;

public class ChatBigImageActivity$$ARouter$$Autowired implements com.alibaba.android.arouter.facade.template.ISyringe {
  private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
    com.vellara.app.im.image.ChatBigImageActivity substitute = (com.vellara.app.im.image.ChatBigImageActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.path = substitute.getIntent().getStringExtra("path");
    substitute.model = substitute.getIntent().getIntExtra("model", substitute.model);
    substitute.imageSize = substitute.getIntent().getLongExtra("imageSize", substitute.imageSize);
    substitute.thumbUuid = substitute.getIntent().getStringExtra("thumbUuid");
    substitute.originalId = substitute.getIntent().getStringExtra("originalId");
    substitute.isShowSave = substitute.getIntent().getBooleanExtra("isShowSave", substitute.isShowSave);
  }
}
