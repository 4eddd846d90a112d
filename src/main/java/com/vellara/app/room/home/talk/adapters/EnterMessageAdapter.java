/*
 * Renders room-entry notices in the chat list. createViewHolder builds an EnterViewHolder, whose
 * setMessage assembles one SpannableStringBuilder from the entering user's badges, VIP card, room
 * icon, effect placeholders, name and entry text, and shows it. It also toggles a separate welcome
 * bar that is visible only for the current user's own entry. Icons that need network images are
 * first written as "★ " placeholders with their offsets remembered, then replaced with image spans
 * by async ImageLoader callbacks. Each callback checks that its builder is still the holder's
 * boundBuilder before touching the view, so a reused holder ignores late results from an earlier
 * bind.
 */
package com.vellara.app.room.home.talk.adapters;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.effect.IEffectService;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.MasterInfo;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.lansabex.utils.TextUtil;
import com.dalsarel.DisplayUtil;
import com.dalsarel.image.BitmapUtils;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.entry.RoomEntryModels.EnterOptions;
import com.vellara.app.utils.SpanIconUtils;
import com.vellara.app.widgets.CenteredImageSpan;
import com.vellara.app.widgets.PositionedItem;
import com.vellara.app.widgets.chat.MessageViewHolder;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.util.DensityUtil;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

/**
 * The adapter declares no fields of its own, so release has nothing to free; all per-row state
 * lives in EnterViewHolder.
 */
public final class EnterMessageAdapter extends BaseTalkAdapter {

    @Override
    public void release() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflated without a parent; EnterViewHolder looks up its three child views once, in its
        // constructor.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_enter_effect_item3, null);
        return new EnterViewHolder(inflate);
    }

    /**
     * Holds one entry row. boundBuilder is replaced on every setMessage and is the identity token
     * that async bitmap callbacks compare against; effectSpans records placeholder offsets within
     * that same builder.
     */
    public final class EnterViewHolder extends MessageViewHolder<TalkMessage> {
        private final TextView contentView;
        /**
         * Offsets of each effect's "★ " placeholder in boundBuilder, in append order;
         * appendEffectIcons reads them after the text is set.
         */
        private final ArrayList<PositionedItem> effectSpans = new ArrayList();
        /**
         * Markers in server-supplied HTML templates. They are passed to split and replaceAll,
         * which treat them as regular expressions; none contains a regex metacharacter, so they
         * match literally.
         */
        private final String enterNamePlaceholder = "%enter_name%";
        private final String followNamePlaceholder = "%follow_name%";
        /**
         * Follow phrases; appendFollowText adds one more space after each prefix.
         */
        private final String followPrefix = " 寻着 ";
        private final String followPrefixFromUser = "被 ";
        private final String modNamePlaceholder = "%mod_name%";
        /**
         * Used by formatNameHtml; unlike colorName, it leaves a trailing space after the closing
         * tag.
         */
        private final String nameColorFormat = "<font color=\"#FFFFFF\">%s</font> ";
        private final TextView welcomeView;
        private final LinearLayout welcomeLayout;
        /**
         * Builder from the most recent setMessage call. Callbacks holding an older builder see a
         * mismatch and return without touching the views.
         */
        private SpannableStringBuilder boundBuilder;

        public EnterViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tv_enter_content);
            this.contentView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.ll_welcome);
            this.welcomeLayout = (LinearLayout) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tv_welcome);
            this.welcomeView = (TextView) findViewById3;
        }

        /**
         * Builds the row text in a fixed order: level badges, VIP card (room VIP, status flag 18
         * on, VIP info present), room icon, pretty tag when getId2 is non-zero, effect
         * placeholders, room mark for markType 50, entry text, then the optional welcome icon.
         * Recorded placeholder offsets stay valid because every later step only appends.
         */
        @Override
        public void setMessage(TalkMessage item) {
            super.setMessage(item);
            long id = item.getId();
            Object roomService = SC.get(IRoomService.class);
            // May be null; the room icon, room mark and admin checks below each fall back when it
            // is.
            ChairMessages.ChairNickInfo queryPlayer = ((IRoomService) roomService).getRoomBasicMgr().getUserListCtrl().queryPlayer(id);
            TalkBean data = item.getData();
            IEffectService iEffectService = SC.get(IEffectService.class);
            // Effects of type 7 resolved from the message's effect list; null when the effect
            // service is unavailable.
            List effectList = iEffectService != null ? iEffectService.getEffectList(data != null ? data.getEffects() : null, 7) : null;
            String name = data.getName();
            // Runs on every bind, so the welcome bar's visibility is reset whatever the rest of
            // the message contains.
            updateWelcome(name, id);
            long followId = data.getFollowId();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Set before any async load starts, so every callback issued below compares against
            // this builder.
            this.boundBuilder = spannableStringBuilder;
            SpanIconUtils.SpanIconHelper spanIconHelper = SpanIconUtils.HELPER;
            Application context = BaseApp.getContext();
            spanIconHelper.appendLevelBadges(context, spannableStringBuilder, data.getWealthLevel(), data.getCharmLevel());
            Object roomService2 = SC.get(IRoomService.class);
            IRoomSession roomSession = ((IRoomService) roomService2).getRoomSession();
            if (roomSession.getUserListInfo().isRoomVip(id)) {
                Object roomService3 = SC.get(IRoomService.class);
                IRoomSession roomSession2 = ((IRoomService) roomService3).getRoomSession();
                if (roomSession2.getRoomBaseInfo().getOnOffStatus(18)) {
                    Object roomService4 = SC.get(IRoomService.class);
                    IRoomSession roomSession3 = ((IRoomService) roomService4).getRoomSession();
                    ChairMessages.VipCardInfo userVipInfo = roomSession3.getUserListInfo().getUserVipInfo(id);
                    if (userVipInfo != null) {
                        Application context2 = BaseApp.getContext();
                        spanIconHelper.appendVipCard(context2, spannableStringBuilder, userVipInfo, queryPlayer);
                    }
                }
            }
            appendRoomIcon(spannableStringBuilder, queryPlayer != null ? queryPlayer.roomIcon : null);
            if (item.getId2() != 0) {
                Application context3 = BaseApp.getContext();
                spanIconHelper.appendPrettyTag(context3, spannableStringBuilder);
            }
            // Positions belong to the previous builder when the holder is rebound
            this.effectSpans.clear();
            if (effectList != null && !effectList.isEmpty()) {
                LogUtil.logFormat("RoomService_ChairCtrlTag_talkLog", "load chanEffect size %d", new Object[]{Integer.valueOf(effectList.size())});
                // Each effect gets a two-character "★ " placeholder, and the recorded range covers
                // only the star. Example: at length 12 the star sits at 12, the builder grows to
                // 14, and the item stores 12 and 13.
                for (Object effect : effectList) {
                    app.proto.CommonProtos.EffectConfig effectConfig = (app.proto.CommonProtos.EffectConfig) effect;
                    int length = spannableStringBuilder.length();
                    spannableStringBuilder.append("★ ");
                    this.effectSpans.add(new PositionedItem(effectConfig, length, spannableStringBuilder.length() - 1));
                }
            }
            if (queryPlayer != null && queryPlayer.markType == 50) {
                Application context4 = BaseApp.getContext();
                spanIconHelper.appendRoomMark(context4, spannableStringBuilder, queryPlayer.markType);
                spannableStringBuilder.append(" ");
            }
            // Admin status only matters when the message has no custom entry text.
            boolean isAdmin = queryPlayer != null && queryPlayer.admin;
            app.proto.CommonProtos.EffectConfig findEffect = findEffect(data);
            // Three phrasings: a server-provided entry template wins; otherwise admins get a fixed
            // phrase; everyone else gets the name, an optional effect name, and then a follow,
            // effect or plain arrival phrase.
            if (!TextUtils.isEmpty(data.getEnterMsg())) {
                String enterMsg = data.getEnterMsg();
                if (enterMsg.contains(this.enterNamePlaceholder)) {
                    String enterMsg2 = data.getEnterMsg();
                    // Limit -1 keeps empty trailing pieces, so a template ending in the marker
                    // still yields two parts. Example: "欢迎%enter_name%光临" splits into "欢迎" and
                    // "光临", and the clickable name is inserted between them.
                    List parts = Arrays.asList(enterMsg2.split(this.enterNamePlaceholder, -1));
                    spannableStringBuilder.append(Html.fromHtml((String) parts.get(0)));
                    appendNameSpan(spannableStringBuilder, name, id);
                    if (parts.size() > 1) {
                        spannableStringBuilder.append(Html.fromHtml((String) parts.get(1)));
                    }
                } else {
                    spannableStringBuilder.append(Html.fromHtml(data.getEnterMsg()));
                }
            } else if (isAdmin) {
                appendNameSpan(spannableStringBuilder, name, id);
                spannableStringBuilder.append(" ").append(" 初临");
            } else {
                appendNameSpan(spannableStringBuilder, name, id);
                // findEffect returns the first enabled effect of type 15; its displayName is shown
                // in a highlighted font.
                if (findEffect != null) {
                    SpannableStringBuilder builder = spannableStringBuilder.append(" ");
                    Object[] args = new Object[]{findEffect.displayName};
                    String format = String.format("骑着 <font color=\"#FFE378\">%s </font>", Arrays.copyOf(args, args.length));
                    builder.append(Html.fromHtml(format));
                }
                // A positive followId takes precedence over the effect phrase when choosing how
                // the line ends.
                if (followId > 0) {
                    appendFollowText(spannableStringBuilder, data);
                } else if (findEffect != null) {
                    spannableStringBuilder.append(" 华丽进场");
                } else {
                    spannableStringBuilder.append(" 来了");
                }
            }
            // The greeting icon is added only when the entrant has a name that differs from the
            // current user's, the current user is on a chair, and no greeting has been sent for
            // this message yet.
            if (!TextUtils.isEmpty(data.getName())) {
                String name2 = data.getName();
                Object userService = SC.get(IUserService.class);
                IUserSession userSession = ((IUserService) userService).getUserSession();
                IMasterProfile masterProfile = userSession.getMasterProfile();
                if (!TextUtils.equals(name2, masterProfile.getName())) {
                    Object roomService5 = SC.get(IRoomService.class);
                    IRoomSession roomSession4 = ((IRoomService) roomService5).getRoomSession();
                    MasterInfo masterInfo = roomSession4.getMasterInfo();
                    if (masterInfo.isOnChair()) {
                        TalkBean data2 = item.getData();
                        if (!data2.getIsSendGreeting()) {
                            addWelcomeIcon(spannableStringBuilder, data, id);
                        }
                    }
                }
            }
            // The text is set before the effect loads start, so placeholders show until each
            // bitmap arrives; the callbacks then set spans on this same builder and re-apply it.
            applyContent(spannableStringBuilder);
            appendEffectIcons(spannableStringBuilder);
        }

        /**
         * LinkMovementMethod is what lets the ClickableSpans in the builder receive taps.
         */
        public final void applyContent(SpannableStringBuilder spannableStringBuilder) {
            this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            this.contentView.setText(spannableStringBuilder);
        }

        /**
         * Appends a space, then a one-character span holding the welcome drawable, and makes that
         * character clickable. The recorded start lets GreetingClickSpan cut the text back to just
         * before the icon once a greeting is sent.
         */
        public final void addWelcomeIcon(SpannableStringBuilder spannableStringBuilder, TalkBean talkBean, final long userId) {
            Drawable drawable = ContextCompat.getDrawable(BaseApp.getContext(), com.vellara.skin.R.drawable.room_talk_icon_welcome);
            try {
                spannableStringBuilder.append(" ");
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
                SpannableString spannableString = new SpannableString(" ");
                spannableString.setSpan(centeredImageSpan, spannableString.length() - 1, spannableString.length(), 17);
                final int length = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) spannableString);
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not join the
                // clickable range.
                spannableStringBuilder.setSpan(new GreetingClickSpan(length, this, spannableStringBuilder, userId, talkBean), length, spannableStringBuilder.length(), 33);
            } catch (Exception e) {
                e.printStackTrace();
                CrashProxy.postCatchedException((Throwable) e);
            }
        }

        /**
         * Chooses the phrase by followType: 0 and any unlisted type use the followPrefix wording,
         * 1 and 2 share the followPrefixFromUser wording, and 3 uses the server's followMsg
         * template when it is non-empty, otherwise the followPrefix wording.
         */
        private final void appendFollowText(SpannableStringBuilder spannableStringBuilder, TalkBean talkBean) {
            if (talkBean.getFollowType() == 0) {
                spannableStringBuilder.append(this.followPrefix).append(" ");
                String followName = talkBean.getFollowName();
                spannableStringBuilder.append(formatNameHtml(followName)).append(" ").append("的身影进来了");
            } else if (talkBean.getFollowType() == 1) {
                spannableStringBuilder.append(this.followPrefixFromUser).append(" ");
                String followName2 = talkBean.getFollowName();
                spannableStringBuilder.append(formatNameHtml(followName2)).append(" ").append("接入房间");
            } else if (talkBean.getFollowType() == 2) {
                spannableStringBuilder.append(this.followPrefixFromUser).append(" ");
                String followName3 = talkBean.getFollowName();
                spannableStringBuilder.append(formatNameHtml(followName3)).append(" ").append("接入房间");
            } else if (talkBean.getFollowType() != 3 || TextUtils.isEmpty(talkBean.getFollowMsg())) {
                spannableStringBuilder.append(this.followPrefix).append(" ");
                String followName4 = talkBean.getFollowName();
                spannableStringBuilder.append(formatNameHtml(followName4)).append(" ").append("的身影进来了");
            } else {
                TalkMessage item = getMessage();
                appendFollowMessage(spannableStringBuilder, talkBean, item.getId());
            }
        }

        /**
         * Starts one bitmap load per recorded placeholder; each EffectIconCallback carries the
         * builder it belongs to, so a stale result can be discarded.
         */
        public final void appendEffectIcons(SpannableStringBuilder spannableStringBuilder) {
            if (!this.effectSpans.isEmpty()) {
                for (PositionedItem positionedItem : this.effectSpans) {
                    ImageLoader imageLoader = ImageLoader.INSTANCE;
                    View itemView = this.itemView;
                    Context context = itemView.getContext();
                    app.proto.CommonProtos.EffectConfig effectConfig = positionedItem.getData();
                    imageLoader.loadBitmap(context, effectConfig != null ? effectConfig.iconUrl : null, new EffectIconCallback(positionedItem, this, spannableStringBuilder));
                }
            }
        }

        /**
         * Renders the name as white HTML text with a trailing space; used for follow names in the
         * non-template phrases.
         */
        private final Spanned formatNameHtml(String name) {
            Object[] args = new Object[]{name};
            String format = String.format(this.nameColorFormat, Arrays.copyOf(args, args.length));
            return Html.fromHtml(format);
        }

        /**
         * Shows the welcome bar only when the entrant is the current user: a clickable "@ name"
         * that opens that user's profile, followed by the room's reception text. Holders are
         * reused, so the other branch must hide the bar explicitly.
         */
        private final void updateWelcome(String name, final long userId) {
            Object userService = SC.get(IUserService.class);
            IUserSession userSession = ((IUserService) userService).getUserSession();
            IMasterProfile masterProfile = userSession.getMasterProfile();
            if (userId == masterProfile.getId()) {
                this.welcomeLayout.setVisibility(View.VISIBLE);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String mention = "@ " + name;
                final SpannableString spannableString = new SpannableString(mention);
                spannableStringBuilder.append(spannableString);
                try {
                    // Flag 33 limits the span to exactly the mention, so the reception text
                    // appended afterwards is not clickable.
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            EnterMessageAdapter.this.openProfile(userId);
                        }

                        @Override
                        public void updateDrawState(TextPaint textPaint) {
                            textPaint.setUnderlineText(false);
                            textPaint.setColor(DisplayUtil.getColor(com.vellara.skin.R.color.room_chat_white_color));
                        }
                    }, 0, spannableString.length(), 33);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashProxy.postCatchedException((Throwable) e);
                }
                Object roomService = SC.get(IRoomService.class);
                IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
                RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
                spannableStringBuilder.append(" " + roomBaseInfo.getReception());
                this.welcomeView.setText(spannableStringBuilder);
                this.welcomeView.setMovementMethod(LinkMovementMethod.getInstance());
                return;
            }
            // The hidden bar takes no space in the item.
            this.welcomeLayout.setVisibility(View.GONE);
        }

        /**
         * Looks up the type-15 effect whose name appears in the default entry phrase.
         */
        private final app.proto.CommonProtos.EffectConfig findEffect(TalkBean talkBean) {
            return findEffectByType(talkBean, 15);
        }

        /**
         * Returns the config of the first enabled player effect that the effect service resolves
         * for the given type. Disabled entries and ids with no config of that type are skipped,
         * and a null bean or an empty list yields null.
         */
        protected final app.proto.CommonProtos.EffectConfig findEffectByType(TalkBean talkBean, int type) {
            app.proto.CommonProtos.EffectConfig effectConfig = null;
            if (!(talkBean == null || talkBean.getEffects() == null || talkBean.getEffects().size() <= 0)) {
                for (app.proto.CommonProtos.PlayerEffect effectItem : talkBean.getEffects()) {
                    if (effectItem.enabled) {
                        app.proto.CommonProtos.EffectConfig effectByType = SC.get(IEffectService.class).getEffectByType(effectItem.effectId, type);
                        if (effectByType != null) {
                            effectConfig = effectByType;
                            break;
                        }
                    }
                }
            }
            return effectConfig;
        }

        /**
         * Fills the followMsg template: the entrant marker is removed, and the follow and mod
         * names are replaced with white HTML. Each replacement happens only when its value is
         * non-empty; otherwise the literal marker stays in the text.
         */
        private final void appendFollowMessage(SpannableStringBuilder spannableStringBuilder, TalkBean talkBean, long userId) {
            if (talkBean != null) {
                String followMsg = talkBean.getFollowMsg();
                if (followMsg.indexOf(this.enterNamePlaceholder) != -1 && !TextUtils.isEmpty(talkBean.getName())) {
                    followMsg = followMsg.replaceAll(this.enterNamePlaceholder, Matcher.quoteReplacement(""));
                }
                if (followMsg.indexOf(this.followNamePlaceholder) != -1 && !TextUtils.isEmpty(talkBean.getFollowName())) {
                    String followName = talkBean.getFollowName();
                    followMsg = followMsg.replaceAll(this.followNamePlaceholder, Matcher.quoteReplacement(colorName(followName)));
                }
                // Taken before the mod replacement but after the earlier ones, so it is an index
                // into the current template.
                int modNameIndex = followMsg.indexOf(this.modNamePlaceholder);
                if (modNameIndex != -1 && !TextUtils.isEmpty(talkBean.getModeName())) {
                    String modeName = talkBean.getModeName();
                    followMsg = followMsg.replaceAll(this.modNamePlaceholder, Matcher.quoteReplacement(colorName(modeName)));
                }
                int followStart = spannableStringBuilder.length();
                spannableStringBuilder.append(Html.fromHtml(followMsg));
                if (modNameIndex != -1 && !TextUtil.isEmpty(talkBean.getModeName())) {
                    // With id 0, ProfileClickSpan.onClick posts nothing, so this span only
                    // restyles the mod name.
                    userId = 0;
                    // Maps the raw template index to an offset in the builder by rendering the
                    // prefix the same way, since tags and entities make raw and rendered lengths
                    // differ. Example: template "由%mod_name%带来" and builder length 10 before the
                    // append: the prefix "由" renders to 1 character, so the span covers 11 to 11
                    // plus the name's length.
                    modNameIndex = followStart + Html.fromHtml(followMsg.substring(0, modNameIndex)).length();
                    setProfileSpan(spannableStringBuilder, userId, modNameIndex, talkBean.getModeName().length() + modNameIndex);
                }
            }
        }

        /**
         * Same white font as formatNameHtml but without the trailing space, for insertion inside
         * templates.
         */
        private final String colorName(String name) {
            Object[] args = new Object[]{name};
            return String.format("<font color=\"#FFFFFF\">%s</font>", Arrays.copyOf(args, args.length));
        }

        /**
         * Failures from setSpan, such as an end past the builder's length, are reported to
         * CrashProxy instead of breaking the bind.
         */
        public final void setProfileSpan(SpannableStringBuilder spannableStringBuilder, long userId, int start, int end) {
            try {
                spannableStringBuilder.setSpan(new ProfileClickSpan(userId), start, end, 33);
            } catch (Exception e) {
                e.printStackTrace();
                CrashProxy.postCatchedException((Throwable) e);
            }
        }

        /**
         * Appends the name in white with a UserNameClickSpan over it; an empty name appends
         * nothing, so the following phrase starts without a name.
         */
        private final void appendNameSpan(SpannableStringBuilder spannableStringBuilder, String name, long userId) {
            try {
                if (!TextUtil.isEmpty(name)) {
                    SpannableString spannableString = new SpannableString(name);
                    spannableString.setSpan(new ForegroundColorSpan(DisplayUtil.getColor(com.vellara.skin.R.color.room_chat_white_color)), 0, spannableString.length(), 17);
                    int length = spannableStringBuilder.length();
                    spannableStringBuilder.append(spannableString);
                    spannableStringBuilder.setSpan(new UserNameClickSpan(userId), length, spannableStringBuilder.length(), 33);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashProxy.postCatchedException((Throwable) e);
            }
        }

        /**
         * The icon is shown only in rooms whose pattern is 80. A "★ " placeholder is appended
         * right away so later offsets stay fixed; the CDN image then replaces the star through the
         * callback.
         */
        private final void appendRoomIcon(final SpannableStringBuilder spannableStringBuilder, String iconPath) {
            if (!TextUtils.isEmpty(iconPath)) {
                Object roomService = SC.get(IRoomService.class);
                IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
                RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
                if (roomBaseInfo.getRoomPattern() == 80) {
                    final int length = spannableStringBuilder.length();
                    spannableStringBuilder.append("★ ");
                    final int length2 = spannableStringBuilder.length();
                    ImageLoader.INSTANCE.loadBitmap(this.contentView != null ? this.contentView.getContext() : null, PathData.getCdnImagePath(iconPath), new ImageLoader.BitmapCallback() {
                        public void onBitmapGet(Bitmap bitmap) {
                            // The holder may have been rebound since the load began; writing an
                            // old builder would show the previous message.
                            if (spannableStringBuilder != boundBuilder) {
                                return;
                            }
                            if (bitmap != null) {
                                try {
                                    // Scaled to a 15dp square regardless of the source's aspect
                                    // ratio.
                                    Bitmap scaled = BitmapUtils.scale(bitmap, (float) DensityUtil.dip2px(BaseApp.getContext(), 15.0f), (float) DensityUtil.dip2px(BaseApp.getContext(), 15.0f));
                                    CenteredImageSpan centeredImageSpan = new CenteredImageSpan(BaseApp.getContext(), scaled);
                                    // Ending at length2 - 1 leaves the trailing space out, so only
                                    // the star is replaced.
                                    spannableStringBuilder.setSpan(centeredImageSpan, length, length2 - 1, 33);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CrashProxy.postCatchedException((Throwable) e);
                                }
                            }
                            // The text is re-applied even when the bitmap is null or scaling
                            // threw, so the view shows the builder this callback holds while it
                            // is still the bound one.
                            contentView.setText(spannableStringBuilder);
                            contentView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    });
                }
            }
        }

        /**
         * Posts EnterOptions for the id it was built with (the message's user id, from
         * appendNameSpan) and draws the name white without an underline.
         */
        public final class UserNameClickSpan extends ClickableSpan {
            final long roomId;

            UserNameClickSpan(long roomId) {
                this.roomId = roomId;
            }

            @Override
            public void onClick(View view) {
                EventBus.post(new EnterOptions(this.roomId, true));
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setUnderlineText(false);
                textPaint.setColor(DisplayUtil.getColor(com.vellara.skin.R.color.room_chat_white_color));
            }
        }

        /**
         * A click sends a personal greeting to the entrant, marks the bean so a rebind does not
         * add the icon again, and shows the builder cut at startIndex, which drops the icon. The
         * builder itself is left unchanged; the view receives a subsequence of it.
         */
        public final class GreetingClickSpan extends ClickableSpan {
            final SpannableStringBuilder builder;
            final EnterViewHolder viewHolder;
            final TalkBean bean;
            final int startIndex;
            final long userId;

            GreetingClickSpan(int startIndex, EnterViewHolder enterViewHolder, SpannableStringBuilder spannableStringBuilder, long userId, TalkBean talkBean) {
                this.startIndex = startIndex;
                this.viewHolder = enterViewHolder;
                this.builder = spannableStringBuilder;
                this.userId = userId;
                this.bean = talkBean;
            }

            @Override
            public void onClick(View view) {
                Object roomService = SC.get(IRoomService.class);
                ((IRoomService) roomService).getRoomBasicMgr().getTalkCtrl().sendPersonalGreeting(this.userId);
                this.bean.setIsSendGreeting(true);
                CharSequence subSequence = this.builder.subSequence(0, this.startIndex);
                this.viewHolder.contentView.setText(subSequence);
            }
        }

        /**
         * Unlike UserNameClickSpan, it posts only for a positive id, so a span built with 0 only
         * styles its text.
         */
        public final class ProfileClickSpan extends ClickableSpan {
            final long roomId;

            ProfileClickSpan(long roomId) {
                this.roomId = roomId;
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setUnderlineText(false);
                Application application = BaseApp.getApplication();
                textPaint.setColor(application.getResources().getColor(com.vellara.skin.R.color.room_chat_white_color));
            }

            @Override
            public void onClick(View view) {
                long id = this.roomId;
                if (id > 0) {
                    EventBus.post(new EnterOptions(id, true));
                }
            }
        }

        /**
         * Replaces one effect placeholder once its icon loads, keeping the bitmap's aspect ratio
         * at a 15dp height.
         */
        public final class EffectIconCallback extends ImageLoader.BitmapCallback {
            final PositionedItem item;
            final SpannableStringBuilder sourceBuilder;
            final EnterViewHolder viewHolder;

            EffectIconCallback(PositionedItem positionedItem, EnterViewHolder enterViewHolder, SpannableStringBuilder spannableStringBuilder) {
                this.item = positionedItem;
                this.viewHolder = enterViewHolder;
                this.sourceBuilder = spannableStringBuilder;
            }

            public void onBitmapGet(Bitmap bitmap) {
                // A callback from an earlier bind; its offsets refer to another builder.
                if (this.sourceBuilder != this.viewHolder.boundBuilder) {
                    return;
                }
                if (bitmap != null) {
                    try {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        float iconHeight = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(15.0f);
                        // Width follows the aspect ratio: a 60x20 bitmap, at a 15dp height of
                        // 45px, becomes 135 by 45 px.
                        Bitmap scaled = BitmapUtils.scale(bitmap, (((float) width) / ((float) height)) * iconHeight, iconHeight);
                        SpannableStringBuilder spannableStringBuilder = this.sourceBuilder;
                        View itemView = this.viewHolder.itemView;
                        spannableStringBuilder.setSpan(new CenteredImageSpan(itemView.getContext(), scaled), this.item.getIndex(), this.item.getType(), 33);
                        // Re-applies the builder so the TextView picks up the new span.
                        this.viewHolder.applyContent(this.sourceBuilder);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashProxy.postCatchedException((Throwable) e);
                    }
                }
            }
        }
    }
}
