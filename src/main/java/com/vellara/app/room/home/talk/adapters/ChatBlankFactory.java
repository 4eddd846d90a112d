/*
 * Builds and binds the room chat row for messages that have no sender bubble: system notices,
 * entry and reception prompts, invites, level-ups and HTML text. createViewHolder inflates
 * room_chat_blank through createHolder. BlankHolder.setMessage then picks a rendering from the
 * TalkBean free flag, falls back to the bean's value field, and finally to a default. Holders are
 * recycled, so each bind first restores the visibility, background and left margin that some
 * branches change. Each branch then sets its own text color, text and click listener, and all but
 * the flag-100 and flag-4 paths hide the invite view.
 */
package com.vellara.app.room.home.talk.adapters;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.DisplayUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.result.RouteHolders;
import com.vellara.app.room.home.talk.TalkLinkMovementMethod;
import com.vellara.app.utils.SpanIconUtils;
import com.vellara.app.widgets.chat.MessageViewHolder;
import com.vellara.app.widgets.view.HtmlSimpleTextView;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import app.proto.ChairMessages;

public class ChatBlankFactory extends BaseTalkAdapter{

    @Override
    public void release() {

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    /**
     * One recycled row. It keeps the left margin from the inflated layout so that a branch which
     * shifts the row can be undone on a later bind.
     */
    public class BlankHolder extends MessageViewHolder<TalkMessage> {

        public HtmlSimpleTextView blankContent;

        public LinearLayout rootLayout;

        public TextView inviteView;

        /**
         * Left margin read once from the inflated layout. It stays 0 when the root's params carry
         * no margins.
         */
        private int defaultLeftMargin;

        public BlankHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_root_chat_blank_layout);
            blankContent = itemView.findViewById(R.id.tv_blank_content);
            inviteView = itemView.findViewById(R.id.tv_invite);
            ViewGroup.LayoutParams rootParams = rootLayout.getLayoutParams();
            if (rootParams instanceof ViewGroup.MarginLayoutParams) {
                defaultLeftMargin = ((ViewGroup.MarginLayoutParams) rootParams).leftMargin;
            }
        }

        @Override
        public void setMessage(TalkMessage data) {
            super.setMessage(data);
            // A null message or a null payload returns before anything is reset, so the views keep
            // whatever the previous bind left in them.
            if (data == null) {
                LogUtil.d("message is null !!");
                return;
            }
            TalkBean talkData = data.getData();
            if (talkData == null) {
                return;
            }
            // Restore the shared look first. The reception branch moves the left margin and the
            // level-up branch swaps the background, and a recycled holder would otherwise keep
            // both.
            rootLayout.setVisibility(View.VISIBLE);
            rootLayout.setBackgroundResource(com.vellara.skin.R.drawable.room_talk_bg);
            ViewGroup.LayoutParams rootParams = rootLayout.getLayoutParams();
            if (rootParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) rootParams).leftMargin = defaultLeftMargin;
            }
            int freeFlag = talkData.getFreeFlag();

            // Inline images inside HTML text are drawn at 22dp square.
            blankContent.setImageSize(DisplayUtil.dp2px(22.0F), DisplayUtil.dp2px(22.0F));

            // Branches are tried in order, so the value == 100 check applies only when the free
            // flag is not 1, 7 or 6. For example, a flag-3 message whose value is 100 renders as
            // an entry prompt, not a reception notice.
            if (freeFlag == 1) {
                inviteView.setVisibility(View.GONE);
                blankContent.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_default_color));
                // Newlines become <br/> because HTML rendering collapses them. LinkMovementMethod
                // lets links in the parsed HTML receive taps.
                blankContent.setHtmlText(data.getContent().replace("\n","<br/>"));
                blankContent.setMovementMethod(LinkMovementMethod.getInstance());
                blankContent.setOnClickListener(null);

            } else if (freeFlag == 7) {
                inviteView.setVisibility(View.GONE);
                blankContent.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_default_color));

                SpannableStringBuilder sp = new SpannableStringBuilder();
                // Admin messages show an admin badge. Other senders get a wealth badge looked up
                // by message id in the room's user list, and no badge when they are not in it.
                if (talkData.getAdminType() != 0) {
                    SpanIconUtils.HELPER.appendBadge(blankContent.getContext(), sp, talkData.getAdminType());
                } else {
                    ChairMessages.ChairNickInfo chairPlayer = ServiceLocator.get(IRoomService.class).getRoomSession().getUserListInfo().queryPlayerQuick(data.getId());
                    if (chairPlayer != null) {
                        SpanIconUtils.HELPER.appendBadge(blankContent.getContext(), sp, chairPlayer.wealthLevel);
                    }
                }
                sp.append(data.getContent());
                blankContent.setText(sp);
                blankContent.setOnClickListener(null);

            } else if (freeFlag == 6){
                blankContent.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_default_color));
                inviteView.setVisibility(View.GONE);
                blankContent.setHtmlText(data.getContent());
                // Uses the room's own TalkLinkMovementMethod for links instead of the platform
                // LinkMovementMethod.
                blankContent.setMovementMethod(TalkLinkMovementMethod.getInstance());
                blankContent.setOnClickListener(null);
                //房间内进入消息
            } else if(talkData.getValue() == 100){
                inviteView.setVisibility(View.GONE);
                blankContent.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_default_color));
                blankContent.setOnClickListener(null);
                String nickName  = data.getContent();
                // The nickname is taken from the message content. The suffix differs when the
                // message id equals the logged-in user's own id.
                String content = "你的挚友 "+ nickName + (data.getId() == ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId() ? " 在房间里哦":" 进入房间");
                SpannableStringBuilder sp = new SpannableStringBuilder(content);
                try {
                    // The prefix and its trailing space are five characters, so the nickname spans
                    // indexes 5 to 5 + length. For example, a 4-character name is colored over
                    // 5..9. Span errors are reported to the crash proxy instead of thrown.
                    sp.setSpan(new ForegroundColorSpan(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_white_color)), 5, nickName.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashProxy.postCatchedException(e);
                }
                blankContent.setText(sp);
                blankContent.setMovementMethod(LinkMovementMethod.getInstance());
            //房间内接待消息
            } else if (freeFlag == 3) {
                inviteView.setVisibility(View.GONE);
                blankContent.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_talk_reception_color));
                blankContent.setText(data.getContent());
               LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
                // Reception notices are indented to the player content margin. The reset at the
                // start of setMessage restores the default margin when this holder is rebound.
                layoutParams.leftMargin = BaseApp.getApplication().getResources().getDimensionPixelSize(com.vellara.skin.R.dimen.room_chat_player_content_margin_start);
                blankContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap posts a route event carrying the room's reception value, which is
                        // read at tap time rather than at bind time.
                        RouteHolders.RouteTag routeTag = new RouteHolders.RouteTag();
                        routeTag.tag = ServiceLocator.get(IRoomService.class).getRoomSession().getRoomBaseInfo().getReception();
                        EventBus.post(routeTag);

                    }
                });
            //房间内邀请消息
            } else if (freeFlag == 4) {
                blankContent.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_default_color));
                blankContent.setHtmlText(data.getContent());
                // The invite button is shown only when the message id matches the logged-in user;
                // a tap posts a group route event.
                if (data.getId() == ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getId()) {
                    inviteView.setVisibility(View.VISIBLE);
                    inviteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           EventBus.post(new RouteHolders.RouteGroup());
                        }
                    });
                } else {
                    inviteView.setVisibility(View.GONE);
                }
                blankContent.setOnClickListener(null);
        //房间内升级消息
            }else if (freeFlag == 11 || freeFlag ==12) {
                // Level-up text comes from a string resource filled with the bean's name, followed
                // by wealth and charm level badges, on the level-up background.
                String htmlContent =  BaseApp.getContext().getString(com.vellara.skin.R.string.room_talk_charms_up, talkData.getName());
                Spanned sp = Html.fromHtml(htmlContent);
                rootLayout.setBackgroundResource(com.vellara.skin.R.drawable.room_talk_level_up_bg);
                inviteView.setVisibility(View.GONE);
                blankContent.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_yellow));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(sp);
                SpanIconUtils.HELPER.appendLevelBadges(BaseApp.getApplication(),spannableStringBuilder,talkData.getWealthLevel(),talkData.getCharmLevel());
                blankContent.setText(spannableStringBuilder);
                blankContent.setOnClickListener(null);
            } else  if(freeFlag == 10) {
                inviteView.setVisibility(View.GONE);
                blankContent.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_default_color));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Content is parsed with Html.fromHtml and copied into a SpannableStringBuilder
                // before display.
                Spanned sp = Html.fromHtml(data.getContent());
                spannableStringBuilder.append(sp);
                blankContent.setText(spannableStringBuilder);
                blankContent.setOnClickListener(null);
            } else {
                // Any other flag shows the content as HTML in the dimmed white color.
                inviteView.setVisibility(View.GONE);
                blankContent.setTextColor(BaseApp.getApplication().getResources().getColor(com.vellara.skin.R.color.room_chat_alpha_white_color));
                blankContent.setHtmlText(data.getContent());
                blankContent.setOnClickListener(null);
            }
        }
    }

    public BlankHolder createHolder(ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_blank,parent,false);
        return new BlankHolder(view);
    }
}
