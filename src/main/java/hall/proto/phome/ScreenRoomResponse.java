/*
 * A message holding a repeated field of nested room messages under field 1. Each non-null element
 * is written as a length-delimited submessage and sized the same way. Parsing counts consecutive
 * tag-10 entries, grows the array once, and fills each new slot with a fresh instance parsed from
 * the input, appending to any rooms already present.
 */
package hall.proto.phome;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class ScreenRoomResponse extends MessageNano {
  private static volatile ScreenRoomResponse[] cachedEmpty;

  public static ScreenRoomResponse[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new ScreenRoomResponse[0];
        }
      }
    }
    return cachedEmpty;
  }

  public proto.hall.HallBeans.RoomItem[] rooms;

  public ScreenRoomResponse() {
    clear();
  }

  public ScreenRoomResponse clear() {
    // Starts from the nested type's shared empty array rather than null, though writing and sizing
    // also treat null as empty.
    rooms = proto.hall.HallBeans.RoomItem.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.rooms != null) {
      for (proto.hall.HallBeans.RoomItem element : this.rooms) {
        // Null elements are skipped in both writing and sizing, so the two stay consistent and a
        // null leaves no gap on the wire.
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.rooms != null) {
      for (proto.hall.HallBeans.RoomItem element : this.rooms) {
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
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
        case 10: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.rooms == null ? 0 : this.rooms.length;
          proto.hall.HallBeans.RoomItem[] newArray = new proto.hall.HallBeans.RoomItem[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.rooms, 0, newArray, 0, i);
          }
          // Each slot gets a new instance before readMessage fills it, then the next tag 10 is
          // consumed; the last element is read after the loop because no tag follows it.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new proto.hall.HallBeans.RoomItem();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new proto.hall.HallBeans.RoomItem();
          input.readMessage(newArray[i]);
          this.rooms = newArray;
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
