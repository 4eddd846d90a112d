/*
 * Shows the master's skills in a RecyclerView, one row per SkillInfo, filling each row from the
 * skill's config looked up through the setting manager. setSkills replaces the backing list and
 * redraws everything. Each bound row gets a click listener that leads back into the adapter, where
 * the auth check and then the phone-binding check decide whether a dialog appears or the skill
 * setting screen opens. The Activity given to the constructor is used only as the dialogs'
 * context.
 */
package com.vellara.app.order.ui.skill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.R;
import com.vellara.app.widgets.dialog.AuthDialog;
import com.vellara.app.widgets.dialog.BindPhoneDialog;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import proto.nano.CommentProtos.SkillConfig;
import proto.api.order.SkillInfo;

public final class SkillCertifiedAdapter extends RecyclerView.Adapter<SkillCertifiedAdapter.SkillCertifiedHolder> {
    private final Activity activity;
    /**
     * The adapter owns this list; setSkills refills it rather than keeping the caller's list, so
     * later changes to that list do not reach the adapter.
     */
    private final ArrayList<SkillInfo> items;

    @Override
    public void onBindViewHolder(SkillCertifiedHolder holder, int position) {
        bindSkillItem(holder, position);
    }

    @Override
    public SkillCertifiedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemHolder(parent, viewType);
    }

    /**
     * Rows are inflated without attaching to parent, because RecyclerView adds the view itself;
     * viewType is ignored since all rows share one layout.
     */
    public SkillCertifiedHolder inflateItemHolder(ViewGroup parent,
            int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_skill_certified_view_item, parent, false);
        return new SkillCertifiedHolder(view);
    }

    public final void setSkills(List<SkillInfo> skills) {
        this.items.clear();
        Collection collection = (Collection) skills;
        // A null or empty argument just leaves the list cleared, so the adapter shows no rows.
        boolean isEmpty = collection == null || collection.isEmpty();
        if (!isEmpty) {
            this.items.addAll(collection);
        }

        // The whole data set is reported as changed, so every visible row is rebound.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @SuppressLint({"SetTextI18n"})
    public void bindSkillItem(SkillCertifiedHolder holder,
            int position) {
        SkillInfo skill = this.items.get(position);
        if (skill != null) {
            // The listener is set before the shelf check: setOnClickListener makes the view
            // clickable, so the off-shelf branch's setClickable(false) must run after it.
            holder.getRootView().setOnClickListener((View.OnClickListener) (new SkillItemClickListener(skill, this,
                    holder, position)));
            SkillConfig setting = this.getSkillSetting(skill.skillId);
            // When there is no config for the skill id, none of the row's views are filled.
            if (setting != null) {
                holder.getNameText().setText((CharSequence) setting.name);
                // shelfStatus 0 is the on-shelf case: the row stays clickable and shows the order
                // count and the normal icon; any other value shows the off-shelf text and the
                // offline icon and hides the count.
                if (setting.shelfStatus == 0) {
                    holder.getRootView().setClickable(true);
                    // Status 2 shows the closed text; every other status clears the hint so a
                    // recycled row does not keep an old one.
                    if (2 == skill.status) {
                        holder.getStatusText().setText((CharSequence) BaseApp.getContext().getString(com.vellara.skin.R.string.order_skill_closed));
                    } else {
                        holder.getStatusText().setText((CharSequence) "");
                    }

                    ImageLoader2.getInstance().loadImage(holder.getSkillImage(),
                            PathData.getOssCdnUrl(setting.iconUrl),
                            com.vellara.skin.R.drawable.skin_ic_default_rect_dark_placeholder);
                    TextView countText = holder.getCountText();
                    Application context = BaseApp.getContext();
                    // The order count is the single argument to the order_counts format string;
                    // for example, an orderCount of 12 is passed as 12.
                    String countString = context.getResources().getString(com.vellara.skin.R.string.order_counts,
                            this.items.get(position).orderCount);
                    countText.setText((CharSequence) countString);
                    holder.getCountText().setVisibility(View.VISIBLE);
                } else {
                    holder.getRootView().setClickable(false);
                    holder.getStatusText().setText((CharSequence) BaseApp.getContext().getString(com.vellara.skin.R.string.order_skill_shelfed));
                    ImageLoader2.getInstance().loadImage(holder.getSkillImage(),
                            PathData.getOssCdnUrl(setting.offlineIconUrl),
                            com.vellara.skin.R.drawable.skin_ic_default_rect_dark_placeholder);
                    holder.getCountText().setVisibility(View.GONE);
                }
            }
        }

    }

    private final void openSkillSetting(int skillId) {
        // Auth is checked before phone binding, so at most one dialog appears per click;
        // navigation with the skillid extra happens only when neither check asks for a dialog.
        if (this.isAuthRequired()) {
            this.showAuthDialog();
        } else if (this.isPhoneBindRequired()) {
            this.showBindPhoneDialog();
        } else {
            ARouter.getInstance()
                    .build("/order/setting/OrderSkillSettingActivity")
                    .withInt("skillid", skillId)
                    .navigation();
        }
    }

    /**
     * True when the setting manager reports isLoaded; that result alone decides whether the auth
     * dialog is shown.
     */
    private final boolean isAuthRequired() {
        OrderHost orderHost = ServiceLocator.get(OrderHost.class);
        return orderHost.getSettingMgr().isLoaded();
    }

    /**
     * True when the setting manager reports isEnabled, which leads to the bind-phone dialog.
     */
    private final boolean isPhoneBindRequired() {
        OrderHost orderHost = ServiceLocator.get(OrderHost.class);
        return orderHost.getSettingMgr().isEnabled();
    }

    private final void showAuthDialog() {
        AuthDialog dialog = new AuthDialog((Context) this.activity, 54);
        dialog.setOnlySure(false);
        dialog.show();
    }

    private final void showBindPhoneDialog() {
        (new BindPhoneDialog((Context) this.activity)).show();
    }

    /**
     * May return null for an unknown id, in which case bindSkillItem leaves the row unfilled.
     */
    private final SkillConfig getSkillSetting(int skillId) {
        OrderHost orderHost = ServiceLocator.get(OrderHost.class);
        return orderHost.getSettingMgr().getSetting(skillId);
    }

    public SkillCertifiedAdapter(Activity activity) {
        super();
        this.activity = activity;
        this.items = new ArrayList();
    }

    /**
     * Static entry point that lets SkillItemClickListener reach the private openSkillSetting.
     */
    public static final void onSkillClicked(SkillCertifiedAdapter adapter, int skillId) {
        adapter.openSkillSetting(skillId);
    }

    public static final class SkillCertifiedHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final ImageView skillImage;
        private final TextView nameText;
        private final TextView countText;
        private final TextView statusText;

        public final View getRootView() {
            return this.rootView;
        }

        public final ImageView getSkillImage() {
            return this.skillImage;
        }

        public final TextView getNameText() {
            return this.nameText;
        }

        public final TextView getCountText() {
            return this.countText;
        }

        public final TextView getStatusText() {
            return this.statusText;
        }

        /**
         * Looks up the four row views once; the inflated layout must define ivSkill, tvSkillName,
         * tvOderCounts and tvStatusHint with matching view types.
         */
        public SkillCertifiedHolder(View item) {
            super(item);
            this.rootView = item;
            View view = this.rootView.findViewById(R.id.ivSkill);
            this.skillImage = (ImageView) view;
            view = this.rootView.findViewById(R.id.tvSkillName);
            this.nameText = (TextView) view;
            view = this.rootView.findViewById(R.id.tvOderCounts);
            this.countText = (TextView) view;
            view = this.rootView.findViewById(R.id.tvStatusHint);
            this.statusText = (TextView) view;
        }
    }
}
