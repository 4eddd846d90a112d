/*
 * A popup holding a vertical slider that sets the playback volume through the music service found
 * via ServiceLocator. The constructor inflates the layout and seeds the slider and its percent
 * label from the service's current volume. While the user drags, only the label changes. The new
 * volume is sent to the service once, on release. toggle shows or hides the popup at an anchor
 * view.
 */
package com.vellara.app.music.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garradex.miya.service.music.IMusicService;
import com.dalsarel.DisplayUtil;
import com.vellara.app.music.R;
import com.vellara.app.widgets.popup.BasePopupWindow;
import com.vellara.app.widgets.seekbar.VerticalSeekBar;
import com.dalvenix.core.service.ServiceLocator;

/**
 * 代码块功能：音乐 调大小的popu
 */
public class MusicVolumePopup extends BasePopupWindow {
    VerticalSeekBar volumeSeekBar;
    TextView volumeTv;
    private Activity activity;

    public MusicVolumePopup(Activity act) {
        super(act);
        this.activity = act;
        LayoutInflater inflater = (LayoutInflater) act.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }

        View view = inflater.inflate(R.layout.music_volume_trun, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width wraps the content, but height is fixed at 140dp so the vertical slider has a set
        // track length.
        setHeight(DisplayUtil.dip2px(140));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(act.getResources().getColor(com.vellara.skin.R.color.transparent)));
        volumeSeekBar = getContentView().findViewById(R.id.player_seekbar);
        volumeTv = getContentView().findViewById(R.id.volume_tv);
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also runs when setProgress is called during construction, so the label
                // follows any programmatic change as well as drags.
                volumeTv.setText(seekBar.getProgress() + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The volume is pushed only when the finger lifts, giving one service call per
                // drag; releasing at 60 calls setSongVolume(60) and shows "60%".
                ServiceLocator.getService(IMusicService.class).setSongVolume(seekBar.getProgress());
                volumeTv.setText(seekBar.getProgress() + "%");
            }
        });
        int volume = ServiceLocator.getService(IMusicService.class).getMusicContext().getVolume();
        // The label is set directly because setProgress fires no change callback when the value
        // equals the slider's current progress, such as a volume of 0.
        volumeTv.setText(volume + "%");
        volumeSeekBar.setProgress(volume);
    }

    @Override
    protected void initView(Context act) {

    }

    /**
     * Skips showing while the activity is finishing; otherwise it shows the popup at root,
     * horizontally centred with no offset, or dismisses it if it is already up.
     */
    public void toggle(View root) {
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            showAtAnchor(root, Gravity.CENTER_HORIZONTAL, 0);
        } else {
            dismiss();
        }
    }
}
