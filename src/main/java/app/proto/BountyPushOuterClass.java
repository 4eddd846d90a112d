/*
 * Encodes and decodes three bounty messages in protobuf wire format. BountyConfig holds six scalar
 * fields. BountyInfo is a typed subclass of BountyProtocol.BountyInfo. PlayerBountyInfo wraps one
 * BountyInfo at field 1. Each message follows the same cycle: clear sets defaults and marks the
 * size stale, writeTo and computeSerializedSize cover the same non-default fields, and mergeFrom
 * reads tags until the input ends.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface BountyPushOuterClass {

  class BountyConfig extends MessageNano {
    /**
     * Shared zero-length array built on first use; volatile so the double-checked lock in
     * emptyArray() shows other threads the finished array.
     */
    private static volatile BountyConfig[] emptyArray;
    public static BountyConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BountyConfig[0];
          }
        }
      }
      return emptyArray;
    }
    public int duration;
    public String imagePath;
    public int durationMinutes;
    public long id;
    public String name;
    public String icon;
    public BountyConfig() {
      clear();
    }
    /**
     * Strings must be reset to "" and never left null, because writeTo and computeSerializedSize
     * call equals on them. Setting cachedSize to -1 makes the next getSerializedSize recompute the
     * size.
     */
    public BountyConfig clear() {
      this.duration = 0;
      this.imagePath = "";
      this.durationMinutes = 0;
      this.name = "";
      this.icon = "";
      id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A field equal to its default (0 or "") is skipped, so a cleared message writes nothing of
      // its own. computeSerializedSize must test exactly these conditions, or the length written
      // before this message when it is nested will not match its bytes.
      if (this.duration != 0) {
        output.writeInt32(1, this.duration);
      }
      if (!this.imagePath.equals("")) {
        output.writeString(2, this.imagePath);
      }
      if (this.durationMinutes != 0) {
        output.writeInt32(3, this.durationMinutes);
      }
      if (this.id != 0L) {
        output.writeInt64(4, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(5, this.name);
      }
      if (!this.icon.equals("")) {
        output.writeString(6, this.icon);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.duration);
      }
      if (!this.imagePath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.imagePath);
      }
      if (this.durationMinutes != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.durationMinutes);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.icon);
      }
      return size;
    }
    @Override
    public BountyConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Does not clear first, so a field missing from the input keeps its previous value, and a
      // field sent twice keeps the last one.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // A tag is the field number shifted left three bits plus the wire type. 42 is (5<<3)|2, a
        // length-delimited string for field 5. 8 is (1<<3)|0, a varint for field 1. The order of
        // the cases has no effect.
        case 42:
          this.name = input.readString();
          break;
        case 50:
          this.icon = input.readString();
          break;
        case 8:
          this.duration = input.readInt32();
          break;
        case 18:
          this.imagePath = input.readString();
          break;
        case 24:
          this.durationMinutes = input.readInt32();
          break;
          case 32: {
            this.id = input.readInt64();
            break;
          }
        // An unrecognised tag is skipped and its data is not kept. A false return, as for an
        // end-group tag, ends parsing here.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /** The same message as BountyProtocol.BountyInfo, under the name the bounty register card uses. */
  final class BountyInfo extends app.proto.BountyProtocol.BountyInfo {
    private static volatile BountyInfo[] cachedEmpty;
    /**
     * Static, so it hides rather than overrides any same-named method in the superclass, and gives
     * an array whose element type is this interface's BountyInfo.
     */
    public static BountyInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BountyInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class PlayerBountyInfo extends MessageNano {
    private static volatile PlayerBountyInfo[] emptyArray;
    public static PlayerBountyInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerBountyInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Null means absent. writeTo then omits field 1, and mergeFrom creates the object when tag 10
     * arrives.
     */
    public BountyInfo info;
    public PlayerBountyInfo() {
      clear();
    }
    public PlayerBountyInfo clear() {
      this.info = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      return size;
    }
    @Override
    public PlayerBountyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // An existing info is reused, so a second field 1 in the input merges into the first
          // instead of replacing it. Tag 10 is (1<<3)|2.
          if (this.info == null) {
            this.info = new BountyInfo();
          }
          input.readMessage(this.info);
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
}
