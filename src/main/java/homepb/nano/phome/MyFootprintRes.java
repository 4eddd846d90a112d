/*
 * Carries the rooms of a page as repeated message field 1 and moves them to and from the protobuf
 * wire format. writeTo and computeSerializedSize visit the same non-null entries, so the size
 * agrees with the output. clear() restores the shared empty array and stales the cached size.
 * mergeFrom adds decoded rooms after those already present.
 */
package homepb.nano.phome;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class MyFootprintRes extends MessageNano {
  private static volatile MyFootprintRes[] emptyArray;
  public static MyFootprintRes[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new MyFootprintRes[0];
        }
      }
    }
    return emptyArray;
  }
  /** The rooms of the asked page. */
  public proto.hall.HallBeans.RoomItem[] rooms;
  public MyFootprintRes() {
    clear();
  }
  public MyFootprintRes clear() {
    // Defaults to a shared zero-length array rather than null, so a cleared message can be
    // iterated without a null check.
    rooms = proto.hall.HallBeans.RoomItem.emptyArray();
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (rooms != null) {
      for (proto.hall.HallBeans.RoomItem room : rooms) {
        if (room != null) {
          output.writeMessage(1, room);
        }
      }
    }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (rooms != null) {
      for (proto.hall.HallBeans.RoomItem room : rooms) {
        if (room != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, room);
        }
      }
    }
    return size;
  }
  @Override
  public MyFootprintRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tag 10 is field 1 with wire type 2, length-delimited; tag 0 marks the end of input.
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 10: {
        // Sizes the array for the whole run of consecutive field-1 entries; e.g. 0 rooms held and
        // 1 entry gives length 1, so the loop below is skipped and only the final read runs.
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        int i = rooms == null ? 0 : rooms.length;
        proto.hall.HallBeans.RoomItem[] grown = new proto.hall.HallBeans.RoomItem[i + count];
        if (i != 0) {
          System.arraycopy(rooms, 0, grown, 0, i);
        }
        for (; i < grown.length - 1; i++) {
          grown[i] = new proto.hall.HallBeans.RoomItem();
          input.readMessage(grown[i]);
          input.readTag();
        }
        // Reads the run's last entry without taking another tag, leaving the next tag for the
        // outer loop.
        grown[i] = new proto.hall.HallBeans.RoomItem();
        input.readMessage(grown[i]);
        rooms = grown;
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
