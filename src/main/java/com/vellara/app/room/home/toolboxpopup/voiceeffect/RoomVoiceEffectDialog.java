/*
 * Bottom sheet that lets the room user toggle in-ear monitoring and pick a voice effect from a
 * four-column grid. Each onUpdate reads the monitoring flag and voice type from the room session's
 * master info, marks the matching sound effect as checked, and fills the grid from the live
 * service's sound effect list. Taps write the choice both to the live service and to the room
 * session, so the two stay aligned and the next onUpdate shows the same choice.
 */
package com.vellara.app.room.home.toolboxpopup.voiceeffect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.IRoomService;
import com.fenlario.lib.liveapi.ILiveService;
import com.fenlario.lib.liveapi.agora.sound.SoundEffect;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.skin.R.drawable;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DensityUtil;

import java.util.List;

public class RoomVoiceEffectDialog extends BottomDialog {
    private ImageView earMonitorIcon;
    private EffectAdapter effectAdapter;
    private RecyclerView recyclerView;

    public RoomVoiceEffectDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.voice_effect;
    }

    @Override
    public void onUpdate(DialogHolder dialogHolder) {
        this.recyclerView = (RecyclerView) dialogHolder.getView(R.id.rv_effect_recyclerview);
        this.earMonitorIcon = (ImageView) dialogHolder.getView(R.id.iv_supervisor);
        if (ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().isInEarMonitor()) {
            this.earMonitorIcon.setBackgroundResource(drawable.voice_effect_bg_select);
        } else {
            this.earMonitorIcon.setBackgroundResource(drawable.voice_effect_bg_normal);
        }
        this.earMonitorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The session flag, not the icon, decides which way the toggle goes; both the live
                // service and the session flag are then updated so they agree.
                if (ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().isInEarMonitor()) {
                    RoomVoiceEffectDialog.this.earMonitorIcon.setBackgroundResource(drawable.voice_effect_bg_normal);
                    ServiceLocator2.getService(ILiveService.class).enableInEarMonitoring(false);
                    ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().setInEarMonitor(false);
                    return;
                }
                RoomVoiceEffectDialog.this.earMonitorIcon.setBackgroundResource(drawable.voice_effect_bg_select);
                ServiceLocator2.getService(ILiveService.class).enableInEarMonitoring(true);
                ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().setInEarMonitor(true);
            }
        });
        int voiceType = ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().getVoiceType();
        List soundEffectList = ServiceLocator2.getService(ILiveService.class).getLiveManager().getSoundEffectList();
        // Marks the saved voice type in the list before the list reaches the adapter, so the grid
        // opens with the current effect checked.
        selectCurrentEffect(voiceType, soundEffectList);
        // The layout manager, spacing decoration and adapter are set up only once; adding the
        // decoration on every update would stack another 10 dp of spacing each time.
        if (this.effectAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            this.recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 10.0f), 0, true));
            this.recyclerView.setLayoutManager(gridLayoutManager);
            this.effectAdapter = new EffectAdapter();
            this.effectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SoundEffect>() {
                @Override
                public void onItemClick(SoundEffect soundEffect, int i, View view) {
                    // Applies the tapped effect to the live audio and stores its type in the
                    // session, so reopening the dialog selects it again.
                    ServiceLocator2.getService(ILiveService.class).setSoundType(soundEffect);
                    ServiceLocator2.getService(IRoomService.class).getRoomSession().getMasterInfo().setVoiceType(soundEffect.getSoundType());
                    // Only the tapped effect stays checked
                    for (int i2 = 0; i2 < RoomVoiceEffectDialog.this.effectAdapter.getItemCount(); i2++) {
                        SoundEffect soundEffect2 = RoomVoiceEffectDialog.this.effectAdapter.getItem(i2);
                        if (soundEffect2 != null) {
                            soundEffect2.setChecked(soundEffect2.getSoundType() == soundEffect.getSoundType());
                        }
                    }
                    RoomVoiceEffectDialog.this.effectAdapter.notifyDataSetChanged();
                }
            });
        }
        this.recyclerView.setAdapter(this.effectAdapter);
        // Items are reloaded on every update from the live manager's current list.
        this.effectAdapter.setItems(soundEffectList);
    }

    /**
     * Checks the first effect whose sound type equals i and stops there; the flags of the other
     * entries are left as they are, and with no match nothing changes.
     */
    private void selectCurrentEffect(int i, List<SoundEffect> list) {
        for (SoundEffect soundEffect : list) {
            if (soundEffect.getSoundType() == i) {
                soundEffect.setChecked(true);
                return;
            }
        }
    }
}
