/*
 * Defines two protobuf wire messages as nested classes: a request with an int32 in field 1 and a
 * bool in field 2, and a response with no fields. In each class, writeTo and computeSerializedSize
 * test the same conditions, so the cached size matches the bytes written. mergeFrom reads tags
 * until the input ends. Fields holding 0 or false are left off the wire and read back as those
 * defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface RecordProto {

  final class ClickRecordReq extends MessageNano {
    private static volatile ClickRecordReq[] emptyArray;
    /**
     * Returns one shared zero-length array, created on first use under the library-wide lock. The
     * volatile field and the second null check stop concurrent first calls from each publishing an
     * array.
     */
    public static ClickRecordReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClickRecordReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int func;
    public boolean load;
    public ClickRecordReq() {
      clear();
    }
    public ClickRecordReq clear() {
      this.func = 0;
      this.load = false;
      // A cachedSize of -1 marks any earlier size as stale, so the next size query calls
      // computeSerializedSize again.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero is the default and is skipped. A negative func still costs one tag byte plus ten
      // varint bytes, because int32 values are sign-extended on the wire.
      if (this.func != 0) {
        output.writeInt32(1, this.func);
      }
      if (this.load) {
        output.writeBool(2, this.load);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.func != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.func);
      }
      if (this.load) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.load);
      }
      return size;
    }
    @Override
    public ClickRecordReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0), and tag 16 is field 2, also varint.
        // A field seen twice keeps the last value read.
        case 8:
          this.func = input.readInt32();
          break;
        case 16:
          this.load = input.readBool();
          break;
        default:
          // Unknown tags are skipped and not stored. A false return, as for an end-group tag, ends
          // the merge early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ClickRecordRes extends MessageNano {
    private static volatile ClickRecordRes[] emptyArray;
    public static ClickRecordRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClickRecordRes[0];
          }
        }
      }
      return emptyArray;
    }
    public ClickRecordRes() {
      clear();
    }
    public ClickRecordRes clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // With no fields, nothing is written beyond the base message, so an instance serializes to
      // zero bytes.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public ClickRecordRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
