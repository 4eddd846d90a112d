/*
 * Holds the DoAccost reply: one optional Gift sub-message. A null gift means absent and is never
 * written; when set, it goes length-prefixed under field 1, and the size method adds its prefixed
 * size. parseFrom builds a fresh object and fills it through mergeFrom, which creates the gift on
 * demand at tag 10.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the DoAccost call; fields numbered in declaration order.
 */
public final class DoAccostRes extends MessageNano {
  private static volatile DoAccostRes[] emptyArray;
  public static DoAccostRes[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new DoAccostRes[0];
        }
      }
    }
    return emptyArray;
  }
  public app.proto.GoodsProto.Gift gift;
  public DoAccostRes() {
    clear();
  }
  public DoAccostRes clear() {
    // Dropping the reference, instead of clearing the old Gift, leaves any object a caller still
    // holds untouched.
    this.gift = null;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.gift != null) {
      output.writeMessage(1, this.gift);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.gift != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.gift);
    }
    return size;
  }
  @Override
  public DoAccostRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10: {
        // An existing gift is reused, so a second field-1 entry merges into the first instead of
        // replacing it, as protobuf requires for sub-messages.
        if (this.gift == null) {
          this.gift = new app.proto.GoodsProto.Gift();
        }
        input.readMessage(this.gift);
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
  /**
   * Throws InvalidProtocolBufferNanoException on malformed bytes; an empty array yields a reply
   * whose gift is null.
   */
  public static DoAccostRes parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new DoAccostRes(), data);
  }
}
