/*
 * Carries one boolean flag as field 1 of a protobuf nano request and converts it to and from wire
 * bytes. The flag is written only when true, so a false flag and an absent one decode the same
 * way.
 */
package pb.nano.friend;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request message of the GetUserIMPaySetting call; fields numbered in declaration order.
 */
public final class GetUserIMPaySettingReq extends MessageNano {
  private static volatile GetUserIMPaySettingReq[] cachedEmpty;

  /**
   * Returns one shared zero-length array, created at most once under the nano library's global
   * lazy-init lock.
   */
  public static GetUserIMPaySettingReq[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new GetUserIMPaySettingReq[0];
        }
      }
    }
    return cachedEmpty;
  }

  public boolean refresh;

  public GetUserIMPaySettingReq() {
    clear();
  }

  public GetUserIMPaySettingReq clear() {
    refresh = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.refresh) {
      output.writeBool(1, this.refresh);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A true bool costs two bytes here, one tag byte and one value byte, which matches what
    // writeTo emits.
    if (this.refresh) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, this.refresh);
    }
    return size;
  }

  @Override
  public GetUserIMPaySettingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.refresh = input.readBool();
          break;
        }
        default:
          // Unknown or mis-typed fields are skipped; a false return means an end-group tag, which
          // ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
