/*
 * A play/stop button for one voice clip. setData or setVoiceUrl stores the clip URL. Each tap
 * either starts the clip through the shared HallOrderVoicePlayManager or stops it, and switches
 * ivVoicePlay between the play and stop drawables. The playing flag flips after each tap and is
 * cleared again by the finish and error callbacks, which also bring back the play icon. The layout
 * is inflated into this view when it is built.
 */
package com.vellara.app.hall.hall.yule.customview.orderVoice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vellara.app.modules.hall.R;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.baseview.BaseConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SkillZoneVoiceView extends BaseConstraintLayout {

   /**
    * True from a tap that starts the clip until the next tap, finish or error.
    */
   private boolean playing;

   private String voiceUrl;

   public final String getVoiceUrl() {
      return this.voiceUrl;
   }

   public final void setVoiceUrl(String voiceUrl) {
      this.voiceUrl = voiceUrl;
   }

   public final boolean isPlaying() {
      return this.playing;
   }

   public final void setPlaying(boolean playing) {
      this.playing = playing;
   }

   private final String animationPath = "order_voice_play/play.json";

   /**
    * The two shorter constructors delegate down to the three-argument one, so the layout is always
    * inflated once.
    */
   public SkillZoneVoiceView(Context context) {
      this(context,null);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }

   public SkillZoneVoiceView(Context context, AttributeSet attrs) {
      this(context, attrs,0);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }

   public SkillZoneVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {

      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.initView();
   }

   private final void initView() {
      // Passing this as the parent attaches the layout's children here, so findCachedView can then
      // find ivVoicePlay.
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.hall_page_skill_zone_voice,
              (ViewGroup)this);
      this.playing = false;
      view = this.findCachedView(R.id.ivVoicePlay);
      if (view != null) {
         ((ImageView)view).setImageResource(com.vellara.skin.R.drawable.zone_order_skill_play);
      }

      // Tapping toggles between playing and stopping the voice clip
      this.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            try {
               // A null or empty URL makes the tap do nothing, and neither the icon nor playing
               // changes.
               if (TextUtils.isEmpty((CharSequence) SkillZoneVoiceView.this.getVoiceUrl())) {
                  return;
               }
               if (SkillZoneVoiceView.this.isPlaying()) {
                  showPlayIcon(SkillZoneVoiceView.this);
                  HallOrderVoicePlayManager.getInstance().stopVoice();
               } else {
                  showStopIcon(SkillZoneVoiceView.this);
                  // The clip key is the URL followed by this view's hashCode; for example, "a.mp3"
                  // with hash 123 gives "a.mp3123". Two views with the same URL therefore usually
                  // get different keys.
                  HallOrderVoicePlayManager.getInstance()
                          .startPlayVoice(Intrinsics.stringPlus(SkillZoneVoiceView.this.getVoiceUrl(),
                                  Integer.valueOf(SkillZoneVoiceView.this.hashCode())),
                                  SkillZoneVoiceView.this.getVoiceUrl(),
                                  new HallOrderVoicePlayManager.PlayCallback() {
                                     @Override
                                     public void onFinish() {
                                        SkillZoneVoiceView.this.setPlaying(false);
                                        showPlayIcon(SkillZoneVoiceView.this);
                                     }

                                     @Override
                                     public void onError() {
                                        SkillZoneVoiceView.this.setPlaying(false);
                                        showPlayIcon(SkillZoneVoiceView.this);
                                        ToastUtils.show("\u6570\u636e\u5f02\u5e38");
                                     }
                                  });
               }
               // One flip serves both branches: false becomes true after starting, and true
               // becomes false after stopping.
               SkillZoneVoiceView.this.setPlaying(!SkillZoneVoiceView.this.isPlaying());
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      });
   }

   private final void showPlayIconOnly() {
      View view = this.findCachedView(R.id.ivVoicePlay);
      if (view != null) {
         ((ImageView)view).setImageResource(com.vellara.skin.R.drawable.zone_order_skill_play);
      }

   }

   /**
    * Unlike showPlayIconOnly, this also catches and prints exceptions.
    */
   private final void showStopIconOnly() {
      try {
         View view = this.findCachedView(R.id.ivVoicePlay);
         if (view != null) {
            ((ImageView)view).setImageResource(com.vellara.skin.R.drawable.zone_order_skill_stop);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Only stores the URL. A clip that is already playing, the icon and playing are left as they
    * are.
    */
   public final void setData(String voiceUrl) {
      this.voiceUrl = voiceUrl;
   }

   @Override
   public void onStop() {
      super.onStop();
   }

   private HashMap viewCache;

   /**
    * Same lazy lookup as OrderVoiceView: misses call findViewById, and a stored null is searched
    * again.
    */
   public View findCachedView(int id) {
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
    * Static helpers let the anonymous listener and callbacks call the private icon setters.
    */
   public static final void showPlayIcon(SkillZoneVoiceView view) {
      view.showPlayIconOnly();
   }

   public static final void showStopIcon(SkillZoneVoiceView view) {
      view.showStopIconOnly();
   }
}
