/*
 * Encodes and decodes three cake messages in protobuf wire format. Cake holds two int64 ids and an
 * optional nested CommonProtos.UserInfo. CakeAward holds three int32 values. CakeDrop nests one
 * Cake beside three int64 counters. In each class, clear sets defaults and marks the cached size
 * stale, writeTo and computeSerializedSize emit only non-default fields in field-number order, and
 * mergeFrom loops over tags and creates nested messages on demand. Sizing or writing a CakeDrop
 * therefore recurses into its Cake and from there into the UserInfo.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface CakeProtos {

  final class Cake extends MessageNano {
    /**
     * Lazily built shared empty array; volatile so the double-checked lock publishes it fully to
     * other threads.
     */
    private static volatile Cake[] emptyArray;
    public static Cake[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cake[0];
          }
        }
      }
      return emptyArray;
    }
    public long cakeId;
    /**
     * Null when absent; mergeFrom creates it on the first tag 18.
     */
    public CommonProtos.UserInfo mvpUser;
    public long id;
    public Cake() {
      clear();
    }
    public Cake clear() {
      this.cakeId = 0L;
      this.mvpUser = null;
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An int64 of zero is never written, so on reading, an id of 0 cannot be told apart from an
      // id that was left out.
      if (this.cakeId != 0L) {
        output.writeInt64(1, this.cakeId);
      }
      if (this.mvpUser != null) {
        output.writeMessage(2, this.mvpUser);
      }
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors writeTo condition for condition. For example, cakeId 5 costs one tag byte plus one
      // varint byte, 2 in all, while a negative cakeId costs 1 + 10 = 11, because a negative
      // varint always takes ten bytes.
      if (this.cakeId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.cakeId);
      }
      if (this.mvpUser != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.mvpUser);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
      }
      return size;
    }
    @Override
    public Cake mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Does not clear first, so fields absent from the input keep earlier values and the last
      // occurrence of a scalar wins.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.cakeId = input.readInt64();
          break;
        case 18:
          // Reuses an existing mvpUser, so repeated field 2 data merges into one UserInfo. Tag 18
          // is (2<<3)|2.
          if (this.mvpUser == null) {
            this.mvpUser = new CommonProtos.UserInfo();
          }
          input.readMessage(this.mvpUser);
          break;
        case 24:
          this.id = input.readInt64();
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

  final class CakeAward extends MessageNano {
    private static volatile CakeAward[] emptyArray;
    public static CakeAward[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CakeAward[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int giftId;
    public int amount;
    public CakeAward() {
      clear();
    }
    public CakeAward clear() {
      this.type = 0;
      this.giftId = 0;
      this.amount = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // int32 values go out as varints, so a negative amount is sign-extended to ten bytes:
      // computeInt32Size(3, -1) is 11.
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.giftId != 0) {
        output.writeInt32(2, this.giftId);
      }
      if (this.amount != 0) {
        output.writeInt32(3, this.amount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.giftId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.giftId);
      }
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.amount);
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
        case 8:
          this.type = input.readInt32();
          break;
        // Tag 16 is (2<<3)|0, giftId as a varint. A giftId sent with another wire type gets a
        // different tag, falls to default and is skipped.
        case 16:
          this.giftId = input.readInt32();
          break;
        case 24:
          this.amount = input.readInt32();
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

  final class CakeDrop extends MessageNano {
    private static volatile CakeDrop[] emptyArray;
    public static CakeDrop[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CakeDrop[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Null when absent; writeTo omits field 1 and mergeFrom creates it lazily.
     */
    public Cake cake;
    public long beginLevel;
    public long endLevel;
    public long dropCount;
    public CakeDrop() {
      clear();
    }
    public CakeDrop clear() {
      // Drops the reference instead of clearing the Cake, so a Cake object held elsewhere keeps
      // its values.
      this.cake = null;
      this.beginLevel = 0L;
      this.endLevel = 0L;
      this.dropCount = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.cake != null) {
        output.writeMessage(1, this.cake);
      }
      if (this.beginLevel != 0L) {
        output.writeInt64(2, this.beginLevel);
      }
      if (this.endLevel != 0L) {
        output.writeInt64(3, this.endLevel);
      }
      if (this.dropCount != 0L) {
        output.writeInt64(4, this.dropCount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeMessageSize adds the tag, a length varint and the Cake's own size, which itself
      // includes any UserInfo. An empty Cake therefore costs 2 bytes here: one tag byte and a zero
      // length.
      if (this.cake != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.cake);
      }
      if (this.beginLevel != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.beginLevel);
      }
      if (this.endLevel != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.endLevel);
      }
      if (this.dropCount != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.dropCount);
      }
      return size;
    }
    @Override
    public CakeDrop mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Merges into an existing cake instead of replacing it, so partial Cake data sent in
          // several pieces combines. Tag 10 is (1<<3)|2.
          if (this.cake == null) {
            this.cake = new Cake();
          }
          input.readMessage(this.cake);
          break;
        case 16:
          this.beginLevel = input.readInt64();
          break;
        case 24:
          this.endLevel = input.readInt64();
          break;
        case 32:
          this.dropCount = input.readInt64();
          break;
        default:
          // Unknown fields are skipped and not kept, so re-serialising a parsed CakeDrop drops
          // them. A false return, such as an end-group tag, stops the loop.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
