/*
 * Two strings, name at field 1 and idNumber at field 2. Each is written only when non-empty and is
 * read back on tags 10 and 18. mergeFrom takes the fields in any order, and the last occurrence of
 * a tag wins.
 */
package app.proto.faceid;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class GetFaceIdTokenReq extends MessageNano {
  private static volatile GetFaceIdTokenReq[] emptyArray;
  public static GetFaceIdTokenReq[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetFaceIdTokenReq[0];
        }
      }
    }
    return emptyArray;
  }
  public String name;
  public String idNumber;
  public GetFaceIdTokenReq() {
    clear();
  }
  public GetFaceIdTokenReq clear() {
    // Both strings must stay non-null after clear, since writeTo and computeSerializedSize call
    // equals on each.
    this.name = "";
    this.idNumber = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.name.equals("")) {
      output.writeString(1, this.name);
    }
    if (!this.idNumber.equals("")) {
      output.writeString(2, this.idNumber);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // computeStringSize counts UTF-8 bytes, not characters. "xyz" costs 1 + 1 + 3 = 5 bytes, while
    // each character outside ASCII adds 2 to 4 bytes.
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
    }
    if (!this.idNumber.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.idNumber);
    }
    return size;
  }
  @Override
  public GetFaceIdTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10:
        this.name = input.readString();
        break;
      case 18:
        // readString reads a varint length, then decodes that many bytes as UTF-8.
        this.idNumber = input.readString();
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
