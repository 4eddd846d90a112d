/*
 * Holds a one-string reply to a code request, carried in protobuf field 1. An empty value is not
 * written and reads back as empty. mergeFrom keeps the last value seen for that field and skips
 * any others.
 */
package proto.nano.uauth;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class GetSmsCodeResponse extends MessageNano {
  /**
   * Shared empty array, built once under the library lock via double-checked locking.
   */
  private static volatile GetSmsCodeResponse[] emptyArray;
  public static GetSmsCodeResponse[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GetSmsCodeResponse[0];
        }
      }
    }
    return emptyArray;
  }
  public String value;
  public GetSmsCodeResponse() {
    clear();
  }
  public GetSmsCodeResponse clear() {
    value = "";
    // Marks the cached size as unknown after the reset.
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // value must not be null, because equals is called on it; a 4-character ASCII value costs 6
    // bytes: tag, length byte and 4 data bytes.
    if (!value.equals("")) {
      output.writeString(1, value);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // The same test as in writeTo, so the computed size matches the bytes written.
    if (!value.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, value);
    }
    return size;
  }
  @Override
  public GetSmsCodeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tag 10 is field 1, length-delimited; if it repeats, the later string replaces the earlier
      // one.
      case 10:
        value = input.readString();
        break;
      default:
        // Other fields are skipped and not kept; an end-group tag ends this message.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
  /**
   * Parses a complete byte array into a new reply; bad input throws
   * InvalidProtocolBufferNanoException.
   */
  public static GetSmsCodeResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetSmsCodeResponse(), data);
  }
}
