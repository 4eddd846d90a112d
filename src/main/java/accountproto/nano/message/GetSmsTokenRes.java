/*
 * Carries one string, the token, to and from the protobuf wire form. The constructor's clear()
 * keeps the string non-null, writeTo and computeSerializedSize both leave it out when it is empty,
 * and mergeFrom replaces it each time its tag is seen.
 */
package accountproto.nano.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class GetSmsTokenRes extends MessageNano {
  /**
   * Lazily built shared empty array, checked twice so that only one is made when threads race.
   */
  private static volatile GetSmsTokenRes[] emptyArray;
  public static GetSmsTokenRes[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetSmsTokenRes[0];
        }
      }
    }
    return emptyArray;
  }
  public String token;
  public GetSmsTokenRes() {
    clear();
  }
  public GetSmsTokenRes clear() {
    this.token = "";
    // Resets the cached size so that a later size query does not return the value from before
    // clear().
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // An empty token is not sent, so the reader cannot tell "" apart from an absent field.
    if (!this.token.equals("")) {
      output.writeString(1, this.token);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.token.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.token);
    }
    return size;
  }
  @Override
  public GetSmsTokenRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tag 10 is field 1, length-delimited; if the field appears more than once, the last value
      // wins.
      case 10:
        this.token = input.readString();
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
