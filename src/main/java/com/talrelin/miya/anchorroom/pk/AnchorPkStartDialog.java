/*
 * Plays a short intro for a PK between two rooms, then closes itself. showPkInfo shows the dialog
 * and fills each side's avatar and name from the stats. It then builds three animator sets chained
 * by listeners: both panels slide in, the centre image pops in with a bouncing scale, and after a
 * pause the whole layout fades out and the dialog dismisses. The sets are created once in the
 * constructor, while their child animators are rebuilt on every showPkInfo call.
 */
package com.talrelin.miya.anchorroom.pk;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.util.AnimationExtKt;
import com.vellara.app.utils.view.ViewUtils;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.talrelin.miya.anchorroom.R;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.ChairMessages;
import app.proto.CommonProtos;
import app.proto.ProtoMessages;

public final class AnchorPkStartDialog
  extends ShowDialog
{
  /**
   * Filled on each showPkInfo call: the two panel slides, the centre image's X and Y scale, and
   * the root fade.
   */
  private ObjectAnimator leftSlideAnimator;
  private ObjectAnimator rightSlideAnimator;
  private ObjectAnimator centerScaleXAnimator;
  private ObjectAnimator centerScaleYAnimator;
  private ObjectAnimator rootFadeAnimator;
  /**
   * First stage. Its end listener shows the centre image and starts scaleSet.
   */
  private final AnimatorSet slideSet;
  /**
   * Second stage. Its end listener starts fadeSet after a delay.
   */
  private final AnimatorSet scaleSet;
  /**
   * Last stage. Its end listener dismisses the dialog.
   */
  private final AnimatorSet fadeSet;
  
  /**
   * Static accessor the slide listener uses to start the private scale stage.
   */
  public static final AnimatorSet getScaleSet(AnchorPkStartDialog paramDialog)
  {
    return paramDialog.scaleSet;
  }
  
  /**
   * Static accessor the scale listener uses to delay and start the private fade stage.
   */
  public static final AnimatorSet getFadeSet(AnchorPkStartDialog paramDialog)
  {
    return paramDialog.fadeSet;
  }
  
  public int getLayoutResId()
  {
    return R.layout.anchor_pk_start_layout;
  }
  
  public void onUpdate(DialogHolder paramDialogHolder)
  {
    // Touches outside do not cancel the dialog, so the intro runs until the fade stage dismisses
    // it.
    setCanceledOnTouchOutside(false);
    widthScale(1.0F);
  }
  
  public final void showPkInfo(ProtoMessages.Stats paramStats)
  {
    // Shown first, because every view lookup below reads from the dialog's layout.
    super.showDialog();
    Object localObject1 = ServiceLocator2.get(IRoomService.class);
    localObject1 = ((IRoomService)localObject1).getRoomSession();
    // Current room's id. It is compared with the primary side's room id to choose which side goes
    // on the left.
    long l1 = ((IRoomSession)localObject1).getRoomBaseInfo().getRoomId();
    ProtoMessages.Metrics localMetrics = paramStats.primary;
    ChairMessages.RoomInfo localRoom;
    // The side belonging to the current room is always shown on the left.
    if ((localMetrics != null) && ((localRoom = localMetrics.window) != null) && (l1 == localRoom.roomId))
    {
      // Primary fills the left views and secondary the right. Each nested null check skips only
      // one side, so a missing user leaves that side empty while the other side still fills.
      ProtoMessages.Metrics localPrimary = paramStats.primary;
      if (localPrimary != null)
      {
        CommonProtos.UserInfo localUser = localPrimary.point;
        if (localUser != null)
        {
          GlideImageView localImage = (GlideImageView)((Dialog)this).findViewById(R.id.leftIv);
          if (localImage != null)
          {
            GlideImageView.ImageLoader localLoader = localImage.with(getContext());
            if (localLoader != null) {
              localLoader.load(PathData.getHeadImgUrl(localUser.headImg, 0));
            }
          }
          TextView localText = (TextView)((Dialog)this).findViewById(R.id.leftTv);
          if (localText != null) {
            localText.setText((CharSequence)localUser.name);
          }
        }
      }
      ProtoMessages.Metrics localSecondary = paramStats.secondary;
      if (localSecondary != null)
      {
        CommonProtos.UserInfo localUser = localSecondary.point;
        if (localUser != null)
        {
          GlideImageView localImage = (GlideImageView)((Dialog)this).findViewById(R.id.rightIv);
          if (localImage != null)
          {
            GlideImageView.ImageLoader localLoader = localImage.with(getContext());
            if (localLoader != null) {
              localLoader.load(PathData.getHeadImgUrl(localUser.headImg, 0));
            }
          }
          TextView localText = (TextView)((Dialog)this).findViewById(R.id.rightTv);
          if (localText != null) {
            localText.setText((CharSequence)localUser.name);
          }
        }
      }
    }
    else
    {
      // Mirror of the branch above: the secondary user takes the left views and the primary user
      // the right. This branch also runs when the primary metrics or their room info are null.
      ProtoMessages.Metrics localSecondary = paramStats.secondary;
      if (localSecondary != null)
      {
        CommonProtos.UserInfo localUser = localSecondary.point;
        if (localUser != null)
        {
          GlideImageView localImage = (GlideImageView)((Dialog)this).findViewById(R.id.leftIv);
          if (localImage != null)
          {
            GlideImageView.ImageLoader localLoader = localImage.with(getContext());
            if (localLoader != null) {
              localLoader.load(PathData.getHeadImgUrl(localUser.headImg, 0));
            }
          }
          TextView localText = (TextView)((Dialog)this).findViewById(R.id.leftTv);
          if (localText != null) {
            localText.setText((CharSequence)localUser.name);
          }
        }
      }
      ProtoMessages.Metrics localPrimary = paramStats.primary;
      if (localPrimary != null)
      {
        CommonProtos.UserInfo localUser = localPrimary.point;
        if (localUser != null)
        {
          GlideImageView localImage = (GlideImageView)((Dialog)this).findViewById(R.id.rightIv);
          if (localImage != null)
          {
            GlideImageView.ImageLoader localLoader = localImage.with(getContext());
            if (localLoader != null) {
              localLoader.load(PathData.getHeadImgUrl(localUser.headImg, 0));
            }
          }
          TextView localText = (TextView)((Dialog)this).findViewById(R.id.rightTv);
          if (localText != null) {
            localText.setText((CharSequence)localUser.name);
          }
        }
      }
    }
    // Timing is a 200ms slide, a 300ms scale, a 400ms pause and a 300ms fade, so the dialog
    // dismisses about 1200ms after the chain starts.
    slideSet.setDuration(200L);
    scaleSet.setDuration(300L);
    fadeSet.setDuration(300L);
    // Listeners are attached before slideSet.start at the end, so the start callback that hides
    // the centre image does run.
    AnimationExtKt.setCustomAnimationListener(slideSet, (Animator.AnimatorListener)new Animator.AnimatorListener()
    {
      public void onAnimationEnd(Animator paramAnimator)
      {
        ImageView localView = (ImageView)((Dialog)AnchorPkStartDialog.this).findViewById(R.id.centerView);
        ViewUtils.show((View)localView);
        AnchorPkStartDialog.getScaleSet(AnchorPkStartDialog.this).start();
      }
      
      public void onAnimationRepeat(Animator paramAnimator) {}
      
      public void onAnimationStart(Animator paramAnimator)
      {
        // Hidden during the slide, so the centre image appears only after both panels arrive.
        ImageView localView = (ImageView)((Dialog)AnchorPkStartDialog.this).findViewById(R.id.centerView);
        ViewUtils.hide((View)localView);
      }
      
      public void onAnimationCancel(Animator paramAnimator) {}
    });
    AnimationExtKt.setCustomAnimationListener(scaleSet, (Animator.AnimatorListener)new Animator.AnimatorListener()
    {
      public void onAnimationEnd(Animator paramAnimator)
      {
        // The delay keeps the finished matchup on screen for 400ms before the fade.
        AnchorPkStartDialog.getFadeSet(AnchorPkStartDialog.this).setStartDelay(400L);
        AnchorPkStartDialog.getFadeSet(AnchorPkStartDialog.this).start();
      }
      
      public void onAnimationRepeat(Animator paramAnimator) {}
      
      public void onAnimationStart(Animator paramAnimator) {}
      
      public void onAnimationCancel(Animator paramAnimator) {}
    });
    AnimationExtKt.setCustomAnimationListener(fadeSet, (Animator.AnimatorListener)new Animator.AnimatorListener()
    {
      public void onAnimationEnd(Animator paramAnimator)
      {
        // The only place in this class that closes the dialog.
        AnchorPkStartDialog.this.dismiss();
      }
      
      public void onAnimationRepeat(Animator paramAnimator) {}
      
      public void onAnimationStart(Animator paramAnimator) {}
      
      public void onAnimationCancel(Animator paramAnimator) {}
    });
    // Offsets are in pixels. The left panel starts 500px left of its laid-out position and the
    // right panel 500px to the right; both end at 0.
    leftSlideAnimator = ObjectAnimator.ofFloat(((Dialog)this).findViewById(R.id.leftView), "translationX", new float[] { -500.0F, 0.0F });
    rightSlideAnimator = ObjectAnimator.ofFloat(((Dialog)this).findViewById(R.id.rightView), "translationX", new float[] { 500.0F, 0.0F });
    // Keyframes shrink the image from 2.5x through 1.5x to 0.8x and settle at 1.2x, so it ends
    // slightly larger than laid out. X and Y use the same values to keep its proportions.
    centerScaleXAnimator = ObjectAnimator.ofFloat((ImageView)((Dialog)this).findViewById(R.id.centerView), "ScaleX", new float[] { 2.5F, 1.5F, 0.8F, 1.2F });
    centerScaleYAnimator = ObjectAnimator.ofFloat((ImageView)((Dialog)this).findViewById(R.id.centerView), "ScaleY", new float[] { 2.5F, 1.5F, 0.8F, 1.2F });
    // Fades the whole layout from opaque to invisible before the dismiss.
    rootFadeAnimator = ObjectAnimator.ofFloat((ConstraintLayout)((Dialog)this).findViewById(R.id.rootView), "Alpha", new float[] { 1.0F, 0.0F });
    slideSet.playTogether((Animator)leftSlideAnimator, (Animator)rightSlideAnimator);
    scaleSet.playTogether((Animator)centerScaleXAnimator, (Animator)centerScaleYAnimator);
    fadeSet.play((Animator)rootFadeAnimator);
    // Starts the chain; every later stage follows through the listeners.
    slideSet.start();
  }
  
  public AnchorPkStartDialog(Context paramContext)
  {
    super(paramContext);
    // Created once per dialog; showPkInfo attaches their child animators.
    slideSet = new AnimatorSet();
    scaleSet = new AnimatorSet();
    fadeSet = new AnimatorSet();
  }
}
