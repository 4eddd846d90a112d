/*
 * Holds two nano protobuf messages for rank data, both built on the library's MessageNano base.
 * RankItem declares no fields, so decoding one consumes its input but keeps nothing, and it
 * encodes to zero bytes. RoomRankEntry keeps a rank number as field 1 and an icon string as field
 * 2. In each type, clear() restores the defaults and marks the cached size stale, and writeTo and
 * computeSerializedSize skip the same default values, because the library sizes the output with
 * one and fills it with the other.
 */
package proto.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the RankData calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface RankData {
  public static final class RankItem extends MessageNano {
    private static volatile RankItem[] cachedEmpty;

    /**
     * Double-checked lazy init under the library's shared lock. The volatile read lets later calls
     * skip the lock. A zero-length array holds nothing that can change, so one instance can serve
     * every caller as an empty repeated field.
     */
    public static RankItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RankItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public RankItem() {
      clear();
    }

    public RankItem clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Reads tags until readTag() returns 0 at the end of input. With no known fields,
     * parseUnknownField skips each one; it returns false on an end-group tag, which ends the read
     * there.
     */
    @Override
    public RankItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static class RoomRankEntry extends MessageNano {
    private static volatile RoomRankEntry[] cachedEmpty;

    public static RoomRankEntry[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new RoomRankEntry[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int rank;
    public String icon;

    public RoomRankEntry() {
      clear();
    }

    public RoomRankEntry clear() {
      rank = 0;
      icon = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Defaults are left out, so rank 0 and an empty icon write nothing. With rank 5 and icon
     * "a.png" the output is tag 8 and one varint byte, then tag 18, a length byte and five
     * characters: 9 bytes in all.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rank != 0) {
        output.writeInt32(1, this.rank);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rank);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      return size;
    }

    @Override
    public RoomRankEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.rank = input.readInt32();
            break;
          }
          case 18: {
            this.icon = input.readString();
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
