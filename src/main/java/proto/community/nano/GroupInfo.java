package proto.community.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class GroupInfo extends MessageNano {
  private static volatile GroupInfo[] cachedEmpty;

  public static GroupInfo[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GroupInfo[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String baseDetail;
  public int memberCount;
  public int trendCount;

  public GroupInfo() {
    clear();
  }

  public GroupInfo clear() {
    baseDetail = "";
    memberCount = 0;
    trendCount = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.baseDetail.equals("")) {
      output.writeString(1, this.baseDetail);
    }
    if (this.memberCount != 0) {
      output.writeInt32(2, this.memberCount);
    }
    if (this.trendCount != 0) {
      output.writeInt32(3, this.trendCount);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.baseDetail.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.baseDetail);
    }
    if (this.memberCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.memberCount);
    }
    if (this.trendCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.trendCount);
    }
    return size;
  }

  @Override
  public GroupInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.baseDetail = input.readString();
          break;
        }
        case 16: {
          this.memberCount = input.readInt32();
          break;
        }
        case 24: {
          this.trendCount = input.readInt32();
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
