/*
 * A seat view for intimate chairs. It inflates its own layout into itself, fills the base class's
 * view fields in initViews, and then calls initViewState once every field is assigned. It adds a
 * friend frame and a type label, which setIntimateTypeText shows or hides. It overrides the name
 * check with a whitespace-trimming test. A lazily built map caches lookups by view id.
 */
package com.vellara.app.room.home.chair.intimatechair.bgadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellara.app.modules.room.R;
import com.vellara.app.room.home.chair.userchair.BaseUserChairView;
import com.vellara.app.room.plugin.emoji.EmojiView;
import com.vellara.app.widgets.view.RippleBackground;
import com.opensource.svgaplayer.SVGAImageView;


import java.util.HashMap;

public final class RoomIntimateItemView extends BaseUserChairView {
    /**
     * Maps Integer view ids to views. It is created on first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;

    private FrameLayout mIntimateFriendFl;

    private TextView mIntimateTypeName;

    public final FrameLayout getMIntimateFriendFl() {
        return mIntimateFriendFl;
    }

    public final void setMIntimateFriendFl(FrameLayout frameLayout) {
        mIntimateFriendFl = frameLayout;
    }

    // Trims leading and trailing whitespace from the name and reports whether anything is left
    @Override
    protected boolean hasNameText() {
        // Reads nameText, which initViews assigns, so it relies on the construction order.
        TextView nameView = this.nameText;
        CharSequence s = (CharSequence) nameView.getText().toString();
        int index = s.length() - 1;
        boolean isStart = false;
        int end = index;
        // index walks forward past blanks while isStart is false. Once a non-blank is found,
        // isStart flips and end walks backward instead. Example: "  ab " ends with index 2 and end
        // 3, giving "ab" and true. An all-blank name pushes index past end, giving an empty
        // substring and false. An empty name starts with end = -1, so the loop exits at once.
        index = 0;
        while (true) {
            if (index > end) {
                break;
            }
            int charIndex;
            if (!isStart) {
                charIndex = index;
            } else {
                charIndex = end;
            }

            int blank;
            scan:
            {
                blank = s.charAt(charIndex);
                // Any character code at or below 32 (space) counts as blank, so control characters
                // are trimmed too.
                byte space = 32;
                if (blank <= space) {
                    blank = 1;
                } else {
                    blank = 0;
                }

                if (!isStart) {
                    if (blank != 0) {
                        ++index;
                        break scan;
                    }

                    isStart = true;
                    break scan;
                }

                if (blank == 0) {
                    // This unlabeled break leaves the while loop, not just the labeled block,
                    // ending the backward scan at the last non-blank character.
                    break;
                }

                --end;
            }
        }

        return !TextUtils.isEmpty((CharSequence) s.subSequence(index, end + 1).toString());
    }

    public final void initViews() {
        this.nameText = findViewById(R.id.intimate_item_tv_gv_head_name);
        this.headImageView = findViewById(R.id.civ_gv_head_img);
        this.banMicFlagView = (ImageView) findViewById(R.id.iv_ban_mic_flag);
        this.headRingView = (RippleBackground) findViewById(R.id.civ_gv_head_bg_ring);
        this.speakingRingView = (ImageView) findViewById(R.id.room_chair_speaking_ring);
        this.emojiView = (EmojiView) findViewById(R.id.emojiImage);
        // The friend frame is the only field owned by this class that callers can reach, through
        // its getter and setter.
        mIntimateFriendFl = (FrameLayout) findViewById(R.id.intimate_fl);
        this.intimateIconView = (ImageView) findViewById(R.id.iv_intimate_friend);
        this.intimateSvgaView = (SVGAImageView) findViewById(R.id.svga_intimate_friend);
        this.userEffectView = (ImageView) findViewById(R.id.iv_user_effect);
        this.showSvgaView = (SVGAImageView) findViewById(R.id.svga_show_url);
        this.bgSvgaView = (SVGAImageView) findViewById(R.id.svga_bg_url);
        this.mIntimateTypeName = (TextView) findViewById(R.id.intimate_type_name);
        this.initViewState();
    }

    /**
     * Null or empty text hides the label. Anything else sets the text and makes the label visible.
     * Every use null-checks the label, because findViewById returns null if the layout lacks that
     * id.
     */
    public final void setIntimateTypeText(String  text) {
        Boolean isEmpty;
        TextView typeView;
        if (text != null) {
            CharSequence sequence = (CharSequence) text;
            boolean empty;
            if (sequence.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }

            isEmpty = Boolean.valueOf(empty);
        } else {
            isEmpty = null;
        }

        if (isEmpty == null || isEmpty == true) {
            typeView = this.mIntimateTypeName;
            if (typeView != null) {
                typeView.setVisibility(View.GONE);
            }
        } else {
            typeView = this.mIntimateTypeName;
            if (typeView != null) {
                typeView.setText((CharSequence) text);
            }

            typeView = this.mIntimateTypeName;
            if (typeView != null) {
                typeView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Bit 2 of mask replaces attributeSet with null, and bit 4 replaces defStyleAttr with 0;
     * marker is ignored. The context-only constructor passes 6, so both defaults apply. The
     * two-argument one passes 4, keeping attrs but forcing style 0.
     */
    public RoomIntimateItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RoomIntimateItemView(Context context) {
        this(context, null, 0, 6, null);
    }

    public RoomIntimateItemView(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public RoomIntimateItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // attachToRoot is true, so the layout's views become children of this view, and initViews
        // can then find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.room_intimate_item, (ViewGroup) this, true);
        this.initViews();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A miss calls findViewById and stores the result, even a null one. A stored null reads
        // back as a miss, so the lookup is repeated next time.
        View cached = (View) this._$_findViewCache.get(Integer.valueOf(id));
        View view = cached;
        if (cached == null) {
            view = ((View) this).findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
