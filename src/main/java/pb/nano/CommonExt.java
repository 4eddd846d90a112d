package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the CommonExt calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface CommonExt {
  public static final class Effect extends MessageNano {
    private static volatile Effect[] cachedEmpty;

    public static Effect[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Effect[0];
          }
        }
      }
      return cachedEmpty;
    }

    public Effect() {
      clear();
    }

    public Effect clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public Effect mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  /**
   * The same message as EffectConfig, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class EffectConfig extends proto.model.HallModels.EffectConfig {
    private static volatile EffectConfig[] cachedEmpty;

    public static EffectConfig[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EffectConfig[0];
          }
        }
      }
      return cachedEmpty;
    }
  }
}
