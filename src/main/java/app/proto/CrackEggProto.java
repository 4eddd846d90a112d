/*
 * Defines twelve protobuf nano message classes with no fields of their own, nested in one
 * interface so callers reach them as CrackEggProto.X. Each class writes only what its MessageNano
 * base writes. Its mergeFrom reads tags until the input ends or an end-group tag appears, skipping
 * every field it meets, so any payload parses into an empty object. Each class also keeps a lazily
 * built, shared zero-length array of its own type, and resets its cached size whenever it is
 * constructed or cleared.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface CrackEggProto {

  /**
   * Has no fields, so encoding produces only the base class's bytes and decoding discards every
   * field in the input.
   */
  final class CrackEggReq extends MessageNano {
    /**
     * Volatile so that the double-checked lock below publishes a fully built array; a thread that
     * sees a non-null value never takes the lock.
     */
    private static volatile CrackEggReq[] emptyArray;
    /**
     * Returns one shared zero-length array, created on the first call, as the empty value for a
     * repeated field; every later call returns the same instance.
     */
    public static CrackEggReq[] emptyArray() {
      if (emptyArray == null) {
        // Locks on the library-wide lazy-init object, so all message classes share one lock;
        // threads contend for it only until the array exists.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // Checked again inside the lock because another thread may have created the array while
          // this one waited; without this check, two different arrays could be handed out.
          if (emptyArray == null) {
            emptyArray = new CrackEggReq[0];
          }
        }
      }
      return emptyArray;
    }
    public CrackEggReq() {
      // The constructor goes through clear so that the defaults are set in one place only.
      clear();
    }
    public CrackEggReq clear() {
      // -1 marks the size as not yet known, so the next getSerializedSize call recomputes it
      // instead of reusing a stale value.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // There are no fields to emit, so the output holds only what the base writer adds.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Starts from the base size and adds nothing; it must stay in step with writeTo, because the
      // encoder sizes its buffers from this value.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public CrackEggReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Loops until readTag returns 0, which marks the end of the input.
      while (true) {
        // A tag packs the field number and wire type as (number << 3) | type; for example, field 1
        // with varint type reads as 8.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // parseUnknownField skips the field's bytes and returns false only on an end-group tag,
          // which ends this message when it is nested as a group.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Same empty layout as CrackEggReq; parsing bytes 08 05 gives readTag 8, the default branch
   * skips the varint 5, the next readTag gives 0, and the empty message is returned.
   */
  final class CrackEggRsp extends MessageNano {
    private static volatile CrackEggRsp[] emptyArray;
    public static CrackEggRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CrackEggRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public CrackEggRsp() {
      clear();
    }
    /**
     * Returns this, so a reset can be chained straight into mergeFrom or writeTo.
     */
    public CrackEggRsp clear() {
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
    public CrackEggRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // With no case labels for field tags, every nonzero tag lands here, including tags this
          // class could be given in the future.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Another field-less message; its write and size methods defer entirely to MessageNano.
   */
  final class GetCrackJackpotReq extends MessageNano {
    private static volatile GetCrackJackpotReq[] emptyArray;
    public static GetCrackJackpotReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetCrackJackpotReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetCrackJackpotReq() {
      clear();
    }
    /**
     * Resetting only the cached size is enough here, because there is no field state to restore.
     */
    public GetCrackJackpotReq clear() {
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
    public GetCrackJackpotReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // An IOException from skipping a truncated or malformed field propagates out of
          // mergeFrom rather than being caught.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Field-less message; merging into an existing instance changes nothing except the position of
   * the input stream.
   */
  final class GetCrackJackpotRsp extends MessageNano {
    private static volatile GetCrackJackpotRsp[] emptyArray;
    public static GetCrackJackpotRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetCrackJackpotRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetCrackJackpotRsp() {
      clear();
    }
    public GetCrackJackpotRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // The result equals the base size, so a size query after clear reflects only what
      // MessageNano itself writes.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetCrackJackpotRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Field-less message using the same lazy empty-array and skip-everything parsing pattern as the
   * classes above.
   */
  final class GetCrackTimeReq extends MessageNano {
    private static volatile GetCrackTimeReq[] emptyArray;
    public static GetCrackTimeReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            // Created at most once per class, because later callers take the fast path in the
            // outer null check.
            emptyArray = new GetCrackTimeReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetCrackTimeReq() {
      clear();
    }
    public GetCrackTimeReq clear() {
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
    public GetCrackTimeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Field-less message; whatever fields a payload carries, decoding it yields the same empty
   * state.
   */
  final class GetCrackTimeRsp extends MessageNano {
    private static volatile GetCrackTimeRsp[] emptyArray;
    public static GetCrackTimeRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetCrackTimeRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetCrackTimeRsp() {
      clear();
    }
    public GetCrackTimeRsp clear() {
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
    public GetCrackTimeRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // A false result stops parsing at an end-group tag without consuming any further input.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Field-less message; decoding and encoding never touch any state besides cachedSize.
   */
  final class GetRankReq extends MessageNano {
    private static volatile GetRankReq[] emptyArray;
    public static GetRankReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetRankReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetRankReq() {
      clear();
    }
    public GetRankReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Kept as a local variable so that per-field additions would follow the same pattern used in
      // classes that have fields.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetRankReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Field-less message; its mergeFrom loop ends only on tag 0 or an end-group tag.
   */
  final class GetRankRsp extends MessageNano {
    private static volatile GetRankRsp[] emptyArray;
    public static GetRankRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetRankRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetRankRsp() {
      clear();
    }
    public GetRankRsp clear() {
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
    public GetRankRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Field-less message; writeTo and computeSerializedSize agree because both add nothing to the
   * base.
   */
  final class GetShiftReq extends MessageNano {
    private static volatile GetShiftReq[] emptyArray;
    public static GetShiftReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetShiftReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetShiftReq() {
      clear();
    }
    public GetShiftReq clear() {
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
    public GetShiftReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Skipped fields are lost, so re-encoding a parsed instance does not reproduce the input
          // bytes.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Field-less message with the same parsing rules as GetShiftReq.
   */
  final class GetShiftRsp extends MessageNano {
    private static volatile GetShiftRsp[] emptyArray;
    public static GetShiftRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetShiftRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetShiftRsp() {
      clear();
    }
    public GetShiftRsp clear() {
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
    public GetShiftRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Field-less message; constructing it runs clear, leaving cachedSize at -1 until a size is
   * computed.
   */
  final class NewCrackLogReq extends MessageNano {
    private static volatile NewCrackLogReq[] emptyArray;
    public static NewCrackLogReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NewCrackLogReq[0];
          }
        }
      }
      return emptyArray;
    }
    public NewCrackLogReq() {
      clear();
    }
    public NewCrackLogReq clear() {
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
      // Zero extra bytes, so an encoded instance carries no data of its own.
      return size;
    }
    @Override
    public NewCrackLogReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Field-less message, the last of the twelve in this interface; it follows the same skip-all
   * parsing.
   */
  final class NewCrackLogRsp extends MessageNano {
    private static volatile NewCrackLogRsp[] emptyArray;
    public static NewCrackLogRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NewCrackLogRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public NewCrackLogRsp() {
      clear();
    }
    public NewCrackLogRsp clear() {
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
    public NewCrackLogRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            // Stops at an end-group tag; any other unknown field is skipped and the loop reads the
            // next tag.
            return this;
          }
          break;
        }
      }
    }
  }
}
