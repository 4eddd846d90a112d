/*
 * Defines two protobuf-nano messages, a request and a response, neither with any declared field.
 * Their writeTo and computeSerializedSize defer entirely to the base class, and mergeFrom hands
 * every tag to parseUnknownField. A fresh instance therefore serializes to zero bytes, and any
 * fields a peer sends are skipped or kept but never exposed as members.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface MaintainProto {

  /**
   * Has no fields, so the message's type alone is what a caller passes on.
   */
  final class MaintainRequest extends MessageNano {
    private static volatile MaintainRequest[] emptyArray;
    public static MaintainRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MaintainRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public MaintainRequest() {
      clear();
    }
    /**
     * There are no fields to reset, so clear only marks the cached size as unknown.
     */
    public MaintainRequest clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // With no fields of its own, the size is whatever the base class counts for kept unknown
      // fields, which is 0 for a fresh instance.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public MaintainRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // No tag is known here, so every field in the input takes this path. The loop still runs
          // to end of input, so the whole buffer is consumed.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Same shape as the request. Decoding any reply into it succeeds, but none of the reply's
   * content becomes readable through members.
   */
  final class MaintainResponse extends MessageNano {
    private static volatile MaintainResponse[] emptyArray;
    public static MaintainResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MaintainResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public MaintainResponse() {
      clear();
    }
    public MaintainResponse clear() {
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
    public MaintainResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // A false return means an end-group tag was met, which ends this message early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
