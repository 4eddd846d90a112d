package proto.community.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class Trend extends MessageNano {
  private static volatile Trend[] cachedEmpty;

  public static Trend[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new Trend[0];
        }
      }
    }
    return cachedEmpty;
  }

  public String content;
  public proto.community.nano.Player player;
  public proto.community.nano.Media[] medias;
  public long id;
  public boolean isLike;
  public int shareCount;
  public int likeCount;

  public Trend() {
    clear();
  }

  public Trend clear() {
    content = "";
    player = null;
    medias = proto.community.nano.Media.emptyArray();
    id = 0L;
    isLike = false;
    shareCount = 0;
    likeCount = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.content.equals("")) {
      output.writeString(1, this.content);
    }
    if (this.player != null) {
      output.writeMessage(2, this.player);
    }
    if (this.medias != null && this.medias.length > 0) {
      for (int i = 0; i < this.medias.length; i++) {
        proto.community.nano.Media element = this.medias[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (this.id != 0L) {
      output.writeInt64(4, this.id);
    }
    if (this.isLike) {
      output.writeBool(5, this.isLike);
    }
    if (this.shareCount != 0) {
      output.writeInt32(6, this.shareCount);
    }
    if (this.likeCount != 0) {
      output.writeInt32(7, this.likeCount);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.content.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
    }
    if (this.player != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.player);
    }
    if (this.medias != null && this.medias.length > 0) {
      for (int i = 0; i < this.medias.length; i++) {
        proto.community.nano.Media element = this.medias[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if (this.id != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, this.id);
    }
    if (this.isLike) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, this.isLike);
    }
    if (this.shareCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.shareCount);
    }
    if (this.likeCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.likeCount);
    }
    return size;
  }

  @Override
  public Trend mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.content = input.readString();
          break;
        }
        case 18: {
          if (this.player == null) {
            this.player = new proto.community.nano.Player();
          }
          input.readMessage(this.player);
          break;
        }
        case 26: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int offset = this.medias == null ? 0 : this.medias.length;
          proto.community.nano.Media[] next = new proto.community.nano.Media[offset + count];
          if (offset != 0) {
            System.arraycopy(this.medias, 0, next, 0, offset);
          }
          for (; offset < next.length - 1; offset++) {
            next[offset] = new proto.community.nano.Media();
            input.readMessage(next[offset]);
            input.readTag();
          }
          next[offset] = new proto.community.nano.Media();
          input.readMessage(next[offset]);
          this.medias = next;
          break;
        }
        case 32: {
          this.id = input.readInt64();
          break;
        }
        case 40: {
          this.isLike = input.readBool();
          break;
        }
        case 48: {
          this.shareCount = input.readInt32();
          break;
        }
        case 56: {
          this.likeCount = input.readInt32();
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

  public static Trend parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Trend(), data);
  }
}
