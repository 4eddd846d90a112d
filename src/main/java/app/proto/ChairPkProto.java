/*
 * Encodes and decodes ChairPkFinishEvent, a protobuf message whose only field is the string
 * punishText at field 1. An empty string is not written and decodes back as empty, and any other
 * field in the input is skipped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface ChairPkProto {

  final class ChairPkFinishEvent extends MessageNano {
    private static volatile ChairPkFinishEvent[] emptyArray;
    public static ChairPkFinishEvent[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairPkFinishEvent[0];
          }
        }
      }
      return emptyArray;
    }
    public String punishText;
    public ChairPkFinishEvent() {
      clear();
    }
    public ChairPkFinishEvent clear() {
      // Must stay non-null, since writeTo and computeSerializedSize both call equals on it.
      this.punishText = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.punishText.equals("")) {
        output.writeString(1, this.punishText);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.punishText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.punishText);
      }
      return size;
    }
    @Override
    public ChairPkFinishEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 10 is (field 1 << 3) | wire type 2; a second occurrence overwrites the first, so the
        // last value in the input wins.
        case 10:
          this.punishText = input.readString();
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
