/*
 * Declares two protobuf messages that carry no fields. Each serializes to zero bytes. Parsing
 * walks the input and skips every field until the input ends or an end-group tag appears. Each
 * static emptyArray() returns a shared zero-length array, built once under the library's lazy-init
 * lock.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface RelationProto {

  final class FansInfo extends MessageNano {
    private static volatile FansInfo[] emptyArray;
    /**
     * Double-checked locking: the volatile read avoids the lock once the array is set, and the
     * inner check stops a second thread from replacing it.
     */
    public static FansInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FansInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public FansInfo() {
      clear();
    }
    public FansInfo clear() {
      // Setting the cached size to -1 makes a later getSerializedSize recompute rather than reuse
      // a stale value.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public FansInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Fields read here are discarded rather than kept, so a parsed instance re-serializes to
          // zero bytes whatever the input held.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class UserBlackListRes extends MessageNano {
    private static volatile UserBlackListRes[] emptyArray;
    public static UserBlackListRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserBlackListRes[0];
          }
        }
      }
      return emptyArray;
    }
    public UserBlackListRes() {
      clear();
    }
    public UserBlackListRes clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public UserBlackListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // A false return ends the merge early and leaves the stream just past the tag that
          // stopped it.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
