package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the AnchorLiveExt calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface AnchorLiveExt {
  public static final class EndLiveRes extends MessageNano {
    private static volatile EndLiveRes[] cachedEmpty;

    public static EndLiveRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EndLiveRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long anchorId;
    public int totalPlayerNum;
    public int totalPayPlayerNum;
    public RankPlayer[] players;
    public long totalScore;
    public long liveTime;

    public EndLiveRes() {
      clear();
    }

    public EndLiveRes clear() {
      anchorId = 0L;
      totalPlayerNum = 0;
      totalPayPlayerNum = 0;
      players = RankPlayer.emptyArray();
      totalScore = 0L;
      liveTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.anchorId != 0L) {
        output.writeInt64(1, this.anchorId);
      }
      if (this.totalPlayerNum != 0) {
        output.writeInt32(2, this.totalPlayerNum);
      }
      if (this.totalPayPlayerNum != 0) {
        output.writeInt32(3, this.totalPayPlayerNum);
      }
      for (RankPlayer player : this.players) {
        output.writeMessage(4, player);
      }
      if (this.totalScore != 0L) {
        output.writeInt64(5, this.totalScore);
      }
      if (this.liveTime != 0L) {
        output.writeInt64(6, this.liveTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.anchorId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.anchorId);
      }
      if (this.totalPlayerNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.totalPlayerNum);
      }
      if (this.totalPayPlayerNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.totalPayPlayerNum);
      }
      for (RankPlayer player : this.players) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, player);
      }
      if (this.totalScore != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.totalScore);
      }
      if (this.liveTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.liveTime);
      }
      return size;
    }

    @Override
    public EndLiveRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.anchorId = input.readInt64();
            break;
          }
          case 16: {
            this.totalPlayerNum = input.readInt32();
            break;
          }
          case 24: {
            this.totalPayPlayerNum = input.readInt32();
            break;
          }
          case 34: {
            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            RankPlayer[] merged = java.util.Arrays.copyOf(this.players, this.players.length + length);
            for (int i = this.players.length; i < merged.length; i++) {
              merged[i] = new RankPlayer();
              input.readMessage(merged[i]);
              if (i < merged.length - 1) {
                input.readTag();
              }
            }
            this.players = merged;
            break;
          }
          case 40: {
            this.totalScore = input.readInt64();
            break;
          }
          case 48: {
            this.liveTime = input.readInt64();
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

    public static EndLiveRes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EndLiveRes(), data);
    }
  }

  public static final class RankPlayer extends MessageNano {
    private static volatile RankPlayer[] cachedEmpty;

    public static RankPlayer[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankPlayer[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String name;
    public long type;
    public String icon;
    public long score;

    public RankPlayer() {
      clear();
    }

    public RankPlayer clear() {
      name = "";
      type = 0L;
      icon = "";
      score = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.type != 0L) {
        output.writeInt64(2, this.type);
      }
      if (!this.icon.equals("")) {
        output.writeString(3, this.icon);
      }
      if (this.score != 0L) {
        output.writeInt64(4, this.score);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.type != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.type);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
      }
      if (this.score != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.score);
      }
      return size;
    }

    @Override
    public RankPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.name = input.readString();
            break;
          }
          case 16: {
            this.type = input.readInt64();
            break;
          }
          case 26: {
            this.icon = input.readString();
            break;
          }
          case 32: {
            this.score = input.readInt64();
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
}
