/*
 * Defines one protobuf-nano message with a 64-bit id, a 32-bit int and a string, numbered 1 to 3.
 * Each field is written only when it differs from its zero or empty default. mergeFrom reads tags
 * until end of input and replaces a field each time its tag appears. writeTo and
 * computeSerializedSize apply the same tests, so the counted size matches the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface IntimateProto {

  final class IntimateFriend extends MessageNano {
    private static volatile IntimateFriend[] emptyArray;
    public static IntimateFriend[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateFriend[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Written as an int64 varint. A negative value always takes ten bytes, and a large positive id
     * takes up to nine.
     */
    public long friendId;
    public int intoType;
    public String relationTitle;
    public IntimateFriend() {
      clear();
    }
    public IntimateFriend clear() {
      this.friendId = 0L;
      this.intoType = 0;
      // Starts as "" rather than null; the equals call in writeTo and computeSerializedSize needs
      // a non-null value.
      this.relationTitle = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero is the default, so an id of 0 is never sent and still reads back as 0.
      if (this.friendId != 0L) {
        output.writeInt64(1, this.friendId);
      }
      if (this.intoType != 0) {
        output.writeInt32(2, this.intoType);
      }
      if (!this.relationTitle.equals("")) {
        output.writeString(3, this.relationTitle);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
      }
      if (this.intoType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.intoType);
      }
      if (!this.relationTitle.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.relationTitle);
      }
      return size;
    }
    @Override
    public IntimateFriend mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // The tags decode as 8 = field 1 varint, 16 = field 2 varint and 26 = field 3
        // length-delimited, matching the three write calls above.
        case 8:
          this.friendId = input.readInt64();
          break;
        case 16:
          this.intoType = input.readInt32();
          break;
        case 26:
          this.relationTitle = input.readString();
          break;
        default:
          // Any field beyond the three known ones is skipped or kept by the library, and the loop
          // goes on to the next tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
