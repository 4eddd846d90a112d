/*
 * Binds each recommended player row: name, online state, cover, skill name, price, level, voice
 * sample, description and three click targets. bindItem picks which of the player's skills to
 * show, the one whose id equals the constructor's skillId or else the first, and hands it to
 * bindSkill to fill the skill views. Display data comes from the OrderHost setting manager,
 * fetched through ServiceLocator on every lookup and keyed by the adapter's skillId. Rows are the
 * inner ViewHolder, built by createItemViewHolder from item_recommend_skill_list.
 */
package com.vellara.app.order.ui.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.hall.hall.yule.customview.orderVoice.SkillVoiceView;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.R;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.recyclerview.adapter.BaseListAdapter;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;
import com.dalvenix.core.service.ServiceLocator;

import proto.nano.CommentProtos;

public final class RecommendPlayerAdapter extends BaseListAdapter<CommentProtos.Player> {

    /**
     * Set once in the constructor; used to choose which of a player's skills a row shows and as
     * the key for every settings lookup in bindSkill.
     */
    private int skillId;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void bindItem(ItemViewHolder holder, CommentProtos.Player itemData, int position) {
        RecommendPlayerAdapter.ViewHolder viewHolder = (RecommendPlayerAdapter.ViewHolder) holder;
        final CommentProtos.Player player = this.getItem2(position); // 这个是服务端定义的Player协议
        GlideImageView avatarImage = viewHolder.getAvatarImage();
        // Set before the no-skill early return, so the avatar opens the player's zone on every
        // row.
        avatarImage.setOnClickListener(new ZoneClickListener(player));
        TextView onlineView;
        TextView nameView = viewHolder.getPlayerNameView();
        nameView.setText((CharSequence) player.name);
        // Online tag and online text always share one visibility; both branches set it because a
        // recycled row keeps the previous player's state.
        if (player.online) {
            View onlineTag = viewHolder.getOnlineTag();
            onlineTag.setVisibility(View.VISIBLE);
            onlineView = viewHolder.getOnlineView();
            onlineView.setVisibility(View.VISIBLE);
        } else {
            View onlineTag = viewHolder.getOnlineTag();
            onlineTag.setVisibility(View.GONE);
            onlineView = viewHolder.getOnlineView();
            onlineView.setVisibility(View.GONE);
        }

        // A player with no skills returns before bindSkill. For this row, skill views are cleared,
        // chat points at this player and the row click is removed.
        if (player.skillInfos == null || player.skillInfos.length == 0) { // 判空
            // A null path goes to PathData for both the cover and the skill background, so neither
            // keeps a recycled row's image.
            avatarImage.with(viewHolder.getContext()).load(PathData.getCdnImagePath(null));
            viewHolder.getSkillNameButton().setText((CharSequence) "");
            ImageLoader.INSTANCE.loadImage(viewHolder.getContext(), PathData.getCdnImagePath(null), viewHolder.getSkillBgView());
            viewHolder.getSkillPriceTypeView().setText((CharSequence) "");
            viewHolder.getSkillPriceView().setText((CharSequence) "");
            viewHolder.getSkillLevelButton().setVisibility(View.GONE);
            viewHolder.getVoiceView().setVisibility(View.GONE);
            viewHolder.getSkillDescView().setText((CharSequence) "");
            viewHolder.getChatView().setOnClickListener(new ChatClickListener(player));
            viewHolder.itemView.setOnClickListener(null);
            return;
        }

        CommentProtos.SkillInfo[] skillInfos = player.skillInfos;
        boolean found = false;

        // Every matching skill is bound in turn, each call overwriting the same views, so with
        // duplicate ids the last match is what shows.
        for (CommentProtos.SkillInfo skillInfo : skillInfos) {
            if (skillInfo.skillId == this.skillId) {
                this.bindSkill(player, viewHolder, skillInfo);
                found = true;
            }
        }

        // Fallback when nothing matches, e.g. adapter skillId 5 and skills with ids 2 and 7: skill
        // 2, at index 0, is bound; the empty check above keeps index 0 valid.
        if (!found) {
            CommentProtos.SkillInfo firstSkill = player.skillInfos[0];
            this.bindSkill(player, viewHolder, firstSkill);
        }

    }

    /**
     * Cover, voice, price id, level id, tag id and description come from skillInfo, while skill
     * name, name color, background and price unit come from the config found by the adapter's
     * skillId, which differs from skillInfo.skillId when the fallback first skill is bound.
     */
    private final void bindSkill(CommentProtos.Player player, ViewHolder holder, CommentProtos.SkillInfo skillInfo) {
        /**
         * 负责设置模特封面
         */
        GlideImageView avatarImage = holder.getAvatarImage();
        avatarImage.with(holder.getContext()).load(PathData.getCdnImagePath(skillInfo.imageUrl));
        // Null when the setting manager has no config for the id; each use below checks for null
        // instead of returning, so the rest of the row still binds.
        CommentProtos.SkillConfig skillConfig = this.findSkillInfo(this.skillId);
        GradientButton skillNameButton = holder.getSkillNameButton();
        skillNameButton.setText((CharSequence) (skillConfig != null ? skillConfig.name : null));
        skillNameButton = holder.getSkillNameButton();
        String nameColor;
        if (skillConfig != null) {
            nameColor = skillConfig.textColor;
        } else {
            nameColor = null;
        }

        // A null color is passed on to ColorUtil.parseColorOr together with the white skin color
        // resource as its alternative.
        skillNameButton.setTextColor(ColorUtil.parseColorOr(nameColor, com.vellara.skin.R.color.white));
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Context context = holder.getContext();
        String bgImage;
        if (skillConfig != null) {
            bgImage = skillConfig.bgImage;
        } else {
            bgImage = null;
        }

        String bgImagePath = PathData.getCdnImagePath(bgImage);
        imageLoader.loadImage(context, bgImagePath, holder.getSkillBgView());
        // Only the first price entry supplies the unit; a missing config, null or empty prices
        // array, or null first entry all leave priceUnit null.
        String priceUnit = null;
        if (skillConfig != null && skillConfig.prices != null && skillConfig.prices.length != 0
                && skillConfig.prices[0] != null) {
            priceUnit = skillConfig.prices[0].unit;
        }

        TextView priceView;
        // With no unit, both the price type and the price value are hidden rather than shown
        // blank.
        if (priceUnit == null || priceUnit.length() == 0) { // 判空
            priceView = holder.getSkillPriceTypeView();
            priceView.setVisibility(View.GONE);
            priceView = holder.getSkillPriceView();
            priceView.setVisibility(View.GONE);
        } else {
            priceView = holder.getSkillPriceTypeView();
            // The price type reads as the diamond label, a slash and the unit, e.g. unit "hour"
            // gives "钻石/hour".
            StringBuilder priceTypeBuilder = (new StringBuilder()).append("钻石/");
            priceView.setText((CharSequence) priceTypeBuilder.append(priceUnit).toString());
            priceView = holder.getSkillPriceView();
            Object orderService = ServiceLocator.get(OrderHost.class);
            // The value is the setting manager's entry for the adapter's skillId and this skill's
            // priceId, cast to int, shown through String.valueOf.
            priceView.setText((CharSequence) String.valueOf(((OrderHost) orderService).getSettingMgr().getSettingValue(this.skillId, (int) skillInfo.priceId)));
        }

        /**
         * 负责设置技能等级
         */
        GradientButton levelButton;
        // findSkillLevel runs twice, once to decide visibility and again for the data, and each
        // call queries the setting manager anew.
        if (this.findSkillLevel(this.skillId, skillInfo.levelId) != null) {
            levelButton = holder.getSkillLevelButton();
            levelButton.setVisibility(View.VISIBLE);
            CommentProtos.SkillLevel skillLevel = this.findSkillLevel(this.skillId, skillInfo.levelId);
            if (skillLevel != null) {
                // The corner radius is 3dp converted to pixels; the built level carries only a
                // name, so its color fields reach parseColorOr as the new message left them, with
                // white as the alternative.
                holder.getSkillLevelButton().setRadius(DisplayUtil.dp2px(3.0F));
                levelButton = holder.getSkillLevelButton();
                levelButton.setText((CharSequence) skillLevel.name);
                holder.getSkillLevelButton().setTextColor(ColorUtil.parseColorOr(skillLevel.textColor, com.vellara.skin.R.color.white));
                // The parsed bgColor is passed as both gradient ends, with null in the middle
                // slot.
                holder.getSkillLevelButton().setGradientColorValues(ColorUtil.parseColorOr(skillLevel.bgColor, com.vellara.skin.R.color.white), null, ColorUtil.parseColorOr(skillLevel.bgColor, com.vellara.skin.R.color.white));
            }
        } else {
            levelButton = holder.getSkillLevelButton();
            levelButton.setVisibility(View.GONE);
        }

        /**
         * 负责设置模特的语音
         */
        SkillVoiceView voiceView = holder.getVoiceView();
        // Made visible on every bind because the no-skill path in bindItem hides it.
        voiceView.setVisibility(View.VISIBLE);
        voiceView.setVoiceData(skillInfo.voiceUrl, skillInfo.voiceDuration);
        /**
         * 负责设置技能描述
         */
        String tagPrefix;
        // A known tag puts its name and a comma before the description, e.g. tag "sweet" and desc
        // "sings" give "sweet,sings"; an unknown tag leaves the description as it is.
        if (this.findSkillTagInfo(this.skillId, skillInfo.tagId) != null) {
            CommentProtos.SkillTag skillTag = this.findSkillTagInfo(this.skillId, skillInfo.tagId);
            tagPrefix = (new StringBuilder()).append(skillTag != null ? skillTag.name : null).append(',').toString();
        } else {
            tagPrefix = "";
        }

        TextView descView = holder.getSkillDescView();
        descView.setText((CharSequence) (tagPrefix + skillInfo.desc));

        /**
         * 负责点击事件
         */
        TextView chatView = holder.getChatView();
        chatView.setOnClickListener(new ChatClickListener(player));
        // Both listeners are created per bind and capture this player and skill, so a recycled row
        // never clicks through to a former item.
        holder.itemView.setOnClickListener(new SkillClickListener(skillInfo, player));
    }

    /**
     * Builds a SkillLevel whose only set field is name, taken from the rule setting for this skill
     * and level id; null when the setting manager has no such item.
     */
    private final CommentProtos.SkillLevel findSkillLevel(int skillId, int levelId) {
        Object orderService = ServiceLocator.get(OrderHost.class);
        // The settings keep a level as the skill's level entry; its name is the level's name.
        CommentProtos.SkillSettingItem item = ((OrderHost) orderService).getSettingMgr().getRuleSetting(skillId, levelId);
        if (item == null) {
            return null;
        }
        CommentProtos.SkillLevel level = new CommentProtos.SkillLevel();
        level.name = item.levelName;
        return level;
    }

    /**
     * Builds a SkillTag with only its name set, from the special setting's desc for this skill and
     * tag id; null when none exists.
     */
    private final CommentProtos.SkillTag findSkillTagInfo(int skillId, int tagId) {
        Object orderService = ServiceLocator.get(OrderHost.class);
        // The settings keep a tag as the skill's timbre entry; its name is the tag's name.
        CommentProtos.SkillSetting setting = ((OrderHost) orderService).getSettingMgr().getSpecialSetting(skillId, tagId);
        if (setting == null) {
            return null;
        }
        CommentProtos.SkillTag tag = new CommentProtos.SkillTag();
        tag.name = setting.desc;
        return tag;
    }

    /**
     * The config may be null, which bindSkill checks at each use.
     */
    private final CommentProtos.SkillConfig findSkillInfo(int skillId) {
        Object orderService = ServiceLocator.get(OrderHost.class);
        return ((OrderHost) orderService).getSettingMgr().getSetting(skillId);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_skill_list, parent, false);
        Context context = parent.getContext();
        return (ItemViewHolder) (new ViewHolder(context, itemView));
    }


    public RecommendPlayerAdapter(int skillId) {
        super();
        this.skillId = skillId;
    }


    /**
     * Looks up the row's child views once per holder, so binding reads fields instead of repeating
     * findViewById.
     */
    public final class ViewHolder extends ItemViewHolder {

        private final GlideImageView avatarImage;
        private final TextView playerNameView;
        private final View onlineTag;
        private final GradientButton skillNameButton;
        private final GradientButton skillLevelButton;
        private final TextView orderCountView;
        private final TextView skillDescView;
        private final TextView skillPriceView;
        private final TextView skillPriceTypeView;
        private final SkillVoiceView voiceView;
        private final ImageView skillBgView;
        private final TextView onlineView;
        private final TextView chatView;

        /**
         * 模特封面
         */
        public final GlideImageView getAvatarImage() {
            return avatarImage;
        }

        public final TextView getPlayerNameView() {
            return playerNameView;
        }

        public final View getOnlineTag() {
            return onlineTag;
        }

        public final GradientButton getSkillNameButton() {
            return skillNameButton;
        }

        public final GradientButton getSkillLevelButton() {
            return skillLevelButton;
        }

        public final TextView getSkillDescView() {
            return skillDescView;
        }

        public final TextView getSkillPriceView() {
            return skillPriceView;
        }

        public final TextView getSkillPriceTypeView() {
            return skillPriceTypeView;
        }

        public final SkillVoiceView getVoiceView() {
            return voiceView;
        }

        public final ImageView getSkillBgView() {
            return skillBgView;
        }

        public final TextView getOnlineView() {
            return onlineView;
        }

        public final TextView getChatView() {
            return chatView;
        }

        /**
         * Each id must exist in item_recommend_skill_list with the cast type; a missing id leaves
         * the field null and a wrong type fails the cast.
         */
        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            this.avatarImage = (GlideImageView) itemView.findViewById(R.id.ivOrderHomeImg);
            this.playerNameView = (TextView) itemView.findViewById(R.id.tvOrderPlayerName);
            this.onlineTag = itemView.findViewById(R.id.tagOnlineStatus);
            this.skillNameButton = (GradientButton) itemView.findViewById(R.id.tvSkillName);
            this.skillLevelButton = (GradientButton) itemView.findViewById(R.id.tvSkillLevel);
            this.orderCountView = (TextView) itemView.findViewById(R.id.tvOrderCount);
            this.skillDescView = (TextView) itemView.findViewById(R.id.tvSkillDesc);
            this.skillPriceView = (TextView) itemView.findViewById(R.id.tvSkillPrice);
            this.skillPriceTypeView = (TextView) itemView.findViewById(R.id.tvSkillPriceType);
            this.voiceView = (SkillVoiceView) itemView.findViewById(R.id.voiceView);
            this.skillBgView = (ImageView) itemView.findViewById(R.id.ivSkillBg);
            this.onlineView = (TextView) itemView.findViewById(R.id.tvOnline);
            this.chatView = (TextView) itemView.findViewById(R.id.tvToChat);
        }
    }
}
