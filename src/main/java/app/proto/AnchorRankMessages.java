/*
 * Declares six messages with no fields of their own, paired as requests and responses for hourly,
 * live and top rankings. Every one has the same shape: the constructor calls clear, which only
 * invalidates the cached size. writeTo and computeSerializedSize defer to the base class, which
 * adds nothing, so a fresh instance serializes to zero bytes. mergeFrom reads tags until the input
 * ends, skipping and discarding every field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface AnchorRankMessages {

  final class HourRankRequest extends MessageNano {
    /**
     * One shared zero-length array per type, built lazily; the volatile field plus the second null
     * check inside the lock keep two threads from each creating one, and let readers see the
     * finished array.
     */
    private static volatile HourRankRequest[] emptyArray;
    public static HourRankRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new HourRankRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public HourRankRequest() {
      clear();
    }
    public HourRankRequest clear() {
      // Minus one tells the base class the cached size is stale; the next size query recomputes
      // it, which here gives the base class size alone.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only the base class writes, so the output for this request is empty.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public HourRankRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns zero once the input is exhausted, which is the normal exit.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Every other tag is skipped by its wire type, so any field present in the bytes is read
          // past and dropped.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Response counterpart of HourRankRequest with the same empty layout; parsing fills nothing, so
   * callers receive an instance whose only content is its type.
   */
  final class HourRankResponse extends MessageNano {
    private static volatile HourRankResponse[] emptyArray;
    public static HourRankResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new HourRankResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public HourRankResponse() {
      clear();
    }
    public HourRankResponse clear() {
      // Stale-size marker, also set by the constructor through clear.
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
    public HourRankResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Loops tag by tag; each skipped field advances the input, so the loop ends at end of input
      // or at an end-group tag.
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
   * Live ranking request; like the hourly pair it carries no fields, so its serialized form is
   * empty.
   */
  final class LiveRankRequest extends MessageNano {
    private static volatile LiveRankRequest[] emptyArray;
    public static LiveRankRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LiveRankRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public LiveRankRequest() {
      clear();
    }
    public LiveRankRequest clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Zero fields means the size is the base class result alone.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public LiveRankRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // parseUnknownField returns false on an end-group tag, which ends the merge early;
          // otherwise the loop continues.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Live ranking response, parsed by discarding whatever fields arrive.
   */
  final class LiveRankResponse extends MessageNano {
    private static volatile LiveRankResponse[] emptyArray;
    public static LiveRankResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LiveRankResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public LiveRankResponse() {
      clear();
    }
    public LiveRankResponse clear() {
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
    public LiveRankResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Top ranking request, the third field-less request in this set.
   */
  final class TopRankRequest extends MessageNano {
    private static volatile TopRankRequest[] emptyArray;
    public static TopRankRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TopRankRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public TopRankRequest() {
      clear();
    }
    /**
     * Resetting touches only the cached size; there is no field state to restore.
     */
    public TopRankRequest clear() {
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
    public TopRankRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Top ranking response, with the same skip-everything parse as the other responses here.
   */
  final class TopRankResponse extends MessageNano {
    private static volatile TopRankResponse[] emptyArray;
    public static TopRankResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TopRankResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public TopRankResponse() {
      clear();
    }
    public TopRankResponse clear() {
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
    public TopRankResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Unknown-field skipping is the only path for nonzero tags, since no field cases are
          // declared.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
