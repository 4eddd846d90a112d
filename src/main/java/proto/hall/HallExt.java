/*
 * Declares eighteen nano protobuf messages that declare no fields of their own, so each one serves
 * only as a typed request or response body whose meaning comes from which type is sent. None
 * overrides writeTo or computeSerializedSize, so encoding falls back to MessageNano and an
 * instance encodes to zero bytes. Decoding walks the input and discards every tag through
 * WireFormatNano, which lets these types read payloads that carry fields this code does not
 * declare. Each type keeps its own lazily built empty array, guarded by the shared InternalNano
 * lock.
 */
package proto.hall;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the HallExt calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface HallExt {
  /**
   * Has no fields, so an instance carries no data and any cleared instance is equal in content to
   * any other.
   */
  public static final class ClearHomeFootPrintReq extends MessageNano {
    private static volatile ClearHomeFootPrintReq[] cachedEmpty;

    /**
     * Creates one zero-length array on first use and returns that same instance on every later
     * call.
     */
    public static ClearHomeFootPrintReq[] emptyArray() {
      if (cachedEmpty == null) {
        // The lock is shared by all nano messages, but it is taken only while the cache is still
        // null.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ClearHomeFootPrintReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public ClearHomeFootPrintReq() {
      clear();
    }

    /**
     * There are no fields to reset, so this only marks the cached size as unknown; it returns this
     * so calls can be chained.
     */
    public ClearHomeFootPrintReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public ClearHomeFootPrintReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Loops until readTag yields 0 at the end of input; no tag has a case of its own, so every
      // other tag falls to default.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // Each field in the input is skipped, not stored, so re-encoding this object drops
            // whatever the sender included.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Has no fields; parsing a reply that carries fields still succeeds, and those fields are
   * discarded.
   */
  public static final class ClearHomeFootPrintRsp extends MessageNano {
    private static volatile ClearHomeFootPrintRsp[] cachedEmpty;

    /**
     * Returns a cached array, so callers must not rely on getting a new object; a zero-length
     * array cannot be changed anyway.
     */
    public static ClearHomeFootPrintRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new ClearHomeFootPrintRsp[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Calls clear() so that cachedSize starts at -1 before any size is asked for.
     */
    public ClearHomeFootPrintRsp() {
      clear();
    }

    public ClearHomeFootPrintRsp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public ClearHomeFootPrintRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // A false result means an end-group tag was read, which closes this message even if
            // bytes remain in the buffer.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Has no fields, so only its type tells it apart from the other empty messages here.
   */
  public static final class FriendDistanceReq extends MessageNano {
    private static volatile FriendDistanceReq[] cachedEmpty;

    public static FriendDistanceReq[] emptyArray() {
      if (cachedEmpty == null) {
        // Double-checked locking: the volatile read outside avoids the lock once the array exists.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FriendDistanceReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public FriendDistanceReq() {
      clear();
    }

    /**
     * Resetting cachedSize matters even with no fields, because the base class caches the size it
     * computes.
     */
    public FriendDistanceReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public FriendDistanceReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Stops at tag 0 or at an end-group tag; any other input is consumed field by field and
      // ignored.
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
   * Carries no fields; whatever a peer sends in it is skipped during parsing.
   */
  public static final class FriendDistanceRsp extends MessageNano {
    private static volatile FriendDistanceRsp[] cachedEmpty;

    public static FriendDistanceRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new FriendDistanceRsp[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Constructing through clear() keeps a new instance in the same state as one that was just
     * reset.
     */
    public FriendDistanceRsp() {
      clear();
    }

    public FriendDistanceRsp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public FriendDistanceRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // Unknown fields are consumed so the read position moves past them to the next tag.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Has no fields, like every other message in this interface; its decoding and encoding follow
   * the same pattern.
   */
  public static final class HallNavResponse extends MessageNano {
    private static volatile HallNavResponse[] cachedEmpty;

    /**
     * Gives callers a reusable empty array, for example as the default value of a repeated field
     * of this type.
     */
    public static HallNavResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HallNavResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public HallNavResponse() {
      clear();
    }

    public HallNavResponse clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Returns this, so parsing can be chained, and a bare end of input yields an empty message
     * rather than an error.
     */
    @Override
    public HallNavResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A field-free request; sending it transmits no payload bytes of its own.
   */
  public static final class HomeCtrlBtnReq extends MessageNano {
    private static volatile HomeCtrlBtnReq[] cachedEmpty;

    public static HomeCtrlBtnReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HomeCtrlBtnReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public HomeCtrlBtnReq() {
      clear();
    }

    /**
     * With nothing else to reset, the only state to restore is the cached size.
     */
    public HomeCtrlBtnReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public HomeCtrlBtnReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // Skipping rather than failing keeps decoding working when the sender has added
            // fields.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Its reply body declares nothing, so any data in the reply is read past and lost.
   */
  public static final class HomeCtrlBtnRsp extends MessageNano {
    private static volatile HomeCtrlBtnRsp[] cachedEmpty;

    /**
     * The cache is per type, so this array never aliases the one held by another message class.
     */
    public static HomeCtrlBtnRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HomeCtrlBtnRsp[0];
          }
        }
      }
      return cachedEmpty;
    }

    public HomeCtrlBtnRsp() {
      clear();
    }

    public HomeCtrlBtnRsp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public HomeCtrlBtnRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Holds no fields; creating and sending one instance is enough to build the request.
   */
  public static final class HomeModReq extends MessageNano {
    private static volatile HomeModReq[] cachedEmpty;

    public static HomeModReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HomeModReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public HomeModReq() {
      clear();
    }

    public HomeModReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Stops only on tag 0 or an end-group tag, so a long input is read fully through skipped
     * fields.
     */
    @Override
    public HomeModReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields, so a parsed instance ends up the same as a freshly constructed one.
   */
  public static final class HomeModRsp extends MessageNano {
    private static volatile HomeModRsp[] cachedEmpty;

    public static HomeModRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HomeModRsp[0];
          }
        }
      }
      return cachedEmpty;
    }

    public HomeModRsp() {
      clear();
    }

    /**
     * Returns this so callers can reset and reuse one object across parses.
     */
    public HomeModRsp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public HomeModRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Field-free request; the parse loop below accepts any input and keeps none of it.
   */
  public static final class HomeNavReq extends MessageNano {
    private static volatile HomeNavReq[] cachedEmpty;

    public static HomeNavReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new HomeNavReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public HomeNavReq() {
      clear();
    }

    public HomeNavReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * readTag returns 0 at the end of input, which is the normal way out of this loop.
     */
    @Override
    public HomeNavReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Has no fields, so turning it into bytes adds nothing beyond what the base class writes.
   */
  public static final class LocationOffReq extends MessageNano {
    private static volatile LocationOffReq[] cachedEmpty;

    public static LocationOffReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LocationOffReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public LocationOffReq() {
      clear();
    }

    public LocationOffReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Every tag goes to default, where the matching field value is read past and discarded.
     */
    @Override
    public LocationOffReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Declares no fields; a reply in this type exposes nothing to read.
   */
  public static final class LocationOffRsp extends MessageNano {
    private static volatile LocationOffRsp[] cachedEmpty;

    public static LocationOffRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new LocationOffRsp[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Instances start with cachedSize at -1 through clear(), the same as after a reset.
     */
    public LocationOffRsp() {
      clear();
    }

    public LocationOffRsp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public LocationOffRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A request without fields; only its type tells the receiver what is asked.
   */
  public static final class NavigationJumpReq extends MessageNano {
    private static volatile NavigationJumpReq[] cachedEmpty;

    public static NavigationJumpReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NavigationJumpReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public NavigationJumpReq() {
      clear();
    }

    public NavigationJumpReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Since nothing is stored, merging into an existing instance and parsing into a new one give
     * the same result.
     */
    @Override
    public NavigationJumpReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Has no fields; all reply content is skipped while parsing.
   */
  public static final class NavigationJumpRsp extends MessageNano {
    private static volatile NavigationJumpRsp[] cachedEmpty;

    public static NavigationJumpRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NavigationJumpRsp[0];
          }
        }
      }
      return cachedEmpty;
    }

    public NavigationJumpRsp() {
      clear();
    }

    public NavigationJumpRsp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public NavigationJumpRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // A false return comes only from an end-group tag and ends this message early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Field-free; decoding still advances through the whole input until tag 0.
   */
  public static final class PeopleNearbyReq extends MessageNano {
    private static volatile PeopleNearbyReq[] cachedEmpty;

    public static PeopleNearbyReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PeopleNearbyReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PeopleNearbyReq() {
      clear();
    }

    /**
     * Nothing to zero, so only the size cache is invalidated.
     */
    public PeopleNearbyReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public PeopleNearbyReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A response with no declared fields, so whatever data the sender puts in it is dropped on
   * parse.
   */
  public static final class PeopleNearbyRsp extends MessageNano {
    private static volatile PeopleNearbyRsp[] cachedEmpty;

    public static PeopleNearbyRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PeopleNearbyRsp[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PeopleNearbyRsp() {
      clear();
    }

    public PeopleNearbyRsp clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Reads and skips tags until the input ends or an end-group tag appears.
     */
    @Override
    public PeopleNearbyRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Has no fields; one instance can be reused for each request, since it holds no state.
   */
  public static final class QuickRoomReq extends MessageNano {
    private static volatile QuickRoomReq[] cachedEmpty;

    public static QuickRoomReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new QuickRoomReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    public QuickRoomReq() {
      clear();
    }

    public QuickRoomReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Decoding never fails because of the tag values, since each tag goes to default; read errors
     * still raise IOException.
     */
    @Override
    public QuickRoomReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Has no fields, so a parsed reply only confirms that the message could be read.
   */
  public static final class QuickRoomRsp extends MessageNano {
    private static volatile QuickRoomRsp[] cachedEmpty;

    public static QuickRoomRsp[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new QuickRoomRsp[0];
          }
        }
      }
      return cachedEmpty;
    }

    public QuickRoomRsp() {
      clear();
    }

    /**
     * Returns this after marking the size unknown, which is the full reset for a message with no
     * fields.
     */
    public QuickRoomRsp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public QuickRoomRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default:
            // Skipping and then continuing lets the loop reach tag 0 at the end of input.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
