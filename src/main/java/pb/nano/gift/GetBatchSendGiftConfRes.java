/*
 * Carries a GetBatchSendGiftConf response wrapping one nested config message as field 1 and
 * converts it to and from the protobuf wire format. A null config is absent: writeTo and
 * computeSerializedSize skip it together, and mergeFrom allocates it only when its tag is read.
 */
package pb.nano.gift;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GetBatchSendGiftConf call; fields numbered in declaration order.
 */
public final class GetBatchSendGiftConfRes extends MessageNano {
  private static volatile GetBatchSendGiftConfRes[] cachedEmpty;

  public static GetBatchSendGiftConfRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetBatchSendGiftConfRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  /** The room's batch gift offer (the floating gift for everyone seated). */
  public app.proto.GiftProto.BatchSendGiftConf config;

  public GetBatchSendGiftConfRes() {
    clear();
  }

  /**
   * Drops the nested config entirely rather than clearing it, so a later parse builds a fresh one.
   */
  public GetBatchSendGiftConfRes clear() {
    config = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.config != null) {
      output.writeMessage(1, this.config);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Adds the tag byte, the length prefix and the nested size; this total must agree with what
    // writeMessage emits in writeTo.
    if (this.config != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.config);
    }
    return size;
  }

  @Override
  public GetBatchSendGiftConfRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited. Reusing an existing config means repeated
        // occurrences merge into one object.
        case 10:
          if (this.config == null) {
            this.config = new app.proto.GiftProto.BatchSendGiftConf();
          }
          input.readMessage(this.config);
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
