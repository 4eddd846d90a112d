/*
 * Acts as an empty message: nothing is decoded into fields, and the only state kept is the size
 * cache that clear resets.
 */
package proto.nano.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the PublishPermission call; fields numbered in declaration order.
 */
public final class PublishPermissionReq extends MessageNano {
  private static volatile PublishPermissionReq[] cachedEmpty;

  /**
   * Double-checked locking: the outer check skips the lock once the array is set, the inner one
   * stops a second assignment.
   */
  public static PublishPermissionReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new PublishPermissionReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public PublishPermissionReq() {
    clear();
  }

  public PublishPermissionReq clear() {
    cachedSize = -1;
    return this;
  }

  @Override
  public PublishPermissionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Skips tag 32, a varint in field 4, and loops; an end-group tag returns false here.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
