/*
 * Carries no fields, so MessageNano's inherited writeTo and computeSerializedSize serve as-is,
 * while mergeFrom steps through the input, dropping each field it reads.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response message of the CreateOrUpdateGroup call; fields numbered in declaration order.
 */
public final class CreateOrUpdateGroupRsp extends MessageNano {
  private static volatile CreateOrUpdateGroupRsp[] cachedEmpty;

  /**
   * Double-checked lazy initialization on the library's shared lock so every caller receives the
   * same zero-length array.
   */
  public static CreateOrUpdateGroupRsp[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new CreateOrUpdateGroupRsp[0];
        }
      }
    }
    return cachedEmpty;
  }

  public CreateOrUpdateGroupRsp() {
    clear();
  }

  public CreateOrUpdateGroupRsp clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public CreateOrUpdateGroupRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Every nonzero tag falls to the default branch and is skipped; parsing stops at tag 0 or when
    // an end-group tag makes parseUnknownField return false.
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
