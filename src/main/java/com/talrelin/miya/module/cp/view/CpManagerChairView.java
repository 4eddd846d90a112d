/*
 * Chair view for a room seat. The constructor inflates the layout and binds the inherited view
 * fields by id. bindData then fills the name and avatar from a ChairBean, or hands a missing bean
 * or player to showEmptyChair. The avatar background is shown for an occupied seat and set GONE
 * for an empty one, and both SVGA animations restart whenever the window turns visible. A separate
 * map caches views by id.
 */
package com.talrelin.miya.module.cp.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garradex.miya.service.room.bean.ChairBean;
import com.dalsarel.DisplayUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.home.chair.userchair.BaseUserChairView;
import com.vellara.app.room.plugin.emoji.EmojiView;
import com.vellara.app.widgets.view.RippleBackground;
import com.opensource.svgaplayer.SVGAImageView;
import com.talrelin.miya.module.cp.R;

import app.proto.ChairMessages;

import java.util.HashMap;

public class CpManagerChairView extends BaseUserChairView {
    /**
     * Lazily created map from view id to found view, used by _$_findCachedViewById.
     */
    private HashMap viewCache;
    /**
     * Avatar background, found in initViews; it is VISIBLE while a player sits and GONE otherwise.
     */
    public ImageView headImageBg;

    @Override
    protected boolean hasNameText() {
        // Trimming the text means a name made only of spaces counts as no name.
        String name = String.valueOf(this.nameText != null ? this.nameText.getText() : null);
        return !TextUtils.isEmpty(name.trim());
    }

    public CpManagerChairView(Context context) {
        this(context, null);
    }

    public CpManagerChairView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The other two constructors chain here with null attributes and style 0. Inflation must come
     * before initViews because initViews looks up children of the inflated layout.
     */
    public CpManagerChairView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflateLayout(context);
        initViews();
    }

    public void inflateLayout(Context context) {
        // attachToRoot true puts the layout's children directly under this view.
        LayoutInflater.from(context).inflate(R.layout.cp_manager_chair_view, this, true);
    }

    /**
     * Assigns the view fields inherited from BaseUserChairView before calling initViewState, so
     * that call runs with the fields already set.
     */
    public final void initViews() {
        this.nameText = (TextView) findViewById(R.id.tv_gv_head_name);
        this.headImageView = (ImageView) findViewById(R.id.civ_gv_head_img);
        this.headImageBg = (ImageView) findViewById(R.id.civ_gv_head_img_bg);
        this.banMicFlagView = (ImageView) findViewById(R.id.iv_ban_mic_flag);
        this.headRingView = (RippleBackground) findViewById(R.id.civ_gv_head_bg_ring);
        this.speakingRingView = (ImageView) findViewById(R.id.room_chair_speaking_ring);
        this.emojiView = (EmojiView) findViewById(R.id.emojiImage);
        this.userEffectView = (ImageView) findViewById(R.id.iv_user_effect);
        this.showSvgaView = (SVGAImageView) findViewById(R.id.svga_show_url);
        this.bgSvgaView = (SVGAImageView) findViewById(R.id.svga_bg_url);
        this.micStyleView = (LottieAnimationView) findViewById(R.id.lottie_mic_style);
        this.soundLottieView = (LottieAnimationView) findViewById(R.id.soundLottieView);
        initViewState();
    }

    @Override
    protected void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
        // Acts only when the window turns VISIBLE and both SVGA views exist, so the inner null
        // checks always pass here.
        if (!(this.bgSvgaView == null || this.showSvgaView == null || i != View.VISIBLE)) {
            if (this.showSvgaView != null) {
                this.showSvgaView.startAnimation();
            }
            if (this.bgSvgaView != null) {
                this.bgSvgaView.startAnimation();
            }
        }
    }

    @Override
    public void bindData(ChairBean chairBean, int chairNo) {
        // A null bean skips super.bindData and shows the seat with no chair info, which always
        // gives the empty icon and never the lock.
        if (chairBean == null) {
            showEmptyChair(null, chairNo);
            return;
        }
        super.bindData(chairBean, chairNo);
        ChairMessages.ChairInfo chairInfo = chairBean.getChair();
        // The name background and color are set again on every bind because showEmptyChair may
        // have left the empty-seat color from an earlier bind.
        if (this.nameText != null) {
            this.nameText.setBackgroundColor(Color.TRANSPARENT);
        }
        if (this.nameText != null) {
            this.nameText.setTextColor(DisplayUtil.getColor(com.vellara.skin.R.color.color_chair_name));
        }
        ChairMessages.ChairNickInfo chairNickInfo = chairInfo.player;
        // A seated player fills the name and avatar, then the method returns. A chair with no
        // player passes its info on, so its status can choose the lock icon.
        if (chairNickInfo != null) {
            if (this.nameText != null) {
                this.nameText.setText(chairNickInfo.nickname);
            }
            if (this.headImageBg != null) {
                this.headImageBg.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadImage(getContext(), chairNickInfo.icon, this.headImageView, false);
            return;
        }
        showEmptyChair(chairInfo, chairNo);
    }

    /**
     * Clears the name and hides the avatar background with GONE. Status 1 shows the lock; any
     * other status or a null chair shows the empty icon.
     */
    protected void showEmptyChair(ChairMessages.ChairInfo chairInfo, int i) {
        if (this.nameText != null) {
            this.nameText.setTextColor(DisplayUtil.getColor(com.vellara.skin.R.color.color_chair_name_empty));
        }
        if (this.nameText != null) {
            this.nameText.setText("");
        }
        if (this.headImageBg != null) {
            this.headImageBg.setVisibility(View.GONE);
        }
        if (chairInfo == null || chairInfo.status != 1) {
            ImageLoader.loadImage(getContext(), com.vellara.skin.R.drawable.room_chair_hold_empty_icon, this.headImageView);
        } else {
            ImageLoader.loadImage(getContext(), com.vellara.skin.R.drawable.lock, this.headImageView);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Works like the lookup in CpHatView: a miss calls findViewById and stores the result, null
     * included.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
