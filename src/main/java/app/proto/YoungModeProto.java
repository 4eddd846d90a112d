/*
 * Holds YoungModeModel, a message of two boolean flags sent as protobuf fields 1 and 2. A flag is
 * written only when true, so a false flag and an absent one both decode to false.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface YoungModeProto {

  final class YoungModeModel extends MessageNano {
    private static volatile YoungModeModel[] emptyArray;
    public static YoungModeModel[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new YoungModeModel[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean isOpen;
    public boolean isLocked;
    public YoungModeModel() {
      clear();
    }
    /**
     * Resets both flags to the false default and sets cachedSize to -1 so any cached size is
     * recomputed.
     */
    public YoungModeModel clear() {
      this.isOpen = false;
      this.isLocked = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // computeSerializedSize uses the same true-only checks, which keeps the reported size equal
      // to the bytes written.
      if (this.isOpen) {
        output.writeBool(1, this.isOpen);
      }
      if (this.isLocked) {
        output.writeBool(2, this.isLocked);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isOpen) {
        // Each true flag costs 2 bytes, a tag byte and a value byte, so with both flags set the
        // size is 4.
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isOpen);
      }
      if (this.isLocked) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.isLocked);
      }
      return size;
    }
    @Override
    public YoungModeModel mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is (1 << 3) | 0, meaning field 1 as a varint; tag 16 is field 2 in the same way.
        case 8:
          this.isOpen = input.readBool();
          break;
        case 16:
          this.isLocked = input.readBool();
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
