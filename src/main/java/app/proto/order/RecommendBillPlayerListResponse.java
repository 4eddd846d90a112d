/*
 * Returns a repeated list of CommentProtos.Player messages in field 1. writeTo and
 * computeSerializedSize go through the array in order, writing each element as its own
 * length-delimited entry. mergeFrom parses each tag 10 into a new Player appended to the array, so
 * list order is preserved.
 */
package app.proto.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class RecommendBillPlayerListResponse extends MessageNano {
  private static volatile RecommendBillPlayerListResponse[] emptyArray;
  public static RecommendBillPlayerListResponse[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new RecommendBillPlayerListResponse[0];
        }
      }
    }
    return emptyArray;
  }
  public proto.nano.CommentProtos.Player[] billPlayerList;
  public RecommendBillPlayerListResponse() {
    clear();
  }
  public RecommendBillPlayerListResponse clear() {
    // Starts as Player.emptyArray() rather than null, so the loops in writeTo and
    // computeSerializedSize can iterate without a null check on the array.
    billPlayerList = proto.nano.CommentProtos.Player.emptyArray();
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (proto.nano.CommentProtos.Player element : billPlayerList) {
      // Null entries are skipped in both writing and sizing, so a gap in the array drops out of
      // the encoding and the receiver sees a shorter list.
      if (element != null) output.writeMessage(1, element);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    for (proto.nano.CommentProtos.Player element : billPlayerList) {
      if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
    }
    return size;
  }
  @Override
  public RecommendBillPlayerListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10: {
        proto.nano.CommentProtos.Player player = new proto.nano.CommentProtos.Player();
        input.readMessage(player);
        // Each element copies the array to length + 1, so parsing n players copies 0 + 1 + ... +
        // (n - 1) references: 4,950 for 100.
        billPlayerList = java.util.Arrays.copyOf(billPlayerList, billPlayerList.length + 1);
        billPlayerList[billPlayerList.length - 1] = player;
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
