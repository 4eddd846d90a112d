package proto.hall.msg;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class HallNavItem extends MessageNano {
  private static volatile HallNavItem[] cachedEmpty;

  public static HallNavItem[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new HallNavItem[0];
        }
      }
    }
    return cachedEmpty;
  }

  public boolean isDefault;
  public int navId;

  public HallNavItem() {
    clear();
  }

  public HallNavItem clear() {
    isDefault = false;
    navId = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.isDefault) {
      output.writeBool(1, this.isDefault);
    }
    if (this.navId != 0) {
      output.writeInt32(2, this.navId);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.isDefault) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.isDefault);
    }
    if (this.navId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.navId);
    }
    return size;
  }

  @Override
  public HallNavItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.isDefault = input.readBool();
          break;
        }
        case 16: {
          this.navId = input.readInt32();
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
