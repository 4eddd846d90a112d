/*
 * Carries a single search keyword and converts it to and from protobuf as field 1, which is
 * omitted when empty. writeTo and computeSerializedSize share the same emptiness test, so the
 * cached size matches what is written.
 */
package app.proto.index;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class SearchRoomRequest extends MessageNano {
  private static volatile SearchRoomRequest[] emptyArray;
  /**
   * Shared empty array, built on first use under double-checked locking.
   */
  public static SearchRoomRequest[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new SearchRoomRequest[0];
        }
      }
    }
    return emptyArray;
  }
  public String keyword;
  public SearchRoomRequest() {
    clear();
  }
  /**
   * keyword must stay non-null because the writers call equals on it. clear resets it and marks
   * the cached size stale.
   */
  public SearchRoomRequest clear() {
    this.keyword = "";
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.keyword.equals("")) {
      output.writeString(1, this.keyword);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.keyword.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.keyword);
    }
    return size;
  }
  @Override
  public SearchRoomRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // 10 is field 1 shifted left three bits with length-delimited type 2. If the keyword appears
      // twice, the last one wins.
      case 10:
        this.keyword = input.readString();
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
