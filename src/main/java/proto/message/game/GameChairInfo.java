/*
 * Carries one int32 state as protobuf field 1 in the nano runtime. writeTo and
 * computeSerializedSize both skip it when it is zero, so their byte counts agree, and mergeFrom
 * reads it back from tag 8. Because zero is never written, a reader cannot tell a zero state from
 * one that was never set.
 */
package proto.message.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public class GameChairInfo extends MessageNano {
  private static volatile GameChairInfo[] cachedEmpty;

  /**
   * Lazily builds one shared zero-length array under the library's init lock; the volatile field
   * and the second null check stop two threads from each publishing their own array.
   */
  public static GameChairInfo[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GameChairInfo[0];
        }
      }
    }
    return cachedEmpty;
  }

  public int state;

  public GameChairInfo() {
    clear();
  }

  public GameChairInfo clear() {
    state = 0;
    // Setting cachedSize to -1 makes the next size query recompute instead of reusing a length
    // from before the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.state != 0) {
      output.writeInt32(1, this.state);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.state != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.state);
    }
    return size;
  }

  @Override
  public GameChairInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint.
        case 8: {
          this.state = input.readInt32();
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
