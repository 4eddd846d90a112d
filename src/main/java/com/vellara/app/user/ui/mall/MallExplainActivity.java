/*
 * Shows a help screen with two tabs, bijou and points, each with its own content, underline and
 * label. findView looks up every view, calls ActivityStatusBar.setDrakStatusBar and hides the
 * title divider. setView puts in the title text. setListener makes back finish the screen, and
 * makes each tab show its own content and underline and bold its label while hiding and un-bolding
 * the other's. setView and setListener use fields filled in findView, so findView has to run
 * first.
 */
package com.vellara.app.user.ui.mall;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.modules.user.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.ui.mvp.Presenter;

/**
 * 商城说明
 */
@Route(path = "/user/ui/mall/MallExplainActivity")
public class MallExplainActivity extends SplitSupportMVPActivity {

  private RelativeLayout bijouLayout;
  private RelativeLayout pointLayout;
  private TextView bijouTabText;
  private RelativeLayout pointContentLayout;
  private LinearLayout bijouContentLayout;
  private TextView pointsTabText;
  private View bijouLine;
  private View pointsLine;
  private View titleLine;
  private ImageView backButton;
  private TextView titleText;

  /**
   * The layout comes from the user module's R, yet the title bar ids are read from
   * com.vellara.app.R, so this layout must contain those views too.
   */
  @Override
  protected int getContentViewId() {
    return R.layout.user_activity_mall_explain;
  }

  public boolean isCanBackDrawView() {
    return false;
  }

  /**
   * No presenter is created; every behaviour of this screen lives in the listeners below.
   */
  @Override
  protected Presenter createPresenter() {
    return null;
  }

  @Override
  public void findView() {
    ActivityStatusBar.setDrakStatusBar(this);
    bijouTabText = findViewById(R.id.tv_bjou);
    pointsTabText = findViewById(R.id.tv_points);
    pointContentLayout = findViewById(R.id.rl_point_layout);
    bijouContentLayout = findViewById(R.id.ll_bijou_layout);
    // If this id is absent, findViewById returns null and the next line throws.
    titleLine = findViewById(com.vellara.app.R.id.title_line_view);
    /** 设置 titleLine 不显示**/
    titleLine.setVisibility(View.GONE);
    bijouLayout = findViewById(R.id.rl_bijou);
    backButton = (ImageView) findViewById(com.vellara.app.R.id.btnBack);
    titleText = (TextView) findViewById(com.vellara.app.R.id.txtTitle);
    pointLayout = findViewById(R.id.rl_point);
    bijouLine = findViewById(R.id.line_bijou);
    pointsLine = findViewById(R.id.line_points);
  }

  @Override
  public void setView() {
    titleText.setText("商城说明");
  }

  @Override
  public void setListener() {
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Neither tab handler runs at start, so which tab shows first comes from the layout. The
    // points handler below mirrors this one, so a change to one should go to both.
    bijouLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        bijouLine.setVisibility(View.VISIBLE);
        pointsLine.setVisibility(View.GONE);
        pointContentLayout.setVisibility(View.GONE);
        bijouContentLayout.setVisibility(View.VISIBLE);
        bijouTabText.setTypeface(Typeface.DEFAULT_BOLD);
        pointsTabText.setTypeface(Typeface.DEFAULT);
      }
    });
    pointLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        bijouLine.setVisibility(View.GONE);
        pointsLine.setVisibility(View.VISIBLE);
        pointContentLayout.setVisibility(View.VISIBLE);
        bijouContentLayout.setVisibility(View.GONE);
        bijouTabText.setTypeface(Typeface.DEFAULT);
        pointsTabText.setTypeface(Typeface.DEFAULT_BOLD);
      }
    });
  }
}
