/*
 * Lists a user's avatar effects and lets the profile owner preview, wear and take off one of them.
 * Each bind reads the item's selected and worn flags, stores their positions in the shared
 * selectedPosition and decoratePosition fields, and shows either a short name row or a larger
 * preview with the owner's head image, an SVGA animation and a wear button. Tapping a row flips
 * its selection and rebinds the whole list. The wear button reports the change through
 * IEffectService, and updateDecorate writes an outcome back into the flags. The preview's head
 * image comes from the url field, which binding reads and setUrl does not refresh.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.effect.IEffectService;
import com.garradex.miya.service.effect.bean.EffectBean;
import com.dalsarel.date.DateFormatter;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.button.GradientButton;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.FileUtils;
import com.dalvenix.core.util.ObjectUtils;

import org.jetbrains.annotations.NotNull;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 个人资料头像特效
 */
public final class EffectAdapter extends BaseLayoutAdapter<EffectBean> {
    /**
     * Source of the selected row's head image; it stays null until setUrl is called.
     */
    private String url;
    /**
     * Index of the row last bound as selected, and the row the wear button acts on. It starts at 0
     * and is rewritten each time a selected row binds.
     */
    private int selectedPosition;
    /**
     * Last animation view started by playSvgaShow, kept so that detaching from the RecyclerView
     * can stop it.
     */
    private SVGAImageView svgaView;
    /**
     * Index of the row last bound as worn, starting at 0. updateDecorate clears the worn flag
     * there before it marks a new item.
     */
    private int decoratePosition;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A position with no item binds nothing, so the recycled view keeps whatever it showed
            // before.
            EffectBean effectBean = getItemAt(position);
            if (effectBean == null) {
                return;
            }
            bindItem(holder, effectBean);
    }

    private void bindItem(@NonNull RecyclerView.ViewHolder holder, final EffectBean effectBean) {
        View rootView = holder.itemView;
        final TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        final TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
        final TextView tvDecorate = holder.itemView.findViewById(R.id.tv_decorate);
        final ImageView ivEffect = holder.itemView.findViewById(R.id.iv_effect);
        final ImageView ivHeader = holder.itemView.findViewById(R.id.iv_header);
        final FrameLayout decorateView = holder.itemView.findViewById(R.id.decorate_view);
        final LinearLayout effectNameView = holder.itemView.findViewById(R.id.ll_effect_name);
        final GradientButton btnDecorate = holder.itemView.findViewById(R.id.btn_decorate);
        final SVGAImageView svgaImageView = holder.itemView.findViewById(R.id.svga_bg_url);

        // An empty icon URL starts no load.
        if (effectBean.getIconUrl().length() > 0)
            ImageLoader.INSTANCE.loadImage(rootView.getContext(), effectBean.getIconUrl(),ivEffect);
        tvName.setText(effectBean.getName());

        // Either of these two end-time values means the effect never expires, so the permanent
        // label replaces the date or the countdown.
        if (effectBean.getEndTime() == -1 || effectBean.getEndTime() == 2147443200) {
            tvTime.setText(rootView.getContext().getString(com.vellara.skin.R.string.user_zone_forever_header_effect));
        } else {
            // Type 0 formats endTime as a calendar day, and type 1 treats it as minutes left shown
            // in whole hours (150 gives 2). Any other type leaves the text as it was.
            if (effectBean.getTimeType() == 0) {
                String formatDate = DateFormatter.format(effectBean.getEndTime(), "yyyy-MM-dd");
                tvTime.setText(rootView.getContext().getString(com.vellara.skin.R.string.user_zone_last_day, formatDate));
            } else if (effectBean.getTimeType() == 1) {
                int hours = (int) (effectBean.getEndTime() / 60);
                tvTime.setText(rootView.getContext().getString(com.vellara.skin.R.string.user_zone_remaining_time, hours));
            }
        }
        if (effectBean.isDecorate()) {
            // indexOf returns the first equal item, so with duplicates the stored position may not
            // be this row.
            decoratePosition = items.indexOf(effectBean);
            tvDecorate.setVisibility(View.VISIBLE);
        } else {
            tvDecorate.setVisibility(View.INVISIBLE);
        }
        // Only the owner gets the preview; for visitors a selected item looks the same as an
        // unselected one.
        if (effectBean.isSelected() && isSelf()) {
            effectNameView.setVisibility(View.GONE);
            ivHeader.setVisibility(View.VISIBLE);
            decorateView.setVisibility(View.VISIBLE);

            // This is recomputed on every bind, so after notifyDataSetChanged it follows whichever
            // item now holds the selected flag.
            selectedPosition = items.indexOf(effectBean);
            rootView.setBackgroundResource(com.vellara.skin.R.drawable.user_zone_header_effect_selected_bg);
            ImageLoader2.getInstance().loadUrlWithPlaceholder(ivHeader, PathData.getHeadImgUrl(url,0),
                    com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
            playSvgaShow(effectBean, ivEffect, svgaImageView);
            updateDecorateButton(effectBean.isDecorate(), btnDecorate);
        } else {
            ivEffect.setVisibility(View.VISIBLE);
            svgaImageView.stopAnimation();
            svgaImageView.setVisibility(View.GONE);
            ivHeader.setVisibility(View.GONE);
            effectNameView.setVisibility(View.VISIBLE);
            decorateView.setVisibility(View.GONE);
            rootView.setBackgroundResource(0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visitors can see the effects, but only the owner can select one.
                if (!isSelf()) {
                    return;
                }
                // Tapping a different row first clears the previous selection, so at most one item
                // stays selected. For example, with selectedPosition 2, tapping row 5 clears item
                // 2 and sets item 5. Tapping the selected row skips this step and just collapses
                // it.
                if (selectedPosition != RecyclerView.NO_POSITION && selectedPosition < items.size() && !effectBean.isSelected()) {
                    // This shadows the tapped item and refers to the previously selected one.
                    EffectBean effectBean = getItemAt(selectedPosition);
                    if (effectBean != null) {
                        effectBean.setSelected(false);
                    }
                }
                effectBean.setSelected(!effectBean.isSelected());
                // The whole list is refreshed because two rows change and bindItem recomputes the
                // shared positions.
                notifyDataSetChanged();
            }
        });

        btnDecorate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the adapter-wide selectedPosition, not this row's index; the button
                // sits in the preview that only the selected row shows.
                toggleDecorate(selectedPosition);
            }
        });
    }

    private void updateDecorateButton(boolean isChoosed, GradientButton btnDecorate) {
        ColorStateList[] stateLists1;
        ColorStateList[] stateLists2;
        // A worn item gets the take-off label and one gradient pair, an unworn one gets the wear
        // label and another pair. In both cases the middle color slot is null.
        if (isChoosed) {
            if (btnDecorate != null)
                btnDecorate.setText("取消装扮");

            stateLists1 = new ColorStateList[]{
                    new ColorStateList(new int[][]{
                            new int[]{android.R.attr.state_enabled}}, new int[]{ColorUtil.parseColor("#BABABA")}),
                    null,
                    new ColorStateList(new int[][]{
                            new int[]{android.R.attr.state_enabled}}, new int[]{ColorUtil.parseColor("#D3D3D3")})
            };
            if (btnDecorate != null)
                btnDecorate.setGradientColors(stateLists1[0], stateLists1[1], stateLists1[2]);
        } else {
            if (btnDecorate != null)
                btnDecorate.setText("装扮");

            stateLists2 = new ColorStateList[]{
                    new ColorStateList(new int[][]{
                            new int[]{android.R.attr.state_enabled}}, new int[]{ColorUtil.parseColor("#987EFF")}),
                    null,
                    new ColorStateList(new int[][]{
                            new int[]{android.R.attr.state_enabled}}, new int[]{ColorUtil.parseColor("#D59AFF")})
            };
            if (btnDecorate != null)
                btnDecorate.setGradientColors(stateLists2[0], stateLists2[1], stateLists2[2]);
        }
    }

    private void playSvgaShow(EffectBean effectBean, ImageView ivHeaderEffect, SVGAImageView svgaImageView) {
        // 播放动效
        String urlPath = "";
        // The show URL is tried first and the icon URL second. It plays only if the URL contains
        // "svga"; otherwise the icon view's visibility is not changed here.
        if (ObjectUtils.isNotEmpty(effectBean.getShowUrl())) {
            urlPath = effectBean.getShowUrl();
        } else if (ObjectUtils.isNotEmpty(effectBean.getIconUrl())) {
            urlPath = effectBean.getIconUrl();
        }
        if (urlPath.length() > 0 && urlPath.contains("svga")) {
            ivHeaderEffect.setVisibility(View.GONE);
            svgaView = svgaImageView;
            svgaImageView.setVisibility(View.VISIBLE);
            loadSvga(svgaImageView, urlPath);
        }
    }

    /**
     * Reports the opposite of the current worn state: 1 to wear an unworn item, 0 to take off a
     * worn one. A position with no item reports nothing.
     */
    private void toggleDecorate(int position) {
        EffectBean effectBean = getItemAt(position);
        if (effectBean == null) {
            return;
        }
        if (!effectBean.isDecorate()) {
            reportDecorate(Integer.valueOf(effectBean.getId()), 1, position);
        } else {
            reportDecorate(Integer.valueOf(effectBean.getId()), 0, position);
        }
    }

    /**
     * 更新装扮状态并刷新列表
     *
     * @param decorateSign 1 装扮，0 取消装扮
     * @param position     条目位置
     */
    public void updateDecorate(int decorateSign, int position) {
        // A position with no item changes nothing.
        EffectBean effectBean = getItemAt(position);
        if (effectBean == null) {
            return;
        }
        // Wearing an item replaces the one worn before, so the item at decoratePosition is cleared
        // first. Values other than 1 and 0 change only the selection below.
        if (decorateSign == 1) {
            if (decoratePosition != RecyclerView.NO_POSITION) {
                EffectBean oldEffectBean = getItemAt(decoratePosition);
                if (oldEffectBean != null)
                    oldEffectBean.setDecorate(false);
            }
            effectBean.setDecorate(true);

        } else if (decorateSign == 0) {
            effectBean.setDecorate(false);

        }
        // The item is deselected in every case, which collapses its preview after the change.
        effectBean.setSelected(false);
        notifyDataSetChanged();

    }

    private void reportDecorate(int effectId, int decorate, int position) {
        // The row position is sent along with the effect id and the flag.
        ServiceLocator.get(IEffectService.class).decorateEffect(effectId, decorate, position);
    }


    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // This stops only the animation that was started last.
        if (svgaView != null) svgaView.stopAnimation();
        if (svgaView != null) svgaView.setVisibility(View.GONE);

    }

    /**
     * Rows are not refreshed, so previews already bound keep the old head image until they rebind.
     */
    public void setUrl(@NotNull String url) {
        this.url = url;
    }

    /** The worn effect comes up selected, so the owner sees its preview first. */
    public void setUsingEffect(EffectBean usingEffect) {
        if (usingEffect != null) {
            usingEffect.setSelected(true);
        }
    }

    private void loadSvga(SVGAImageView imageView, String path) {
        // 解析器使用 applicationContext 创建
        if (imageView == null) return;
        Context context = imageView.getContext().getApplicationContext();
        SVGAParser parser = new SVGAParser(context);
        try {
            // The path is opened as a local file and its file name is used as the parse key. If
            // the file is missing, a stack trace is printed and nothing plays, and the animation
            // view stays visible but empty.
            parser.decodeFromInputStream(new FileInputStream(path), FileUtils.getFileName(path), new SvgaCallback(imageView), true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public EffectAdapter(long playerId) {
        // The base receives a null layout helper and zero for the layout and view type.
        super(null, 0, 0, playerId);
    }
}
