/*
 * Holds one message with two text fields and an integer, converted to and from protobuf wire
 * bytes. writeTo and computeSerializedSize test the same conditions in the same order, since the
 * library sizes the output buffer from one and fills it with the other. mergeFrom overwrites
 * fields as their tags arrive, until the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface AdverProto {

  final class AdverInfo extends MessageNano {
    /**
     * Zero-length array created once under the library lock; volatile makes the array stored by
     * one thread visible to the double null check in another.
     */
    private static volatile AdverInfo[] emptyArray;
    public static AdverInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AdverInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String imageUrl;
    public int countdown;
    public String url;
    public AdverInfo() {
      clear();
    }
    public AdverInfo clear() {
      this.imageUrl = "";
      this.countdown = 0;
      this.url = "";
      // Minus one marks the cached size stale, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Default values are skipped, so an all-default message writes no bytes of its own.
      if (!this.imageUrl.equals("")) {
        output.writeString(1, this.imageUrl);
      }
      if (this.countdown != 0) {
        output.writeInt32(2, this.countdown);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl);
      }
      if (this.countdown != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.countdown);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
      }
      return size;
    }
    @Override
    public AdverInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A tag is field number times eight plus wire type: 10 is field 1 length-prefixed, 16 is
        // field 2 varint, 26 is field 3 length-prefixed, and 0 means end of input.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.imageUrl = input.readString();
          break;
        case 16:
          this.countdown = input.readInt32();
          break;
        case 26:
          this.url = input.readString();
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
