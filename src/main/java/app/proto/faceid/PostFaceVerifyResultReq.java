/*
 * Carries the token, order number, result, code and message strings of a face verification result
 * and converts them to and from the protobuf wire format. computeSerializedSize and writeTo test
 * the fields in the same order with the same empty-string check, so the size they report matches
 * the bytes written. mergeFrom reads tags until the input ends. An empty string is left off the
 * wire, so a receiver cannot tell it from an unset field.
 */
package app.proto.faceid;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class PostFaceVerifyResultReq extends MessageNano {
  private static volatile PostFaceVerifyResultReq[] emptyArray;
  /**
   * Returns one shared zero-length array, created on first use. The volatile field and the second
   * null check inside the lock keep racing first calls from building two arrays.
   */
  public static PostFaceVerifyResultReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new PostFaceVerifyResultReq[0];
        }
      }
    }
    return emptyArray;
  }
  public String token;
  public String orderNo;
  public String result;
  public String code;
  public String message;
  public PostFaceVerifyResultReq() {
    clear();
  }
  /**
   * Resets every string to empty and sets cachedSize to -1 so a stale size is not reused. The
   * writers call equals on each field, so none of them may be null.
   */
  public PostFaceVerifyResultReq clear() {
    this.token = "";
    this.orderNo = "";
    this.result = "";
    this.code = "";
    this.message = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.token.equals("")) {
      output.writeString(1, this.token);
    }
    if (!this.orderNo.equals("")) {
      output.writeString(2, this.orderNo);
    }
    if (!this.result.equals("")) {
      output.writeString(3, this.result);
    }
    if (!this.code.equals("")) {
      output.writeString(4, this.code);
    }
    if (!this.message.equals("")) {
      output.writeString(5, this.message);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.token.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.token);
    }
    if (!this.orderNo.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.orderNo);
    }
    if (!this.result.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.result);
    }
    if (!this.code.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.code);
    }
    if (!this.message.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.message);
    }
    return size;
  }
  @Override
  public PostFaceVerifyResultReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // A tag is the field number times 8 plus the wire type. token is field 1 with
      // length-delimited type 2, giving 10, and message is 5*8+2 = 42. Tag 0 marks the end of
      // input, and a repeated tag overwrites the earlier value.
      switch (tag) {
      case 0:
        return this;
      case 10:
        this.token = input.readString();
        break;
      case 18:
        this.orderNo = input.readString();
        break;
      case 26:
        this.result = input.readString();
        break;
      case 34:
        this.code = input.readString();
        break;
      case 42:
        this.message = input.readString();
        break;
      default:
        // Unknown fields are skipped and not kept. Parsing stops when the skip reports an
        // end-group tag.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
}
