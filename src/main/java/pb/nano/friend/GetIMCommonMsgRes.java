/*
 * Holds one page of common messages: a repeated sub-message under field 1 and an int32 nextKey
 * under field 2. Each entry is written as its own length-prefixed field 1, in array order, and the
 * size method walks the same array. mergeFrom appends one entry per tag 10, so merging into a
 * non-empty object keeps the earlier entries.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GetIMCommonMsg call; fields numbered in declaration order.
 */
public final class GetIMCommonMsgRes extends MessageNano {
  private static volatile GetIMCommonMsgRes[] cachedEmpty;

  public static GetIMCommonMsgRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetIMCommonMsgRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  /** A page of the user's quick phrases; nextKey asks for the next page, -1 when there is none. */
  public app.proto.GoodsProto.CommonMsgInfo[] commonMsgsList;
  public int nextKey;

  public GetIMCommonMsgRes() {
    clear();
  }

  public GetIMCommonMsgRes clear() {
    // Starts from the shared empty array, so encoding an untouched object writes nothing for field
    // 1.
    commonMsgsList = app.proto.GoodsProto.CommonMsgInfo.emptyArray();
    nextKey = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // There is no null check here, so the array and every element must be non-null before
    // encoding.
    for (app.proto.GoodsProto.CommonMsgInfo msg : commonMsgsList) {
      output.writeMessage(1, msg);
    }
    if (nextKey != 0) {
      output.writeInt32(2, nextKey);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    for (app.proto.GoodsProto.CommonMsgInfo msg : commonMsgsList) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, msg);
    }
    if (nextKey != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, nextKey);
    }
    return size;
  }

  @Override
  public GetIMCommonMsgRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // The array grows by one per entry, so n entries copy it n times; for 3 entries its
          // length goes 0 to 1 to 2 to 3.
          app.proto.GoodsProto.CommonMsgInfo[] grown = java.util.Arrays.copyOf(commonMsgsList, commonMsgsList.length + 1);
          grown[commonMsgsList.length] = new app.proto.GoodsProto.CommonMsgInfo();
          input.readMessage(grown[commonMsgsList.length]);
          // Assigned only after readMessage returns, so a read that throws leaves the list as it
          // was.
          commonMsgsList = grown;
          break;
        }
        case 16:
          nextKey = input.readInt32();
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
