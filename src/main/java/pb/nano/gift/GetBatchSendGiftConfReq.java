/*
 * Carries a GetBatchSendGiftConf request identified by one room id and converts it to and from the
 * protobuf wire format; a zero id is treated as unset and left out.
 */
package pb.nano.gift;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GetBatchSendGiftConf call; fields numbered in declaration order.
 */
public final class GetBatchSendGiftConfReq extends MessageNano {
  private static volatile GetBatchSendGiftConfReq[] cachedEmpty;

  public static GetBatchSendGiftConfReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetBatchSendGiftConfReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long roomId;

  public GetBatchSendGiftConfReq() {
    clear();
  }

  /**
   * Sets roomId back to zero and cachedSize to -1, so any size computed before the reset is not
   * reused.
   */
  public GetBatchSendGiftConfReq clear() {
    roomId = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Example: roomId 128 writes tag 8 then varint 0x80 0x01, three bytes, matching
    // computeInt64Size(1, 128).
    if (this.roomId != 0L) {
      output.writeInt64(1, this.roomId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.roomId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
    }
    return size;
  }

  @Override
  public GetBatchSendGiftConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 read as a varint; unknown tags are skipped until tag 0 ends the input.
        case 8: {
          this.roomId = input.readInt64();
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
