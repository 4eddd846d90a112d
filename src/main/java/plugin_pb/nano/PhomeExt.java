/*
 * Defines nano protobuf message classes for nav data. HallNavItem holds a list of NavItemBean.
 * Each NavItemBean holds second-level SubNavBean entries, several lists of card data and two
 * single nested messages, and PHomeQuickEntryRoomInfo supplies one of those lists. Each class with
 * fields follows the same cycle: clear() sets defaults and marks the cached size stale,
 * computeSerializedSize() and writeTo() walk the fields under the same conditions and leave out
 * default values, and mergeFrom() reads tags until its input ends. While reading, it overwrites
 * scalars, merges into single nested messages and appends to repeated fields. Four classes declare
 * no fields and skip all they read, and HallNavResponse only adds its own shared empty array to
 * the class it extends. Every class keeps a lazily built zero-length array of its own type, which
 * holders use as the default for repeated fields.
 */
package plugin_pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the PhomeExt calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface PhomeExt {
  /**
   * A nav entry: fields 1 to 4, 6 and 7 are scalars and a string, and field 5 is the repeated
   * NavItemBean list, sent as one length-prefixed record per element.
   */
  public static class HallNavItem extends MessageNano {
    /**
     * Written once under the library's lazy-init lock but read without it; volatile makes sure a
     * thread that skips the lock sees the finished array, not a half-published reference.
     */
    private static volatile HallNavItem[] cachedEmpty;

    /**
     * Returns the same zero-length array on every call, so every cleared HallNavItem list held
     * elsewhere points at one object; it has no slots, so sharing it cannot leak changes between
     * holders.
     */
    public static HallNavItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // The second null check inside the lock stops two threads that both saw null outside it
          // from each building and storing an array.
          if (cachedEmpty == null) {
            cachedEmpty = new HallNavItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int id;
    public String name;
    public boolean selected;
    public int navType;
    /**
     * Repeated field 5; clear() never leaves it null, but writeTo, computeSerializedSize and
     * mergeFrom each also accept null and treat it as an empty list.
     */
    public plugin_pb.nano.PhomeExt.NavItemBean[] items;
    public boolean isDefault;
    public int navId;

    /**
     * Runs clear() so the strings and the array start at their protobuf defaults instead of Java's
     * null.
     */
    public HallNavItem() {
      clear();
    }

    /**
     * Resets every field and returns this for chaining; each default is exactly what writeTo
     * leaves out, so a freshly cleared HallNavItem serializes to zero bytes.
     */
    public HallNavItem clear() {
      id = 0;
      name = "";
      selected = false;
      navType = 0;
      items = plugin_pb.nano.PhomeExt.NavItemBean.emptyArray();
      isDefault = false;
      navId = 0;
      // Marks the memoized size as unknown, so the next size query recomputes it instead of
      // returning a value from before the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0) {
        // Example: id = 300 is written as tag byte 8 followed by the two-byte varint of 300, three
        // bytes in all.
        output.writeInt32(1, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.selected) {
        output.writeBool(3, this.selected);
      }
      if (this.navType != 0) {
        output.writeInt32(4, this.navType);
      }
      // Each non-null element becomes its own field-5 record with a length prefix; null slots are
      // skipped, so the list read back can be shorter than items.length.
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          output.writeMessage(5, this.items[i]);
      }
      if (this.isDefault) {
        output.writeBool(6, this.isDefault);
      }
      if (this.navId != 0) {
        output.writeInt32(7, this.navId);
      }
      // Lets the base class append whatever it writes after the fields here.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        // Example: id = 300 adds 1 tag byte and 2 varint bytes; a negative id adds 10 varint
        // bytes, since int32 values are sign-extended to 64 bits on the wire.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      if (!this.name.equals("")) {
        // Counts the tag, the length prefix and the UTF-8 bytes: name = "ab" adds 1 + 1 + 2 = 4.
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.selected) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.selected);
      }
      if (this.navType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.navType);
      }
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(5, this.items[i]);
      }
      if (this.isDefault) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.isDefault);
      }
      if (this.navId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.navId);
      }
      return size;
    }

    @Override
    public HallNavItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A tag is the field number shifted left three bits plus the wire type: 8 is field 1 as a
        // varint, 18 is field 2 length-delimited.
        int tag = input.readTag();
        switch (tag) {
          // Zero means there is nothing left to read for this message, so parsing ends with the
          // fields read so far.
          case 0:
            return this;
          case 8: {
            this.id = input.readInt32();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 24: {
            // A bool reads as true for any nonzero varint, so only 0 gives false.
            this.selected = input.readBool();
            break;
          }
          case 32: {
            this.navType = input.readInt32();
            break;
          }
          // Tag 42 is field 5 with wire type 2 (5 * 8 + 2), one NavItemBean record.
          case 42: {
            // Looks ahead from the current record, counts it and every directly following record
            // with the same tag, then rewinds; the count is at least 1. Field-5 records separated
            // by other fields form separate runs, and each run is appended in turn.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
            int offset = this.items == null ? 0 : this.items.length;
            // Example: with 2 items already held and a run of 3, next has 5 slots; the old 2 are
            // copied to the front and the new 3 are parsed into slots 2 to 4.
            plugin_pb.nano.PhomeExt.NavItemBean[] next = new plugin_pb.nano.PhomeExt.NavItemBean[offset + count];
            if (offset != 0) {
              System.arraycopy(this.items, 0, next, 0, offset);
            }
            // Every element but the last is followed by another tag 42, which readTag consumes
            // here so the next readMessage starts at that record's length prefix.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new plugin_pb.nano.PhomeExt.NavItemBean();
              input.readMessage(next[offset]);
              input.readTag();
            }
            // The last element is read without consuming a tag, so the outer loop's readTag picks
            // up whatever field follows the run.
            next[offset] = new plugin_pb.nano.PhomeExt.NavItemBean();
            input.readMessage(next[offset]);
            // The array is swapped in only after every element of the run parsed; if a read
            // throws, items keeps its old contents.
            this.items = next;
            break;
          }
          case 48:
            // Tags 48 and 56 are fields 6 and 7 as varints.
            this.isDefault = input.readBool();
            break;
          case 56:
            this.navId = input.readInt32();
            break;
          default:
            // Any other tag has its data skipped and not stored, so writing the message back drops
            // it; parseUnknownField returns false only for an end-group tag, which ends this
            // message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * The same message as proto.hall.msg.HallNavResponse, under the name some callers use; they
   * hand one in where the other is expected.
   */
  public static final class HallNavResponse extends proto.hall.msg.HallNavResponse {
    /**
     * A private cache of its own, so emptyArray() here hands out a HallNavResponse[] rather than
     * an array of the parent type.
     */
    private static volatile HallNavResponse[] cachedEmpty;

    /**
     * A static method, so it hides rather than overrides any emptyArray() of the parent; which one
     * runs depends on the class named at the call.
     */
    public static HallNavResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallNavResponse[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * One nav entry with 40 fields: scalars and strings take numbers 1 to 7, 9 to 19, 21 to 23 and
   * 27 to 30, and nested messages take 8, 20, 24 to 26 and 31 to 40, of which detail (20) and
   * ticket (33) are single and the rest repeated.
   */
  public static final class NavItemBean extends MessageNano {
    private static volatile NavItemBean[] cachedEmpty;

    public static NavItemBean[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NavItemBean[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int id;
    public int type;
    public int position;
    public boolean hidden;
    public boolean showTab;
    public int index;
    public int order;
    /**
     * Repeated field 8; its elements are SubNavBean, which adds selected as field 5 to what its
     * parent class carries.
     */
    public plugin_pb.nano.PhomeExt.SubNavBean[] subNavs;
    public int style;
    public String name;
    public String title;
    public int moreType;
    public String icon;
    public String emptyImage;
    public int groupId;
    public String cover;
    public String jumpUrl;
    public int clickAction;
    public String actionUrl;
    /** The module's tags and trends, for a community module. */
    public proto.hall.HallBeans.TagDetailResponse detail;
    public int jumpType;
    public String subTitle;
    public int lineCount;
    /** The card's rooms and its players (the items a hall card lists). */
    public proto.hall.model.FootPrintData[] rooms;
    public proto.hall.model.HallRoomItem[] players;
    /** An order card's players with their skills, its banner, its item style and the filter it was answered for. */
    public proto.hall.HallBeans.HallCardItemBean[] cards;
    public String bannerImage;
    public String bannerLink;
    public int itemStyle;
    public int filterIndex;
    /** An order card's players as the hall's order cards show them: each with a skill and its price. */
    public proto.hall.HallData.Skill[] skills;
    /** A bounty card's bounties, and the my-bounty card's bounty and tickets. */
    public proto.hall.HallBeans.BountyItem[] bounties;
    /**
     * Single nested message, field 33; null until set or parsed, and left out of the output while
     * null.
     */
    public proto.hall.HallBeans.MyBountyTicket ticket;
    /** A nav card's entries (HallCardListNavFactory): each a picture that opens a page. */
    public proto.nano.hall.HallNavBean[] navs;
    /** A broadcast card's make-friends broadcasts (HallCardBroadCastScrollFactory). */
    public proto.hall.msg.BroadcastData[] broadcasts;
    /** A slide card's rooms (HallCardListRoomSlideFactory), each with the key it is entered by. */
    public proto.hall.HallBeans.RoomItem[] roomItems;
    /** A banner card's activities (HallCardBanner2PFactory): each a picture that opens its link. */
    public proto.hall.HallBeans.HallActivityItem[] activities;
    /** A matrix card's entries (HallCardBannerMatrix24SlideFactory, HallCardBannerMatrixNSlideFactory). */
    public hall.proto.banner.BannerItem[] banners;
    /** A quick-enter card's rooms (HallCardQuickEnterRoomFactory): who is online and their icons. */
    public plugin_pb.nano.PhomeExt.PHomeQuickEntryRoomInfo[] quickEntries;
    /** A hand-in-hand card's pairings (HallCardHandInHandFactory). */
    public proto.hall.HallBeans.HandInHandData[] handInHands;

    public NavItemBean() {
      clear();
    }

    /**
     * Resets all 40 fields: the single messages detail and ticket go back to null, while every
     * repeated field gets its element type's shared empty array.
     */
    public NavItemBean clear() {
      id = 0;
      type = 0;
      position = 0;
      hidden = false;
      showTab = false;
      index = 0;
      order = 0;
      subNavs = plugin_pb.nano.PhomeExt.SubNavBean.emptyArray();
      style = 0;
      name = "";
      title = "";
      moreType = 0;
      icon = "";
      emptyImage = "";
      groupId = 0;
      cover = "";
      jumpUrl = "";
      clickAction = 0;
      actionUrl = "";
      detail = null;
      jumpType = 0;
      subTitle = "";
      lineCount = 0;
      rooms = proto.hall.model.FootPrintData.emptyArray();
      players = proto.hall.model.HallRoomItem.emptyArray();
      cards = proto.hall.HallBeans.HallCardItemBean.emptyArray();
      bannerImage = "";
      bannerLink = "";
      itemStyle = 0;
      filterIndex = 0;
      skills = proto.hall.HallData.Skill.emptyArray();
      bounties = proto.hall.HallBeans.BountyItem.emptyArray();
      ticket = null;
      navs = proto.nano.hall.HallNavBean.emptyArray();
      broadcasts = proto.hall.msg.BroadcastData.emptyArray();
      roomItems = proto.hall.HallBeans.RoomItem.emptyArray();
      activities = proto.hall.HallBeans.HallActivityItem.emptyArray();
      banners = hall.proto.banner.BannerItem.emptyArray();
      quickEntries = plugin_pb.nano.PhomeExt.PHomeQuickEntryRoomInfo.emptyArray();
      handInHands = proto.hall.HallBeans.HandInHandData.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (this.position != 0) {
        output.writeInt32(3, this.position);
      }
      if (this.hidden) {
        output.writeBool(4, this.hidden);
      }
      if (this.showTab) {
        output.writeBool(5, this.showTab);
      }
      if (this.index != 0) {
        output.writeInt32(6, this.index);
      }
      if (this.order != 0) {
        output.writeInt32(7, this.order);
      }
      // One record per non-null SubNavBean; the lists of fields 24 to 26, 31, 32 and 34 to 40
      // below are written the same way.
      for (int i = 0; this.subNavs != null && i < this.subNavs.length; i++) {
        if (this.subNavs[i] != null)
          output.writeMessage(8, this.subNavs[i]);
      }
      if (this.style != 0) {
        output.writeInt32(9, this.style);
      }
      if (this.name != null && !this.name.equals("")) {
        output.writeString(10, this.name);
      }
      if (this.title != null && !this.title.equals("")) {
        output.writeString(11, this.title);
      }
      if (this.moreType != 0) {
        output.writeInt32(12, this.moreType);
      }
      if (this.icon != null && !this.icon.equals("")) {
        output.writeString(13, this.icon);
      }
      if (this.emptyImage != null && !this.emptyImage.equals("")) {
        output.writeString(14, this.emptyImage);
      }
      if (this.groupId != 0) {
        output.writeInt32(15, this.groupId);
      }
      if (this.cover != null && !this.cover.equals("")) {
        output.writeString(16, this.cover);
      }
      if (this.jumpUrl != null && !this.jumpUrl.equals("")) {
        output.writeString(17, this.jumpUrl);
      }
      if (this.clickAction != 0) {
        output.writeInt32(18, this.clickAction);
      }
      if (this.actionUrl != null && !this.actionUrl.equals("")) {
        output.writeString(19, this.actionUrl);
      }
      // A null detail is left out; a set one is written even when all its own fields are defaults,
      // as a zero-length record, so its presence survives a round trip.
      if (this.detail != null) {
        output.writeMessage(20, this.detail);
      }
      if (this.jumpType != 0) {
        output.writeInt32(21, this.jumpType);
      }
      if (this.subTitle != null && !this.subTitle.equals("")) {
        output.writeString(22, this.subTitle);
      }
      if (this.lineCount != 0) {
        output.writeInt32(23, this.lineCount);
      }
      // Each list is written in array order, so element order is kept for the reader, which
      // appends in the order records arrive.
      for (int i = 0; this.rooms != null && i < this.rooms.length; i++) {
        if (this.rooms[i] != null)
          output.writeMessage(24, this.rooms[i]);
      }
      for (int i = 0; this.players != null && i < this.players.length; i++) {
        if (this.players[i] != null)
          output.writeMessage(25, this.players[i]);
      }
      for (int i = 0; this.cards != null && i < this.cards.length; i++) {
        if (this.cards[i] != null)
          output.writeMessage(26, this.cards[i]);
      }
      if (!this.bannerImage.equals("")) {
        output.writeString(27, this.bannerImage);
      }
      if (!this.bannerLink.equals("")) {
        output.writeString(28, this.bannerLink);
      }
      if (this.itemStyle != 0) {
        output.writeInt32(29, this.itemStyle);
      }
      if (this.filterIndex != 0) {
        output.writeInt32(30, this.filterIndex);
      }
      for (int i = 0; this.skills != null && i < this.skills.length; i++) {
        if (this.skills[i] != null)
          output.writeMessage(31, this.skills[i]);
      }
      for (int i = 0; this.bounties != null && i < this.bounties.length; i++) {
        if (this.bounties[i] != null)
          output.writeMessage(32, this.bounties[i]);
      }
      // Handled like detail: written whenever set, even if empty.
      if (this.ticket != null) {
        output.writeMessage(33, this.ticket);
      }
      for (int i = 0; this.navs != null && i < this.navs.length; i++) {
        if (this.navs[i] != null)
          output.writeMessage(34, this.navs[i]);
      }
      for (int i = 0; this.broadcasts != null && i < this.broadcasts.length; i++) {
        if (this.broadcasts[i] != null)
          output.writeMessage(35, this.broadcasts[i]);
      }
      for (int i = 0; this.roomItems != null && i < this.roomItems.length; i++) {
        if (this.roomItems[i] != null)
          output.writeMessage(36, this.roomItems[i]);
      }
      for (int i = 0; this.activities != null && i < this.activities.length; i++) {
        if (this.activities[i] != null)
          output.writeMessage(37, this.activities[i]);
      }
      for (int i = 0; this.banners != null && i < this.banners.length; i++) {
        if (this.banners[i] != null)
          output.writeMessage(38, this.banners[i]);
      }
      for (int i = 0; this.quickEntries != null && i < this.quickEntries.length; i++) {
        if (this.quickEntries[i] != null)
          output.writeMessage(39, this.quickEntries[i]);
      }
      for (int i = 0; this.handInHands != null && i < this.handInHands.length; i++) {
        if (this.handInHands[i] != null)
          output.writeMessage(40, this.handInHands[i]);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      if (this.position != 0) {
        // Example: position = 5 adds 2 bytes, one for tag 24 and one for the varint 5.
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.position);
      }
      if (this.hidden) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.hidden);
      }
      if (this.showTab) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.showTab);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.index);
      }
      if (this.order != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.order);
      }
      for (int i = 0; this.subNavs != null && i < this.subNavs.length; i++) {
        if (this.subNavs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(8, this.subNavs[i]);
      }
      if (this.style != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.style);
      }
      if (this.name != null && !this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.name);
      }
      if (this.title != null && !this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.title);
      }
      if (this.moreType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.moreType);
      }
      if (this.icon != null && !this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.icon);
      }
      if (this.emptyImage != null && !this.emptyImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.emptyImage);
      }
      if (this.groupId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.groupId);
      }
      // From field 16 on, each tag takes two varint bytes, since 16 * 8 + 2 = 130 is above 127;
      // cover = "ab" therefore adds 2 + 1 + 2 = 5.
      if (this.cover != null && !this.cover.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.cover);
      }
      if (this.jumpUrl != null && !this.jumpUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.jumpUrl);
      }
      if (this.clickAction != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(18, this.clickAction);
      }
      if (this.actionUrl != null && !this.actionUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.actionUrl);
      }
      if (this.detail != null) {
        // A set detail costs at least 3 bytes even when empty: 2 for its tag, 162, and 1 for a
        // zero length.
        size += CodedOutputByteBufferNano.computeMessageSize(20, this.detail);
      }
      if (this.jumpType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(21, this.jumpType);
      }
      if (this.subTitle != null && !this.subTitle.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(22, this.subTitle);
      }
      if (this.lineCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(23, this.lineCount);
      }
      for (int i = 0; this.rooms != null && i < this.rooms.length; i++) {
        if (this.rooms[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(24, this.rooms[i]);
      }
      for (int i = 0; this.players != null && i < this.players.length; i++) {
        if (this.players[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(25, this.players[i]);
      }
      for (int i = 0; this.cards != null && i < this.cards.length; i++) {
        if (this.cards[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(26, this.cards[i]);
      }
      if (!this.bannerImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(27, this.bannerImage);
      }
      if (!this.bannerLink.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(28, this.bannerLink);
      }
      if (this.itemStyle != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(29, this.itemStyle);
      }
      if (this.filterIndex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(30, this.filterIndex);
      }
      for (int i = 0; this.skills != null && i < this.skills.length; i++) {
        if (this.skills[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(31, this.skills[i]);
      }
      for (int i = 0; this.bounties != null && i < this.bounties.length; i++) {
        if (this.bounties[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(32, this.bounties[i]);
      }
      if (this.ticket != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(33, this.ticket);
      }
      for (int i = 0; this.navs != null && i < this.navs.length; i++) {
        if (this.navs[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(34, this.navs[i]);
      }
      for (int i = 0; this.broadcasts != null && i < this.broadcasts.length; i++) {
        if (this.broadcasts[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(35, this.broadcasts[i]);
      }
      for (int i = 0; this.roomItems != null && i < this.roomItems.length; i++) {
        if (this.roomItems[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(36, this.roomItems[i]);
      }
      for (int i = 0; this.activities != null && i < this.activities.length; i++) {
        if (this.activities[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(37, this.activities[i]);
      }
      for (int i = 0; this.banners != null && i < this.banners.length; i++) {
        if (this.banners[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(38, this.banners[i]);
      }
      for (int i = 0; this.quickEntries != null && i < this.quickEntries.length; i++) {
        if (this.quickEntries[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(39, this.quickEntries[i]);
      }
      for (int i = 0; this.handInHands != null && i < this.handInHands.length; i++) {
        if (this.handInHands[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(40, this.handInHands[i]);
      }
      return size;
    }

    @Override
    public NavItemBean mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt32();
            break;
          }
          case 16:
            this.type = input.readInt32();
            break;
          case 24:
            this.position = input.readInt32();
            break;
          case 32:
            this.hidden = input.readBool();
            break;
          case 40:
            this.showTab = input.readBool();
            break;
          case 48:
            this.index = input.readInt32();
            break;
          case 56:
            this.order = input.readInt32();
            break;
          // Tag 66 is field 8 length-delimited (8 * 8 + 2); the run is appended to subNavs by the
          // same look-ahead, copy and parse steps as HallNavItem's items, each element a new
          // SubNavBean.
          case 66: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
            int i = this.subNavs == null ? 0 : this.subNavs.length;
            plugin_pb.nano.PhomeExt.SubNavBean[] next = new plugin_pb.nano.PhomeExt.SubNavBean[i + count];
            if (i != 0) {
              System.arraycopy(this.subNavs, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new plugin_pb.nano.PhomeExt.SubNavBean();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new plugin_pb.nano.PhomeExt.SubNavBean();
            input.readMessage(next[i]);
            this.subNavs = next;
            break;
          }
          case 72:
            this.style = input.readInt32();
            break;
          case 82:
            this.name = input.readString();
            break;
          case 90:
            this.title = input.readString();
            break;
          case 96:
            this.moreType = input.readInt32();
            break;
          case 106:
            this.icon = input.readString();
            break;
          case 114:
            this.emptyImage = input.readString();
            break;
          case 120: {
            this.groupId = input.readInt32();
            break;
          }
          // Tag 130 is field 16 (16 * 8 + 2), the first field whose tag needs two bytes.
          case 130: {
            this.cover = input.readString();
            break;
          }
          case 138: {
            this.jumpUrl = input.readString();
            break;
          }
          case 144: {
            this.clickAction = input.readInt32();
            break;
          }
          case 154: {
            this.actionUrl = input.readString();
            break;
          }
          // Field 20: the first record creates detail, and any later one is read into the same
          // object through readMessage rather than replacing it.
          case 162: {
            if (this.detail == null) {
              this.detail = new proto.hall.HallBeans.TagDetailResponse();
            }
            input.readMessage(this.detail);
            break;
          }
          case 168: {
            this.jumpType = input.readInt32();
            break;
          }
          case 178: {
            this.subTitle = input.readString();
            break;
          }
          case 184: {
            this.lineCount = input.readInt32();
            break;
          }
          // Tag 194 is field 24 (24 * 8 + 2); this and each list case below follow the subNavs
          // steps, differing only in element type and target field.
          case 194: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
            int i = this.rooms == null ? 0 : this.rooms.length;
            proto.hall.model.FootPrintData[] next = new proto.hall.model.FootPrintData[i + count];
            if (i != 0) {
              System.arraycopy(this.rooms, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.hall.model.FootPrintData();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.hall.model.FootPrintData();
            input.readMessage(next[i]);
            this.rooms = next;
            break;
          }
          case 202: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 202);
            int i = this.players == null ? 0 : this.players.length;
            proto.hall.model.HallRoomItem[] next = new proto.hall.model.HallRoomItem[i + count];
            if (i != 0) {
              System.arraycopy(this.players, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.hall.model.HallRoomItem();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.hall.model.HallRoomItem();
            input.readMessage(next[i]);
            this.players = next;
            break;
          }
          case 210: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 210);
            int i = this.cards == null ? 0 : this.cards.length;
            proto.hall.HallBeans.HallCardItemBean[] next = new proto.hall.HallBeans.HallCardItemBean[i + count];
            if (i != 0) {
              System.arraycopy(this.cards, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.hall.HallBeans.HallCardItemBean();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.hall.HallBeans.HallCardItemBean();
            input.readMessage(next[i]);
            this.cards = next;
            break;
          }
          // Tags 218 and 226 are fields 27 and 28; a later record of either overwrites the earlier
          // string.
          case 218: {
            this.bannerImage = input.readString();
            break;
          }
          case 226: {
            this.bannerLink = input.readString();
            break;
          }
          case 232: {
            this.itemStyle = input.readInt32();
            break;
          }
          case 240: {
            this.filterIndex = input.readInt32();
            break;
          }
          case 250: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 250);
            int i = this.skills == null ? 0 : this.skills.length;
            proto.hall.HallData.Skill[] next = new proto.hall.HallData.Skill[i + count];
            if (i != 0) {
              System.arraycopy(this.skills, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.hall.HallData.Skill();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.hall.HallData.Skill();
            input.readMessage(next[i]);
            this.skills = next;
            break;
          }
          case 258: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 258);
            int i = this.bounties == null ? 0 : this.bounties.length;
            proto.hall.HallBeans.BountyItem[] next = new proto.hall.HallBeans.BountyItem[i + count];
            if (i != 0) {
              System.arraycopy(this.bounties, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.hall.HallBeans.BountyItem();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.hall.HallBeans.BountyItem();
            input.readMessage(next[i]);
            this.bounties = next;
            break;
          }
          case 266: {
            // Field 33 is merged like detail: the object is created on first sight and reused for
            // later records.
            if (this.ticket == null) {
              this.ticket = new proto.hall.HallBeans.MyBountyTicket();
            }
            input.readMessage(this.ticket);
            break;
          }
          case 274: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 274);
            int i = this.navs == null ? 0 : this.navs.length;
            proto.nano.hall.HallNavBean[] next = new proto.nano.hall.HallNavBean[i + count];
            if (i != 0) {
              System.arraycopy(this.navs, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.nano.hall.HallNavBean();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.nano.hall.HallNavBean();
            input.readMessage(next[i]);
            this.navs = next;
            break;
          }
          case 282: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 282);
            int i = this.broadcasts == null ? 0 : this.broadcasts.length;
            proto.hall.msg.BroadcastData[] next = new proto.hall.msg.BroadcastData[i + count];
            if (i != 0) {
              System.arraycopy(this.broadcasts, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.hall.msg.BroadcastData();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.hall.msg.BroadcastData();
            input.readMessage(next[i]);
            this.broadcasts = next;
            break;
          }
          case 290: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 290);
            int i = this.roomItems == null ? 0 : this.roomItems.length;
            proto.hall.HallBeans.RoomItem[] next = new proto.hall.HallBeans.RoomItem[i + count];
            if (i != 0) {
              System.arraycopy(this.roomItems, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.hall.HallBeans.RoomItem();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.hall.HallBeans.RoomItem();
            input.readMessage(next[i]);
            this.roomItems = next;
            break;
          }
          case 298: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 298);
            int i = this.activities == null ? 0 : this.activities.length;
            proto.hall.HallBeans.HallActivityItem[] next = new proto.hall.HallBeans.HallActivityItem[i + count];
            if (i != 0) {
              System.arraycopy(this.activities, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.hall.HallBeans.HallActivityItem();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.hall.HallBeans.HallActivityItem();
            input.readMessage(next[i]);
            this.activities = next;
            break;
          }
          case 306: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 306);
            int i = this.banners == null ? 0 : this.banners.length;
            hall.proto.banner.BannerItem[] next = new hall.proto.banner.BannerItem[i + count];
            if (i != 0) {
              System.arraycopy(this.banners, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new hall.proto.banner.BannerItem();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new hall.proto.banner.BannerItem();
            input.readMessage(next[i]);
            this.banners = next;
            break;
          }
          case 314: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 314);
            int i = this.quickEntries == null ? 0 : this.quickEntries.length;
            plugin_pb.nano.PhomeExt.PHomeQuickEntryRoomInfo[] next = new plugin_pb.nano.PhomeExt.PHomeQuickEntryRoomInfo[i + count];
            if (i != 0) {
              System.arraycopy(this.quickEntries, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new plugin_pb.nano.PhomeExt.PHomeQuickEntryRoomInfo();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new plugin_pb.nano.PhomeExt.PHomeQuickEntryRoomInfo();
            input.readMessage(next[i]);
            this.quickEntries = next;
            break;
          }
          // Tag 322 is field 40 (40 * 8 + 2), the highest field this class reads.
          case 322: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 322);
            int i = this.handInHands == null ? 0 : this.handInHands.length;
            proto.hall.HallBeans.HandInHandData[] next = new proto.hall.HallBeans.HandInHandData[i + count];
            if (i != 0) {
              System.arraycopy(this.handInHands, 0, next, 0, i);
            }
            for (; i < next.length - 1; i++) {
              next[i] = new proto.hall.HallBeans.HandInHandData();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new proto.hall.HallBeans.HandInHandData();
            input.readMessage(next[i]);
            this.handInHands = next;
            break;
          }
          default:
            // Unknown tags, such as a field number above 40, are skipped and dropped; only an
            // end-group tag stops the loop here.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Declares no fields: clear() only resets the cached size, writing and sizing are inherited from
   * the base class, and mergeFrom skips every field, so no data sent for it is kept.
   */
  public static final class PHomeEntryPlayer extends MessageNano {
    private static volatile PHomeEntryPlayer[] cachedEmpty;

    public static PHomeEntryPlayer[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PHomeEntryPlayer[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PHomeEntryPlayer() {
      clear();
    }

    /**
     * With no fields to reset, only the memoized size needs clearing.
     */
    public PHomeEntryPlayer clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PHomeEntryPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Same empty shape as PHomeEntryPlayer: no fields, nothing of its own written, every field read
   * skipped.
   */
  public static final class PHomeEntryRoom extends MessageNano {
    private static volatile PHomeEntryRoom[] cachedEmpty;

    public static PHomeEntryRoom[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PHomeEntryRoom[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PHomeEntryRoom() {
      clear();
    }

    public PHomeEntryRoom clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PHomeEntryRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Second-level nav data on fields 1 to 4 and 6; number 5 is neither written nor read here, so a
   * record carrying it has that field skipped on parse.
   */
  public static class PHomeEntrySubNav extends MessageNano {
    private static volatile PHomeEntrySubNav[] cachedEmpty;

    public static PHomeEntrySubNav[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PHomeEntrySubNav[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1; the bool is written only when true.
     */
    public boolean showFilter;
    public int id;
    public String name;

    /**
     * Field 4, written only when nonzero.
     */
    public int sexFilter;
    /** The bounty page's second-level nav's banner (BountySubNavAdapter). */
    public String banner;
    public PHomeEntrySubNav() {
      clear();
    }

    /**
     * Resets the five fields to the defaults writeTo leaves out, so a cleared instance serializes
     * to nothing.
     */
    public PHomeEntrySubNav clear() {
      showFilter = false;
      id = 0;
      name = "";
      this.sexFilter = 0;
      banner = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.showFilter) {
        output.writeBool(1, this.showFilter);
      }
      if (this.id != 0) {
        output.writeInt32(2, this.id);
      }
      // Null and empty names are both left out, so either reads back as the empty string a fresh
      // instance starts with.
      if (this.name != null && !this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (this.sexFilter != 0) {
        output.writeInt32(4, this.sexFilter);
      }
      // Banner goes out as field 6, after sexFilter's 4; computeSerializedSize uses the same
      // number and condition.
      if (this.banner != null && !this.banner.equals("")) {
        output.writeString(6, this.banner);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.showFilter) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.showFilter);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
      }
      if (this.name != null && !this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (this.sexFilter != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.sexFilter);
      }
      if (this.banner != null && !this.banner.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.banner);
      }
      return size;
    }

    @Override
    public PHomeEntrySubNav mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Same loop as the other messages: tag 8 is field 1, 16 is field 2 and 26 is field 3
      // length-delimited.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.showFilter = input.readBool();
            break;
          }
          case 16: {
            this.id = input.readInt32();
            break;
          }
          case 26: {
            this.name = input.readString();
            break;
          }
        // Tag 32 is field 4 as a varint.
        case 32:
          this.sexFilter = input.readInt32();
          break;
        // Tag 50 is field 6 length-delimited; tag 40 (field 5) has no case here and falls to the
        // default branch, which skips it.
        case 50:
          this.banner = input.readString();
          break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Same empty shape as PHomeEntryPlayer: no fields, nothing of its own written, every field read
   * skipped.
   */
  public static final class PHomeHandInHand extends MessageNano {
    private static volatile PHomeHandInHand[] cachedEmpty;

    public static PHomeHandInHand[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PHomeHandInHand[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PHomeHandInHand() {
      clear();
    }

    public PHomeHandInHand clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PHomeHandInHand mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * An online count, a background image and a list of icon strings on fields 1 to 3; NavItemBean
   * carries a list of these as its field 39.
   */
  public static final class PHomeQuickEntryRoomInfo extends MessageNano {
    private static volatile PHomeQuickEntryRoomInfo[] cachedEmpty;

    public static PHomeQuickEntryRoomInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PHomeQuickEntryRoomInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int onlineCount;
    public String bgImage;
    /**
     * Repeated string field 3; each element is its own record, not a packed block.
     */
    public String[] icon;

    public PHomeQuickEntryRoomInfo() {
      clear();
    }

    public PHomeQuickEntryRoomInfo clear() {
      onlineCount = 0;
      bgImage = "";
      // Shares the library's zero-length string array, so a cleared message holds no icons.
      icon = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.onlineCount != 0) {
        output.writeInt32(1, this.onlineCount);
      }
      if (!this.bgImage.equals("")) {
        output.writeString(2, this.bgImage);
      }
      // Writes every element, empty strings included, as a tag plus length prefix and bytes; only
      // the array length decides how many records go out.
      for (String element : this.icon) {
        output.writeString(3, element);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.onlineCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.onlineCount);
      }
      if (!this.bgImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.bgImage);
      }
      for (String element : this.icon) {
        // computeStringSizeNoTag counts the length prefix and UTF-8 bytes, and the + 1 is field
        // 3's tag, 26, which fits one byte; icon = {"ab"} adds 1 + 1 + 2 = 4.
        size += CodedOutputByteBufferNano.computeStringSizeNoTag(element) + 1;
      }
      return size;
    }

    @Override
    public PHomeQuickEntryRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.onlineCount = input.readInt32();
            break;
          case 18:
            this.bgImage = input.readString();
            break;
          case 26: {
            // The same run-and-append scheme as the message lists, but each element is a string
            // read directly.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            // Example: 1 icon held and a run of 2 gives 3 slots, the old icon first and the new
            // ones in slots 1 and 2.
            String[] newArray = new String[this.icon.length + arrayLength];
            System.arraycopy(this.icon, 0, newArray, 0, this.icon.length);
            int i = this.icon.length;
            // Each element but the last is followed by another tag 26, consumed here so the next
            // readString starts at a length prefix.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // The last string is read without consuming a tag, leaving the next field's tag for
            // the outer loop.
            newArray[i] = input.readString();
            this.icon = newArray;
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Same empty shape as PHomeEntryPlayer: no fields, nothing of its own written, every field read
   * skipped.
   */
  public static final class RoomPlayer extends MessageNano {
    private static volatile RoomPlayer[] cachedEmpty;

    public static RoomPlayer[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RoomPlayer[0];
          }
        }
      }
      return cachedEmpty;
    }

    public RoomPlayer() {
      clear();
    }

    public RoomPlayer clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public RoomPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** A second-level nav of a tab: the entry's id, name and filter, and whether it is the one chosen. */
  public static final class SubNavBean extends proto.hall.HallBeans.PHomeEntrySubNav {
    /**
     * A private cache separate from the parent's, so emptyArray() here yields the SubNavBean[]
     * type that NavItemBean.subNavs holds.
     */
    private static volatile SubNavBean[] cachedEmpty;

    public static SubNavBean[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SubNavBean[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 5, the number PHomeEntrySubNav in this file leaves free between sexFilter (4) and
     * banner (6).
     */
    public boolean selected;

    public SubNavBean() {
      clear();
    }

    /**
     * Runs the parent's reset first, then resets its own field, and returns this typed as
     * SubNavBean for chaining.
     */
    @Override
    public SubNavBean clear() {
      super.clear();
      selected = false;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.selected) {
        output.writeBool(5, this.selected);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Adds 2 bytes when selected is true, 1 for tag 40 and 1 for the bool, matching the
      // condition in writeTo.
      int size = super.computeSerializedSize();
      if (this.selected) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.selected);
      }
      return size;
    }

    @Override
    public SubNavBean mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.showFilter = input.readBool();
            break;
          case 16:
            this.id = input.readInt32();
            break;
          case 26:
            this.name = input.readString();
            break;
          case 32:
            this.sexFilter = input.readInt32();
            break;
          // Tag 40 is field 5 as a varint, the one tag this class reads that PHomeEntrySubNav in
          // this file skips.
          case 40:
            this.selected = input.readBool();
            break;
          case 50:
            this.banner = input.readString();
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
