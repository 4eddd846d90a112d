package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface IntimateMessages {

  final class IntimateInfo extends MessageNano {
    private static volatile IntimateInfo[] emptyArray;
    public static IntimateInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String svgaUrl;
    public IntimateInfo() {
      clear();
    }
    public IntimateInfo clear() {
      this.svgaUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.svgaUrl.equals("")) {
        output.writeString(1, this.svgaUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.svgaUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.svgaUrl);
      }
      return size;
    }
    @Override
    public IntimateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.svgaUrl = input.readString();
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
