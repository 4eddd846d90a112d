/*
 * Carries a bool at field 1 and a string at field 2. writeTo writes each only when it differs from
 * its default (false or the empty string). computeSerializedSize must test the same conditions to
 * match the bytes written. mergeFrom assigns each field when its tag arrives.
 */
package app.proto.bounty;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class MyInvitationInfoRsp extends MessageNano {
  private static volatile MyInvitationInfoRsp[] emptyArray;
  public static MyInvitationInfoRsp[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new MyInvitationInfoRsp[0];
        }
      }
    }
    return emptyArray;
  }
  public boolean isNewUser;
  public String inviteCode;
  public MyInvitationInfoRsp() {
    clear();
  }
  public MyInvitationInfoRsp clear() {
    this.isNewUser = false;
    // inviteCode must stay non-null, because writeTo and computeSerializedSize call equals on it
    // and would throw a NullPointerException.
    this.inviteCode = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.isNewUser) {
      output.writeBool(1, this.isNewUser);
    }
    if (!this.inviteCode.equals("")) {
      output.writeString(2, this.inviteCode);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.isNewUser) {
      // A true bool costs two bytes: tag 8 and value 1. False is omitted entirely.
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.isNewUser);
    }
    if (!this.inviteCode.equals("")) {
      // A string is written as tag byte 18, a varint length, then its UTF-8 bytes. For example,
      // "AB12" takes 1 + 1 + 4 = 6 bytes.
      size += CodedOutputByteBufferNano.computeStringSize(2, this.inviteCode);
    }
    return size;
  }
  @Override
  public MyInvitationInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        this.isNewUser = input.readBool();
        break;
      // Tag 18 is field 2 with wire type 2, which is length-delimited.
      case 18:
        this.inviteCode = input.readString();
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
