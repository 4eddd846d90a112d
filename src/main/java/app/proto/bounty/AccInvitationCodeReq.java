/*
 * Sends one string, invitationCode, as field 1: it is written and counted only when it is not the
 * empty string, and mergeFrom fills it from tag 10, skipping other fields.
 */
package app.proto.bounty;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class AccInvitationCodeReq extends MessageNano {
  private static volatile AccInvitationCodeReq[] emptyArray;
  /**
   * Lazily created shared empty array, checked twice under the library lock.
   */
  public static AccInvitationCodeReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new AccInvitationCodeReq[0];
        }
      }
    }
    return emptyArray;
  }
  public String invitationCode;
  public AccInvitationCodeReq() {
    clear();
  }
  public AccInvitationCodeReq clear() {
    // The field starts as an empty string rather than null; writeTo and computeSerializedSize call
    // equals on it, so assigning null would throw NullPointerException there.
    this.invitationCode = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.invitationCode.equals("")) {
      output.writeString(1, this.invitationCode);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.invitationCode.equals("")) {
      // computeStringSize counts the tag, the length prefix and the UTF-8 bytes.
      size += CodedOutputByteBufferNano.computeStringSize(1, this.invitationCode);
    }
    return size;
  }
  @Override
  public AccInvitationCodeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2.
      case 10:
        this.invitationCode = input.readString();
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
