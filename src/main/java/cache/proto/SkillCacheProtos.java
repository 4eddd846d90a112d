package cache.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface SkillCacheProtos {

  final class BillPlayerSkillCheckCache extends MessageNano {
    private static volatile BillPlayerSkillCheckCache[] emptyArray;
    public static BillPlayerSkillCheckCache[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillPlayerSkillCheckCache[0];
          }
        }
      }
      return emptyArray;
    }
    public SkillInfo skillInfo;
    public BillPlayerSkillCheckCache() {
      clear();
    }
    public BillPlayerSkillCheckCache clear() {
      this.skillInfo = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skillInfo != null) {
        output.writeMessage(1, this.skillInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skillInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.skillInfo);
      }
      return size;
    }
    @Override
    public BillPlayerSkillCheckCache mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.skillInfo == null) {
            this.skillInfo = new SkillInfo();
          }
          input.readMessage(this.skillInfo);
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    public static BillPlayerSkillCheckCache parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BillPlayerSkillCheckCache(), data);
    }
  }

  final class SkillInfo extends MessageNano {
    private static volatile SkillInfo[] emptyArray;
    public static SkillInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkillInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int skillType;
    public SkillInfo() {
      clear();
    }
    public SkillInfo clear() {
      this.skillType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skillType != 0) {
        output.writeInt32(1, this.skillType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skillType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillType);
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
        case 8:
          this.skillType = input.readInt32();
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
}
