/*
 * Holds a request message with two int32 fields and one string field, and a response message that
 * declares no fields. Each constructor calls clear to set defaults. writeTo emits only fields that
 * differ from those defaults, and computeSerializedSize applies the same tests so the cached size
 * matches the bytes written. mergeFrom reads tags until the input ends, storing known fields and
 * skipping all others.
 */
package hall.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface StatMessages {

  final class ClickCountReq extends MessageNano {
    private static volatile ClickCountReq[] emptyArray;
    public static ClickCountReq[] emptyArray() {
      // Double-checked locking: the volatile read skips the lock once the array exists, and the
      // second check inside the lock stops two threads from each creating one.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClickCountReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int purchaseType;
    public int groupId;
    /**
     * Field 3 must not be null when writing or sizing, since both call equals on it; clear sets it
     * to the empty string.
     */
    public String deviceId;
    public ClickCountReq() {
      clear();
    }
    public ClickCountReq clear() {
      this.purchaseType = 0;
      this.groupId = 0;
      this.deviceId = "";
      // -1 marks the serialized size as not yet computed, so the next size query recomputes it
      // after a reset.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.purchaseType != 0) {
        output.writeInt32(1, this.purchaseType);
      }
      if (this.groupId != 0) {
        output.writeInt32(2, this.groupId);
      }
      if (!this.deviceId.equals("")) {
        output.writeString(3, this.deviceId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.purchaseType != 0) {
        // Example: purchaseType 5 adds 2 bytes (tag 8, value 5), and groupId 300 adds 3 bytes
        // because 300 needs a two-byte varint; a negative value takes 10 value bytes.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.purchaseType);
      }
      if (this.groupId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.groupId);
      }
      if (!this.deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.deviceId);
      }
      return size;
    }
    @Override
    public ClickCountReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
        // varint, 16 is field 2 varint, and 26 is field 3 length-delimited.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.purchaseType = input.readInt32();
          break;
        case 16:
          this.groupId = input.readInt32();
          break;
        case 26:
          this.deviceId = input.readString();
          break;
        default:
          // Unknown fields are skipped and discarded; parseUnknownField returns false only on an
          // end-group tag, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Carries no fields, so it encodes nothing beyond what the superclass adds, and parsing discards
   * every field it meets.
   */
  final class ClickCountRes extends MessageNano {
    private static volatile ClickCountRes[] emptyArray;
    public static ClickCountRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClickCountRes[0];
          }
        }
      }
      return emptyArray;
    }
    public ClickCountRes() {
      clear();
    }
    public ClickCountRes clear() {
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
    public ClickCountRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
}
