/*
 * Holds the boolean answer of a human-avatar check and converts it to and from protobuf. Only true
 * is written, as varint field 1. False is the default and produces no bytes, so an empty message
 * decodes to isHuman false.
 */
package app.proto.filter;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class HumanAvatarCheckRsp extends MessageNano {
  private static volatile HumanAvatarCheckRsp[] emptyArray;
  /**
   * Returns the one shared empty array, built on the first call under the common lazy-init lock.
   */
  public static HumanAvatarCheckRsp[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new HumanAvatarCheckRsp[0];
        }
      }
    }
    return emptyArray;
  }
  public boolean isHuman;
  public HumanAvatarCheckRsp() {
    clear();
  }
  public HumanAvatarCheckRsp clear() {
    this.isHuman = false;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // False is omitted, matching the default that clear sets, so computeSerializedSize must skip
    // it the same way.
    if (this.isHuman) {
      output.writeBool(1, this.isHuman);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.isHuman) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.isHuman);
    }
    return size;
  }
  @Override
  public HumanAvatarCheckRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // 8 is field 1 times 8 plus wire type 0 (varint). readBool treats any non-zero varint as
      // true.
      case 8:
        this.isHuman = input.readBool();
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
