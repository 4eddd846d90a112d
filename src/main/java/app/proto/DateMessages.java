/*
 * Defines one message holding a 64-bit id and three 32-bit integers at field numbers 1 to 4.
 * writeTo and computeSerializedSize emit a field only when it is nonzero, and mergeFrom fills
 * fields from matching varint tags and skips all others. All three methods must therefore agree on
 * the field numbers.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface DateMessages {

  final class DateInfo extends MessageNano {
    private static volatile DateInfo[] emptyArray;
    public static DateInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DateInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Field 1, encoded as a varint int64; 0 means absent on the wire.
     */
    public long selectedId;
    public int publishState;
    public int hatLevel;
    public int charm;
    public DateInfo() {
      clear();
    }
    public DateInfo clear() {
      this.selectedId = 0L;
      this.publishState = 0;
      this.hatLevel = 0;
      this.charm = 0;
      // Reset last, so that the size computed after clear reflects the zeroed fields.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero values are left out, so a field set to 0 cannot be told apart from one never sent.
      if (this.selectedId != 0L) {
        output.writeInt64(1, this.selectedId);
      }
      if (this.publishState != 0) {
        output.writeInt32(2, this.publishState);
      }
      if (this.hatLevel != 0) {
        output.writeInt32(3, this.hatLevel);
      }
      if (this.charm != 0) {
        output.writeInt32(4, this.charm);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.selectedId != 0L) {
        // For example, selectedId 300 costs 1 tag byte plus a 2-byte varint, 3 in total; a
        // negative int32 costs 11 bytes, because it is sign-extended to 10.
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.selectedId);
      }
      if (this.publishState != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.publishState);
      }
      if (this.hatLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.hatLevel);
      }
      if (this.charm != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.charm);
      }
      return size;
    }
    @Override
    public DateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 as a varint; fields absent from the input keep their previous values,
        // so callers that need a fresh object should clear it first.
        case 8:
          this.selectedId = input.readInt64();
          break;
        case 16:
          this.publishState = input.readInt32();
          break;
        case 24:
          this.hatLevel = input.readInt32();
          break;
        case 32:
          this.charm = input.readInt32();
          break;
        default:
          // Tags that match no field, including right field numbers with the wrong wire type, are
          // skipped here.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
