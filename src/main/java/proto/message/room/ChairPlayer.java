/*
 * Carries one player id as a protobuf message with a single int64 field, number 1, read back from
 * tag 8 (field 1 as a varint). An id of 0 is left off the wire, so an id of 0 and an absent id
 * read back the same.
 */
package proto.message.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class ChairPlayer extends MessageNano {
  private static volatile ChairPlayer[] cachedEmpty;

  public static ChairPlayer[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new ChairPlayer[0];
        }
      }
    }
    return cachedEmpty;
  }

  /**
   * Signed 64-bit. A negative id is still written and takes 10 varint bytes.
   */
  public long id;

  public ChairPlayer() {
    clear();
  }

  public ChairPlayer clear() {
    id = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // An id of 1 costs 2 bytes: one for tag 8 and one for the value.
    if (this.id != 0L) {
      output.writeInt64(1, this.id);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
    }
    return size;
  }

  @Override
  public ChairPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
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
