/*
 * Shows skill applications as a RecyclerView list with one row per entry in uncertifiedSkills.
 * setSkills must be called to fill the list; it replaces both lists and redraws. A row whose index
 * is below the size of certifiedSkills takes that entry's review status; any other row takes its
 * config's shelf status. A click on a row goes through checkAndBuildRoute, which checks its gates
 * in turn and returns a Postcard with the skill id, or null after a toast or dialog.
 */
package com.vellara.app.order.ui.skill;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.garradex.miya.service.user.userbasicapi.IProfileManager;
import com.garradex.miya.service.user.userbasicapi.IUserBasicMgr;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.R;
import com.vellara.app.widgets.dialog.NormalTip;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import kotlin.jvm.internal.Intrinsics;
import proto.nano.CommentProtos;

import java.util.ArrayList;
import java.util.List;

/**
 * 未认证的技能列表
 */
public final class UncertifiedSkillAdapter extends RecyclerView.Adapter<UncertifiedSkillAdapter.SkillViewHolder> {

    /**
     * Used only as the Context for the sound card dialog.
     */
    private final Activity activity;
    /**
     * Matched to rows by index: entry i gives row i its status, so this list's order must follow
     * the rows.
     */
    private final ArrayList<CommentProtos.CertifiedSkill> certifiedSkills;
    /**
     * Every row's config. Its size alone sets the item count.
     */
    private final ArrayList<CommentProtos.SkillConfig> uncertifiedSkills;

    public UncertifiedSkillAdapter(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        // Both lists are created once; setSkills changes them in place.
        this.certifiedSkills = new ArrayList();
        this.uncertifiedSkills = new ArrayList();
    }

    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.order_skill_uncertified_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
        return new SkillViewHolder(view);
    }

    /**
     * A null or empty certifiedList leaves no certified rows. Both lists are cleared first, so
     * nothing from an earlier call remains. With 2 certified entries and 5 configs, rows 0–1 get
     * review status and rows 2–4 get shelf status.
     */
    public final void setSkills(List<CommentProtos.CertifiedSkill> certifiedList,
                                List<CommentProtos.SkillConfig> allSkillsUnCertified) {
        Intrinsics.checkParameterIsNotNull(allSkillsUnCertified, "allSkillsUnCertified");
        certifiedSkills.clear();
        uncertifiedSkills.clear();
        if (certifiedList != null && !certifiedList.isEmpty()) {
            certifiedSkills.addAll(certifiedList);
        }
        if (!allSkillsUnCertified.isEmpty()) {
            uncertifiedSkills.addAll(allSkillsUnCertified);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Certified entries past the number of configs are never shown.
        return uncertifiedSkills.size();
    }

    @Override
    public
    void onBindViewHolder(SkillViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        CommentProtos.SkillConfig skillConfig = uncertifiedSkills.get(position);
        holder.getSkillName().setText(skillConfig.name);
        bindSkill(holder, position);
    }

    private final void bindSkill(SkillViewHolder holder, int position) {
        // An empty certified list gives the same result as the index check below, since no index
        // is below 0.
        if (certifiedSkills.isEmpty()) {
            //全部都未申请技能
            bindUncertifiedSkill(holder, position);
        } else if (position < certifiedSkills.size()) {
            //申请过技能
            bindCertifiedSkill(holder, position);
        } else {
            //未申请 过技能
            bindUncertifiedSkill(holder, position);
        }
    }

    private final void bindUncertifiedSkill(SkillViewHolder holder, final int position) {
        // Shelf status 0 means the row is open to apply. Any other value shows the shelved text
        // with the offline icon and ignores taps. Each branch sets visibility and clickability
        // again because holders are reused.
        if (0 == uncertifiedSkills.get(position).shelfStatus) {
            holder.getStatusText().setVisibility(View.INVISIBLE);
            holder.getItemView().setClickable(true);
            ImageLoader2.getInstance().loadImage(holder.getSkillIcon(), PathData.getOssCdnUrl(uncertifiedSkills.get(position).iconUrl),
                    com.vellara.skin.R.drawable.skin_ic_default_rect_dark_placeholder);
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The click reads the config at the captured position when tapped, not when
                    // bound.
                    Postcard route = checkAndBuildRoute("/order/certification/OrderSkillCertificationStepOneActivity",
                            uncertifiedSkills.get(position).id);
                    if (route!= null) {
                        route.navigation();
                    }
                }
            });
        } else {
            holder.getStatusText().setVisibility(View.VISIBLE);
            TextView statusText = holder.getStatusText();
            Application context = BaseApp.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "BaseApp.getContext()");
            statusText.setTextColor(context.getResources().getColor(com.vellara.skin.R.color.COLOR_T5));
            holder.getStatusText().setText(BaseApp.getContext().getString(com.vellara.skin.R.string.order_skill_shelfed));
            holder.getStatusText().setEnabled(false);
            // Only clickability is cleared here; this branch sets no listener.
            holder.getItemView().setClickable(false);
            ImageLoader2.getInstance().loadImage(holder.getSkillIcon(), PathData.getOssCdnUrl(uncertifiedSkills.get(position).offlineIconUrl),
                    com.vellara.skin.R.drawable.skin_ic_default_rect_dark_placeholder);
        }
    }


    /**
     * Status 1 shows order_skill_reviewing and leads to step four. Status 3 shows
     * order_skill_failed and goes back to step one. Other status values hide the status text,
     * clear the listener and make the row not clickable.
     */
    private final void bindCertifiedSkill(SkillViewHolder holder, final int position) {
        // Clickability and status visibility are set first; the default case below turns both off
        // again.
        holder.getItemView().setClickable(true);
        holder.getStatusText().setVisibility(View.VISIBLE);
        // Unlike uncertified rows, this icon load passes no placeholder.
        ImageLoader2.getInstance().loadImage(holder.getSkillIcon(), PathData.getOssCdnUrl(uncertifiedSkills.get(position).iconUrl));
        CommentProtos.CertifiedSkill certifiedSkill = certifiedSkills.get(position);
        // A null certified entry at this index throws a NullPointerException.
        if (certifiedSkill == null) {
            Intrinsics.throwNpe();
        }
        switch (certifiedSkill.status) {
            case 1:
                holder.getStatusText().setText(BaseApp.getContext().getString(com.vellara.skin.R.string.order_skill_reviewing));
                holder.getStatusText().setTextColor(ColorUtil.parseColor("#FFFFFF"));
                // The reviewing text is enabled, while the failed text below is disabled.
                holder.getStatusText().setEnabled(true);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Postcard route =
                                checkAndBuildRoute("/order/certification/OrderSkillCertificationStepFourActivity",
                                uncertifiedSkills.get(position).id);
                        if (route != null) {
                            route.navigation();
                        }
                    }
                });
                break;
            case 3:
                holder.getStatusText().setText(BaseApp.getContext().getString(com.vellara.skin.R.string.order_skill_failed));
                holder.getStatusText().setTextColor(ColorUtil.parseColor("#FFFFFF"));
                holder.getStatusText().setEnabled(false);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View vv) {
                        Postcard route = checkAndBuildRoute("/order/certification/OrderSkillCertificationStepOneActivity",
                                uncertifiedSkills.get(position).id);
                        if (route != null) {
                            // The step-one screen also gets is_order_skill_failed_certified set to
                            // true, so this route differs from the one used for uncertified rows.
                            Postcard stepOne = route.withBoolean("is_order_skill_failed_certified", true);
                            if (stepOne!= null) {
                                stepOne.navigation();
                            }
                        }
                    }
                });
                break;
                default:
                    holder.getStatusText().setVisibility(View.INVISIBLE);
                    holder.getItemView().setOnClickListener(null);
                    holder.getItemView().setClickable(false);
        }
    }

    /**
     * Gives the setting manager's isLoaded() result; when true, checkAndBuildRoute blocks with the
     * real-name toast.
     */
    private final boolean isRealNameRequired() {
        Object orderService = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(orderService, "SC.get(IOrderSvr::class.java)");
        return ((OrderHost) orderService).getSettingMgr().isLoaded();
    }

    /**
     * Gives the setting manager's isEnabled() result; when true, checkAndBuildRoute blocks with
     * the phone binding toast.
     */
    private final boolean isPhoneBindRequired() {
        Object orderService = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(orderService, "SC.get(IOrderSvr::class.java)");
        return ((OrderHost) orderService).getSettingMgr().isEnabled();
    }

    /**
     * Checks run in a fixed order: phone, real-name, clan, then sound card. The first check that
     * fails shows its message and returns null, and later checks are skipped. Callers must
     * null-check the result and call navigation() themselves.
     */
    private final Postcard checkAndBuildRoute(String path, int skillId) {
        if (isPhoneBindRequired()) {
            ToastUtil.show("需要绑定手机才可以申请技能~");
            return null;
        }

        if (isRealNameRequired()) {
            ToastUtil.show("需要完成实名认证才可以申请技能~");
            return null;
        }

        Object appService = ServiceLocator.get(IAppService.class);
        Intrinsics.checkExpressionValueIsNotNull(appService, "SC.get(IAppService::class.java)");
        // The clan check applies only when the app session's switch 45 is on.
        if (((IAppService) appService).getAppSession().getOnOffStatus(45)) {
            Object userService = ServiceLocator.get(IUserService.class);
            Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
            IUserSession userSession = ((IUserService) userService).getUserSession();
            Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
            IMasterProfile masterProfile = userSession.getMasterProfile();
            Intrinsics.checkExpressionValueIsNotNull(masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
            // A clan id of 0 or below counts as not having joined one.
            if (masterProfile.getClanId() <= 0) {
                ToastUtil.show("需要加入工会才可以申请技能~");
                return null;
            }
        }

        Object orderService = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(orderService, "SC.get(IOrderSvr::class.java)");
        CommentProtos.SkillConfig skillConf =
                ((OrderHost) orderService).getSettingMgr().getSetting(skillId);
        // A skill with no config skips the sound card check.
        if (skillConf != null && skillConf.needSoundCard) {
            Object userService = ServiceLocator.get(IUserService.class);
            Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
            IUserBasicMgr userBasicMgr = ((IUserService) userService).getUserBasicMgr();
            Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
            IProfileManager profileManager = userBasicMgr.getProfileManager();
            Intrinsics.checkExpressionValueIsNotNull(profileManager, "SC.get(IUserService::cla\u2026erBasicMgr.profileManager");
            // A null sound card and an empty one are both treated as missing.
            boolean empty = TextUtils.isEmpty((CharSequence) profileManager.getSoundCard());
            if (empty) {
                String skillName = skillConf.name;
                Intrinsics.checkExpressionValueIsNotNull((Object) skillName, "skillConf.name");
                showSoundCardTip(skillName);
                return null;
            }
        }

        // The skill id goes to the target screen as the int extra "skillid".
        return ARouter.getInstance().build(path).withInt("skillid", skillId);
    }

    private final void showSoundCardTip(String skillName) {
        // The dialog names the skill; its confirm button is handled by SoundCardSureListener.
        NormalTip tip = new NormalTip((Context) this.activity);
        tip.setContent((CharSequence) ("申请" + skillName + "需要完成 声音鉴定，如需进行 声音鉴定，点击 去声鉴 前往申请鉴定。"));
        tip.setTextSure("去声鉴");
        tip.setSureListener(SoundCardSureListener.INSTANCE);
        tip.show();
    }

    /**
     * Caches the row's views, looked up once per holder. Construction throws if the layout lacks
     * any of the three ids.
     */
    public static final class SkillViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;
        private final ImageView skillIcon;
        private final TextView skillName;
        private final TextView statusText;

        public SkillViewHolder(View item) {
            super(item);
            Intrinsics.checkParameterIsNotNull(item, "item");
            itemView = item;
            View findViewById = itemView.findViewById(R.id.ivSkill);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "item.findViewById(R.id.ivSkill)");
            skillIcon = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tvSkillName);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById2, "item.findViewById(R.id.tvSkillName)");
            skillName = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.gbSkillStatus);
            Intrinsics.checkExpressionValueIsNotNull((Object) findViewById3, "item.findViewById(R.id.gbSkillStatus)");
            statusText = (TextView) findViewById3;
        }

        public final View getItemView() {
            return itemView;
        }

        public final ImageView getSkillIcon() {
            return skillIcon;
        }

        public final TextView getSkillName() {
            return skillName;
        }

        public final TextView getStatusText() {
            return statusText;
        }
    }
}
