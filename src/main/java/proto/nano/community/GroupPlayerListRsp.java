/*
 * Carries no fields, so serialization uses MessageNano's inherited methods and mergeFrom merely
 * skips over every field it reads.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the GroupPlayerList call; fields numbered in declaration order.
 */
public final class GroupPlayerListRsp extends MessageNano {
  private static volatile GroupPlayerListRsp[] cachedEmpty;

  /**
   * Lazily builds one zero-length array, rechecking inside the lock so two threads racing on the
   * first call store only one.
   */
  public static GroupPlayerListRsp[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GroupPlayerListRsp[0];
        }
      }
    }
    return cachedEmpty;
  }

  public GroupPlayerListRsp() {
    clear();
  }

  public GroupPlayerListRsp clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public GroupPlayerListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Every incoming field is skipped through parseUnknownField; parsing returns at tag 0 or when
    // an end-group tag is reached.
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
