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
    public String players;

    public EndLiveRes() {
      clear();
    }

    public EndLiveRes clear() {
      anchorId = 0L;
      totalPlayerNum = 0;
      totalPayPlayerNum = 0;
      players = "";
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
      if (!this.players.equals("")) {
        output.writeString(4, this.players);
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
      if (!this.players.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.players);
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
            this.players = input.readString();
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

    public RankPlayer() {
      clear();
    }

    public RankPlayer clear() {
      name = "";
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
