/*
 * Response with a single flag, isRegistered, in protobuf field 1. The flag is written and counted
 * only when true, and a parse that never meets tag 8 leaves it false. To the caller, an absent
 * flag and a false flag therefore look the same.
 */
package accountproto.nano.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class SendPhoneSmsRes extends MessageNano {
  /**
   * Lazily created shared empty array with a double-checked null test.
   */
  private static volatile SendPhoneSmsRes[] emptyArray;
  public static SendPhoneSmsRes[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new SendPhoneSmsRes[0];
        }
      }
    }
    return emptyArray;
  }
  public boolean isRegistered;
  public SendPhoneSmsRes() {
    clear();
  }
  public SendPhoneSmsRes clear() {
    this.isRegistered = false;
    // Clears the cached size along with the flag so that size queries are recomputed.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.isRegistered) {
      output.writeBool(1, this.isRegistered);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Must match the test in writeTo, or the size computed here would differ from the bytes
    // written.
    if (this.isRegistered) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.isRegistered);
    }
    return size;
  }
  @Override
  public SendPhoneSmsRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tag 8 is field 1 as a varint; a repeated entry overwrites the earlier value.
      case 8:
        this.isRegistered = input.readBool();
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
