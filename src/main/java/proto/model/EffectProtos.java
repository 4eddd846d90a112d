/*
 * Declares EffectConfig, a nano protobuf message with no fields. It shares its simple name with
 * HallModels.EffectConfig, which does carry fields, so the import or qualified name decides which
 * one a caller gets.
 */
package proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the EffectProtos calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface EffectProtos {
  public static final class EffectConfig extends MessageNano {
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

    public EffectConfig() {
      clear();
    }

    /**
     * Clearing only resets the size cache; the serialized form stays empty whatever was parsed.
     */
    public EffectConfig clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EffectConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // Every tag other than 0 is skipped. parseUnknownField returns false at an end-group
            // tag, which ends the read early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
