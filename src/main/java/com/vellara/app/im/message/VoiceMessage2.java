/*
 * Renders a voice chat bubble and plays the voice through AudioPlayerManager, keeping every voice
 * row's animation in step through a play state stored on each message. A tap resolves the sound
 * URL, marks the message as played, sets it to Playing across the adapter, pauses room media and
 * starts playback. When a received voice that was started from an unread message finishes,
 * playback moves on to the next newer unplayed received voice. Otherwise every voice goes back to
 * Normal and room media resumes. The play state changes only reach the screen through
 * notifyDataSetChanged, which makes showMessage rebind each row and pick the matching animation.
 */
package com.vellara.app.im.message;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.im.bean.ChatAdapterViewHolder;
import com.garradex.miya.service.im.bean.MiYaMessage;
import com.garradex.miya.service.im.bean.TMessage;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.common.AudioPlayerManager;
import com.vellara.app.im.R;
import com.vellara.app.im.ui.chat.fragment.ChatAdapter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class VoiceMessage2 extends TMessage {
    /**
     * Set on each tap, and true only when the tapped message was still unplayed (local custom int
     * 0). onComplete reads it to decide whether to keep chaining to later voices.
     */
    protected boolean autoPlay;
    /**
     * Starts as null. showMessage treats anything other than Playing the same as Normal.
     */
    protected PlayState playState;

    public enum PlayState {
        Normal,
        Playing
    }

    public PlayState getPlayState() {
        return this.playState;
    }

    public void setPlayState(PlayState playState) {
        this.playState = playState;
    }

    public VoiceMessage2(V2TIMMessage timMessage) {
        this.message = timMessage;
    }

    /**
     * The duration is narrowed to int for the SDK call, so a value above the int range would wrap.
     */
    public VoiceMessage2(String filePath, long duration) {
        this.message = V2TIMManager.getMessageManager().createSoundMessage(filePath, (int) duration);
    }

    @Override
    public void save() {
    }

    @Override
    public void showMessage(final ChatAdapterViewHolder holder, Context mContext) {
        // Clears the bubble first, because a recycled holder still holds the previous row's child
        // views and the new layout would otherwise stack on top of them.
        clearView(holder);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.voice_chat_layout, getBubbleView(holder), false);
        ImageView leftImg = (ImageView) layout.findViewById(R.id.voice_left_iv);
        TextView time = (TextView) layout.findViewById(R.id.voice_duration_tv);
        ImageView rightImg = (ImageView) layout.findViewById(R.id.voice_right_iv);
        V2TIMSoundElem soundElem = this.message.getSoundElem();
        // Shows the SDK duration with two single quotes after it. For example, a duration of 5
        // shows as 5''.
        time.setText(soundElem.getDuration() + "''");
        if (isSelf()) {
            time.setTextColor(mContext.getResources().getColor(com.vellara.skin.R.color.common_major_text));
        } else {
            time.setTextColor(mContext.getResources().getColor(com.vellara.skin.R.color.common_major_text));
        }
        // The casts below need both voice drawables to be animation drawables. The sent or
        // received side then decides which icon is shown.
        AnimationDrawable animationDrawable = null;
        if (isSelf()) {
            leftImg.setVisibility(View.GONE);
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setImageResource(com.vellara.skin.R.drawable.im_right_voice_playing);
            animationDrawable = (AnimationDrawable) rightImg.getDrawable();
            holder.leftUnRead.setVisibility(View.GONE);
        } else {
            leftImg.setVisibility(View.VISIBLE);
            rightImg.setVisibility(View.GONE);
            leftImg.setImageResource(com.vellara.skin.R.drawable.im_left_voice_playing);
            animationDrawable = (AnimationDrawable) leftImg.getDrawable();
            // For received voices the unread dot stays visible until the local custom int becomes
            // 1, which playChained sets when playback starts.
            holder.leftUnRead.setVisibility((this.message.getLocalCustomInt() == 1) ? View.GONE : View.VISIBLE);
        }
        getBubbleView(holder).setVisibility(View.VISIBLE);
        getBubbleView(holder).addView(layout);
        // A Playing row restarts its animation from frame 0. Any other row is stopped on frame 0,
        // and playMessage asks the player to stop this message's URL.
        if (getPlayState() == PlayState.Playing) {
            animationDrawable.selectDrawable(0);
            animationDrawable.start();
        } else {
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
            playMessage(VoiceMessage2.this);
        }

        getBubbleView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.leftUnRead.setVisibility(View.GONE);
                // Only an unplayed message starts an auto-continuing chain. Replaying an already
                // heard voice plays just that one.
                VoiceMessage2.this.autoPlay = VoiceMessage2.this.message.getLocalCustomInt() == 0;
                // Tapping the row that is playing stops it: refreshPlayState(null) resets all rows
                // and resumes room media.
                if (VoiceMessage2.this.playState == PlayState.Playing) {
                    VoiceMessage2.this.refreshPlayState(null);
                    VoiceMessage2.this.autoPlay = false;
                    return;
                } else {
                    VoiceMessage2.this.playChained(VoiceMessage2.this);
                    return;
                }
            }
        });
        showStatus(holder);
    }


    /**
     * Plays one voice and, through onComplete, possibly the next one. A null message ends the
     * chain with a full reset. The URL is fetched asynchronously, so the state changes below
     * happen in the SDK callback and not during the tap.
     */
    public void playChained(final TMessage message) {
        if (message == null) {
            refreshPlayState(null);
            return;
        }
        V2TIMSoundElem soundElem = message.getMessage().getSoundElem();
        soundElem.getUrl(new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                playUrl(s);
            }

            @Override
            public void onError(int i, String s) {
                VoiceMessage2.this.refreshPlayState(null);
                ToastUtil.show(BaseApp.getContext().getString(com.vellara.skin.R.string.im_play_voice_failed));
            }

            public void playUrl(String url) {
                // Marked as played before playback starts. findUnplayedVoices then skips it, and
                // its unread dot stays hidden on later binds.
                message.getMessage().setLocalCustomInt(1);
                // Marks this message Playing and every other voice Normal before the audio begins,
                // so the animation appears at once.
                VoiceMessage2.this.refreshPlayState(message);
                ServiceLocator.get(IRoomService.class).getRoomBasicMgr().pauseRoomMediaIfNeed();
                AudioPlayerManager.getInstance().play(url, false, new AudioPlayerManager.PlayCallback() {
                    @Override
                    public void onComplete() {
                        // Received voices continue with the next unplayed one when started from an unread message
                        if (!(message.isSelf() || !VoiceMessage2.this.autoPlay)) {
                            // findNextUnplayed returns null when no later unplayed voice exists,
                            // and playChained turns that into a reset plus room media resume.
                            VoiceMessage2.this.playChained(VoiceMessage2.this.findNextUnplayed(message));
                        } else {
                            VoiceMessage2.this.refreshPlayState(null);
                        }
                    }

                    @Override
                    public void onError2() {
                        VoiceMessage2.this.refreshPlayState(null);
                        ToastUtil.show(BaseApp.getContext().getString(com.vellara.skin.R.string.im_play_voice_failed));
                    }
                });
            }
        });
    }

    /**
     * Resets the given message to Normal and, once its URL resolves, asks the player to stop that
     * URL. URL lookup errors are ignored. The argument must be a VoiceMessage2, or the cast fails.
     */
    public void playMessage(TMessage message) {
        ((VoiceMessage2) message).setPlayState(PlayState.Normal);
        TMessage myMessage = message;
        V2TIMSoundElem soundElem = myMessage.getMessage().getSoundElem();
        soundElem.getUrl(new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                playUrl(s);
            }

            @Override
            public void onError(int i, String s) {
            }

            public void playUrl(String url) {
                AudioPlayerManager.getInstance().stop(url);
            }
        });
    }

    /**
     * Walks the adapter list in display order and keeps received sound messages that are not
     * MiYaMessage, still unplayed, and strictly newer than the given message. For example, with
     * the current voice at 100 and unplayed voices at 90 and 130 plus a played one at 120, only
     * 130 is kept.
     */
    private List<TMessage> findUnplayedVoices(TMessage message) {
        List<TMessage> messages = new ArrayList();
        ChatAdapter adapter = (ChatAdapter) getMessageAdpater();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TMessage msg = adapter.getMessageList().get(i);
            if (!(msg instanceof MiYaMessage) && !msg.isSelf() && msg.getMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND && msg.getMessage().getLocalCustomInt() == 0 && msg.getMessage().getTimestamp() > message.getMessage().getTimestamp()) {
                messages.add(msg);
            }
        }
        return messages;
    }

    private TMessage findNextUnplayed(TMessage message) {
        List<TMessage> messages = findUnplayedVoices(message);
        // Returns the first match in adapter order, or null when the list is empty.
        return messages.size() > 0 ? messages.get(0) : null;
    }

    /**
     * A null msg means "nothing plays": every voice goes to Normal and room media resumes.
     * Otherwise the row whose msgID matches msg becomes Playing and other sound rows become
     * Normal. When msg is a MiYaMessage, all sound rows go to Normal and VoiceMessage rows without
     * an SDK message are matched by voice info id instead. Nothing happens when there is no
     * adapter.
     */
    public void refreshPlayState(TMessage msg) {
        if (msg == null) {
            resetAllStates();
            ServiceLocator.get(IRoomService.class).getRoomBasicMgr().resumeRoomMediaIfNeed();
        } else if (getMessageAdpater() != null) {
            ChatAdapter adapter = (ChatAdapter) getMessageAdpater();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                TMessage c = adapter.getMessageList().get(i);
                if (!(msg instanceof MiYaMessage)) {
                    if (c.getMessage() != null) {
                        // The matching row is cast to VoiceMessage2, so the msgID match is
                        // expected to be a voice row.
                        if (c.getMessage().getMsgID().equals(msg.getMessage().getMsgID())) {
                            ((VoiceMessage2) c).setPlayState(PlayState.Playing);
                        } else if (c.getMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                            ((VoiceMessage2) c).setPlayState(PlayState.Normal);
                        }
                    } else if (c instanceof VoiceMessage) {
                        ((VoiceMessage) c).setPlayState(PlayState.Normal);
                    }
                } else if (c.getMessage() != null) {
                    if (c.getMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                        ((VoiceMessage2) c).setPlayState(PlayState.Normal);
                    }
                } else if ((c instanceof VoiceMessage) && (msg instanceof VoiceMessage)) {
                    VoiceMessage cV = (VoiceMessage) c;
                    VoiceMessage msgV = (VoiceMessage) msg;
                    if (cV.getVoiceData().info.id == msgV.getVoiceData().info.id) {
                        cV.setPlayState(PlayState.Playing);
                    } else {
                        cV.setPlayState(PlayState.Normal);
                    }
                }
            }
            // Rebinds every row so showMessage starts or stops each animation to match the new
            // states.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts every sound row back to Normal and rebinds, without touching room media.
     * refreshPlayState(null) adds the resume step on top of this.
     */
    private void resetAllStates() {
        ChatAdapter adapter = (ChatAdapter) getMessageAdpater();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TMessage c = adapter.getMessageList().get(i);
            if (!(c instanceof MiYaMessage)) {
                if (c.getMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                    ((VoiceMessage2) c).setPlayState(PlayState.Normal);
                }
            } else if (c instanceof VoiceMessage) {
                ((VoiceMessage) c).setPlayState(PlayState.Normal);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getSummary() {
        // A revoked voice shows the revoke text instead of the voice summary.
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) {
            return revokeSummary;
        }
        return BaseApp.getContext().getString(com.vellara.skin.R.string.im_voice_summary);
    }
}
