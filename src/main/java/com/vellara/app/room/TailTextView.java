package com.vellara.app.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garradex.miya.service.effect.IEffectEvent;
import com.lansabex.utils.TextUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TextView that steps an SVGA drawable through its frames on the shared FrameTicker. It also
 * waits for a dynamic tail load event.
 */
@SuppressLint({"AppCompatCustomView"})
public class TailTextView extends TextView implements FrameCallback {
  private SVGADrawable svgaDrawable;
  private String dynamicUrl;
  private OnCompleteListener listener;

  public TailTextView(Context context) {
    super(context);
  }

  public TailTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Event bus registration lasts only while the view is attached.
    CoreEventBus.register(this);
    // A drawable set at attach time registers the view with the ticker here; one set later
    // registers it in setSVGADrawable.
    if (svgaDrawable != null) {
      FrameTicker.getInstance().register(this);
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    CoreEventBus.unregister(this);
    // Unregisters from the ticker only if a drawable is still set at detach time.
    if (svgaDrawable != null) {
      FrameTicker.getInstance().unregister(this);
    }
  }

  public void setSVGADrawable(SVGADrawable drawable) {
    svgaDrawable = drawable;
    // While attached, the ticker follows the drawable: set, the view steps it; cleared, it stops.
    if (isAttachedToWindow()) {
      if (drawable != null) {
        FrameTicker.getInstance().register(this);
      } else {
        FrameTicker.getInstance().unregister(this);
      }
    }
  }

  public void setDynamicUrl(String url) {
    dynamicUrl = url;
  }

  public void setListener(OnCompleteListener listener) {
    this.listener = listener;
  }

  @Override public void onFrame() {
    if (svgaDrawable != null) {
      // Adds one and wraps with modulo, so a modulus of 30 takes 29 back to 0. A modulus of 0
      // throws ArithmeticException.
      svgaDrawable.setCurrentFrame((svgaDrawable.getCurrentFrame() + 1) % svgaDrawable.getVideoItem().getFrames());
      invalidate();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void downDynamicTailCallBack(IEffectEvent.LoadDynamicTailFinishEvent event) {
    // Delivered on the main thread. It completes only when no drawable is set yet, a URL and a
    // listener are set, and the event path equals the URL. Each matching event fires onComplete
    // again.
    if (svgaDrawable == null && !TextUtil.isEmpty(dynamicUrl) && listener != null && dynamicUrl.equals(
        event.getTailPath())) {
      Logger.info("taileLight", "onComplete url: %s,path: %s", new Object[]{dynamicUrl, event.getTailPath()});
      listener.onComplete();
    }
  }

  public interface OnCompleteListener {
    void onComplete();
  }
}
