/*
 * Encodes and decodes UploadClientLogRequest, a protobuf message with two strings, content at
 * field 1 and clientInfo at field 2. A caller sets the strings and serializes. writeTo writes only
 * the non-empty ones in field order, and computeSerializedSize adds up exactly those same fields
 * so the two agree.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface ClientLogProto {

  final class UploadClientLogRequest extends MessageNano {
    private static volatile UploadClientLogRequest[] emptyArray;
    public static UploadClientLogRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UploadClientLogRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public String clientInfo;
    public UploadClientLogRequest() {
      clear();
    }
    public UploadClientLogRequest clear() {
      this.content = "";
      this.clientInfo = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty content is omitted entirely, so a request with both strings empty serializes to
      // zero bytes.
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      if (!this.clientInfo.equals("")) {
        output.writeString(2, this.clientInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        // For content "hello" this adds 1 tag byte, 1 length byte and 5 data bytes, 7 in all.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      if (!this.clientInfo.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.clientInfo);
      }
      return size;
    }
    @Override
    public UploadClientLogRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readString();
          break;
        // 18 is field 2 with wire type 2; fields may arrive in either order, since each case
        // stands alone.
        case 18:
          this.clientInfo = input.readString();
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
