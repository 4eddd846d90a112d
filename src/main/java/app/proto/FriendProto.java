/*
 * Defines protocol buffer message classes on the nano runtime, each extending MessageNano with the
 * same shape: a lazily created shared empty array, a constructor that calls clear, a clear that
 * resets fields and the cached size, writeTo and computeSerializedSize that must agree byte for
 * byte, and a mergeFrom that loops over tags until the input ends. Most classes declare no fields,
 * so they write nothing of their own and mergeFrom skips every field it meets. IdType carries one
 * int32 at field 1. RelationResponse holds a repeated IdType at field 1, and parsing appends to
 * any entries already present. MessageNano.toByteArray sizes its buffer from computeSerializedSize
 * before writeTo fills it, which is why the two methods must stay in step.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface FriendProto {

  /**
   * Declares no fields of its own, so an instance serializes to nothing beyond what the base class
   * adds, and parsing consumes a buffer without keeping any of its content.
   */
  final class AcceptGreetReq extends MessageNano {
    /**
     * Held volatile so the double-checked locking in emptyArray publishes the array reference
     * safely to other threads that skip the lock.
     */
    private static volatile AcceptGreetReq[] emptyArray;
    public static AcceptGreetReq[] emptyArray() {
      // The first check skips the lock once the array exists, so later calls cost one volatile
      // read.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock because another thread may have created the array between
          // the first check and taking the lock; both threads then return the same instance.
          if (emptyArray == null) {
            emptyArray = new AcceptGreetReq[0];
          }
        }
      }
      return emptyArray;
    }
    public AcceptGreetReq() {
      clear();
    }
    public AcceptGreetReq clear() {
      // A size of -1 marks the cached serialized size as stale, so the base class recomputes it on
      // the next size request instead of reusing a value from before the reset.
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
    public AcceptGreetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Same empty shape as the request class above: with no fields, writeTo and computeSerializedSize
   * add nothing to the base class output.
   */
  final class AcceptGreetRsp extends MessageNano {
    private static volatile AcceptGreetRsp[] emptyArray;
    public static AcceptGreetRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AcceptGreetRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public AcceptGreetRsp() {
      clear();
    }
    public AcceptGreetRsp clear() {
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
    public AcceptGreetRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 once the input is exhausted, and the case 0 branch below turns that
        // into a normal return.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // parseUnknownField skips the field of the given tag and returns true. It returns false
          // for an end-group tag, which ends this message so that an enclosing group can continue.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Has no fields, so clear only resets the cached size and mergeFrom discards every field. For
   * example, input holding field 1 with value 5, the bytes 08 05, leaves the object unchanged
   * after both bytes are consumed.
   */
  final class AddGreetContentReq extends MessageNano {
    private static volatile AddGreetContentReq[] emptyArray;
    public static AddGreetContentReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AddGreetContentReq[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * The constructor goes through clear, so a new instance and a reset one start from the same
     * state.
     */
    public AddGreetContentReq() {
      clear();
    }
    public AddGreetContentReq clear() {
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
    public AddGreetContentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class AddGreetContentRsp extends MessageNano {
    private static volatile AddGreetContentRsp[] emptyArray;
    public static AddGreetContentRsp[] emptyArray() {
      // Once set, the shared array is never replaced, so every call after the first returns the
      // same zero-length instance.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AddGreetContentRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public AddGreetContentRsp() {
      clear();
    }
    public AddGreetContentRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Only the base class contributes to the size, so the value matches exactly what writeTo
      // emits, which the base class relies on when it sizes an output buffer.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public AddGreetContentRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A fieldless message. mergeFrom can be called again on the same instance, and each call simply
   * skips the fields of the new buffer.
   */
  final class BuyIntimateGoodsReq extends MessageNano {
    private static volatile BuyIntimateGoodsReq[] emptyArray;
    public static BuyIntimateGoodsReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BuyIntimateGoodsReq[0];
          }
        }
      }
      return emptyArray;
    }
    public BuyIntimateGoodsReq() {
      clear();
    }
    public BuyIntimateGoodsReq clear() {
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
    public BuyIntimateGoodsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Loops until the input ends or an end-group tag appears. Each pass consumes exactly one
      // field, so a buffer of n fields takes n passes plus the final tag read that returns 0.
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
   * Has no fields, so a zero-length buffer and a buffer full of unrecognised fields both parse to
   * the same empty instance.
   */
  final class BuyIntimateGoodsRsp extends MessageNano {
    private static volatile BuyIntimateGoodsRsp[] emptyArray;
    public static BuyIntimateGoodsRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BuyIntimateGoodsRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public BuyIntimateGoodsRsp() {
      clear();
    }
    public BuyIntimateGoodsRsp clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Delegates entirely to the base class. No field is written here, so this message adds no
      // bytes of its own to the output stream.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public BuyIntimateGoodsRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Empty message of the shared shape. Its emptyArray, like every one in this interface, locks the
   * single InternalNano.LAZY_INIT_LOCK, so first-time creation is serialized across all these
   * classes.
   */
  final class CancelGreetReq extends MessageNano {
    private static volatile CancelGreetReq[] emptyArray;
    public static CancelGreetReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CancelGreetReq[0];
          }
        }
      }
      return emptyArray;
    }
    public CancelGreetReq() {
      clear();
    }
    public CancelGreetReq clear() {
      // Resetting cachedSize keeps the base class from returning a size cached by an earlier
      // serialization of this instance.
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
    public CancelGreetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // A false return comes only from an end-group tag, so the message ends without consuming
          // anything past that tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * No declared fields, so the serialized size is whatever the base class reports.
   */
  final class CancelGreetRsp extends MessageNano {
    private static volatile CancelGreetRsp[] emptyArray;
    public static CancelGreetRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CancelGreetRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public CancelGreetRsp() {
      clear();
    }
    public CancelGreetRsp clear() {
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
    public CancelGreetRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Each unknown field is skipped according to the wire type in the low three bits of its tag,
      // so varint, fixed-width and length-delimited fields are all stepped over by the right
      // number of bytes.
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
   * Carries no fields. Parsing stops only on end of input or an end-group tag, never on an
   * unrecognised field number.
   */
  final class CheckFriendReq extends MessageNano {
    private static volatile CheckFriendReq[] emptyArray;
    public static CheckFriendReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CheckFriendReq[0];
          }
        }
      }
      return emptyArray;
    }
    public CheckFriendReq() {
      clear();
    }
    /**
     * Returns this so a reset can be chained directly into a mergeFrom call on the same instance.
     */
    public CheckFriendReq clear() {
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
    public CheckFriendReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // An IOException from readTag or from skipping a truncated field leaves this method at once;
      // since nothing is stored, the instance is unchanged.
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
   * A fieldless message whose emptyArray can serve as a zero-length default wherever an array of
   * this type is needed.
   */
  final class CheckFriendRsp extends MessageNano {
    private static volatile CheckFriendRsp[] emptyArray;
    public static CheckFriendRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CheckFriendRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public CheckFriendRsp() {
      clear();
    }
    public CheckFriendRsp clear() {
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
      // Only the base class contributes, so for this class computeSerializedSize and writeTo agree
      // by construction.
      return size;
    }
    @Override
    public CheckFriendRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields. A length-delimited field such as tag 10 followed by a length of 3 is
   * skipped by reading the length and then passing over that many bytes.
   */
  final class DelGreetContentReq extends MessageNano {
    private static volatile DelGreetContentReq[] emptyArray;
    public static DelGreetContentReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DelGreetContentReq[0];
          }
        }
      }
      return emptyArray;
    }
    public DelGreetContentReq() {
      clear();
    }
    public DelGreetContentReq clear() {
      // With no fields to reset, clearing only invalidates the cached size.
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
    public DelGreetContentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Same empty shape; writeTo emits nothing beyond the base class and mergeFrom keeps nothing it
   * reads.
   */
  final class DelGreetContentRsp extends MessageNano {
    private static volatile DelGreetContentRsp[] emptyArray;
    public static DelGreetContentRsp[] emptyArray() {
      // The unlocked read gives the fast path once the array exists; the synchronized block runs
      // only while the field is still null.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DelGreetContentRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public DelGreetContentRsp() {
      clear();
    }
    public DelGreetContentRsp clear() {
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
    public DelGreetContentRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Has no fields. Two parses into one instance leave it exactly as one parse would, because every
   * field is discarded.
   */
  final class FansAndFriendListReq extends MessageNano {
    private static volatile FansAndFriendListReq[] emptyArray;
    public static FansAndFriendListReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FansAndFriendListReq[0];
          }
        }
      }
      return emptyArray;
    }
    public FansAndFriendListReq() {
      clear();
    }
    public FansAndFriendListReq clear() {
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
    public FansAndFriendListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Reads one tag per pass; the tag value combines the field number and wire type, so an
        // unknown field needs no schema to be skipped.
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
   * A fieldless message; its serialized form adds nothing beyond what the base class writes.
   */
  final class FansAndFriendListRsp extends MessageNano {
    private static volatile FansAndFriendListRsp[] emptyArray;
    public static FansAndFriendListRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FansAndFriendListRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public FansAndFriendListRsp() {
      // Calling clear from the constructor sets cachedSize to -1 from the start, so a size is
      // never taken as cached before it has been computed.
      clear();
    }
    public FansAndFriendListRsp clear() {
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
    public FansAndFriendListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * No fields. An empty input returns at once, because the first readTag yields 0.
   */
  final class FansNumReq extends MessageNano {
    private static volatile FansNumReq[] emptyArray;
    public static FansNumReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FansNumReq[0];
          }
        }
      }
      return emptyArray;
    }
    public FansNumReq() {
      clear();
    }
    public FansNumReq clear() {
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
    public FansNumReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Reached for every tag, since this class handles no field numbers. Only an end-group
          // tag makes the call return false.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Same empty shape as the other fieldless messages here.
   */
  final class FansNumRsp extends MessageNano {
    private static volatile FansNumRsp[] emptyArray;
    public static FansNumRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // Created inside the lock at most once per class, because the second null check sees any
          // array made by a thread that held the lock first.
          if (emptyArray == null) {
            emptyArray = new FansNumRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public FansNumRsp() {
      clear();
    }
    public FansNumRsp clear() {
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
    public FansNumRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields, so writeTo and computeSerializedSize are pure delegations and always
   * agree.
   */
  final class FriendAliasReq extends MessageNano {
    private static volatile FriendAliasReq[] emptyArray;
    public static FriendAliasReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendAliasReq[0];
          }
        }
      }
      return emptyArray;
    }
    public FriendAliasReq() {
      clear();
    }
    public FriendAliasReq clear() {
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
    public FriendAliasReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Every field on the wire reaches the default branch. For input 08 05 10 07, the loop skips
      // field 1 and then field 2, and then the 0 tag from readTag returns.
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
   * A fieldless message; mergeFrom consumes the input and keeps nothing.
   */
  final class FriendAliasRsp extends MessageNano {
    private static volatile FriendAliasRsp[] emptyArray;
    public static FriendAliasRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendAliasRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public FriendAliasRsp() {
      clear();
    }
    public FriendAliasRsp clear() {
      // Marks the cached size stale so that a later size query recomputes it.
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
    public FriendAliasRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * No fields. A stream that ends in the middle of a skipped field makes the skip throw an
   * IOException instead of returning a partial result.
   */
  final class FriendBatchOperReq extends MessageNano {
    private static volatile FriendBatchOperReq[] emptyArray;
    public static FriendBatchOperReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendBatchOperReq[0];
          }
        }
      }
      return emptyArray;
    }
    public FriendBatchOperReq() {
      clear();
    }
    /**
     * Chaining is possible because clear returns the same instance rather than a new one.
     */
    public FriendBatchOperReq clear() {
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
    public FriendBatchOperReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Same empty shape; its size is just the base class size.
   */
  final class FriendBatchOperRsp extends MessageNano {
    private static volatile FriendBatchOperRsp[] emptyArray;
    public static FriendBatchOperRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendBatchOperRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public FriendBatchOperRsp() {
      clear();
    }
    public FriendBatchOperRsp clear() {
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
    public FriendBatchOperRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // A false result here means an end-group tag was read, and the method returns without
          // consuming further input.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Has no fields. A buffer from a richer encoding of the same message parses without error, and
   * its fields are dropped.
   */
  final class FriendListReq extends MessageNano {
    private static volatile FriendListReq[] emptyArray;
    public static FriendListReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendListReq[0];
          }
        }
      }
      return emptyArray;
    }
    public FriendListReq() {
      clear();
    }
    public FriendListReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Delegates to the base class because there are no fields to write before it.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public FriendListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A fieldless message of the shared shape.
   */
  final class FriendListRsp extends MessageNano {
    private static volatile FriendListRsp[] emptyArray;
    public static FriendListRsp[] emptyArray() {
      // Reads the volatile field once before locking; only threads that find it null compete for
      // the lock.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendListRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public FriendListRsp() {
      clear();
    }
    public FriendListRsp clear() {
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
    public FriendListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields, so an instance holds no state beyond the cached size the base class
   * manages.
   */
  final class FriendOperReq extends MessageNano {
    private static volatile FriendOperReq[] emptyArray;
    public static FriendOperReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendOperReq[0];
          }
        }
      }
      return emptyArray;
    }
    public FriendOperReq() {
      clear();
    }
    public FriendOperReq clear() {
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
    public FriendOperReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Only case 0 and the default exist, because no field numbers are mapped to members.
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
   * Empty message; writing it contributes no bytes of its own.
   */
  final class FriendOperRsp extends MessageNano {
    private static volatile FriendOperRsp[] emptyArray;
    public static FriendOperRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendOperRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public FriendOperRsp() {
      clear();
    }
    public FriendOperRsp clear() {
      // Reset to -1 so that the base class does not reuse a size computed before clear.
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
    public FriendOperRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * No fields. Repeated mergeFrom calls on one instance are harmless, as each only skips input.
   */
  final class FriendsUnFollowReq extends MessageNano {
    private static volatile FriendsUnFollowReq[] emptyArray;
    public static FriendsUnFollowReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendsUnFollowReq[0];
          }
        }
      }
      return emptyArray;
    }
    public FriendsUnFollowReq() {
      clear();
    }
    public FriendsUnFollowReq clear() {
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
    public FriendsUnFollowReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // The loop ends at end of input, where readTag returns 0, or at an end-group tag. Other tags
      // only advance the input.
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
   * A fieldless message; its size and its output both come from the base class alone.
   */
  final class FriendsUnFollowRsp extends MessageNano {
    private static volatile FriendsUnFollowRsp[] emptyArray;
    public static FriendsUnFollowRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            // Assigned inside the lock after the second null check, so each class creates at most
            // one shared empty array.
            emptyArray = new FriendsUnFollowRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public FriendsUnFollowRsp() {
      clear();
    }
    public FriendsUnFollowRsp clear() {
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
    public FriendsUnFollowRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields, so parsing any valid message bytes yields an instance identical to a newly
   * constructed one.
   */
  final class GetChatCardInfoReq extends MessageNano {
    private static volatile GetChatCardInfoReq[] emptyArray;
    public static GetChatCardInfoReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetChatCardInfoReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetChatCardInfoReq() {
      clear();
    }
    public GetChatCardInfoReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // There is nothing to write before delegating, because this class has no fields.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetChatCardInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Same empty shape as the request class above.
   */
  final class GetChatCardInfoRsp extends MessageNano {
    private static volatile GetChatCardInfoRsp[] emptyArray;
    public static GetChatCardInfoRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetChatCardInfoRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetChatCardInfoRsp() {
      clear();
    }
    public GetChatCardInfoRsp clear() {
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
    public GetChatCardInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        // A 0 tag ends parsing normally, which is how a complete buffer without an end-group
        // marker finishes.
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
   * No fields. Even large length-delimited fields are passed over by their length prefix, so
   * nothing is allocated for their contents.
   */
  final class GetIntimateHeartbeatReq extends MessageNano {
    private static volatile GetIntimateHeartbeatReq[] emptyArray;
    public static GetIntimateHeartbeatReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetIntimateHeartbeatReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetIntimateHeartbeatReq() {
      clear();
    }
    public GetIntimateHeartbeatReq clear() {
      // Only the cached size needs resetting, since no fields exist.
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
    public GetIntimateHeartbeatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A fieldless message; writeTo and computeSerializedSize both reduce to the base class
   * behaviour.
   */
  final class GetIntimateHeartbeatRsp extends MessageNano {
    private static volatile GetIntimateHeartbeatRsp[] emptyArray;
    public static GetIntimateHeartbeatRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetIntimateHeartbeatRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetIntimateHeartbeatRsp() {
      clear();
    }
    public GetIntimateHeartbeatRsp clear() {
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
    public GetIntimateHeartbeatRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Skips each field by its wire type. Only an end-group tag returns false and stops this
          // message early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Declares no fields. Each emptyArray call after the first returns the shared zero-length array
   * without locking.
   */
  final class GetOnlineRoomFriendReq extends MessageNano {
    private static volatile GetOnlineRoomFriendReq[] emptyArray;
    public static GetOnlineRoomFriendReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetOnlineRoomFriendReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GetOnlineRoomFriendReq() {
      clear();
    }
    public GetOnlineRoomFriendReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Only the base class contributes, which keeps this size equal to the bytes writeTo emits.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetOnlineRoomFriendReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Same empty shape; parsing keeps nothing from the input.
   */
  final class GetOnlineRoomFriendRsp extends MessageNano {
    private static volatile GetOnlineRoomFriendRsp[] emptyArray;
    public static GetOnlineRoomFriendRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetOnlineRoomFriendRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GetOnlineRoomFriendRsp() {
      clear();
    }
    public GetOnlineRoomFriendRsp clear() {
      // Invalidates the cached size so that a fresh size is computed on the next query.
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
    public GetOnlineRoomFriendRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * No fields. A fixed 32-bit field with tag 13, for example, is skipped by advancing four bytes.
   */
  final class GreetContentListReq extends MessageNano {
    private static volatile GreetContentListReq[] emptyArray;
    public static GreetContentListReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GreetContentListReq[0];
          }
        }
      }
      return emptyArray;
    }
    public GreetContentListReq() {
      clear();
    }
    public GreetContentListReq clear() {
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
    public GreetContentListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Each pass reads one tag and either returns or skips one whole field, so the input position
      // always lands on a tag boundary.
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
   * A fieldless message of the shared shape.
   */
  final class GreetContentListRsp extends MessageNano {
    private static volatile GreetContentListRsp[] emptyArray;
    public static GreetContentListRsp[] emptyArray() {
      // The first null check is outside the lock so that the common path after initialization is
      // lock-free.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GreetContentListRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public GreetContentListRsp() {
      clear();
    }
    public GreetContentListRsp clear() {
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
    public GreetContentListRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Carries a single int32 named type at field 1, encoded as a varint. Zero is the default and is
   * never written, so a value of 0 and an absent field read back the same.
   */
  final class IdType extends MessageNano {
    private static volatile IdType[] emptyArray;
    public static IdType[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IdType[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Set to 0 by clear. Any int32 is accepted, but a negative value takes ten payload bytes on
     * the wire because int32 is sign-extended to 64 bits.
     */
    public int type;
    public IdType() {
      clear();
    }
    public IdType clear() {
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Skipping zero keeps the output identical to computeSerializedSize, which makes the same
      // test. If only one of the two checks changed, the base class would size the buffer wrongly.
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        // Counts one tag byte plus the varint length. Type 5 gives 1 + 1 = 2 bytes, type 300 gives
        // 1 + 2 = 3, and type -1 gives 1 + 10 = 11.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      return size;
    }
    @Override
    public IdType mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with wire type 0 (varint), that is 1 << 3 | 0. A later occurrence of
        // the field overwrites an earlier one, so the last value on the wire wins.
        case 8:
          this.type = input.readInt32();
          break;
        default:
          // Any other tag, including field 1 sent with a different wire type such as tag 10, is
          // skipped rather than read into type.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class IntimateStoreReq extends MessageNano {
    private static volatile IntimateStoreReq[] emptyArray;
    public static IntimateStoreReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateStoreReq[0];
          }
        }
      }
      return emptyArray;
    }
    public IntimateStoreReq() {
      clear();
    }
    public IntimateStoreReq clear() {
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
    public IntimateStoreReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class IntimateStoreRsp extends MessageNano {
    private static volatile IntimateStoreRsp[] emptyArray;
    public static IntimateStoreRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateStoreRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public IntimateStoreRsp() {
      clear();
    }
    public IntimateStoreRsp clear() {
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
    public IntimateStoreRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds a repeated IdType at field 1, each element encoded as a length-delimited submessage.
   * Entries stay in wire order, and parsing appends to the current array instead of replacing it.
   */
  class RelationResponse extends MessageNano {
    private static volatile RelationResponse[] emptyArray;
    public static RelationResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RelationResponse[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Set to the shared zero-length IdType array by clear. The serializers still tolerate a null
     * array and null elements.
     */
    public IdType[] idType;
    public RelationResponse() {
      clear();
    }
    public RelationResponse clear() {
      // Uses the shared empty array so a fresh message allocates nothing for this field. It has
      // length zero, so nothing can be stored in it, and parsing replaces it with a new array.
      this.idType = IdType.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes elements in index order and omits null entries, so a three-element array with a
      // null in the middle puts two submessages on the wire.
      for (int i = 0; this.idType != null && i < this.idType.length; i++) {
        if (this.idType[i] != null)
          output.writeMessage(1, this.idType[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must skip exactly the same null entries as writeTo. computeMessageSize covers the tag, the
      // length prefix and the nested message size of each element.
      for (int i = 0; this.idType != null && i < this.idType.length; i++) {
        if (this.idType[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.idType[i]);
      }
      return size;
    }
    @Override
    public RelationResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A run of tag-10 fields interrupted by another field is handled as two separate runs, and
        // each run appends to the array.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with wire type 2 (length-delimited), that is 1 << 3 | 2.
        case 10: {
          // Counts this field and the tag-10 fields that directly follow it without consuming
          // them, so the array is grown once for the whole run rather than once per element.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Starts at the existing length, so new elements are appended. With 2 entries already
          // present and a run of 3 on the wire, count is 3 and the new array has 5 slots.
          int i = this.idType == null ? 0 : this.idType.length;
          IdType[] next = new IdType[i + count];
          if (i != 0) {
            System.arraycopy(this.idType, 0, next, 0, i);
          }
          // Fills every new slot but the last. After each message the next tag is read and
          // dropped, because the count guarantees it is another tag 10. In the example, slots 2
          // and 3 are filled here.
          for (; i < next.length - 1; i++) {
            next[i] = new IdType();
            input.readMessage(next[i]);
            input.readTag();
          }
          // The last element is read without consuming a following tag, which leaves that tag for
          // the readTag at the top of the outer loop. In the example this fills slot 4.
          next[i] = new IdType();
          input.readMessage(next[i]);
          // The grown array replaces the field only after every element has been read, so an
          // IOException part way through leaves the previous array in place.
          this.idType = next;
          break;
        }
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
   * Declares no fields, so an instance serializes to nothing of its own and parsing discards the
   * input's fields.
   */
  final class ReplyGreetReq extends MessageNano {
    private static volatile ReplyGreetReq[] emptyArray;
    public static ReplyGreetReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReplyGreetReq[0];
          }
        }
      }
      return emptyArray;
    }
    public ReplyGreetReq() {
      clear();
    }
    public ReplyGreetReq clear() {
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
    public ReplyGreetReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at the end of the buffer, which ends the loop through case 0.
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
   * Same empty shape as the request class above.
   */
  final class ReplyGreetRsp extends MessageNano {
    private static volatile ReplyGreetRsp[] emptyArray;
    public static ReplyGreetRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ReplyGreetRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public ReplyGreetRsp() {
      clear();
    }
    public ReplyGreetRsp clear() {
      // Resets the cached size so the base class recomputes it after a clear.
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
    public ReplyGreetRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * No fields. Parsing and then serializing an instance produces no field bytes, whatever the
   * input contained.
   */
  final class SearchFriendReq extends MessageNano {
    private static volatile SearchFriendReq[] emptyArray;
    public static SearchFriendReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SearchFriendReq[0];
          }
        }
      }
      return emptyArray;
    }
    public SearchFriendReq() {
      clear();
    }
    public SearchFriendReq clear() {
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
    public SearchFriendReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Skips the field whose tag was just read. A false return, from an end-group tag, ends
          // parsing of this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * A fieldless message; its writeTo and computeSerializedSize both delegate to the base class.
   */
  final class SearchFriendRsp extends MessageNano {
    private static volatile SearchFriendRsp[] emptyArray;
    public static SearchFriendRsp[] emptyArray() {
      // Double-checked lazy creation: the lock is taken only while the shared array is still null.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SearchFriendRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public SearchFriendRsp() {
      clear();
    }
    public SearchFriendRsp clear() {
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
    public SearchFriendRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields, so repeated or empty input leaves the instance as it was constructed.
   */
  final class UserSigReq extends MessageNano {
    private static volatile UserSigReq[] emptyArray;
    public static UserSigReq[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserSigReq[0];
          }
        }
      }
      return emptyArray;
    }
    public UserSigReq() {
      clear();
    }
    public UserSigReq clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // The base size is the whole size, because there is no field to add.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public UserSigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Same empty shape as the other fieldless messages here; mergeFrom consumes input and keeps
   * nothing.
   */
  final class UserSigRsp extends MessageNano {
    private static volatile UserSigRsp[] emptyArray;
    public static UserSigRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UserSigRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public UserSigRsp() {
      clear();
    }
    public UserSigRsp clear() {
      // Setting -1 marks the cached size as stale, so the next size query recomputes it rather
      // than trusting an earlier value.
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
    public UserSigRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Every tag reaches this skip. Only an end-group tag returns false and stops the loop
          // before the input ends.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
