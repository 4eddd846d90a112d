/*
 * Defines OnlinePlayerItem, a nano protobuf message carrying one string, icon, as field 1. writeTo
 * and computeSerializedSize both leave out an empty icon, so an empty message serializes to zero
 * bytes. mergeFrom fills icon from tag 10 and skips any other tag.
 */
package proto.hall.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class OnlinePlayerItem extends MessageNano {
  private static volatile OnlinePlayerItem[] cachedEmpty;

  public static OnlinePlayerItem[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new OnlinePlayerItem[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String icon;

  public OnlinePlayerItem() {
    clear();
  }

  /**
   * icon is reset to "" rather than null, because writeTo calls equals on it. cachedSize = -1
   * forces a fresh size count.
   */
  public OnlinePlayerItem clear() {
    icon = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.icon.equals("")) {
      output.writeString(1, this.icon);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.icon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
    }
    return size;
  }

  @Override
  public OnlinePlayerItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // 10 = 1 * 8 + 2, field 1 length-delimited. A repeat of it overwrites the earlier value.
        case 10: {
          this.icon = input.readString();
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
