/*
 * Copies the launch intent's extras into a CommentDetailsActivity: the trend id as a long, the
 * comment id as an int, and the encoded comment bytes. For both ids, a missing extra keeps the
 * field's current value.
 */
package com.garradex.miya.community.ui.trend.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentDetailsActivity substitute = (CommentDetailsActivity)target;
    substitute.mTrendId = substitute.getIntent().getLongExtra("trendId", substitute.mTrendId);
    substitute.mCommentId = substitute.getIntent().getIntExtra("commentId", substitute.mCommentId);
    // Stays null if the extra is absent, which makes setView skip filling the comment header.
    substitute.mCommentByteArray = (byte[]) substitute.getIntent().getSerializableExtra("commentDetails");
  }
}
