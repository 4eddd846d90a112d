/*
 * Defines the EntranceRank nano message with two int32 varints: rank as field 1 (tag 8) and credit
 * as field 2 (tag 16). Zero is both the default and the value left unwritten, so a rank of 0 and a
 * missing rank read back the same after mergeFrom.
 */
package proto.activity;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the ActivityResponses calls and pushes. Each message holds the fields
 * that the app reads or writes, numbered in declaration order.
 */
public interface ActivityResponses {
  public static final class EntranceRank extends MessageNano {
    private static volatile EntranceRank[] cachedEmpty;

    public static EntranceRank[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EntranceRank[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int rank;
    public int credit;

    public EntranceRank() {
      clear();
    }

    public EntranceRank clear() {
      rank = 0;
      credit = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // int32 is written as a plain varint. Values 1 to 127 take one byte, but a negative value is
      // sign-extended to 10 bytes, so a credit of -1 costs 11 bytes with its tag.
      if (this.rank != 0) {
        output.writeInt32(1, this.rank);
      }
      if (this.credit != 0) {
        output.writeInt32(2, this.credit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.rank);
      }
      if (this.credit != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.credit);
      }
      return size;
    }

    @Override
    public EntranceRank mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 shifted left three bits with wire type 0 (varint); tag 16 is field 2
          // built the same way.
          case 8: {
            this.rank = input.readInt32();
            break;
          }
          case 16: {
            this.credit = input.readInt32();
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
