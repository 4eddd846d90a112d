/*
 * Defines three flat nano protobuf messages and one alias type. Each message encodes through
 * writeTo and computeSerializedSize, which must agree field by field, and decodes through
 * mergeFrom, which dispatches on the raw wire tag. A field that holds its default, an empty string
 * or zero, is left off the wire, and clear() restores those defaults so an absent field reads back
 * as the same value. emptyArray on every type hands out one shared zero-length array, created
 * lazily under the library-wide lock.
 */
package proto.hall;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the HallData calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface HallData {
  /**
   * Carries three string fields, all encoded as length-delimited values under field numbers 1 to
   * 3.
   */
  public static final class ActivityItem extends MessageNano {
    /**
     * Declared volatile so that a thread that reads a non-null value also sees the finished array;
     * this is what makes the double check in emptyArray work.
     */
    private static volatile ActivityItem[] cachedEmpty;

    public static ActivityItem[] emptyArray() {
      // Checked once outside the lock so later calls skip locking, then again inside so two racing
      // first callers still create only one array.
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ActivityItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String linkUrl;
    public String title;
    public String imageUrl;

    public ActivityItem() {
      clear();
    }

    public ActivityItem clear() {
      linkUrl = "";
      title = "";
      imageUrl = "";
      // Setting -1 marks the size as unknown, so the next getSerializedSize call recomputes it
      // instead of reusing a size taken before the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Empty strings are skipped, so a reader that starts from clear() ends up with "" whether
      // the field was sent empty or not sent at all.
      if (!this.linkUrl.equals("")) {
        output.writeString(1, this.linkUrl);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(3, this.imageUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must skip exactly the fields that writeTo skips, or the size the base class caches will
      // disagree with the bytes actually written.
      int size = super.computeSerializedSize();
      if (!this.linkUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.linkUrl);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl);
      }
      return size;
    }

    @Override
    public ActivityItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads until readTag returns 0 at the end of input. Fields are not cleared first, so
      // parsing into a reused object keeps any value the input leaves out; call clear() first for
      // a fresh decode.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // A tag is the field number shifted left three bits plus the wire type: 10 = (1 << 3) |
          // 2, so field 1 as a length-delimited string, and 18 and 26 are fields 2 and 3.
          case 10: {
            this.linkUrl = input.readString();
            break;
          }
          case 18: {
            this.title = input.readString();
            break;
          }
          case 26: {
            this.imageUrl = input.readString();
            break;
          }
          default:
            // parseUnknownField skips a field this class does not know and returns false only on
            // an end-group tag, which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Holds a single string field, read under tag 10 as field 1.
   */
  public static final class Player extends MessageNano {
    private static volatile Player[] cachedEmpty;

    public static Player[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Player[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String avatarUrl;

    public Player() {
      clear();
    }

    public Player clear() {
      avatarUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.avatarUrl.equals("")) {
        output.writeString(1, this.avatarUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.avatarUrl);
      }
      return size;
    }

    @Override
    public Player mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.avatarUrl = input.readString();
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
   * Mixes varint and string fields, so its tags carry two different wire types.
   */
  public static final class Price extends MessageNano {
    private static volatile Price[] cachedEmpty;

    public static Price[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Price[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Written as int32 only when nonzero; a negative value still encodes, but as a ten-byte
     * varint.
     */
    public int amount;
    public String unit;
    public String voiceUrl;
    public int voiceDuration;

    public Price() {
      clear();
    }

    public Price clear() {
      amount = 0;
      unit = "";
      voiceUrl = "";
      voiceDuration = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero is the default and is left out, so a written 0 and an absent field read back the
      // same.
      if (this.amount != 0) {
        output.writeInt32(1, this.amount);
      }
      if (!this.unit.equals("")) {
        output.writeString(2, this.unit);
      }
      if (!this.voiceUrl.equals("")) {
        output.writeString(3, this.voiceUrl);
      }
      if (this.voiceDuration != 0) {
        output.writeInt32(4, this.voiceDuration);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.amount);
      }
      if (!this.unit.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.unit);
      }
      if (!this.voiceUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.voiceUrl);
      }
      if (this.voiceDuration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.voiceDuration);
      }
      return size;
    }

    @Override
    public Price mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // 8 = (1 << 3) | 0 is field 1 as a varint, and 32 is field 4 the same way, while 18 and
          // 26 carry the two strings.
          case 8: {
            this.amount = input.readInt32();
            break;
          }
          case 18: {
            this.unit = input.readString();
            break;
          }
          case 26: {
            this.voiceUrl = input.readString();
            break;
          }
          case 32: {
            this.voiceDuration = input.readInt32();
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
   * The same message as PlayerGameInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class Skill extends hall.proto.HallProto.PlayerGameInfo {
    /**
     * Kept apart from any cache the parent type has, so this emptyArray returns a Skill[] rather
     * than an array of the parent's element type.
     */
    private static volatile Skill[] cachedEmpty;

    public static Skill[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Skill[0];
          }
        }
      }
      return cachedEmpty;
    }
  }
}
