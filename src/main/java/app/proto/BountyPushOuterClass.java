package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface BountyPushOuterClass {

  class BountyConfig extends MessageNano {
    private static volatile BountyConfig[] emptyArray;
    public static BountyConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BountyConfig[0];
          }
        }
      }
      return emptyArray;
    }
    public int duration;
    public String imagePath;
    public int durationMinutes;
    public long id;
    public BountyConfig() {
      clear();
    }
    public BountyConfig clear() {
      this.duration = 0;
      this.imagePath = "";
      this.durationMinutes = 0;
      id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.duration != 0) {
        output.writeInt32(1, this.duration);
      }
      if (!this.imagePath.equals("")) {
        output.writeString(2, this.imagePath);
      }
      if (this.durationMinutes != 0) {
        output.writeInt32(3, this.durationMinutes);
      }
      if (this.id != 0L) {
        output.writeInt64(4, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.duration);
      }
      if (!this.imagePath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.imagePath);
      }
      if (this.durationMinutes != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.durationMinutes);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.id);
      }
      return size;
    }
    @Override
    public BountyConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.duration = input.readInt32();
          break;
        case 18:
          this.imagePath = input.readString();
          break;
        case 24:
          this.durationMinutes = input.readInt32();
          break;
          case 32: {
            this.id = input.readInt64();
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

  final class BountyInfo extends MessageNano {
    private static volatile BountyInfo[] emptyArray;
    public static BountyInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BountyInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long id;
    public int status;
    public String title;
    public String content;
    public long startTime;
    public long configId;
    public String reward;
    public int playerCount;
    public String iconUrl;
    public long userId;
    public long gameId;
    public int level;
    public String remark;
    public BountyInfo() {
      clear();
    }
    public BountyInfo clear() {
      this.id = 0L;
      this.status = 0;
      this.title = "";
      this.content = "";
      this.startTime = 0L;
      this.configId = 0L;
      this.reward = "";
      this.playerCount = 0;
      this.iconUrl = "";
      this.userId = 0L;
      this.gameId = 0L;
      this.level = 0;
      this.remark = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (!this.title.equals("")) {
        output.writeString(3, this.title);
      }
      if (!this.content.equals("")) {
        output.writeString(4, this.content);
      }
      if (this.startTime != 0L) {
        output.writeInt64(5, this.startTime);
      }
      if (this.configId != 0L) {
        output.writeInt64(6, this.configId);
      }
      if (!this.reward.equals("")) {
        output.writeString(7, this.reward);
      }
      if (this.playerCount != 0) {
        output.writeInt32(8, this.playerCount);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(9, this.iconUrl);
      }
      if (this.userId != 0L) {
        output.writeInt64(10, this.userId);
      }
      if (this.gameId != 0L) {
        output.writeInt64(11, this.gameId);
      }
      if (this.level != 0) {
        output.writeInt32(12, this.level);
      }
      if (!this.remark.equals("")) {
        output.writeString(13, this.remark);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.content);
      }
      if (this.startTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.startTime);
      }
      if (this.configId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.configId);
      }
      if (!this.reward.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.reward);
      }
      if (this.playerCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.playerCount);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.iconUrl);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(10, this.userId);
      }
      if (this.gameId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(11, this.gameId);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.level);
      }
      if (!this.remark.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.remark);
      }
      return size;
    }
    @Override
    public BountyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.id = input.readInt64();
          break;
        case 16:
          this.status = input.readInt32();
          break;
        case 26:
          this.title = input.readString();
          break;
        case 34:
          this.content = input.readString();
          break;
        case 40:
          this.startTime = input.readInt64();
          break;
        case 48:
          this.configId = input.readInt64();
          break;
        case 58:
          this.reward = input.readString();
          break;
        case 64:
          this.playerCount = input.readInt32();
          break;
        case 74:
          this.iconUrl = input.readString();
          break;
        case 80:
          this.userId = input.readInt64();
          break;
        case 88:
          this.gameId = input.readInt64();
          break;
        case 96:
          this.level = input.readInt32();
          break;
        case 106:
          this.remark = input.readString();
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

  final class PlayerBountyInfo extends MessageNano {
    private static volatile PlayerBountyInfo[] emptyArray;
    public static PlayerBountyInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerBountyInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public BountyInfo info;
    public PlayerBountyInfo() {
      clear();
    }
    public PlayerBountyInfo clear() {
      this.info = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      return size;
    }
    @Override
    public PlayerBountyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.info == null) {
            this.info = new BountyInfo();
          }
          input.readMessage(this.info);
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
