/*
 * Shows a game's rules as a scrolling column of images loaded from the paths in GameRuleInfo.
 * After super.buildDialog, it looks up the container, scroll view, close icon, background and
 * frame in getContentView(). It does nothing if the content view, its context or the container is
 * missing. Optional background and close images replace the layout's own, and a tap on either the
 * close icon or the background dismisses the dialog.
 */
package com.talrelin.miya.game.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.widgets.dialog.SimpleDialogHelper;
import com.talrelin.miya.game.R;
import com.talrelin.miya.game.util.ImageLoader;

import proto.game.GameMessages;

public final class GameRuleDialog
  extends SimpleDialogHelper
{
  /**
   * May be null. Every read checks it, and a null value leaves the layout's own images and hides
   * the rule list.
   */
  private final GameMessages.GameRuleInfo ruleInfo;
  
  public GameRuleDialog(Activity activity, GameMessages.GameRuleInfo ruleInfo)
  {
    super(activity);
    this.ruleInfo = ruleInfo;
  }
  
  @Override
  public int getLayoutID()
  {
    return R.layout.dialog_game_rule_lrs;
  }
  
  @Override
  protected void buildDialog()
  {
    super.buildDialog();
    View contentView = getContentView();
    // Without a content view, its context or the container, none of the steps below run, and close
    // and background taps stay unhandled.
    if ((contentView != null) && (contentView.getContext() != null))
    {
      View rootView = getContentView();
      if (rootView != null)
      {
        LinearLayout container = (LinearLayout)rootView.findViewById(R.id.llContainer);
        if (container != null)
        {
          // Each remaining view is optional. A missing one is left null, and its listener or
          // visibility change is skipped.
          View scrollParent = getContentView();
          ScrollView ruleListView;
          if (scrollParent != null) {
            ruleListView = (ScrollView)scrollParent.findViewById(R.id.scvRuleList);
          } else {
            ruleListView = null;
          }
          View closeParent = getContentView();
          ImageView closeView;
          if (closeParent != null) {
            closeView = (ImageView)closeParent.findViewById(R.id.ivClose);
          } else {
            closeView = null;
          }
          View backgroundParent = getContentView();
          ImageView ruleBgView;
          if (backgroundParent != null) {
            ruleBgView = (ImageView)backgroundParent.findViewById(R.id.ivRuleBg);
          } else {
            ruleBgView = null;
          }
          View frameParent = getContentView();
          View frameView;
          if (frameParent != null) {
            frameView = frameParent.findViewById(R.id.frameLayoutContainer);
          } else {
            frameView = null;
          }
          // The close icon and the background image share the same dismiss action.
          if (closeView != null) {
            closeView.setOnClickListener((View.OnClickListener)new View.OnClickListener()
            {
              @Override
              public final void onClick(View view)
              {
                GameRuleDialog.this.dismiss();
              }
            });
          }
          if (ruleBgView != null) {
            ruleBgView.setOnClickListener((View.OnClickListener)new View.OnClickListener()
            {
              @Override
              public final void onClick(View view)
              {
                GameRuleDialog.this.dismiss();
              }
            });
          }
          GameMessages.GameRuleInfo info = this.ruleInfo;
          if (!TextUtils.isEmpty((CharSequence)(info != null ? info.backgroundImage : null)))
          {
            // The frame's own background is removed so it does not show alongside the image loaded
            // into ruleBgView.
            if (frameView != null) {
              frameView.setBackgroundDrawable(null);
            }
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            View contextParent = getContentView();
            Context context;
            if (contextParent != null) {
              context = contextParent.getContext();
            } else {
              context = null;
            }
            GameMessages.GameRuleInfo currentInfo = this.ruleInfo;
            ImageLoader.loadImage$default(imageLoader, context, PathData.getOssCdnUrl(currentInfo != null ? currentInfo.backgroundImage : null), ruleBgView, 0, 8, null);
          }
          GameMessages.GameRuleInfo rulesInfo = this.ruleInfo;
          boolean hasRules;
          // An empty array counts the same as a missing one, so a rule set with zero images hides
          // the list.
          if ((rulesInfo == null) || (rulesInfo.rules == null) || (rulesInfo.rules.length == 0)) {
            hasRules = false;
          } else {
            hasRules = true;
          }
          if (hasRules)
          {
            if (ruleListView != null) {
              // The list shows only when there are rules, and otherwise takes no space.
              ruleListView.setVisibility(View.VISIBLE);
            }
            String[] rules = this.ruleInfo.rules;
            int count = rules.length;
            int index = 0;
            // Each call appends one ImageView per rule path in array order without clearing the
            // container first, so the rules appear top to bottom as listed.
            while (index < count)
            {
              String rule = rules[index];
              // Rule images use the activity as context, while the background and close images use
              // the content view's context.
              ImageView ruleView = new ImageView((Context)getActivity());
              ImageLoader.loadImage$default(ImageLoader.INSTANCE, (Context)getActivity(), PathData.getOssCdnUrl(rule), ruleView, 0, 8, null);
              // Full width with wrapped height, together with adjustViewBounds, lets each image's
              // height follow its aspect ratio once it loads.
              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
              ruleView.setScaleType(ImageView.ScaleType.CENTER_CROP);
              ruleView.setAdjustViewBounds(true);
              container.addView((View)ruleView, (ViewGroup.LayoutParams)params);
              index++;
            }
          }
          else
          {
            if (ruleListView != null) {
              ruleListView.setVisibility(View.GONE);
            }
          }
          GameMessages.GameRuleInfo closeInfo = this.ruleInfo;
          // A non-empty closeImage replaces the icon's picture, and the dismiss listener set
          // earlier stays in place.
          if (!TextUtils.isEmpty((CharSequence)(closeInfo != null ? closeInfo.closeImage : null)))
          {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            View contextParent = getContentView();
            Context context;
            if (contextParent != null) {
              context = contextParent.getContext();
            } else {
              context = null;
            }
            GameMessages.GameRuleInfo currentInfo = this.ruleInfo;
            ImageLoader.loadImage$default(imageLoader, context, PathData.getOssCdnUrl(currentInfo != null ? currentInfo.closeImage : null), closeView, 0, 8, null);
          }
        }
      }
    }
  }
}
