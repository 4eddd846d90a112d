/*
 * Shows a small badge while an order's voice clip plays. showVoice starts the clip through the
 * shared HallOrderVoicePlayManager, makes the view visible with its SVGA animation running, loads
 * the event's head icon and keeps the player's id, icon and name. hideView runs when playback
 * finishes, fails or is stopped through onVoiceStop: it hides the badge, resets the animation and
 * clears the playing flag. A click, filtered by clickGuard, uses the stored player: the signed-in
 * user's own id opens a home page through FlutterService, and any other id opens a chat through
 * ARouter.
 */
package com.vellara.app.hall.hall.yule.customview.orderVoice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.image.api.ImageLoader;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.flutter.FlutterService;
import com.vellara.app.modules.hall.R;
import com.vellara.serviceapi.hall.event.HallEvents;
import com.opensource.svgaplayer.SVGAImageView;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.ApiRequest;
import com.dalvenix.core.util.ClickFilter;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

public final class OrderVoiceView extends ApiRequest<OrderVoiceContract, OrderMySkillsView> implements OrderVoiceContract {

   @BindView(R.id.hall_page_head_iv)
   public ImageView mHeadIconIv;
   @BindView(R.id.hall_page_voice_svga)
   public SVGAImageView mVoiceSvgaIv;

   /**
    * Set by showView and cleared by hideView; showVoice reads it to hide the previous badge before
    * a new clip starts.
    */
   private boolean playing = false;
   /**
    * Set by showView; stopAnimation reads it to decide whether to stop the SVGA view.
    */
   private boolean animationRunning = false;
   /**
    * Filled by showVoice from the latest event and read by the click listener; before any event,
    * playerId is 0 and the strings are null.
    */
   private long playerId;
   private String playerIcon;
   private String playerName;
   private int playerGender;
   private ClickFilter clickGuard = new ClickFilter();

   public OrderVoiceView(Context context) {
      super(context);
   }

   public OrderVoiceView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * ButterKnife fills mHeadIconIv and mVoiceSvgaIv through OrderVoiceView_ViewBinding. It must
    * run before hideView or showVoice, because their null checks throw on an unbound field.
    */
   protected void findView() {
      ButterKnife.bind(this);
   }

   protected OrderMySkillsView newPresenter() {
      return new OrderMySkillsView();
   }

   @Override
   public OrderMySkillsView createPresenter() {
      return this.newPresenter();
   }

   public int getContentViewId() {
      return R.layout.hall_page_order_voice;
   }



   @Override
   protected void setListener() {
      setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
                  // Clicks that clickGuard reports as fast are dropped, so nothing is opened for
                  // them.
                  if (!clickGuard.isFastClick((View)OrderVoiceView.this)) {
                     // Own profile opens the home page, anyone else opens the chat
                     if (getPlayerId(OrderVoiceView.this) == SC.get(IUserService.class).getUserSession()
                             .getMasterProfile()
                             .getId()) {
                        IUserService userService = SC.get(IUserService.class);
                        long masterId = userService.getUserSession().getMasterProfile().getId();
                        // In this branch playerId already equals masterId, so either call opens
                        // the signed-in user's own page. For example, ids 42 and 42 give
                        // toUserHomePage(42, 42).
                        if (getPlayerId(OrderVoiceView.this) > 0L) {
                           SC.get(FlutterService.class).toUserHomePage(masterId, getPlayerId(OrderVoiceView.this));
                        } else {
                           SC.get(FlutterService.class).toUserHomePage(masterId, masterId);
                        }
                     } else {
                        // Builds a minimal friend record from the stored id, icon and name and
                        // passes it to the chat route as the serializable "FriendBean" extra.
                        FriendBean.SimpleBean friendBean =
                                FriendBean.createSimpleBean(getPlayerId(OrderVoiceView.this),getPlayerIcon(OrderVoiceView.this),getPlayerName(OrderVoiceView.this));
                        ARouter.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean",
                                        (Serializable)friendBean).navigation();
                     }
                  }

         }
      });
   }

   @Override
   protected void setView() {
   }

   @Override
   public void onVoiceStop(String orderId) {
      // orderId is not compared with anything, so any stop request hides this badge before the
      // shared player is stopped.
      hideView();
      HallOrderVoicePlayManager.getInstance().stopVoice();
   }

   @Override
   public void showVoice(HallEvents.VoiceEvent event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      // Hiding first stops the running animation and clears playing, so the showView below
      // restarts the animation from a reset state.
      if (playing) {
         hideView();
      }
      // The event's order id is the clip key; both callbacks only hide the badge.
      HallOrderVoicePlayManager.getInstance()
            .startPlayVoice(event.getOrderId(), event.getVoiceUrl(),
                  new HallOrderVoicePlayManager.PlayCallback() {
                     @Override
                     public void onFinish() {
                        hideView();
                     }

                     @Override
                     public void onError() {
                        hideView();
                     }
                  });
      showView();
      ImageLoader imageLoader = ImageLoaderFactory.getInstance();
      // The null check after the read makes an unbound field raise an error that names it, so
      // loadImage never receives null.
      ImageView headIconView = this.mHeadIconIv;
      if (this.mHeadIconIv == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mHeadIconIv");
      }

      imageLoader.loadImage(headIconView,
            event.getHeadIcon(),
            com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
      // checkExpressionValueIsNotNull throws if the event carries a null icon or name.
      this.playerId = event.getPlayerId();
      String value = event.getPlayerIcon();
      Intrinsics.checkExpressionValueIsNotNull(value, "event.playerIcon");
      this.playerIcon = value;
      value = event.getPlayerName();
      Intrinsics.checkExpressionValueIsNotNull(value, "event.playerName");
      this.playerName = value;
      this.playerGender = event.getPlayerGender();
   }

   @Override
   public void hideView() {
      // Shared end state for finish, error, stop and replacement: the view is gone, the animation
      // is reset and playing is false.
      setVisibility(View.GONE);
      resetAnimation();
      playing = false;
   }


   private final void stopAnimation() {
      if (animationRunning) {
         SVGAImageView svgaView = this.mVoiceSvgaIv;
         if (this.mVoiceSvgaIv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVoiceSvgaIv");
         }

         svgaView.stopAnimation();
      }

   }

   /**
    * Unlike stopAnimation, this ignores animationRunning and always calls stopAnimation(false);
    * hideView and onDestroyView use it.
    */
   private final void resetAnimation() {
      SVGAImageView svgaView = this.mVoiceSvgaIv;
      if (this.mVoiceSvgaIv == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mVoiceSvgaIv");
      }

      svgaView.stopAnimation(false);
   }

   private final void showView() {
      setVisibility(View.VISIBLE);
      getMVoiceSvgaIv().startAnimation();
      animationRunning = true;
      playing = true;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after the base teardown so the SVGA view is left stopped.
      resetAnimation();
   }

   /**
    * Maps view ids to found views and is created on the first lookup.
    */
   private HashMap viewCache;

   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * A miss calls findViewById and stores the result. A stored null still reads as a miss, so that
    * id is searched again on the next call.
    */
   public View _$_findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Static accessors let the anonymous click listener read the private player fields.
    */
   public static final long getPlayerId(OrderVoiceView view) {
      return view.playerId;
   }

   public static final ClickFilter getClickGuard(OrderVoiceView view) {
      return view.clickGuard;
   }

   public static final String getPlayerIcon(OrderVoiceView view) {
      return view.playerIcon;
   }

   public static final String getPlayerName(OrderVoiceView view) {
      return view.playerName;
   }

   public final ImageView getMHeadIconIv() {
      ImageView headIconView = this.mHeadIconIv;
      if (this.mHeadIconIv == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mHeadIconIv");
      }

      return headIconView;
   }

   /**
    * Both setters reject null through checkParameterIsNotNull, and both getters throw while the
    * field is unset.
    */
   public final void setMHeadIconIv(ImageView mHeadIconIv) {
      Intrinsics.checkParameterIsNotNull(mHeadIconIv, "<set-?>");
      this.mHeadIconIv = mHeadIconIv;
   }

   public final SVGAImageView getMVoiceSvgaIv() {
      SVGAImageView svgaView = this.mVoiceSvgaIv;
      if (this.mVoiceSvgaIv == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mVoiceSvgaIv");
      }

      return svgaView;
   }

   public final void setMVoiceSvgaIv(SVGAImageView mVoiceSvgaIv) {
      Intrinsics.checkParameterIsNotNull(mVoiceSvgaIv, "<set-?>");
      this.mVoiceSvgaIv = mVoiceSvgaIv;
   }


}
