package proto.api.order;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class SkillInfo extends MessageNano {
  private static volatile SkillInfo[] cachedEmpty;

  public static SkillInfo[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new SkillInfo[0];
        }
      }
    }
    return cachedEmpty;
  }

  public int skillId;
  public int status;
  public int orderCount;
  public int billState;

  public SkillInfo() {
    clear();
  }

  public SkillInfo clear() {
    skillId = 0;
    status = 0;
    orderCount = 0;
    billState = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.skillId != 0) {
      output.writeInt32(1, this.skillId);
    }
    if (this.status != 0) {
      output.writeInt32(2, this.status);
    }
    if (this.orderCount != 0) {
      output.writeInt32(3, this.orderCount);
    }
    if (this.billState != 0) {
      output.writeInt32(4, this.billState);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.skillId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
    }
    if (this.status != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
    }
    if (this.orderCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.orderCount);
    }
    if (this.billState != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.billState);
    }
    return size;
  }

  @Override
  public SkillInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.skillId = input.readInt32();
          break;
        }
        case 16: {
          this.status = input.readInt32();
          break;
        }
        case 24: {
          this.orderCount = input.readInt32();
          break;
        }
        case 32: {
          this.billState = input.readInt32();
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
