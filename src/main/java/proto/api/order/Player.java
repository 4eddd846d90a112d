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
public final class Player extends MessageNano {
  private static volatile Player[] cachedEmpty;

  public static Player[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new Player[0];
        }
      }
    }
    return cachedEmpty;
  }

  public proto.api.order.SkillInfo[] skills;

  public Player() {
    clear();
  }

  public Player clear() {
    skills = proto.api.order.SkillInfo.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.skills != null && this.skills.length > 0) {
      for (int i = 0; i < this.skills.length; i++) {
        proto.api.order.SkillInfo element = this.skills[i];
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
    if (this.skills != null && this.skills.length > 0) {
      for (int i = 0; i < this.skills.length; i++) {
        proto.api.order.SkillInfo element = this.skills[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    return size;
  }

  @Override
  public Player mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int offset = this.skills == null ? 0 : this.skills.length;
          proto.api.order.SkillInfo[] next = new proto.api.order.SkillInfo[offset + count];
          if (offset != 0) {
            System.arraycopy(this.skills, 0, next, 0, offset);
          }
          for (; offset < next.length - 1; offset++) {
            next[offset] = new proto.api.order.SkillInfo();
            input.readMessage(next[offset]);
            input.readTag();
          }
          next[offset] = new proto.api.order.SkillInfo();
          input.readMessage(next[offset]);
          this.skills = next;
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
