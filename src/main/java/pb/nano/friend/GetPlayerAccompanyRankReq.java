/*
 * Asks for one page of a player's accompany rank: playerId, page and pageSize, all int64, in
 * fields 1 to 3. writeTo skips each field that is 0, and computeSerializedSize applies the same
 * three tests. Adding a field therefore means changing clear, both of those methods and mergeFrom
 * together. mergeFrom maps tags 8, 16 and 24 to the three fields in turn.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GetPlayerAccompanyRank call; fields numbered in declaration order.
 */
public final class GetPlayerAccompanyRankReq extends MessageNano {
  private static volatile GetPlayerAccompanyRankReq[] cachedEmpty;

  public static GetPlayerAccompanyRankReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetPlayerAccompanyRankReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public long playerId;
  /**
   * Unlike in the common-message request, the paging values here are 64-bit, but both use varints,
   * so small values cost the same number of bytes.
   */
  public long page;
  public long pageSize;

  public GetPlayerAccompanyRankReq() {
    clear();
  }

  public GetPlayerAccompanyRankReq clear() {
    playerId = 0L;
    page = 0L;
    pageSize = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.playerId != 0L) {
      output.writeInt64(1, this.playerId);
    }
    if (this.page != 0L) {
      output.writeInt64(2, this.page);
    }
    if (this.pageSize != 0L) {
      // Written last, after fields 1 and 2, so the output is in field-number order.
      output.writeInt64(3, this.pageSize);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Example: playerId 1 costs 2 bytes, one tag byte and one value byte.
    if (this.playerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
    }
    if (this.page != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.page);
    }
    if (this.pageSize != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.pageSize);
    }
    return size;
  }

  @Override
  public GetPlayerAccompanyRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.playerId = input.readInt64();
          break;
        }
        case 16: {
          this.page = input.readInt64();
          break;
        }
        // 24 is (3 << 3) | 0: field 3 with varint wire type.
        case 24: {
          this.pageSize = input.readInt64();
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
