/*
 * Asks for one page of IM common messages by page number and page size, both int32. writeTo omits
 * either one when it is 0, and computeSerializedSize tests the same condition so the cached size
 * stays exact. mergeFrom reads tag 8 into page and tag 16 into pageSize.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GetIMCommonMsg call; fields numbered in declaration order.
 */
public final class GetIMCommonMsgReq extends MessageNano {
  private static volatile GetIMCommonMsgReq[] cachedEmpty;

  public static GetIMCommonMsgReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetIMCommonMsgReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * 0 is both the default and the unset value, so a request for page 0 sends no page field at all.
   */
  public int page;
  /**
   * A pageSize of 0 is likewise left off the wire, and the receiver sees the field as absent.
   */
  public int pageSize;

  public GetIMCommonMsgReq() {
    clear();
  }

  public GetIMCommonMsgReq clear() {
    page = 0;
    pageSize = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.page != 0) {
      output.writeInt32(1, this.page);
    }
    if (this.pageSize != 0) {
      output.writeInt32(2, this.pageSize);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: page 2 and pageSize 20 take 2 bytes each (one tag byte plus one varint byte), 4
    // bytes in total.
    if (this.page != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.page);
    }
    if (this.pageSize != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageSize);
    }
    return size;
  }

  @Override
  public GetIMCommonMsgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.page = input.readInt32();
          break;
        }
        case 16: {
          this.pageSize = input.readInt32();
          break;
        }
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
