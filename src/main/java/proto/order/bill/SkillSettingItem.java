/*
 * Message class that declares no fields. mergeFrom reads and discards every field until end of
 * input, and writing and sizing come from MessageNano.
 */
package proto.order.bill;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class SkillSettingItem extends MessageNano {
  /**
   * Shared zero-length array, lazily created once under the lock.
   */
  private static volatile SkillSettingItem[] cachedEmpty;

  public static SkillSettingItem[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new SkillSettingItem[0];
        }
      }
    }
    return cachedEmpty;
  }

  public SkillSettingItem() {
    clear();
  }

  public SkillSettingItem clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public SkillSettingItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Only an end-group tag ends parsing early; all other fields are skipped.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
