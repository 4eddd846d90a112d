/*
 * Defines four nano protobuf message types that declare no fields. Because none of them overrides
 * writeTo or computeSerializedSize, each uses the versions it inherits from MessageNano. Each
 * mergeFrom only walks the input and skips every field until the end tag. Each type offers
 * emptyArray(), a lazily built zero-length array shared by all callers, and its constructor runs
 * clear() so a fresh instance starts with no cached size.
 */
package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the AnchorRoomExt calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface AnchorRoomExt {
  public static final class EndLiveReq extends MessageNano {
    /**
     * Holds the shared zero-length array. It is volatile so that a thread which sees it as
     * non-null also sees the finished array under the double-checked locking in emptyArray().
     */
    private static volatile EndLiveReq[] cachedEmpty;

    /**
     * Returns the same zero-length array on every call. The null check is repeated inside the lock
     * so that two threads racing on first use still create only one array.
     */
    public static EndLiveReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EndLiveReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public EndLiveReq() {
      clear();
    }

    public EndLiveReq clear() {
      // -1 marks the serialized size as not yet computed, so the next getCachedSize call computes
      // it afresh.
      cachedSize = -1;
      return this;
    }

    @Override
    public EndLiveReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of input, which ends the parse.
          case 0:
            return this;
          default:
            // Every tag lands here because the message has no fields. parseUnknownField skips the
            // field's bytes and returns false on an end-group tag, which also stops the parse.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Laid out exactly like EndLiveReq: it has no fields, so parsing discards whatever the input
   * holds.
   */
  public static final class EndLiveRes extends MessageNano {
    private static volatile EndLiveRes[] cachedEmpty;

    public static EndLiveRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EndLiveRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public EndLiveRes() {
      clear();
    }

    public EndLiveRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EndLiveRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Another field-less message; every field in its payload is skipped on read.
   */
  public static final class GetAnchorRoomTopRankRes extends MessageNano {
    private static volatile GetAnchorRoomTopRankRes[] cachedEmpty;

    public static GetAnchorRoomTopRankRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GetAnchorRoomTopRankRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public GetAnchorRoomTopRankRes() {
      clear();
    }

    public GetAnchorRoomTopRankRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetAnchorRoomTopRankRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class LiveEndPush extends MessageNano {
    private static volatile LiveEndPush[] cachedEmpty;

    public static LiveEndPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LiveEndPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    public LiveEndPush() {
      clear();
    }

    public LiveEndPush clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Reading a push into this type consumes its bytes but keeps none of their content.
     */
    @Override
    public LiveEndPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
}
