/*
 * Defines four nano protobuf messages. NewUserGiftsReq has no fields, NewUserGiftsRes has a
 * repeated int on field 1 and a 64-bit value on field 2, NewUserRewardReq has one int, and
 * NewUserRewardRes has a repeated string. All four follow one cycle: clear() sets defaults and
 * marks the cached size stale, and computeSerializedSize and writeTo skip any value still at its
 * default. mergeFrom assigns scalars and appends repeated values to the arrays the instance
 * already holds. NewUserGiftsRes writes its ints with one tag per value but reads both that form
 * and the packed form.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface NewUserProto {

  /**
   * Has no fields, so an instance serializes to zero bytes, and mergeFrom consumes any incoming
   * field without keeping it.
   */
  final class NewUserGiftsReq extends MessageNano {
    private static volatile NewUserGiftsReq[] emptyArray;
    public static NewUserGiftsReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NewUserGiftsReq[0];
          }
        }
      }
      return emptyArray;
    }
    public NewUserGiftsReq() {
      clear();
    }
    public NewUserGiftsReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public NewUserGiftsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at the end of input, or at the limit set by an enclosing readMessage,
        // and case 0 ends the loop there.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Skips the unknown field's bytes according to its wire type; a false return from the
          // library ends the read early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class NewUserGiftsRes extends MessageNano {
    private static volatile NewUserGiftsRes[] emptyArray;
    public static NewUserGiftsRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NewUserGiftsRes[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Starts as the library's shared empty int array, never null after clear(). mergeFrom replaces
     * it with a larger copy instead of editing it in place.
     */
    public int[] giftTypes;
    public long registeredTime;
    public NewUserGiftsRes() {
      clear();
    }
    public NewUserGiftsRes clear() {
      this.giftTypes = WireFormatNano.EMPTY_INT_ARRAY;
      this.registeredTime = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes one tag-8 varint per element, the unpacked form, so three gift types cost three
      // tags. A negative value takes ten bytes, because int32 varints are sign-extended to 64
      // bits.
      for (int i = 0; this.giftTypes != null && i < this.giftTypes.length; i++) {
        output.writeInt32(1, this.giftTypes[i]);
      }
      if (this.registeredTime != 0L) {
        output.writeInt64(2, this.registeredTime);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must match the writeTo loop element for element. A size that disagrees would corrupt the
      // length prefix of any message that nests this one.
      for (int i = 0; this.giftTypes != null && i < this.giftTypes.length; i++) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftTypes[i]);
      }
      if (this.registeredTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.registeredTime);
      }
      return size;
    }
    @Override
    public NewUserGiftsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          // count is how many tag-8 values sit back to back from here; the library reads ahead to
          // find it and then rewinds. With 2 values held and 3 arriving, next has 5 slots: two are
          // copied, and slots 2 and 3 are read, each followed by readTag to consume the next tag
          // 8. Slot 4 is read last, so the tag after the run is left for the outer loop.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
          int i = this.giftTypes == null ? 0 : this.giftTypes.length;
          int[] next = new int[i + count];
          if (i != 0) {
            System.arraycopy(this.giftTypes, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt32();
            input.readTag();
          }
          next[i] = input.readInt32();
          this.giftTypes = next;
          break;
        }
        case 10: {
          // This is the packed form, tag 10: a byte length followed by bare varints. A first pass
          // counts the values inside the pushed limit, then rewinds to startPos. For example, the
          // payload 01 02 AC 02 is 4 bytes long and counts as 3 values: 1, 2 and 300.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.giftTypes == null ? 0 : this.giftTypes.length;
          int[] next = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.giftTypes, 0, next, 0, i);
          }
          // The second pass reads the same bytes again, this time storing each value after the
          // existing entries.
          for (; i < next.length; i++) {
            next[i] = input.readInt32();
          }
          this.giftTypes = next;
          // Restores the limit that pushLimit returned, so fields after the packed block are read
          // against the enclosing bound.
          input.popLimit(limit);
          break;
        }
        case 16:
          // Tag 16 is field 2 as a varint; if the field repeats, a later value overwrites the
          // earlier one.
          this.registeredTime = input.readInt64();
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

  final class NewUserRewardReq extends MessageNano {
    private static volatile NewUserRewardReq[] emptyArray;
    public static NewUserRewardReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NewUserRewardReq[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * The only field; a gift type of 0 is the default.
     */
    public int giftType;
    public NewUserRewardReq() {
      clear();
    }
    public NewUserRewardReq clear() {
      this.giftType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero is not written, so sending gift type 0 and sending nothing parse to the same result.
      if (this.giftType != 0) {
        output.writeInt32(1, this.giftType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.giftType);
      }
      return size;
    }
    @Override
    public NewUserRewardReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // If tag 8 repeats, only the last value read is kept.
          this.giftType = input.readInt32();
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

  final class NewUserRewardRes extends MessageNano {
    private static volatile NewUserRewardRes[] emptyArray;
    public static NewUserRewardRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NewUserRewardRes[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Starts as the library's shared empty string array after clear().
     */
    public String[] rewards;
    public NewUserRewardRes() {
      clear();
    }
    public NewUserRewardRes clear() {
      this.rewards = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each reward string goes out under its own tag 10; repeated entries are never compared with
      // a default.
      for (int i = 0; this.rewards != null && i < this.rewards.length; i++) {
        output.writeString(1, this.rewards[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.rewards != null && i < this.rewards.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.rewards[i]);
      }
      return size;
    }
    @Override
    public NewUserRewardRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Uses the same run-and-append scheme as giftTypes: three consecutive tag-10 strings
          // after one held give a 4-slot array with the old entry first.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.rewards == null ? 0 : this.rewards.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.rewards, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.rewards = next;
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
