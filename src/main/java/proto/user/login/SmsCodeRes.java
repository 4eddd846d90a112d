/*
 * Carries one boolean, registered, as field 1 of a response. clear() resets it to false, writeTo
 * and computeSerializedSize both leave it out while it is false so the computed size matches the
 * bytes written, and mergeFrom sets it from tag 8 and skips every other field.
 */
package proto.user.login;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the SmsCode call; fields numbered in declaration order.
 */
public final class SmsCodeRes extends MessageNano {
  private static volatile SmsCodeRes[] cachedEmpty;

  public static SmsCodeRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new SmsCodeRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public boolean registered;

  public SmsCodeRes() {
    clear();
  }

  public SmsCodeRes clear() {
    registered = false;
    // -1 marks the cached size as unknown, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.registered) {
      output.writeBool(1, this.registered);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.registered) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.registered);
    }
    return size;
  }

  @Override
  public SmsCodeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type (1 * 8 + 0); if the field appears twice, the last
        // value wins.
        case 8: {
          this.registered = input.readBool();
          break;
        }
        default:
          // parseUnknownField skips the field; a false return comes from an end-group tag and ends
          // this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
