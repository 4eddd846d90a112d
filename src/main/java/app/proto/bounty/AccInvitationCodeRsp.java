/*
 * Returns one boolean, success, as field 1: true is written as a varint under tag 8 and false is
 * left out, so an absent field reads as false after mergeFrom.
 */
package app.proto.bounty;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class AccInvitationCodeRsp extends MessageNano {
  private static volatile AccInvitationCodeRsp[] emptyArray;
  /**
   * Shared empty array, built once on first call.
   */
  public static AccInvitationCodeRsp[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new AccInvitationCodeRsp[0];
        }
      }
    }
    return emptyArray;
  }
  public boolean success;
  public AccInvitationCodeRsp() {
    clear();
  }
  public AccInvitationCodeRsp clear() {
    // False is the default and, since it is never written, it is what a reply without the field
    // decodes to.
    this.success = false;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.success) {
      output.writeBool(1, this.success);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.success) {
      // Adds the size of the tag plus one byte for the bool, only under the same condition as
      // writeTo.
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.success);
    }
    return size;
  }
  @Override
  public AccInvitationCodeRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        // A later tag 8 overwrites an earlier one.
        this.success = input.readBool();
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
