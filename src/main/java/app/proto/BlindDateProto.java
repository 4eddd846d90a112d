/*
 * Declares eight messages with no fields of their own, in request and response pairs for
 * attending, fetching info, fetching a resource configuration and uploading a result image. Each
 * follows one pattern: construction calls clear, which only marks the cached size stale. writeTo
 * and computeSerializedSize defer to the base class, so a fresh instance encodes to zero bytes.
 * mergeFrom loops over tags, skipping each field by wire type, until readTag returns zero or an
 * end-group tag ends it, so incoming fields are consumed and discarded.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface BlindDateProto {

  final class AttendReq extends MessageNano {
    /**
     * Per-type empty array, made on first call; volatile and the check inside the lock stop two
     * threads from each publishing their own.
     */
    private static volatile AttendReq[] emptyArray;
    public static AttendReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AttendReq[0];
          }
        }
      }
      return emptyArray;
    }
    public AttendReq() {
      clear();
    }
    public AttendReq clear() {
      // Stale-size marker; recomputing later yields the base class size alone.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Nothing of this type's own is written, and the base class adds nothing either, so the
      // output is empty.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public AttendReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A zero tag from readTag signals end of input and returns the instance.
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
   * Response to AttendReq with the same empty layout; parsing fills nothing.
   */
  final class AttendRsp extends MessageNano {
    private static volatile AttendRsp[] emptyArray;
    public static AttendRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AttendRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public AttendRsp() {
      // The constructor clears so the cached size starts stale, as in every type here.
      clear();
    }
    public AttendRsp clear() {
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
    public AttendRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            // false from parseUnknownField, given on an end-group tag, ends the merge early.
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Info request that carries no fields; its serialized form is empty.
   */
  final class BlindDateInfoReq extends MessageNano {
    private static volatile BlindDateInfoReq[] emptyArray;
    public static BlindDateInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BlindDateInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public BlindDateInfoReq() {
      clear();
    }
    public BlindDateInfoReq clear() {
      // No fields to reset, so clearing touches only the cached size.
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
    public BlindDateInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads until end of input; each skipped field still advances the position, so each pass
      // consumes input.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Unknown-field skipping is the only work done for a real tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Info response; any fields the bytes carry are skipped, not stored.
   */
  final class BlindDateInfoRsp extends MessageNano {
    private static volatile BlindDateInfoRsp[] emptyArray;
    public static BlindDateInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BlindDateInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public BlindDateInfoRsp() {
      clear();
    }
    public BlindDateInfoRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Size is the base class result only, since no fields add to it.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public BlindDateInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Request for a resource configuration, with no fields of its own.
   */
  final class GetBlindDateResConfReq extends MessageNano {
    private static volatile GetBlindDateResConfReq[] emptyArray;
    public static GetBlindDateResConfReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBlindDateResConfReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetBlindDateResConfReq() {
      clear();
    }
    public GetBlindDateResConfReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Must stay in step with writeTo; both defer entirely to the base class.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetBlindDateResConfReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Every nonzero tag reaches this branch, as no field cases exist.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Configuration response that, as declared, keeps nothing from the parsed bytes.
   */
  final class GetBlindDateResConfRsp extends MessageNano {
    private static volatile GetBlindDateResConfRsp[] emptyArray;
    public static GetBlindDateResConfRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetBlindDateResConfRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetBlindDateResConfRsp() {
      clear();
    }
    public GetBlindDateResConfRsp clear() {
      // Resets the cached size so a later size query is recomputed.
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
    public GetBlindDateResConfRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Any field is skipped rather than stored; an end-group tag stops the read.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Upload request with no fields, so writing it emits no bytes.
   */
  final class UploadResultImgReq extends MessageNano {
    private static volatile UploadResultImgReq[] emptyArray;
    public static UploadResultImgReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UploadResultImgReq[0];
          }
        }
      }
      return emptyArray;
    }
    public UploadResultImgReq() {
      clear();
    }
    public UploadResultImgReq clear() {
      // With no fields, clearing only resets the cached size marker.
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
    public UploadResultImgReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns zero at end of input, the usual exit from the loop.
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
   * Upload response, parsed by skipping every field until the input ends.
   */
  final class UploadResultImgRsp extends MessageNano {
    private static volatile UploadResultImgRsp[] emptyArray;
    public static UploadResultImgRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UploadResultImgRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public UploadResultImgRsp() {
      clear();
    }
    public UploadResultImgRsp clear() {
      // Stale-size marker, also reached through the constructor.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes nothing beyond what the base class writes.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public UploadResultImgRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Skips by wire type; an end-group tag makes this false and ends the read.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
