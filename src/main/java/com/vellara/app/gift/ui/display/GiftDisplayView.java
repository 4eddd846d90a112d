/*
 * Builds the gift panel from a layout holding the receiver row, a tab strip, a gift container and
 * the send bar; the panel starts hidden, and a tap on the outside area hides it. Each call to show
 * rebuilds the tab strip from the gift data manager's tabs, makes the panel visible, and posts a
 * sticky show event naming the target and a visibility event. Choosing a tab highlights its title,
 * puts a new GiftDisplayFragment for that classify into the container, passes the classify to the
 * send bar, and posts a tab event. currentClassify survives hide and show, so reopening the panel
 * returns to the last tab if that tab still exists.
 */
package com.vellara.app.gift.ui.display;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.room.bean.PlayerBean;
import com.vellara.app.gift.R;
import com.vellara.app.gift.receiverselect.GiftReceiverSelectView;
import com.vellara.app.gift.service.GiftServiceEvents;
import com.vellara.app.gift.ui.adapter.GiftDisplayFragment;
import com.vellara.app.gift.ui.send.GiftSendView;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;

import java.util.List;

import app.proto.GiftProto;

/**
 * The gift panel: the receivers on top, a tab per gift classify with that tab's gifts, and the
 * send bar. Hidden until show; a tap above it closes it.
 */
public class GiftDisplayView extends FrameLayout {
    protected final GiftReceiverSelectView receiverView;
    protected final GiftSendView sendView;
    private final LinearLayout tabLayout;
    /**
     * The value is -1 until a tab is chosen, so the first build falls back to the first tab.
     */
    private int currentClassify = -1;

    public GiftDisplayView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gift_display_view_layout, this);
        receiverView = findViewById(R.id.gift_receiver_view);
        // This gives the receiver row a reference to the panel it sits in.
        receiverView.setGiftDisplayView(this);
        sendView = findViewById(R.id.gift_send_view);
        tabLayout = findViewById(R.id.gift_tablayout);
        findViewById(R.id.gift_panel_outside).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        setVisibility(GONE);
    }

    /** Opens the panel aimed at player, or at the players on the seats when player is null. */
    public void show(PlayerBean player) {
        buildTabs();
        setVisibility(VISIBLE);
        // The event is sticky, so a subscriber that registers after the panel opens still gets the
        // current target.
        CoreEventBus.postSticky(new GiftServiceEvents.GiftPanelShowEvent(player));
        CoreEventBus.post(new GiftServiceEvents.GiftPanelVisibilityEvent(VISIBLE));
    }

    public void hide() {
        setVisibility(GONE);
        CoreEventBus.post(new GiftServiceEvents.GiftPanelVisibilityEvent(GONE));
    }

    /** The panel steps aside for what the receiver row opened (the receiver's card). */
    public void refreshDisplay() {
        hide();
    }

    private void buildTabs() {
        List<GiftProto.GiftTab> tabs = ServiceLocator.get(IGiftService.class).getGiftDataManager().getGiftTabs();
        // Old titles are cleared so that repeated show calls don't duplicate tabs; with no tabs,
        // nothing is selected and no fragment is placed.
        tabLayout.removeAllViews();
        if (tabs == null || tabs.isEmpty()) {
            return;
        }
        GiftProto.GiftTab selected = tabs.get(0);
        for (final GiftProto.GiftTab tab : tabs) {
            // A tab is matched by its classify id. For tabs 3, 7 and 9 with currentClassify 7, the
            // second tab is reselected; if no tab matches, the first is chosen.
            if (tab.classifyId == currentClassify) {
                selected = tab;
            }
            TextView title = new TextView(getContext());
            title.setText(tab.name);
            title.setTextColor(0xFFFFFFFF);
            title.setGravity(Gravity.CENTER);
            title.setPadding(24, 12, 24, 12);
            title.setTag(tab);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
            tabLayout.addView(title);
        }
        selectTab(selected);
    }

    private void selectTab(GiftProto.GiftTab tab) {
        currentClassify = (int) tab.classifyId;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View title = tabLayout.getChildAt(i);
            // The tag is compared by reference to the tab object set in buildTabs; the chosen
            // title is fully opaque and the others are at half opacity.
            title.setSelected(title.getTag() == tab);
            title.setAlpha(title.getTag() == tab ? 1f : 0.5f);
        }
        // A context that isn't a FragmentActivity skips the fragment swap; otherwise the commit
        // runs immediately and doesn't throw after the state has been saved.
        if (getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rl_gift_container, GiftDisplayFragment.newInstance(currentClassify, tab.name))
                    .commitNowAllowingStateLoss();
        }
        sendView.setCurrentClassify(currentClassify);
        CoreEventBus.post(new GiftServiceEvents.GiftTabSelectEvent(currentClassify));
    }
}
