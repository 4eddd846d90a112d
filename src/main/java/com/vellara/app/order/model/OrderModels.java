/*
 * Gathers small holder classes, each pairing a protobuf message, an order bean or plain values
 * with flags, texts or counts so that one object can carry them together. The classes are
 * independent of each other and share no state. Apart from the public list in OrderItemList,
 * fields are written only in constructors, with one derived flag and a few fields left at their
 * defaults by a second constructor. Getters return the stored reference itself, so arrays, lists
 * and messages are shared with whoever built the holder. No class overrides equals or hashCode, so
 * two holders with equal contents compare unequal unless they are the same instance.
 */
package com.vellara.app.order.model;

import java.util.ArrayList;
import java.util.List;

public class OrderModels {
   /**
    * Couples one order page record with a pending flag and a free-text remark; all three are fixed
    * at construction, and the record is returned as the same message instance the caller passed
    * in.
    */
   public static class RecordPending {
      private final proto.nano.CommentProtos.OrderPage record;
      private final boolean pending;
      private final String remark;


      public RecordPending(proto.nano.CommentProtos.OrderPage record, boolean pending, String remark) {
         this.record = record;
         this.pending = pending;
         this.remark = remark;
      }

      public proto.nano.CommentProtos.OrderPage getRecord() {
         return record;
      }

      public boolean getPending() {
         return pending;
      }

      public String getRemark() {
         return remark;
      }
   }

    /**
     * Carries no data: an instance stands only for its type, and since equals comes from Object,
     * two instances are equal only when they are the same object; the other empty holders below
     * behave the same way.
     */
    public static class EmptyOrderPane {
        public EmptyOrderPane() {
        }
    }

    public static class EmptyOrderNote {
        public EmptyOrderNote() {
        }
    }

    public static class TextOnly {
        private final String text;

        // the type argument is accepted but not kept
        public TextOnly(int type, String text) {
            this.text = text;
        }
    }

    public static class EmptyOrderInfo {
        public EmptyOrderInfo() {
        }
    }

    /**
     * Pairs a detail message with a start time; the long is stored exactly as given, with no unit
     * conversion or check, so zero or negative values pass through unchanged.
     */
    public static class TimedDetail {
        private final long startTime;
        private final proto.nano.CommentProtos.DetailInfo detail;


        public TimedDetail(long startTime, proto.nano.CommentProtos.DetailInfo detail) {
            this.startTime = startTime;
            this.detail = detail;
        }

        public proto.nano.CommentProtos.DetailInfo getDetail() {
            return detail;
        }

        public long getStartTime() {
            return startTime;
        }
    }

    public static class EmptyOrderExtra {
        public EmptyOrderExtra() {
        }
    }


    public static class EmptyOrderCard {
        public EmptyOrderCard() {
        }
    }

    public static class EmptyOrderBadge {
        public EmptyOrderBadge() {
        }
    }


    public static class EmptyOrderGroup {
        public EmptyOrderGroup() {
        }
    }

    public static class EmptyOrderFilter {
        public EmptyOrderFilter() {
        }
    }

    public static class EmptyOrderList {
        public EmptyOrderList() {
        }
    }

    public static class EmptyOrderTab {
        public EmptyOrderTab() {
        }
    }

    public static class EmptyOrderFooter {
        public EmptyOrderFooter() {
        }
    }

    public static class EmptyOrderSlot {
        public EmptyOrderSlot() {
        }
    }

    public static class EmptyOrderItem {
        public EmptyOrderItem() {
        }
    }

    /**
     * Wraps one boolean that cannot change after construction, since the field is final and there
     * is no setter.
     */
    public static class OnlineFlag {
        private final boolean online;
        public OnlineFlag(boolean online) {
            this.online = online;
        }
        public boolean getOnline() {
            return online;
        }
    }

    /**
     * Exposes its list as a public non-final field, so any code holding the instance can swap the
     * list or edit its items; the list given to the constructor is kept, not copied, so later
     * changes made by the caller show here too, and a null list is stored as null.
     */
    public static class OrderItemList {
        public List<proto.nano.CommentProtos.ItemInfo> items;
        public OrderItemList(List<proto.nano.CommentProtos.ItemInfo> items) {
            this.items = items;
        }
    }

    /**
     * Pairs a bill status icon response with a boolean flag, both fixed at construction.
     */
    public static class InfoWithFlag {
        private final proto.nano.CommentProtos.GetBillStatusIconRes info;
        private final boolean flag;
        private final String note;
        public InfoWithFlag(proto.nano.CommentProtos.GetBillStatusIconRes info, boolean flag, String note) {
            this.info = info;
            this.flag = flag;
            this.note = note;
        }
        public proto.nano.CommentProtos.GetBillStatusIconRes getInfo() {
            return info;
        }
        public boolean getFlag() {
            return flag;
        }
    }

    /**
     * Bundles a rank with a name, code, enabled flag and summary; the constructor takes them in
     * exactly that order, and because name and code are adjacent String parameters, swapping them
     * still compiles.
     */
    public static class RankedSummary {
        private final int rank;
        private final String name;
        private final String code;
        private final boolean enabled;
        private final String summary;

        public RankedSummary(int rank, String name, String code, boolean enabled, String summary) {
            this.rank = rank;
            this.name = name;
            this.code = code;
            this.enabled = enabled;
            this.summary = summary;
        }

        public int getRank() {
            return rank;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getSummary() {
            return summary;
        }
    }


    /**
     * The constructor takes code, text and count in that order; code and count are both int, so
     * passing them the wrong way round still compiles.
     */
    public static class TextWithCode {
        private final int code;
        private final String text;
        private final int count;
        public TextWithCode(int code, String text, int count) {
            this.code = code;
            this.text = text;
            this.count = count;
        }
        public String getText() {
            return text;
        }
    }

    /**
     * Joins a visibility flag with a hint string; a null hint is stored as null, because nothing
     * here checks it.
     */
    public static class VisibleHint {
        private final boolean visible;
        private final String hint;
        public VisibleHint(boolean visible, String hint) {
            this.visible = visible;
            this.hint = hint;
        }
        public boolean getVisible() {
            return visible;
        }

        public String getHint() {
            return hint;
        }
    }
    /**
     * Holds an order appeal detail from the app.proto messages, rather than the nano messages most
     * other holders here use, together with a checked flag and a note.
     */
    public static class TargetWithNote {
        private final app.proto.OrderProto.OrderAppealDetail target;
        private final boolean checked;
        private final String note;
        public TargetWithNote(app.proto.OrderProto.OrderAppealDetail target, boolean checked, String note) {
            this.target = target;
            this.checked = checked;
            this.note = note;
        }
        public app.proto.OrderProto.OrderAppealDetail getTarget() {
            return target;
        }
        public boolean getChecked() {
            return checked;
        }

        public String getNote() {
            return note;
        }
    }

    /**
     * Pairs one bill order with a selected flag and a reason string; EntryHolder wraps the same
     * message type without the flag and the reason.
     */
    public static class EntrySelection {
        private final proto.nano.CommentProtos.BillOrder entry;
        private final boolean selected;
        private final String reason;
        public EntrySelection(proto.nano.CommentProtos.BillOrder entry, boolean selected, String reason) {
            this.entry = entry;
            this.selected = selected;
            this.reason = reason;
        }
        public proto.nano.CommentProtos.BillOrder getEntry() {
            return entry;
        }

        public boolean getSelected() {
            return selected;
        }

        public String getReason() {
            return reason;
        }
    }

    /**
     * Keeps the config and the ready flag independently; nothing here ties the flag to whether
     * config is null.
     */
    public static class ConfigReady {
        private final proto.nano.CommentProtos.ConfigInfo config;
        private final boolean ready;
        public ConfigReady(proto.nano.CommentProtos.ConfigInfo config, boolean ready) {
            this.config = config;
            this.ready = ready;
        }
        public boolean getReady() {
            return ready;
        }

        public proto.nano.CommentProtos.ConfigInfo getConfig() {
            return config;
        }
    }


    /**
     * Joins an active flag with a label string, both fixed at construction.
     */
    public static class ActiveLabel {
        private final boolean active;
        private final String label;
        public ActiveLabel(boolean active, String label) {
            this.active = active;
            this.label = label;
        }
        public boolean getActive() {
            return active;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * The description field is declared after the getters, which Java allows; as a final field it
     * must still be assigned in the constructor, and it is.
     */
    public static class TaggedCode {
        private final int code;
        private final String[] tags;
        private final boolean expanded;

        public TaggedCode(int code, String[] tags, boolean expanded, String description) {
            this.code = code;
            this.tags = tags;
            this.expanded = expanded;
            this.description = description;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns the array itself, so writes into it by any caller change what every other holder
         * of this object sees.
         */
        public String[] getTags() {
            return tags;
        }

        public boolean getExpanded() {
            return expanded;
        }

        public String getDescription() {
            return description;
        }

        private final String description;
    }


    public static class UrgentFlag {
        private final boolean urgent;
        public UrgentFlag(boolean urgent) {
            this.urgent = urgent;
        }
        public boolean getUrgent() {
            return urgent;
        }
    }

    /**
     * Pairs a source message with a boolean named optional; nothing here links that flag to
     * whether source is null.
     */
    public static class SourceOptional {
        private final proto.nano.CommentProtos.SourceInfo source;
        private final boolean optional;
        private final String extra;

        public SourceOptional(proto.nano.CommentProtos.SourceInfo source, boolean optional, String extra) {
            this.source = source;
            this.optional = optional;
            this.extra = extra;
        }

        public proto.nano.CommentProtos.SourceInfo getSource() {
            return source;
        }

        public boolean getOptional() {
            return optional;
        }
    }

    /**
     * Pairs a skill list response from the proto.api.order messages with an int level, stored with
     * no range check, so any int, including a negative one, is kept.
     */
    public static class ModelLevel {
        private final proto.api.order.SkillListResponse model;
        private final int level;
        public ModelLevel(proto.api.order.SkillListResponse model, int level) {
            this.model = model;
            this.level = level;
        }
        public proto.api.order.SkillListResponse getModel() {
            return model;
        }
        public int getLevel() {
            return level;
        }
    }

    /**
     * Holds the same order page message type as RecordPending and ItemFlag, here with an approved
     * flag and no remark.
     */
    public static class EntryApproval {
        private final proto.nano.CommentProtos.OrderPage entry;
        private final boolean approved;
        public EntryApproval(proto.nano.CommentProtos.OrderPage entry, boolean approved) {
            this.entry = entry;
            this.approved = approved;
        }
        public proto.nano.CommentProtos.OrderPage getEntry() {
            return entry;
        }
        public boolean getApproved() {
            return approved;
        }
    }

    /**
     * Pairs a kind message with a count and a flag; the count is stored as passed, so zero or
     * negative values are kept as they are.
     */
    public static class KindFlagged {
        private final proto.nano.CommentProtos.KindInfo kind;
        private final int count;
        private final boolean flagged;
        public KindFlagged(proto.nano.CommentProtos.KindInfo kind, int count, boolean flagged) {
            this.kind = kind;
            this.count = count;
            this.flagged = flagged;
        }

        public boolean getFlagged() {
            return flagged;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * The constructor takes rank before label, the reverse of the field order; because the two
     * types differ, the compiler rejects arguments given in the wrong order.
     */
    public static class RankLabel {
        private final String label;
        private final int rank;
        public RankLabel(int rank, String label) {
            this.label = label;
            this.rank = rank;
        }
        public int getRank() {
            return rank;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Combines a skill switch request message with a visibility flag and a note, all fixed at
     * construction.
     */
    public static class OrderVisibility {
        private final proto.nano.CommentProtos.SkillSwitchRequest order;
        private final boolean visible;
        private final String note;
        public OrderVisibility(proto.nano.CommentProtos.SkillSwitchRequest order, boolean visible, String note) {
            this.order = order;
            this.visible = visible;
            this.note = note;
        }
        public boolean getVisible() {
            return visible;
        }
    }
    /**
     * The constructor sits between the getters and takes enabled, title and message in that order;
     * title and message are both String, so swapping them still compiles.
     */
    public static class DialogConfig {
        private final boolean enabled;
        private final String title;
        private final String message;

        public boolean getEnabled() {
            return enabled;
        }

        public String getTitle() {
            return title;
        }

        public DialogConfig(boolean enabled, String title, String message) {
            this.enabled = enabled;
            this.title = title;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Same shape as EntryApproval, an order page plus one boolean, under a different type and flag
     * name.
     */
    public static class ItemFlag {
        private final proto.nano.CommentProtos.OrderPage item;
        private final boolean enabled;
        public ItemFlag(proto.nano.CommentProtos.OrderPage item, boolean enabled) {
            this.item = item;
            this.enabled = enabled;
        }

        public proto.nano.CommentProtos.OrderPage getItem() {
            return item;
        }

        public boolean getEnabled() {
            return enabled;
        }
    }

    /**
     * Wraps a single int level, stored with no range check.
     */
    public static class LevelHolder {
        private final int level;
        public LevelHolder(int level) {
            this.level = level;
        }
        public int getLevel() {
            return level;
        }
    }

    /**
     * Bundles a long deadline, an urgency flag and a message; the urgent flag is passed in rather
     * than derived from the deadline, so the two are not kept consistent by this class.
     */
    public static class DeadlineUrgent {
        private final long deadline;
        private final boolean urgent;
        private final String message;
        public DeadlineUrgent(long deadline, boolean urgent, String message) {
            this.deadline = deadline;
            this.urgent = urgent;
            this.message = message;
        }
        public long getDeadline() {
            return deadline;
        }
        public boolean getUrgent() {
            return urgent;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Six values fixed at construction in the order index, title, subtitle, count, checked,
     * footer; three of them are String, so the compiler does not catch a mix-up among those
     * positions.
     */
    public static class IndexedFooterItem {
        private final int index;
        private final String title;
        private final String subtitle;
        private final int count;
        private final boolean checked;
        private final String footer;
        public IndexedFooterItem(int index, String title, String subtitle, int count, boolean checked, String footer) {
            this.index = index;
            this.title = title;
            this.subtitle = subtitle;
            this.count = count;
            this.checked = checked;
            this.footer = footer;
        }
        public int getIndex() {
            return index;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getCount() {
            return count;
        }

        public boolean getChecked() {
            return checked;
        }

        public String getFooter() {
            return footer;
        }
    }

    /** The answer to a dispatch query: the dispatch time, the order's detail and its requirement. */
    public static class DetailHolder {
        /**
         * The whole dispatch response; it must not be null, because getOrder reads its order field
         * directly and would throw a NullPointerException.
         */
        private final proto.nano.CommentProtos.OrderDispatchResponse detail;
        public DetailHolder(proto.nano.CommentProtos.OrderDispatchResponse detail) {
            this.detail = detail;
        }
        public proto.nano.CommentProtos.OrderDispatchResponse getDetail() {
            return detail;
        }
        /** The requirement of the order being dispatched; a negative status when there is none. */
        public proto.nano.CommentProtos.DispatchOrder getOrder() {
            // When the response has no order, a new placeholder is built on every call and never
            // stored, so repeated calls return different objects and edits to the placeholder are
            // lost; for example, a response whose order is null yields a message with status -1.
            if (detail.order == null) {
                proto.nano.CommentProtos.DispatchOrder none = new proto.nano.CommentProtos.DispatchOrder();
                none.status = -1;
                return none;
            }
            // Otherwise the response's own order message is returned, not a copy, so changes to it
            // are seen by anything else holding the response.
            return detail.order;
        }
    }

    /**
     * Pairs a muted flag with its reason string; a reason is stored even when muted is false.
     */
    public static class MuteReason {
        private final boolean muted;
        private final String mutedReason;
        public MuteReason(boolean muted, String mutedReason) {
            this.muted = muted;
            this.mutedReason = mutedReason;
        }
        public boolean getMuted() {
            return muted;
        }

        public String getMutedReason() {
            return mutedReason;
        }
    }

    /**
     * Pairs a selectable flag with a caption string, both fixed at construction.
     */
    public static class SelectableCaption {
        private final boolean selectable;
        private final String caption;
        public SelectableCaption(boolean selectable, String caption) {
            this.selectable = selectable;
            this.caption = caption;
        }
        public boolean getSelectable() {
            return selectable;
        }

        public String getCaption() {
            return caption;
        }
    }

    public static class OrderListResult {
        private final ArrayList<proto.hall.HallProtos.BannerItem> orders;
        private final boolean hasOrders;
        public OrderListResult(ArrayList<proto.hall.HallProtos.BannerItem> orders) {
            this.orders = orders;
            // Reports only whether a list object was given: an empty ArrayList gives true and null
            // gives false. It is computed once, so clearing or filling the stored list later
            // leaves it unchanged.
            this.hasOrders = orders != null;
        }
        /**
         * Returns the stored list itself, which may be null when hasOrders is false.
         */
        public ArrayList<proto.hall.HallProtos.BannerItem> getOrderBannerData() {
            return orders;
        }
        public boolean getHasOrders() {
            return hasOrders;
        }
    }

    /**
     * Pairs an expired flag with a reason string, both fixed at construction.
     */
    public static class ExpiredReason {
        private final boolean expired;
        private final String reason;
        public ExpiredReason(boolean expired, String reason) {
            this.expired = expired;
            this.reason = reason;
        }
        public boolean getExpired() {
            return expired;
        }

        public String getReason() {
            return reason;
        }
    }

    /**
     * Represents either a finished result with header and footer messages or a failure with a
     * reason; the constructor that is called decides the value of completed.
     */
    public static class HeaderCompleted {
        /**
         * header, footer and reason are not final because each constructor assigns only some of
         * them, and a final field must be set by every constructor.
         */
        private proto.nano.CommentProtos.Player header;
        private proto.nano.CommentProtos.FooterInfo footer;
        private final boolean completed;
        private String reason;
        /**
         * Success path: completed is true and reason stays null.
         */
        public HeaderCompleted(proto.nano.CommentProtos.Player header, proto.nano.CommentProtos.FooterInfo footer) {
            this.header = header;
            this.footer = footer;
            this.completed = true;
        }
        /**
         * Failure path: completed is false and header and footer stay null, so getHeader returns
         * null for such an instance.
         */
        public HeaderCompleted(String reason) {
            this.completed = false;
            this.reason = reason;
        }
        public proto.nano.CommentProtos.Player getHeader() {
            return header;
        }

        public boolean getCompleted() {
            return completed;
        }

        public String getReason() {
            return reason;
        }
    }

    /**
     * Pairs a template message with a locked flag and a tip string, all fixed at construction.
     */
    public static class TemplateLock {
        private final proto.nano.CommentProtos.TemplateInfo template;
        private final boolean locked;
        private final String tip;
        public TemplateLock(proto.nano.CommentProtos.TemplateInfo template, boolean locked, String tip) {
            this.template = template;
            this.locked = locked;
            this.tip = tip;
        }

        public proto.nano.CommentProtos.TemplateInfo getTemplate() {
            return template;
        }

        public boolean getLocked() {
            return locked;
        }

        public String getTip() {
            return tip;
        }
    }

    public static class ContentHolder {
        public proto.nano.CommentProtos.ContentInfo getContent() {
            return content;
        }
        private proto.nano.CommentProtos.ContentInfo content;
    }

    public static class ItemsPaid {
        private final proto.nano.CommentProtos.BadgeInfo[] badges;
        private final boolean paid;
        private final String footnote;
        public ItemsPaid(proto.nano.CommentProtos.BadgeInfo[] badges, boolean paid, String footnote) {
            this.badges = badges;
            this.paid = paid;
            this.footnote = footnote;
        }

        /**
         * Returns the array as stored; changes to its elements made by any caller are visible to
         * every holder of this object.
         */
        public proto.nano.CommentProtos.BadgeInfo[] getBadges() {
            return badges;
        }

        public boolean getPaid() {
            return paid;
        }

        public String getFootnote() {
            return footnote;
        }
    }

    public static class PayloadWithRetries {
        private final proto.nano.CommentProtos.GetBillPlayerSkillInfoRes payload;
        private final boolean enabled;
        private final String tag;
        /**
         * duration and retries are not final because the three-argument constructor leaves them at
         * Java's defaults of 0 and 0; only the five-argument constructor sets them.
         */
        private long duration;
        private int retries;
        public PayloadWithRetries(proto.nano.CommentProtos.GetBillPlayerSkillInfoRes payload, boolean enabled, String tag) {
            this.payload = payload;
            this.enabled = enabled;
            this.tag = tag;
        }

        public proto.nano.CommentProtos.GetBillPlayerSkillInfoRes getPayload() {
            return payload;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getTag() {
            return tag;
        }

        public long getDuration() {
            return duration;
        }

        public int getRetries() {
            return retries;
        }

        /**
         * Sets all five fields; with duration 0 and retries 0 it produces the same state as the
         * three-argument constructor.
         */
        public PayloadWithRetries(proto.nano.CommentProtos.GetBillPlayerSkillInfoRes payload, boolean enabled, String tag, long duration, int retries) {
            this.payload = payload;
            this.enabled = enabled;
            this.tag = tag;
            this.duration = duration;
            this.retries = retries;
        }
    }

    /**
     * Pairs a confirmed flag with a confirm text string, both fixed at construction.
     */
    public static class ConfirmText {
      private final boolean confirmed;
      private final String confirmText;
      public ConfirmText(boolean confirmed, String confirmText) {
        this.confirmed = confirmed;
        this.confirmText = confirmText;
      }
      public boolean getConfirmed() {
        return confirmed;
      }

      public String getConfirmText() {
        return confirmText;
      }
    }

    /**
     * Holds one order push bean. OrderBeanWrapperB has the same shape, but because they are
     * separate classes, an instance of one never passes an instanceof check for the other.
     */
    public static class OrderBeanWrapperA {
        private final com.vellara.app.order.bean.OrderPushBean order;
        public OrderBeanWrapperA(com.vellara.app.order.bean.OrderPushBean order) {
            this.order = order;
        }
        public com.vellara.app.order.bean.OrderPushBean getOrder() {
            return order;
        }
    }

    /**
     * Pairs a hidden flag with its reason string, both fixed at construction.
     */
    public static class HiddenReason {
        private final boolean hidden;
        private final String hiddenReason;

        public HiddenReason(boolean hidden, String hiddenReason) {
            this.hidden = hidden;
            this.hiddenReason = hiddenReason;
        }

        public boolean getHidden() {
            return hidden;
        }

        public String getHiddenReason() {
            return hiddenReason;
        }
    }

    public static class OrderBeanWrapperB {
        private final com.vellara.app.order.bean.OrderPushBean order;

        public OrderBeanWrapperB(com.vellara.app.order.bean.OrderPushBean order) {
            this.order = order;
        }

        public com.vellara.app.order.bean.OrderPushBean getOrder() {
            return order;
        }
    }

    /**
     * Wraps only a bill order, without the selection flag and reason that EntrySelection adds.
     */
    public static class EntryHolder {
        private final proto.nano.CommentProtos.BillOrder entry;
        public EntryHolder(proto.nano.CommentProtos.BillOrder entry) {
            this.entry = entry;
        }
        public proto.nano.CommentProtos.BillOrder getEntry() {
            return entry;
        }
    }

}
