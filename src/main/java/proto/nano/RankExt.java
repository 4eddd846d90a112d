/*
 * Models ranking data as nano protobuf messages nested three deep. One message holds up to three
 * rank lists; each list holds the caller's own entry plus a repeated array of entries; each entry
 * may carry top-user details and an array of app.proto.CommonProtos.PlayerEffect. Serialization
 * omits defaults, null sub-messages and null array entries. On merge, a sub-message already
 * present is merged into rather than replaced, scalars are overwritten and repeated fields are
 * appended, so merging two encodings combines their lists.
 */
package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the RankExt calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface RankExt {
  public static class RankData extends MessageNano {
    /**
     * Lazily built shared zero-length array, guarded by double-checked locking on the library
     * lock.
     */
    private static volatile RankData[] cachedEmpty;

    public static RankData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankData[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Fields 1 to 3; null means absent, and clear sets all three to null, so callers must check
     * each before reading it.
     */
    public proto.nano.RankExt.RankList pkRank;
    public proto.nano.RankExt.RankList starRank;
    public proto.nano.RankExt.RankList richRank;

    public RankData() {
      clear();
    }

    public RankData clear() {
      pkRank = null;
      starRank = null;
      richRank = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null lists are skipped, but a non-null empty list is still written, as a field with zero
      // length.
      if (this.pkRank != null) {
        output.writeMessage(1, this.pkRank);
      }
      if (this.starRank != null) {
        output.writeMessage(2, this.starRank);
      }
      if (this.richRank != null) {
        output.writeMessage(3, this.richRank);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base class size and adds each present list with its tag and length prefix.
      int size = super.computeSerializedSize();
      if (this.pkRank != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.pkRank);
      }
      if (this.starRank != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.starRank);
      }
      if (this.richRank != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.richRank);
      }
      return size;
    }

    @Override
    public RankData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 10, 18 and 26 are fields 1, 2 and 3 as length-delimited records. An existing list
          // is reused, so a second record for the same field merges into it: its myRank is merged
          // and its entries are appended.
          case 10: {
            if (this.pkRank == null) {
              this.pkRank = new proto.nano.RankExt.RankList();
            }
            input.readMessage(this.pkRank);
            break;
          }
          case 18: {
            if (this.starRank == null) {
              this.starRank = new proto.nano.RankExt.RankList();
            }
            input.readMessage(this.starRank);
            break;
          }
          case 26: {
            if (this.richRank == null) {
              this.richRank = new proto.nano.RankExt.RankList();
            }
            input.readMessage(this.richRank);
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

  public static final class RankInfo extends MessageNano {
    private static volatile RankInfo[] cachedEmpty;

    public static RankInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Fields 1 to 15 in declaration order. name and icon must not be null, because writeTo calls
     * equals on them. topUserInfo is null when absent, and clear resets effect to PlayerEffect's
     * shared empty array.
     */
    public long id;
    public String name;
    public int sex;
    public int level;
    public int value;
    public long resTime;
    public int gapVal;
    public String icon;
    public long giftId;
    public int giftNum;
    public int ranking;
    public long roomId;
    public boolean pking;
    public proto.nano.RankExt.TopUserInfo topUserInfo;
    public app.proto.CommonProtos.PlayerEffect[] effect;

    public RankInfo() {
      clear();
    }

    public RankInfo clear() {
      id = 0L;
      name = "";
      sex = 0;
      level = 0;
      value = 0;
      resTime = 0L;
      gapVal = 0;
      icon = "";
      giftId = 0L;
      giftNum = 0;
      ranking = 0;
      roomId = 0L;
      pking = false;
      topUserInfo = null;
      effect = app.proto.CommonProtos.PlayerEffect.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each scalar is written only when it is not 0, the empty string or false.
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.sex != 0) {
        output.writeInt32(3, this.sex);
      }
      if (this.level != 0) {
        output.writeInt32(4, this.level);
      }
      if (this.value != 0) {
        output.writeInt32(5, this.value);
      }
      if (this.resTime != 0L) {
        output.writeInt64(6, this.resTime);
      }
      if (this.gapVal != 0) {
        output.writeInt32(7, this.gapVal);
      }
      if (!this.icon.equals("")) {
        output.writeString(8, this.icon);
      }
      if (this.giftId != 0L) {
        output.writeInt64(9, this.giftId);
      }
      if (this.giftNum != 0) {
        output.writeInt32(10, this.giftNum);
      }
      if (this.ranking != 0) {
        output.writeInt32(11, this.ranking);
      }
      if (this.roomId != 0L) {
        output.writeInt64(12, this.roomId);
      }
      if (this.pking) {
        output.writeBool(13, this.pking);
      }
      if (this.topUserInfo != null) {
        output.writeMessage(14, this.topUserInfo);
      }
      // The length test only skips an empty array early; null entries are left out, so a reader
      // gets back only the non-null elements, in their order.
      if (this.effect != null && this.effect.length > 0) {
        for (int i = 0; i < this.effect.length; i++) {
          app.proto.CommonProtos.PlayerEffect element = this.effect[i];
          if (element != null) {
            output.writeMessage(15, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must mirror writeTo field by field; a mismatch would make the cached size disagree with
      // the bytes written.
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.sex);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.level);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.value);
      }
      if (this.resTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.resTime);
      }
      if (this.gapVal != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.gapVal);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.icon);
      }
      if (this.giftId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(9, this.giftId);
      }
      if (this.giftNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.giftNum);
      }
      if (this.ranking != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.ranking);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.roomId);
      }
      if (this.pking) {
        size += CodedOutputByteBufferNano.computeBoolSize(13, this.pking);
      }
      if (this.topUserInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(14, this.topUserInfo);
      }
      if (this.effect != null && this.effect.length > 0) {
        for (int i = 0; i < this.effect.length; i++) {
          app.proto.CommonProtos.PlayerEffect element = this.effect[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, element);
          }
        }
      }
      return size;
    }

    @Override
    public RankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tags are the field number times 8 plus the wire type. Varints use 0, so field 6 gives
        // 48; strings and messages use 2, so field 8 gives 66 and field 14 gives 114.
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 24: {
            this.sex = input.readInt32();
            break;
          }
          case 32: {
            this.level = input.readInt32();
            break;
          }
          case 40: {
            this.value = input.readInt32();
            break;
          }
          case 48: {
            this.resTime = input.readInt64();
            break;
          }
          case 56: {
            this.gapVal = input.readInt32();
            break;
          }
          case 66: {
            this.icon = input.readString();
            break;
          }
          case 72: {
            this.giftId = input.readInt64();
            break;
          }
          case 80: {
            this.giftNum = input.readInt32();
            break;
          }
          case 88: {
            this.ranking = input.readInt32();
            break;
          }
          case 96: {
            this.roomId = input.readInt64();
            break;
          }
          case 104: {
            this.pking = input.readBool();
            break;
          }
          // topUserInfo is created on first use and then merged into, so two field-14 records
          // combine, with each string in the later record overwriting the earlier one.
          case 114: {
            if (this.topUserInfo == null) {
              this.topUserInfo = new proto.nano.RankExt.TopUserInfo();
            }
            input.readMessage(this.topUserInfo);
            break;
          }
          case 122: {
            // Counts the run of consecutive tag-122 records, then rewinds. Example: with 1 effect
            // held and 2 incoming, next has length 3. Entry 0 is copied, entry 1 is read and
            // followed by readTag to consume the second tag 122, and entry 2 is read last so the
            // outer loop sees the tag after the run.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
            int offset = this.effect == null ? 0 : this.effect.length;
            app.proto.CommonProtos.PlayerEffect[] next = new app.proto.CommonProtos.PlayerEffect[offset + count];
            if (offset != 0) {
              System.arraycopy(this.effect, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new app.proto.CommonProtos.PlayerEffect();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new app.proto.CommonProtos.PlayerEffect();
            input.readMessage(next[offset]);
            this.effect = next;
            break;
          }
          default:
            // Skipping unknown fields lets records carrying field numbers other than 1 to 15 still
            // parse; an end-group tag ends the message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class RankList extends MessageNano {
    private static volatile RankList[] cachedEmpty;

    public static RankList[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankList[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * myRank is field 1 and null when absent; list is field 2, repeated, and clear resets it to
     * RankInfo's empty array.
     */
    public proto.nano.RankExt.RankInfo myRank;
    public proto.nano.RankExt.RankInfo[] list;

    public RankList() {
      clear();
    }

    public RankList clear() {
      myRank = null;
      list = proto.nano.RankExt.RankInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.myRank != null) {
        output.writeMessage(1, this.myRank);
      }
      // Each non-null RankInfo goes out as its own field-2 record, keeping the array order.
      if (this.list != null && this.list.length > 0) {
        for (int i = 0; i < this.list.length; i++) {
          proto.nano.RankExt.RankInfo element = this.list[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.myRank != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.myRank);
      }
      if (this.list != null && this.list.length > 0) {
        for (int i = 0; i < this.list.length; i++) {
          proto.nano.RankExt.RankInfo element = this.list[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public RankList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Reused when present, so a second field-1 record merges into the same RankInfo
            // instead of replacing it.
            if (this.myRank == null) {
              this.myRank = new proto.nano.RankExt.RankInfo();
            }
            input.readMessage(this.myRank);
            break;
          }
          case 18: {
            // Same append scheme as effect in RankInfo: the old entries stay at the front and each
            // incoming tag-18 record becomes a new RankInfo after them.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int offset = this.list == null ? 0 : this.list.length;
            proto.nano.RankExt.RankInfo[] next = new proto.nano.RankExt.RankInfo[offset + count];
            if (offset != 0) {
              System.arraycopy(this.list, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.nano.RankExt.RankInfo();
              input.readMessage(next[offset]);
              input.readTag();
            }
            // Read without a following readTag, so the outer loop reads the tag that comes after
            // the run of field-2 records.
            next[offset] = new proto.nano.RankExt.RankInfo();
            input.readMessage(next[offset]);
            this.list = next;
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

  public static final class TopUserInfo extends MessageNano {
    private static volatile TopUserInfo[] cachedEmpty;

    public static TopUserInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TopUserInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Fields 1 and 2; neither may be null, since writeTo calls equals on both.
     */
    public String icon;
    public String name;

    public TopUserInfo() {
      clear();
    }

    /**
     * Resets both strings to the empty string and marks the cached size as not yet computed.
     */
    public TopUserInfo clear() {
      icon = "";
      name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.icon.equals("")) {
        output.writeString(1, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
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
      return size;
    }

    @Override
    public TopUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 (icon) and tag 18 is field 2 (name), both length-delimited; if
          // either field is repeated, the last value is kept.
          case 10: {
            this.icon = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          default:
            // Any other field is skipped; an end-group tag ends this message early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
