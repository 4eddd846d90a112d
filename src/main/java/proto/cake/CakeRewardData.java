/*
 * Groups the nano protobuf messages of one reward feature as static nested classes of an interface
 * that serves only as a namespace. AwardInfo, CakeAward and CakeProgressData are nested by the
 * others: CakeRewardLevel lists CakeAward entries, RocketConfigRes lists CakeRewardLevel entries,
 * and RocketInfoRes and RocketInfoPush each wrap one CakeProgressData. RocketDropAwardPush wraps
 * one AwardInfo, and RocketAwardRes lists RocketAwardInfo entries, each wrapping a CakeAward of
 * the separate app.proto.CakeProtos type. Each clear() sets its class's defaults and marks the
 * cached size stale. Where a class overrides writeTo and computeSerializedSize, the two skip the
 * same default values. Each mergeFrom reads tags until tag 0 or until parseUnknownField returns
 * false.
 */
package proto.cake;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the CakeRewardData calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface CakeRewardData {
  /**
   * Holds a single int64 at field 1 and is nested by RocketDropAwardPush. A zero value writes
   * nothing, so a default AwardInfo encodes to zero bytes.
   */
  public static final class AwardInfo extends MessageNano {
    /**
     * Shared zero-length array, volatile and built at most once under the library's lazy-init
     * lock, so callers of emptyArray can reuse it instead of allocating.
     */
    private static volatile AwardInfo[] cachedEmpty;

    public static AwardInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AwardInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long roomId;

    /**
     * Runs clear() so each field starts at its default and the cached size starts stale.
     */
    public AwardInfo() {
      clear();
    }

    public AwardInfo clear() {
      roomId = 0L;
      // -1 tells MessageNano the cached size is stale, so getSerializedSize recomputes it on its
      // next call.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      return size;
    }

    @Override
    public AwardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 with varint wire type 0 (1 << 3 | 0); a second entry for it
          // overwrites the first.
          case 8: {
            this.roomId = input.readInt64();
            break;
          }
          default:
            // Unknown tags are skipped. A false result, which the library gives for an end-group
            // tag, stops the parse with the fields read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Holds three strings at fields 1 to 3. It is a separate type from
   * app.proto.CakeProtos.CakeAward, which RocketAwardInfo uses, so a value of one cannot be
   * assigned to a field of the other.
   */
  public static final class CakeAward extends MessageNano {
    private static volatile CakeAward[] cachedEmpty;

    public static CakeAward[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CakeAward[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String icon;
    public String name;
    public String price;

    public CakeAward() {
      clear();
    }

    public CakeAward clear() {
      icon = "";
      name = "";
      price = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each string is written only when it differs from "", so a cleared CakeAward encodes to no
      // bytes and reads back with all three fields empty.
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.price.equals("")) {
        output.writeString(3, this.price);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.price.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.price);
      }
      return size;
    }

    @Override
    public CakeAward mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 10, 18 and 26 are fields 1, 2 and 3 with length-delimited wire type 2; a later
          // entry for the same field overwrites the earlier string.
          case 10: {
            this.icon = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 26: {
            this.price = input.readString();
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
   * Holds an int32 at field 1 and int64 values at fields 2 and 3. RocketInfoRes and RocketInfoPush
   * each carry one as their only field.
   */
  public static final class CakeProgressData extends MessageNano {
    private static volatile CakeProgressData[] cachedEmpty;

    public static CakeProgressData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CakeProgressData[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int currentLevel;
    public long rocketId;
    public long progress;

    public CakeProgressData() {
      clear();
    }

    public CakeProgressData clear() {
      currentLevel = 0;
      rocketId = 0L;
      this.progress = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only non-zero values are written, so after a round trip a reader sees 0 both for a zero
      // value and for a field the sender never set.
      if (this.currentLevel != 0) {
        output.writeInt32(1, this.currentLevel);
      }
      if (this.rocketId != 0L) {
        output.writeInt64(2, this.rocketId);
      }
      if (this.progress != 0L) {
        output.writeInt64(3, this.progress);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each size counts the tag and the value; for example, currentLevel 5 adds 2 bytes, one for
      // tag 8 and one for the varint 5.
      if (this.currentLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.currentLevel);
      }
      if (this.rocketId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.rocketId);
      }
      if (this.progress != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.progress);
      }
      return size;
    }

    @Override
    public CakeProgressData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8, 16 and 24 are fields 1 to 3 with varint wire type 0, matching the numbers
          // writeTo uses.
          case 8: {
            this.currentLevel = input.readInt32();
            break;
          }
          case 16: {
            this.rocketId = input.readInt64();
            break;
          }
          case 24: {
            this.progress = input.readInt64();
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
   * Describes one level: an int32 at field 1, strings at fields 2 to 4, a list of CakeAward
   * entries at field 5 and int64 values at fields 6 and 7. RocketConfigRes carries a list of
   * these.
   */
  public static final class CakeRewardLevel extends MessageNano {
    private static volatile CakeRewardLevel[] cachedEmpty;

    public static CakeRewardLevel[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CakeRewardLevel[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int level;
    public String icon;
    public String lottieUrl;
    public String pendantUrl;
    /**
     * clear() sets this to the shared empty array, and mergeFrom appends by copying it into a
     * longer array.
     */
    public CakeAward[] awardInfo;
    public long startEnergy;
    public long requiredEnergy;

    public CakeRewardLevel() {
      clear();
    }

    public CakeRewardLevel clear() {
      level = 0;
      icon = "";
      lottieUrl = "";
      pendantUrl = "";
      this.awardInfo = CakeAward.emptyArray();
      this.startEnergy = 0L;
      this.requiredEnergy = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.level != 0) {
        output.writeInt32(1, this.level);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      if (!this.lottieUrl.equals("")) {
        output.writeString(3, this.lottieUrl);
      }
      if (!this.pendantUrl.equals("")) {
        output.writeString(4, this.pendantUrl);
      }
      // The null test sits in the loop condition, so a null array writes nothing. Null slots
      // inside the array are skipped, which matches computeSerializedSize.
      for (int i = 0; this.awardInfo != null && i < this.awardInfo.length; i++) {
        if (this.awardInfo[i] != null) output.writeMessage(5, this.awardInfo[i]);
      }
      if (this.startEnergy != 0L) {
        output.writeInt64(6, this.startEnergy);
      }
      if (this.requiredEnergy != 0L) {
        output.writeInt64(7, this.requiredEnergy);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      if (!this.lottieUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.lottieUrl);
      }
      if (!this.pendantUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.pendantUrl);
      }
      for (int i = 0; this.awardInfo != null && i < this.awardInfo.length; i++) {
        if (this.awardInfo[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(5, this.awardInfo[i]);
      }
      if (this.startEnergy != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.startEnergy);
      }
      if (this.requiredEnergy != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.requiredEnergy);
      }
      return size;
    }

    @Override
    public CakeRewardLevel mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.level = input.readInt32();
            break;
          }
          case 18: {
            this.icon = input.readString();
            break;
          }
          case 26: {
            this.lottieUrl = input.readString();
            break;
          }
          case 34: {
            this.pendantUrl = input.readString();
            break;
          }
          case 42: {
            // 42 is field 5 with wire type 2 (5 << 3 | 2), and the library counts consecutive
            // field 5 entries without consuming them. Example: 1 held award and 2 entries give an
            // array of length 3, with k running from 1 to 2. The outer loop already read the first
            // entry's tag, so k = 1 reads no tag. The readTag before k = 2 consumes the second
            // entry's tag. Nothing is read after the last entry, so the outer loop reads the next
            // tag.
            int len = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
            CakeAward[] arr = new CakeAward[this.awardInfo.length + len];
            System.arraycopy(this.awardInfo, 0, arr, 0, this.awardInfo.length);
            for (int k = this.awardInfo.length; k < arr.length; k++) {
              if (k > this.awardInfo.length) input.readTag();
              arr[k] = new CakeAward();
              input.readMessage(arr[k]);
            }
            this.awardInfo = arr;
            break;
          }
          case 48: {
            // Tags 48 and 56 are fields 6 and 7, read as int64 varints.
            this.startEnergy = input.readInt64();
            break;
          }
          case 56: {
            this.requiredEnergy = input.readInt64();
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
   * Holds two int64 values at fields 1 and 2. RocketAwardReq has the same field numbers and types,
   * so bytes written by one parse into the other.
   */
  public static final class CloseDropAwardReq extends MessageNano {
    private static volatile CloseDropAwardReq[] cachedEmpty;

    public static CloseDropAwardReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CloseDropAwardReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long rocketId;
    public long level;

    public CloseDropAwardReq() {
      clear();
    }

    public CloseDropAwardReq clear() {
      rocketId = 0L;
      level = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each value is written only when non-zero, so a default request encodes to zero bytes.
      if (this.rocketId != 0L) {
        output.writeInt64(1, this.rocketId);
      }
      if (this.level != 0L) {
        output.writeInt64(2, this.level);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rocketId != 0L) {
        // For example, rocketId 1 adds 2 bytes: one for tag 8 and one for the value.
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.rocketId);
      }
      if (this.level != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.level);
      }
      return size;
    }

    @Override
    public CloseDropAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8 and 16 are fields 1 and 2 with varint wire type 0.
          case 8: {
            this.rocketId = input.readInt64();
            break;
          }
          case 16: {
            this.level = input.readInt64();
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
   * Has no fields. It keeps MessageNano's writeTo and computeSerializedSize, which write nothing
   * and report size 0.
   */
  public static final class CloseDropAwardRes extends MessageNano {
    private static volatile CloseDropAwardRes[] cachedEmpty;

    public static CloseDropAwardRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CloseDropAwardRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CloseDropAwardRes() {
      clear();
    }

    public CloseDropAwardRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CloseDropAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // Each non-zero tag lands here and is skipped, so any fields the sender includes are
            // read past and dropped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Wraps one app.proto.CakeProtos.CakeAward at field 1 and is the element type of the list in
   * RocketAwardRes.
   */
  public static final class RocketAwardInfo extends MessageNano {
    private static volatile RocketAwardInfo[] cachedEmpty;

    public static RocketAwardInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RocketAwardInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /** What the grab won (none when the drop was grabbed before). */
    public app.proto.CakeProtos.CakeAward award;

    public RocketAwardInfo() {
      clear();
    }

    public RocketAwardInfo clear() {
      // Null means no award; writeTo and computeSerializedSize then both skip field 1.
      award = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.award != null) {
        output.writeMessage(1, this.award);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.award != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.award);
      }
      return size;
    }

    @Override
    public RocketAwardInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            // A new CakeAward is created for each field 1 entry instead of merging into the held
            // one. When the entry repeats, only the last entry's contents remain.
            this.award = new app.proto.CakeProtos.CakeAward();
            input.readMessage(this.award);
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
   * Holds two int64 values at fields 1 and 2, laid out like CloseDropAwardReq.
   */
  public static final class RocketAwardReq extends MessageNano {
    private static volatile RocketAwardReq[] cachedEmpty;

    public static RocketAwardReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RocketAwardReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long rocketId;
    public long level;

    public RocketAwardReq() {
      clear();
    }

    public RocketAwardReq clear() {
      rocketId = 0L;
      level = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero values are left off the wire, so a reader sees 0 both for an unset and for a zero
      // rocketId or level.
      if (this.rocketId != 0L) {
        output.writeInt64(1, this.rocketId);
      }
      if (this.level != 0L) {
        output.writeInt64(2, this.level);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rocketId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.rocketId);
      }
      if (this.level != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.level);
      }
      return size;
    }

    @Override
    public RocketAwardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.rocketId = input.readInt64();
            break;
          }
          case 16: {
            this.level = input.readInt64();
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
   * Carries a list of RocketAwardInfo entries at field 1 and nothing else.
   */
  public static final class RocketAwardRes extends MessageNano {
    private static volatile RocketAwardRes[] cachedEmpty;

    public static RocketAwardRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RocketAwardRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * clear() sets this to the shared empty array, so a list that has not been read has length 0
     * rather than being null.
     */
    public proto.cake.CakeRewardData.RocketAwardInfo[] awardList;

    public RocketAwardRes() {
      clear();
    }

    public RocketAwardRes clear() {
      awardList = proto.cake.CakeRewardData.RocketAwardInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null elements are skipped, and an empty list writes nothing, so a reply without entries
      // encodes to zero bytes.
      if (this.awardList != null && this.awardList.length > 0) {
        for (int i = 0; i < this.awardList.length; i++) {
          proto.cake.CakeRewardData.RocketAwardInfo element = this.awardList[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.awardList != null && this.awardList.length > 0) {
        for (int i = 0; i < this.awardList.length; i++) {
          proto.cake.CakeRewardData.RocketAwardInfo element = this.awardList[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public RocketAwardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Tag 10 is field 1 with wire type 2. Example: an empty list and 1 entry give next of
            // length 1. The loop test 0 < 0 fails at once, so the two lines after the loop read
            // the lone entry and no extra tag is consumed.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.awardList == null ? 0 : this.awardList.length;
            proto.cake.CakeRewardData.RocketAwardInfo[] next = new proto.cake.CakeRewardData.RocketAwardInfo[offset + count];
            if (offset != 0) {
              System.arraycopy(this.awardList, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.cake.CakeRewardData.RocketAwardInfo();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.cake.CakeRewardData.RocketAwardInfo();
            input.readMessage(next[offset]);
            this.awardList = next;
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
   * Has no fields, so its encoding is empty and mergeFrom skips whatever the input holds.
   */
  public static final class RocketConfigReq extends MessageNano {
    private static volatile RocketConfigReq[] cachedEmpty;

    public static RocketConfigReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RocketConfigReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public RocketConfigReq() {
      clear();
    }

    public RocketConfigReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public RocketConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Carries a list of CakeRewardLevel entries at field 1, each of which nests its own CakeAward
   * list.
   */
  public static final class RocketConfigRes extends MessageNano {
    private static volatile RocketConfigRes[] cachedEmpty;

    public static RocketConfigRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RocketConfigRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.cake.CakeRewardData.CakeRewardLevel[] rocketConfInfo;

    public RocketConfigRes() {
      clear();
    }

    public RocketConfigRes clear() {
      rocketConfInfo = proto.cake.CakeRewardData.CakeRewardLevel.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null level becomes its own field 1 entry, written in array order so a reader
      // rebuilds the same order.
      if (this.rocketConfInfo != null && this.rocketConfInfo.length > 0) {
        for (int i = 0; i < this.rocketConfInfo.length; i++) {
          proto.cake.CakeRewardData.CakeRewardLevel element = this.rocketConfInfo[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rocketConfInfo != null && this.rocketConfInfo.length > 0) {
        for (int i = 0; i < this.rocketConfInfo.length; i++) {
          proto.cake.CakeRewardData.CakeRewardLevel element = this.rocketConfInfo[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public RocketConfigRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Appends to any levels already held. Example: 2 held and 3 new back-to-back entries
            // grow the array to 5. Slots 0 and 1 are copied, slots 2 and 3 are read with a readTag
            // after each, and slot 4 is read last.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.rocketConfInfo == null ? 0 : this.rocketConfInfo.length;
            proto.cake.CakeRewardData.CakeRewardLevel[] next = new proto.cake.CakeRewardData.CakeRewardLevel[offset + count];
            if (offset != 0) {
              System.arraycopy(this.rocketConfInfo, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.cake.CakeRewardData.CakeRewardLevel();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.cake.CakeRewardData.CakeRewardLevel();
            input.readMessage(next[offset]);
            this.rocketConfInfo = next;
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
   * Holds a nested AwardInfo at field 1 and int64 values at fields 2 and 3.
   */
  public static class RocketDropAwardPush extends MessageNano {
    private static volatile RocketDropAwardPush[] cachedEmpty;

    public static RocketDropAwardPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RocketDropAwardPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Null until field 1 is read or set; a null awardInfo leaves field 1 off the wire and out of
     * the size.
     */
    public proto.cake.CakeRewardData.AwardInfo awardInfo;
    public long remainSeconds;
    public long expireTime;

    public RocketDropAwardPush() {
      clear();
    }

    public RocketDropAwardPush clear() {
      awardInfo = null;
      remainSeconds = 0L;
      expireTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.awardInfo != null) {
        output.writeMessage(1, this.awardInfo);
      }
      // Zero values of remainSeconds and expireTime are not written, so a reader gets 0 for them.
      if (this.remainSeconds != 0L) {
        output.writeInt64(2, this.remainSeconds);
      }
      if (this.expireTime != 0L) {
        output.writeInt64(3, this.expireTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.awardInfo != null) {
        // A nested AwardInfo costs a tag byte, a length varint and its own size. With roomId 0 it
        // encodes empty, so field 1 adds 2 bytes.
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.awardInfo);
      }
      if (this.remainSeconds != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.remainSeconds);
      }
      if (this.expireTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.expireTime);
      }
      return size;
    }

    @Override
    public RocketDropAwardPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // The held AwardInfo is reused, so a second field 1 entry merges into it and that
            // entry's roomId overwrites the earlier one.
            if (this.awardInfo == null) {
              this.awardInfo = new proto.cake.CakeRewardData.AwardInfo();
            }
            input.readMessage(this.awardInfo);
            break;
          }
          case 16: {
            // Tags 16 and 24 are fields 2 and 3, read as int64 varints.
            this.remainSeconds = input.readInt64();
            break;
          }
          case 24: {
            this.expireTime = input.readInt64();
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
   * Wraps one CakeProgressData at field 1. It has the same field number and type as RocketInfoRes,
   * so bytes of one parse into the other.
   */
  public static final class RocketInfoPush extends MessageNano {
    private static volatile RocketInfoPush[] cachedEmpty;

    public static RocketInfoPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RocketInfoPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.cake.CakeRewardData.CakeProgressData rocketInfo;

    public RocketInfoPush() {
      clear();
    }

    public RocketInfoPush clear() {
      rocketInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A null rocketInfo writes nothing; otherwise the nested message goes out with its length
      // prefix.
      if (this.rocketInfo != null) {
        output.writeMessage(1, this.rocketInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rocketInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.rocketInfo);
      }
      return size;
    }

    @Override
    public RocketInfoPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // The nested message is created only when absent, so merging into an already filled
            // push updates only the fields the input carries.
            if (this.rocketInfo == null) {
              this.rocketInfo = new proto.cake.CakeRewardData.CakeProgressData();
            }
            input.readMessage(this.rocketInfo);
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
   * Has no fields. The inherited writeTo writes nothing and the size is 0, so the request encodes
   * as an empty byte array.
   */
  public static final class RocketInfoReq extends MessageNano {
    private static volatile RocketInfoReq[] cachedEmpty;

    public static RocketInfoReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RocketInfoReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public RocketInfoReq() {
      clear();
    }

    public RocketInfoReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public RocketInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // Each field met is skipped; a false result from the library ends the loop early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Wraps one CakeProgressData at field 1, laid out like RocketInfoPush.
   */
  public static final class RocketInfoRes extends MessageNano {
    private static volatile RocketInfoRes[] cachedEmpty;

    public static RocketInfoRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RocketInfoRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Null means no progress data was set or read; writeTo and computeSerializedSize then both
     * skip field 1.
     */
    public proto.cake.CakeRewardData.CakeProgressData rocketInfo;

    public RocketInfoRes() {
      clear();
    }

    public RocketInfoRes clear() {
      rocketInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rocketInfo != null) {
        output.writeMessage(1, this.rocketInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rocketInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.rocketInfo);
      }
      return size;
    }

    @Override
    public RocketInfoRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Reuses the held CakeProgressData, so repeated field 1 entries merge field by field,
            // with later values winning.
            if (this.rocketInfo == null) {
              this.rocketInfo = new proto.cake.CakeRewardData.CakeProgressData();
            }
            input.readMessage(this.rocketInfo);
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
}
