/*
 * Gathers thirteen message classes, nested in an interface and so implicitly public and static.
 * Twelve declare no fields: they encode to zero bytes, since the base MessageNano writes nothing
 * and sizes to 0, and their mergeFrom skips and discards every field it reads. Bundle alone holds
 * a value, activityId, which it sends as field 1 only when non-zero. Every class sets up its state
 * through clear, which the constructor calls, and clear marks the cached size stale so the next
 * size query recomputes it.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface SharedMessages {

  final class Annotation extends MessageNano {
    /**
     * Shared zero-length Annotation[] for empty repeated fields; since it has no slots, one
     * instance can serve every caller without copying.
     */
    private static volatile Annotation[] emptyArray;
    public static Annotation[] emptyArray() {
      if (emptyArray == null) {
        // This is the lock all nano messages share. Checking null again inside it stops a thread
        // that waited here from replacing an array another thread already published.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Annotation[0];
          }
        }
      }
      return emptyArray;
    }
    public Annotation() {
      clear();
    }
    public Annotation clear() {
      // -1 means no size is cached, so MessageNano calls computeSerializedSize again on the next
      // size query instead of reusing a stale value.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Returns only the base size, 0 here, so the byte count agrees with the empty output of
      // writeTo.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Annotation mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        // readTag returns 0 once the input is exhausted, which is the normal way out of the loop.
        case 0:
          return this;
        default:
          // parseUnknownField skips the field's bytes according to its wire type and returns false
          // only for an end-group tag, which ends this message inside an enclosing group. Skipped
          // data is not stored anywhere.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class Bundle extends MessageNano {
    private static volatile Bundle[] emptyArray;
    public static Bundle[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Bundle[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Signed 32-bit value sent as field 1 in varint form; 0 serves as both the default and the
     * absent value, so a sent 0 and a missing field decode alike.
     */
    public int activityId;
    public Bundle() {
      clear();
    }
    public Bundle clear() {
      // Resetting to 0 lets a fresh Bundle read a missing activityId as 0 rather than as an old
      // value.
      this.activityId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // This zero test must match the one in computeSerializedSize. An enclosing message writes
      // this one's computed size as its length prefix, so any mismatch corrupts the output.
      if (this.activityId != 0) {
        output.writeInt32(1, this.activityId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.activityId != 0) {
        // Counts one tag byte plus the varint: 300 takes 1 + 2 = 3 bytes, while a negative value
        // is sign-extended to 10 varint bytes, so -1 takes 11.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.activityId);
      }
      return size;
    }
    @Override
    public Bundle mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Merges into the current state, so a reused Bundle keeps its old activityId when the input
      // lacks one; call clear first to start fresh.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Field 1 with wire type 0 (varint) gives (1 << 3) | 0 = 8; if the tag repeats, the last
        // value wins.
        case 8:
          this.activityId = input.readInt32();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class DataPoint extends MessageNano {
    private static volatile DataPoint[] emptyArray;
    public static DataPoint[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DataPoint[0];
          }
        }
      }
      return emptyArray;
    }
    public DataPoint() {
      clear();
    }
    /**
     * There is nothing to reset but the size cache; returning this lets a call chain straight into
     * mergeFrom.
     */
    public DataPoint clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes only what MessageNano writes, which is nothing, so a DataPoint encodes to zero
      // bytes and an enclosing message sees just its tag and a 0 length.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public DataPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class Entry extends MessageNano {
    private static volatile Entry[] emptyArray;
    public static Entry[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Entry[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Goes through clear so that a new Entry and a reset one are in the same state.
     */
    public Entry() {
      clear();
    }
    public Entry clear() {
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
    public Entry mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Any field in the input, whatever its number, lands in the default branch, since this
      // message declares none.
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

  final class Event extends MessageNano {
    private static volatile Event[] emptyArray;
    public static Event[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Event[0];
          }
        }
      }
      return emptyArray;
    }
    public Event() {
      clear();
    }
    public Event clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Starts from the base size so anything MessageNano adds is counted; with no fields the
      // total stays 0, matching writeTo.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class Header extends MessageNano {
    private static volatile Header[] emptyArray;
    public static Header[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Header[0];
          }
        }
      }
      return emptyArray;
    }
    public Header() {
      clear();
    }
    public Header clear() {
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
    public Header mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Truncated or malformed input makes the read calls throw an IOException, which ends
        // mergeFrom at once.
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

  final class LabelEntry extends MessageNano {
    private static volatile LabelEntry[] emptyArray;
    public static LabelEntry[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new LabelEntry[0];
          }
        }
      }
      return emptyArray;
    }
    public LabelEntry() {
      clear();
    }
    public LabelEntry clear() {
      // A fresh instance needs -1 before its first size query too; in this class clear is where
      // that value is set.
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
    public LabelEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Each pass reads one tag; a nonzero tag that parseUnknownField accepts is skipped, and
        // the loop continues with the next one.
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

  final class Meta extends MessageNano {
    private static volatile Meta[] emptyArray;
    public static Meta[] emptyArray() {
      // After the first call, this volatile read finds the array and skips the lock entirely.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Meta[0];
          }
        }
      }
      return emptyArray;
    }
    public Meta() {
      clear();
    }
    public Meta clear() {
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
    public Meta mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class Row extends MessageNano {
    private static volatile Row[] emptyArray;
    public static Row[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Row[0];
          }
        }
      }
      return emptyArray;
    }
    public Row() {
      clear();
    }
    public Row clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Any fields added to Row must be written here and counted the same way in
      // computeSerializedSize.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Row mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // mergeFrom adds to the current state rather than replacing it; for a fieldless Row the
      // result is the same either way.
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

  final class SpanEntry extends MessageNano {
    private static volatile SpanEntry[] emptyArray;
    public static SpanEntry[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SpanEntry[0];
          }
        }
      }
      return emptyArray;
    }
    public SpanEntry() {
      clear();
    }
    public SpanEntry clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // MessageNano caches this result in cachedSize, which clear sets back to -1, and recomputes
      // it on demand.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public SpanEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class Stat extends MessageNano {
    private static volatile Stat[] emptyArray;
    public static Stat[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Stat[0];
          }
        }
      }
      return emptyArray;
    }
    public Stat() {
      clear();
    }
    public Stat clear() {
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
    public Stat mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reading stops early, when parseUnknownField returns false on an end-group tag, and leaves
      // the remaining input to the caller.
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

  final class Tag extends MessageNano {
    private static volatile Tag[] emptyArray;
    public static Tag[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Tag[0];
          }
        }
      }
      return emptyArray;
    }
    public Tag() {
      clear();
    }
    public Tag clear() {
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
    public Tag mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // This local int tag is unrelated to the class Tag; Java tells them apart by case.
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

  final class Trailer extends MessageNano {
    private static volatile Trailer[] emptyArray;
    public static Trailer[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            // Built at most once; every later call returns the same instance.
            emptyArray = new Trailer[0];
          }
        }
      }
      return emptyArray;
    }
    public Trailer() {
      clear();
    }
    public Trailer clear() {
      // On a message with no fields, clear only invalidates the cached size; encoding after it
      // still yields zero bytes.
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
    public Trailer mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // An empty input yields tag 0 on the first read, so decoding zero bytes returns this
      // unchanged.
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
