package app.proto.bounty;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class BountyRoomRsp extends MessageNano {
  private static volatile BountyRoomRsp[] emptyArray;
  public static BountyRoomRsp[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new BountyRoomRsp[0];
        }
      }
    }
    return emptyArray;
  }
  public app.proto.BountyConfigs.MatchItem[] items;
  public BountyRoomRsp() {
    clear();
  }
  public BountyRoomRsp clear() {
    this.items = app.proto.BountyConfigs.MatchItem.emptyArray();
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (int i = 0; this.items != null && i < this.items.length; i++) {
      if (this.items[i] != null)
        output.writeMessage(1, this.items[i]);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    for (int i = 0; this.items != null && i < this.items.length; i++) {
      if (this.items[i] != null)
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.items[i]);
    }
    return size;
  }
  @Override
  public BountyRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10: {
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        int i = this.items == null ? 0 : this.items.length;
        app.proto.BountyConfigs.MatchItem[] next = new app.proto.BountyConfigs.MatchItem[i + count];
        if (i != 0) {
          System.arraycopy(this.items, 0, next, 0, i);
        }
        for (; i < next.length - 1; i++) {
          next[i] = new app.proto.BountyConfigs.MatchItem();
          input.readMessage(next[i]);
          input.readTag();
        }
        next[i] = new app.proto.BountyConfigs.MatchItem();
        input.readMessage(next[i]);
        this.items = next;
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
