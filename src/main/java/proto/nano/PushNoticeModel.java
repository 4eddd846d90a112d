package proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the PushNoticeModel calls and pushes. Each message holds the fields
 * that the app reads or writes, numbered in declaration order.
 */
public interface PushNoticeModel {
  /**
   * The same message as Notice, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class NoticeInfo extends app.proto.SystemProto.Notice {
    private static volatile NoticeInfo[] cachedEmpty;

    public static NoticeInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NoticeInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }
}
