/*
 * Renders a list of SysMsgBean items in a RecyclerView, using each bean's message type to choose
 * between a bounty card and a standard system-message row. For a standard row, onBindViewHolder
 * sets the time and icon, then runs the bind helpers. Each helper shows or hides one section from
 * the bean's fields and attaches its click handler. Row, image, bottom and receive taps go to an
 * OnSysMsgClickListener set through setListener, while the bounty card's button navigates by
 * itself through RouterHelper. The adapter keeps the caller's list reference, so changes to that
 * list appear only after a notify call.
 */
package com.vellara.app.im.ui.message.system;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.MateMatchMsgBean;
import com.garradex.miya.service.im.bean.SysMsgBean;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalsarel.util.DateUtil;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.im.R;
import com.vellara.app.im.R2;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.crash.CrashProxy;

import java.util.List;

public class SysMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list, not a copy. getItemCount treats null as empty, but
     * getItemViewType and onBindViewHolder index it directly.
     */
    private List<SysMsgBean> items;

    /**
     * Used for bounty-button navigation, the hyperlink color and the already-received button
     * background.
     */
    private Context context;

    /**
     * May stay null. Every call to it below is guarded by a null check.
     */
    private OnSysMsgClickListener listener;

    public SysMsgAdapter(Context context, List<SysMsgBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 2 gets the bounty layout. Every other value, including 1 and unrecognised types,
        // gets the standard row.
        if (viewType == 2) {
            View v = inflater.inflate(R.layout.im_list_bounty_msg_item, parent, false);
            return new BountyViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.im_list_sys_item, parent, false);
            return new ViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the bean's raw msgType, so onCreateViewHolder receives that same number, for
        // example 2 for a bounty item. This also means each distinct msgType gets its own
        // recycling pool.
        return items.get(position).getMsgType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final SysMsgBean bean = items.get(position);
        // Dispatch is by holder class, which matches the layout chosen for this viewType in
        // onCreateViewHolder.
        if (holder1 instanceof BountyViewHolder) {
            BountyViewHolder holder = (BountyViewHolder) holder1;

            holder.titleView.setText(bean.getMsgTitle());
            holder.contentView.setText(bean.getContent());

            // A recycled holder may carry the previous item's state, so both branches set
            // visibility explicitly.
            if (TextUtils.isEmpty(bean.getPictureUrl())) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.with().load(PathData.getCdnImagePath(bean.getPictureUrl()));
            }

            // The button shows only when both a route and a label are present. With just one of
            // them, it is hidden.
            if (TextUtils.isEmpty(bean.getBottomRouter()) || TextUtils.isEmpty(bean.getBottomText())) {
                holder.actionButton.setVisibility(View.GONE);
            } else {
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText(bean.getBottomText());
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A failure in parsing the route or navigating is printed instead of
                        // propagating out of the click.
                        try {
                            // The callback takes no action on arrival.
                            RouterHelper.navigate(Uri.parse(bean.getBottomRouter()), context, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            ViewHolder holder = (ViewHolder) holder1;

            // The tag records the adapter position at bind time. It goes stale if items move
            // without a rebind.
            holder.itemView.setTag(position);
            holder.msgTime.setText(DateUtil.formatDateTimeMillis(bean.getCreateDate()));
            // The same drawable is loaded for every standard row. bindIcon then decides whether it
            // is visible.
            holder.iconImg.with(holder1.itemView).load(com.vellara.skin.R.drawable.im_icon_little_miya);

            // Each helper sets its section's visibility in both branches, which a recycled holder
            // needs.
            bindIcon(holder, bean);
            bindTitle(holder, bean);
            bindMessage(holder, bean);
            bindImage(holder, bean);
            bindBottom(holder, bean);
            bindReceive(holder, bean);

            // A tap on the row outside the handled child views reports the bean through
            // onItemClick.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });
        }
    }

    /**
     * Type 1 rows show the icon and its placeholder. Other standard types hide both and get the
     * white rounded body background. Because the view type is msgType, type 1 holders are pooled
     * apart from the others, so that background never reaches a type 1 row.
     */
    private void bindIcon(ViewHolder holder, final SysMsgBean bean) {
        if (bean.getMsgType() == 1) {
            holder.iconImg.setVisibility(View.VISIBLE);
            holder.mPlaceHolder.setVisibility(View.VISIBLE);
        } else {
            holder.iconImg.setVisibility(View.GONE);
            holder.mPlaceHolder.setVisibility(View.GONE);
            holder.sysBody.setBackground(ContextCompat.getDrawable(holder.sysBody.getContext(), com.vellara.skin.R.drawable.shape_bg_white_corner_10));
        }
    }

    private void bindReceive(ViewHolder holder, final SysMsgBean bean) {
        // A claimable payload shows the receive label with the button's original background. An
        // already-received payload shows the received label with a different drawable. If neither
        // parse returns non-null, the button is hidden.
        if (MateMatchMsgBean.parseMateMatchOnlyBijouMessage(bean.getAccessory()) != null) {
            holder.mReceive.setVisibility(View.VISIBLE);
            holder.mReceive.setText(com.vellara.skin.R.string.im_sys_msg_receive);
            // receiveBg restores the as-inflated background after a recycled holder has shown the
            // received drawable.
            holder.mReceive.setBackground(holder.receiveBg);
        } else if (MateMatchMsgBean.parseMateMatchOnlyBijouReceiveMessage(bean.getAccessory()) != null) {
            holder.mReceive.setText(com.vellara.skin.R.string.im_sys_msg_already_receive);
            holder.mReceive.setBackground(context.getResources().getDrawable(com.vellara.skin.R.drawable.im_sys_msg_btn_bg));
            holder.mReceive.setVisibility(View.VISIBLE);
        } else {
            holder.mReceive.setVisibility(View.GONE);
        }

        // A receive tap is reported through the same onItemClick as a row tap.
        holder.mReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });
    }

    private void bindBottom(ViewHolder holder, final SysMsgBean bean) {
        // Only the text decides visibility. A bottom row with text but an empty or null router
        // still shows, and passes that router to onRouterClick.
        if (TextUtils.isEmpty(bean.getBottomText())) {
            holder.sysBottomLayout.setVisibility(View.GONE);
        } else {
            holder.sysBottomLayout.setVisibility(View.VISIBLE);
            holder.sysBottomTv.setText(bean.getBottomText());

            holder.sysBottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRouterClick(bean.getBottomRouter(), bean);
                    }
                }
            });
        }
    }

    /**
     * pictureUrl controls the image section and maskText controls the mask views; each is checked
     * on its own.
     */
    private void bindImage(ViewHolder holder, final SysMsgBean bean) {
        if (TextUtils.isEmpty(bean.getPictureUrl())) {
            holder.sysImgLayout.setVisibility(View.GONE);
        } else {
            holder.sysImgLayout.setVisibility(View.VISIBLE);
            // The URL goes through PathData.getOssCdnUrl here, while the bounty card uses
            // PathData.getCdnImagePath.
            ImageLoaderFactory.getInstance().loadImage(holder.sysImg,
                    PathData.getOssCdnUrl(bean.getPictureUrl()), com.vellara.skin.R.drawable.skin_ic_default_rectangle_dark_placeholder);

            // Image taps pass pictureRouter, not bottomRouter, to onRouterClick.
            holder.sysImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRouterClick(bean.getPictureRouter(), bean);
                    }
                }
            });
        }

        if (TextUtils.isEmpty(bean.getMaskText())) {
            holder.sysMask.setVisibility(View.GONE);
            holder.mBottomMask.setVisibility(View.GONE);
        } else {
            holder.sysMask.setVisibility(View.VISIBLE);
            holder.mBottomMask.setVisibility(View.VISIBLE);
            holder.sysMask.setText(bean.getMaskText());
        }
    }

    private void bindMessage(ViewHolder holder, final SysMsgBean bean) {
        // Any exception while building the text is printed and reported through CrashProxy instead
        // of failing the bind. The view then keeps whatever visibility was already set.
        try {
            if (TextUtils.isEmpty(bean.getContent())) {
                holder.sysMessage.setVisibility(View.GONE);
            } else {
                holder.sysMessage.setVisibility(View.VISIBLE);
                String content = bean.getContent();
                // With a hyperlink, the link is appended after the content and only the appended
                // part is colored. For example, content "Hi " (3 characters) and link "here" (4
                // characters) give "Hi here", with the color span over 3 to 7. No HTML is parsed
                // and no trimming is done in this branch.
                if (!TextUtils.isEmpty(bean.getHyperlink())) {
                    String totalString = content + bean.getHyperlink();
                    SpannableString sp = new SpannableString(totalString);
                    sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.vellara.skin.R.color.sys_msg_href_color)), bean.getContent().length(), totalString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.sysMessage.setText(sp);
                } else {
                    // Any '<' makes the text count as HTML, so plain text containing it is parsed
                    // as markup. Text without '<' is trimmed, while HTML text is not.
                    if (content.contains("<")) {
                        holder.sysMessage.setText(Html.fromHtml(content));
                    } else {
                        holder.sysMessage.setText(content.trim());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }
    }

    private void bindTitle(ViewHolder holder, final SysMsgBean bean) {
        if (TextUtils.isEmpty(bean.getMsgTitle())) {
            holder.sysTitle.setVisibility(View.GONE);
        } else {
            holder.sysTitle.setVisibility(View.VISIBLE);
            holder.sysTitle.setText(bean.getMsgTitle());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setListener(OnSysMsgClickListener listener) {
        this.listener = listener;
    }

    public interface OnSysMsgClickListener {
        void onItemClick(SysMsgBean bean);

        /**
         * router comes straight from the bean, either bottomRouter or pictureRouter, and is not
         * checked for emptiness before this call.
         */
        void onRouterClick(String router, SysMsgBean bean);
    }

    /**
     * Holder for the standard row. ButterKnife fills the annotated fields from the row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.im_sys_msg_time)
        TextView msgTime;

        @BindView(R2.id.im_sys_msg_title)
        TextView sysTitle;

        @BindView(R2.id.im_sys_msg_content)
        TextView sysMessage;

        @BindView(R2.id.im_sys_msg_img_layout)
        ConstraintLayout sysImgLayout;

        @BindView(R2.id.im_sys_msg_img)
        ImageView sysImg;

        @BindView(R2.id.im_sys_msg_mask)
        TextView sysMask;

        @BindView(R2.id.im_sys_msg_bottom_layout)
        RelativeLayout sysBottomLayout;

        @BindView(R2.id.im_sys_msg_bottom_tv)
        TextView sysBottomTv;

        @BindView(R2.id.im_sys_msg_receive)
        GradientButton mReceive;

        @BindView(R2.id.iv_icon)
        GlideImageView iconImg;

        @BindView(R2.id.v_placeholder)
        View mPlaceHolder;

        @BindView(R2.id.rl_body)
        RelativeLayout sysBody;

        @BindView(R2.id.tv_bottom_mask)
        ImageView mBottomMask;

        /**
         * Holds mReceive's background as inflated, so bindReceive can put it back after swapping
         * in another drawable.
         */
        Drawable receiveBg;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read after bind, because mReceive is null until then.
            receiveBg = mReceive.getBackground();
        }
    }

    /**
     * Holder for the bounty card. Its views are found with plain findViewById and are null if an
     * id is missing from the layout.
     */
    class BountyViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        TextView contentView;

        GlideImageView imageView;

        GradientButton actionButton;

        public BountyViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tvTitle);
            this.contentView = itemView.findViewById(R.id.tvMsgContent);
            this.imageView = itemView.findViewById(R.id.ivImg);
            this.actionButton = itemView.findViewById(R.id.btnBottom);
        }
    }
}
