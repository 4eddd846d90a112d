/*
 * Carries one 32-bit pay type code as field 1 of a protobuf nano request and converts it to and
 * from wire bytes. A zero code is not written, so it decodes the same as an absent field.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the UpdateUserIMPaySetting call; fields numbered in declaration order.
 */
public final class UpdateUserIMPaySettingReq extends MessageNano {
  private static volatile UpdateUserIMPaySettingReq[] cachedEmpty;

  /**
   * One zero-length array, created once under the shared lazy-init lock, is returned on every
   * call.
   */
  public static UpdateUserIMPaySettingReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new UpdateUserIMPaySettingReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public int payType;

  public UpdateUserIMPaySettingReq() {
    clear();
  }

  public UpdateUserIMPaySettingReq clear() {
    // Resets the code to the zero default, which writeTo leaves out.
    payType = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.payType != 0) {
      output.writeInt32(1, this.payType);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // The size must agree with writeTo: a code of 1 takes 2 bytes, one tag byte and one value
    // byte.
    if (this.payType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.payType);
    }
    return size;
  }

  @Override
  public UpdateUserIMPaySettingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          // Tag 8 is field 1 as a varint; a later repeat of it overwrites this value.
          this.payType = input.readInt32();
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
