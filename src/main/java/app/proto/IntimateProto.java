package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface IntimateProto {

  final class IntimateApply extends MessageNano {
    private static volatile IntimateApply[] emptyArray;
    public static IntimateApply[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateApply[0];
          }
        }
      }
      return emptyArray;
    }
    public long intimateUid;
    public long senderUid;
    public int intimateType;
    public String playerName;
    public String avatarUrl;
    public IntimateApply() {
      clear();
    }
    public IntimateApply clear() {
      this.intimateUid = 0L;
      this.senderUid = 0L;
      this.intimateType = 0;
      this.playerName = "";
      this.avatarUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.intimateUid != 0L) {
        output.writeInt64(1, this.intimateUid);
      }
      if (this.senderUid != 0L) {
        output.writeInt64(2, this.senderUid);
      }
      if (this.intimateType != 0) {
        output.writeInt32(3, this.intimateType);
      }
      if (!this.playerName.equals("")) {
        output.writeString(4, this.playerName);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(5, this.avatarUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.intimateUid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.intimateUid);
      }
      if (this.senderUid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.senderUid);
      }
      if (this.intimateType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.intimateType);
      }
      if (!this.playerName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.playerName);
      }
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.avatarUrl);
      }
      return size;
    }
    @Override
    public IntimateApply mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.intimateUid = input.readInt64();
          break;
        case 16:
          this.senderUid = input.readInt64();
          break;
        case 24:
          this.intimateType = input.readInt32();
          break;
        case 34:
          this.playerName = input.readString();
          break;
        case 42:
          this.avatarUrl = input.readString();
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

  final class IntimateFriend extends MessageNano {
    private static volatile IntimateFriend[] emptyArray;
    public static IntimateFriend[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateFriend[0];
          }
        }
      }
      return emptyArray;
    }
    public long friendId;
    public int intoType;
    public String relationTitle;
    public IntimateFriend() {
      clear();
    }
    public IntimateFriend clear() {
      this.friendId = 0L;
      this.intoType = 0;
      this.relationTitle = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.friendId != 0L) {
        output.writeInt64(1, this.friendId);
      }
      if (this.intoType != 0) {
        output.writeInt32(2, this.intoType);
      }
      if (!this.relationTitle.equals("")) {
        output.writeString(3, this.relationTitle);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
      }
      if (this.intoType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.intoType);
      }
      if (!this.relationTitle.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.relationTitle);
      }
      return size;
    }
    @Override
    public IntimateFriend mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.friendId = input.readInt64();
          break;
        case 16:
          this.intoType = input.readInt32();
          break;
        case 26:
          this.relationTitle = input.readString();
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

  final class IntimateLevel extends MessageNano {
    private static volatile IntimateLevel[] emptyArray;
    public static IntimateLevel[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateLevel[0];
          }
        }
      }
      return emptyArray;
    }
    public long fromId;
    public long toId;
    public String toName;
    public long level;
    public String fromName;
    public IntimateLevel() {
      clear();
    }
    public IntimateLevel clear() {
      this.fromId = 0L;
      this.toId = 0L;
      this.toName = "";
      this.level = 0L;
      this.fromName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.fromId != 0L) {
        output.writeInt64(1, this.fromId);
      }
      if (this.toId != 0L) {
        output.writeInt64(2, this.toId);
      }
      if (!this.toName.equals("")) {
        output.writeString(3, this.toName);
      }
      if (this.level != 0L) {
        output.writeInt64(4, this.level);
      }
      if (!this.fromName.equals("")) {
        output.writeString(5, this.fromName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.fromId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.fromId);
      }
      if (this.toId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.toId);
      }
      if (!this.toName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.toName);
      }
      if (this.level != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.level);
      }
      if (!this.fromName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.fromName);
      }
      return size;
    }
    @Override
    public IntimateLevel mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.fromId = input.readInt64();
          break;
        case 16:
          this.toId = input.readInt64();
          break;
        case 26:
          this.toName = input.readString();
          break;
        case 32:
          this.level = input.readInt64();
          break;
        case 42:
          this.fromName = input.readString();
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

  final class IntimateType extends MessageNano {
    private static volatile IntimateType[] emptyArray;
    public static IntimateType[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateType[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public IntimateType() {
      clear();
    }
    public IntimateType clear() {
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      return size;
    }
    @Override
    public IntimateType mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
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
