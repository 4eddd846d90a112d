package hall.proto.phome;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class ScreenRoomResponse extends MessageNano {
  private static volatile ScreenRoomResponse[] emptyArray;
  public static ScreenRoomResponse[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new ScreenRoomResponse[0];
        }
      }
    }
    return emptyArray;
  }
  public int rooms;
  public ScreenRoomResponse() {
    clear();
  }
  public ScreenRoomResponse clear() {
    this.rooms = 0;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.rooms != 0) {
      output.writeInt32(1, this.rooms);
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.rooms != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.rooms);
    }
    return size;
  }
  @Override
  public ScreenRoomResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 8:
        this.rooms = input.readInt32();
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
