package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface CakeRainProto {

  /**
   * The same message as RocketDropAwardPush, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class CakeRainPush extends proto.cake.CakeRewardData.RocketDropAwardPush {
    private static volatile CakeRainPush[] cachedEmpty;

    public static CakeRainPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CakeRainPush[0];
          }
        }
      }
      return cachedEmpty;
    }
  }
}
