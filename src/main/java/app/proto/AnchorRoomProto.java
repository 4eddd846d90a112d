/*
 * Declares a pair of field-less messages for ending a live session, a request and a response. Both
 * only reset the cached size on clear and defer writing and sizing to the base class. They read by
 * skipping each field until the input ends, so their wire form is empty and incoming data is
 * dropped.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface AnchorRoomProto {

  final class EndLiveRequest extends MessageNano {
    /**
     * Lazily created shared empty array; volatile plus the recheck inside the lock lets only one
     * instance be stored.
     */
    private static volatile EndLiveRequest[] emptyArray;
    public static EndLiveRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EndLiveRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public EndLiveRequest() {
      clear();
    }
    public EndLiveRequest clear() {
      // Stale-size marker; the next size query recomputes from the base class.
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
    public EndLiveRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          // Zero from readTag means end of input and is the normal return.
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

  final class EndLiveResponse extends MessageNano {
    /**
     * Shared empty array for the response type, built the same lazy way.
     */
    private static volatile EndLiveResponse[] emptyArray;
    public static EndLiveResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EndLiveResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public EndLiveResponse() {
      clear();
    }
    public EndLiveResponse clear() {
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
    public EndLiveResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Any field in a response is skipped by its wire type; false, returned on an end-group
          // tag, ends the read.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
