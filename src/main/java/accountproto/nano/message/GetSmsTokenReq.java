/*
 * Holds a three-field request (area code, phone, code) and converts it to and from the protobuf
 * wire format. The constructor runs clear(), which sets every field to its default, so the strings
 * start as "" and are never null. writeTo and computeSerializedSize skip exactly the same
 * default-valued fields, so the computed size matches the bytes written. mergeFrom reads tags
 * until the input ends and overwrites only the fields it meets.
 */
package accountproto.nano.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class GetSmsTokenReq extends MessageNano {
  /**
   * Shared zero-length array, built lazily; it is volatile so that a thread which sees it non-null
   * also sees the finished array.
   */
  private static volatile GetSmsTokenReq[] emptyArray;
  public static GetSmsTokenReq[] emptyArray() {
    if (emptyArray == null) {
      // Double-checked under the library-wide lock: the second null test stops two threads that
      // both passed the first test from each building an array.
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetSmsTokenReq[0];
        }
      }
    }
    return emptyArray;
  }
  public int areaCode;
  public String phone;
  public String code;
  public GetSmsTokenReq() {
    clear();
  }
  public GetSmsTokenReq clear() {
    this.areaCode = 0;
    this.phone = "";
    this.code = "";
    // -1 marks the cached size as stale, so the next size query recomputes it after the reset.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Default values are not written, so an area code of 0 reads back the same as an absent one.
    if (this.areaCode != 0) {
      output.writeInt32(1, this.areaCode);
    }
    if (!this.phone.equals("")) {
      output.writeString(2, this.phone);
    }
    if (!this.code.equals("")) {
      output.writeString(3, this.code);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.areaCode != 0) {
      // Example: areaCode 86 costs one tag byte plus one varint byte, 2 in all; a negative value
      // takes ten varint bytes.
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.areaCode);
    }
    if (!this.phone.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.phone);
    }
    if (!this.code.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.code);
    }
    return size;
  }
  @Override
  public GetSmsTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, while 18
      // and 26 are fields 2 and 3 as length-delimited strings.
      int tag = input.readTag();
      switch (tag) {
      // readTag returns 0 at the end of the input, which ends the merge.
      case 0:
        return this;
      case 8:
        this.areaCode = input.readInt32();
        break;
      case 18:
        this.phone = input.readString();
        break;
      case 26:
        this.code = input.readString();
        break;
      default:
        // Unknown fields are skipped; a false return (an end-group tag) stops parsing here.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
}
