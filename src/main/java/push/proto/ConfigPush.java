/*
 * Declares a push message holding one string, group, as field 1. The empty string is its default:
 * clear() sets it, and writeTo and computeSerializedSize both leave the field out while it is
 * empty, keeping the computed size equal to the bytes written. mergeFrom reads the field from tag
 * 10 and skips all other fields until the input ends.
 */
package push.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface ConfigPush {

  final class DyConfigPush extends MessageNano {
    private static volatile DyConfigPush[] emptyArray;
    public static DyConfigPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DyConfigPush[0];
          }
        }
      }
      return emptyArray;
    }
    public String group;
    public DyConfigPush() {
      clear();
    }
    public DyConfigPush clear() {
      this.group = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // group must not be null, since equals is called on it and would throw NullPointerException.
      if (!this.group.equals("")) {
        output.writeString(1, this.group);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.group.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.group);
      }
      return size;
    }
    @Override
    public DyConfigPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with length-delimited wire type (1 * 8 + 2); a later occurrence
        // replaces an earlier one.
        case 10:
          this.group = input.readString();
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
