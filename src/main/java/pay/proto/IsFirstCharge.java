/*
 * Pairs a request carrying a 64-bit user id with a response carrying a single boolean. Each
 * message writes its one field only when it is non-default, counts bytes under the same test, and
 * parses by looping over tags until readTag returns 0. Tag 8 (field 1, varint) is the only tag
 * either one reads, and any other tag is skipped. A zero user id or a false flag therefore travels
 * as an empty message.
 */
package pay.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface IsFirstCharge {

  final class IsFirstChargeRequest extends MessageNano {
    private static volatile IsFirstChargeRequest[] emptyArray;
    /**
     * Lazily creates one shared zero-length array, using double-checked locking on the library's
     * global lock; the volatile field makes the finished array visible without locking.
     */
    public static IsFirstChargeRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IsFirstChargeRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public IsFirstChargeRequest() {
      clear();
    }
    public IsFirstChargeRequest clear() {
      // Resetting cachedSize to -1 forces the size to be recomputed after the field changes.
      this.userId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A userId of 0 cannot be told apart from an absent one; 1000 costs 1 tag byte + 2 varint
      // bytes = 3.
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      return size;
    }
    @Override
    public IsFirstChargeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // readInt64 takes the full varint, so ids beyond the int range come through intact.
          this.userId = input.readInt64();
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

  final class IsFirstChargeResponse extends MessageNano {
    private static volatile IsFirstChargeResponse[] emptyArray;
    public static IsFirstChargeResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IsFirstChargeResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean isFirstCharge;
    public IsFirstChargeResponse() {
      clear();
    }
    public IsFirstChargeResponse clear() {
      this.isFirstCharge = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // true costs 2 bytes; false writes nothing, and the reader gets false from its own clear.
      if (this.isFirstCharge) {
        output.writeBool(1, this.isFirstCharge);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isFirstCharge) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isFirstCharge);
      }
      return size;
    }
    @Override
    public IsFirstChargeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8: {
          // Any nonzero varint reads as true, and a repeated field 1 leaves the last value read.
          this.isFirstCharge = input.readBool();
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
