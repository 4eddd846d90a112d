package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GetPlayerAccompanyRank call; fields numbered in declaration order.
 */
public final class GetPlayerAccompanyRankRes extends MessageNano {
  private static volatile GetPlayerAccompanyRankRes[] cachedEmpty;

  public static GetPlayerAccompanyRankRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetPlayerAccompanyRankRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GetPlayerAccompanyRankRes() {
    clear();
  }

  public GetPlayerAccompanyRankRes clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public GetPlayerAccompanyRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
