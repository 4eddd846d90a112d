/*
 * The Effect call's response, as a nano protobuf message with no fields. Parsing consumes and
 * discards every field it meets and stops at end of input or at an end-group tag. Serializing
 * writes only what MessageNano produces by default. emptyArray gives every caller the same
 * zero-length array, created once under InternalNano's lock.
 */
package proto.data.effect;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the Effect call; fields numbered in declaration order.
 */
public final class EffectRes extends MessageNano {
  private static volatile EffectRes[] cachedEmpty;

  public static EffectRes[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new EffectRes[0];
        }
      }
    }
    return cachedEmpty;
  }

  public EffectRes() {
    clear();
  }

  public EffectRes clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public EffectRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
