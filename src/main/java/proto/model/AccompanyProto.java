/*
 * Defines two nano protobuf messages. AccompanyInfo carries two int32 values, accompanyValue on
 * field 1 and rankCount on field 2. AccompanyRankResp declares no fields and skips whatever it
 * reads. In AccompanyInfo, writeTo, computeSerializedSize and mergeFrom must agree on field
 * numbers, wire types and the rule that a zero value is left off the wire.
 */
package proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the AccompanyProto calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface AccompanyProto {
  public static final class AccompanyInfo extends MessageNano {
    /**
     * One zero-length array is shared by every caller of emptyArray. It is volatile so that a
     * thread which sees it non-null also sees it fully built.
     */
    private static volatile AccompanyInfo[] cachedEmpty;

    public static AccompanyInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock, because another thread may have created the array while
          // this one waited.
          if (cachedEmpty == null) {
            cachedEmpty = new AccompanyInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int accompanyValue;
    public int rankCount;

    public AccompanyInfo() {
      clear();
    }

    public AccompanyInfo clear() {
      accompanyValue = 0;
      rankCount = 0;
      // Resets the size cache so a reused message does not report the size it had before clearing;
      // -1 means not yet computed.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A zero accompanyValue or rankCount is not written, so the reader cannot tell zero from
      // absent and reads both as 0.
      if (this.accompanyValue != 0) {
        output.writeInt32(1, this.accompanyValue);
      }
      if (this.rankCount != 0) {
        output.writeInt32(2, this.rankCount);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.accompanyValue != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.accompanyValue);
      }
      if (this.rankCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.rankCount);
      }
      return size;
    }

    @Override
    public AccompanyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // A tag is the field number times eight plus the wire type: 8 is field 1 varint, 16 is
        // field 2 varint, and 0 means the input has ended.
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.accompanyValue = input.readInt32();
            break;
          }
          case 16: {
            this.rankCount = input.readInt32();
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

  public static final class AccompanyRankResp extends MessageNano {
    private static volatile AccompanyRankResp[] cachedEmpty;

    public static AccompanyRankResp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new AccompanyRankResp[0];
          }
        }
      }
      return cachedEmpty;
    }

    public AccompanyRankResp() {
      clear();
    }

    public AccompanyRankResp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public AccompanyRankResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // With no known fields, every field is skipped. Parsing stops early only when the skip
          // call returns false, as it does at an end-group tag.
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
