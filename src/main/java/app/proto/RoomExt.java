/*
 * Defines six protobuf messages. One record nests a ten-field player message in field 1, next to
 * three ints and a string. Another pairs a status with a nested ChairMessages.GameInfo. A
 * five-field record mixes strings and ints, and two messages have no fields. Nested messages are
 * written with a length prefix taken from their own computed size, so each class's
 * computeSerializedSize must test exactly what its writeTo tests. Parsing switches on raw tag
 * values, creates nested messages lazily and merges repeated occurrences into them.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface RoomExt {

  final class BroadcastEmoji extends MessageNano {
    private static volatile BroadcastEmoji[] emptyArray;
    /**
     * Returns one zero-length array shared by all callers, created on first use under the library
     * lock.
     */
    public static BroadcastEmoji[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BroadcastEmoji[0];
          }
        }
      }
      return emptyArray;
    }
    public BroadcastEmoji() {
      clear();
    }
    public BroadcastEmoji clear() {
      // Resets the cached size. With no fields, there is nothing else to reset.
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
    public BroadcastEmoji mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Every field is skipped and thrown away, so a parsed instance re-serializes to zero
          // bytes.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class ChairInfo extends MessageNano {
    private static volatile ChairInfo[] emptyArray;
    public static ChairInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Null means absent: writeTo and computeSerializedSize skip field 1 entirely. clear() sets the
     * reference back to null instead of clearing the old object.
     */
    public ChairPlayer player;
    public int micStatus;
    public int lockStatus;
    public int userchair;
    public String id;
    public ChairInfo() {
      clear();
    }
    public ChairInfo clear() {
      this.player = null;
      this.micStatus = 0;
      this.lockStatus = 0;
      this.userchair = 0;
      // id must not be null, because writeTo and computeSerializedSize call id.equals on it. The
      // empty string stands for unset.
      this.id = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        // writeMessage prefixes the player's bytes with the player's own serialized size. For
        // example, a player with only id 7 set gives tag 10, length 2, then bytes 80 and 7: four
        // bytes in all.
        output.writeMessage(1, this.player);
      }
      if (this.micStatus != 0) {
        output.writeInt32(2, this.micStatus);
      }
      if (this.lockStatus != 0) {
        output.writeInt32(3, this.lockStatus);
      }
      if (this.userchair != 0) {
        output.writeInt32(4, this.userchair);
      }
      // An empty id is treated as unset and not written, so after parsing it cannot be told apart
      // from a missing field.
      if (!this.id.equals("")) {
        output.writeString(5, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each check here mirrors one in writeTo. For example, computeStringSize(5, "ab") is 4: one
      // tag byte, one length byte and two UTF-8 bytes.
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      if (this.micStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.micStatus);
      }
      if (this.lockStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.lockStatus);
      }
      if (this.userchair != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.userchair);
      }
      if (!this.id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.id);
      }
      return size;
    }
    @Override
    public ChairInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2). An existing player is
        // reused, so a second field-1 entry merges into it rather than replacing it.
        case 10:
          if (this.player == null) {
            this.player = new ChairPlayer();
          }
          input.readMessage(this.player);
          break;
        case 16:
          this.micStatus = input.readInt32();
          break;
        case 24:
          this.lockStatus = input.readInt32();
          break;
        case 32:
          this.userchair = input.readInt32();
          break;
        // Tag 42 is field 5, length-delimited. If field 5 appears more than once, the last string
        // read wins.
        case 42:
          this.id = input.readString();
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

  final class ChairPlayer extends MessageNano {
    private static volatile ChairPlayer[] emptyArray;
    public static ChairPlayer[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ChairPlayer[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Ten scalar fields, numbered 1 to 10 in declaration order. Booleans are written only when
     * true, ints only when nonzero, and strings only when non-empty.
     */
    public int sex;
    public String icon;
    public boolean micMuted;
    public boolean micOn;
    public boolean speaking;
    public boolean soundOn;
    public int effect;
    public int onlineState;
    public String name;
    public int id;
    public ChairPlayer() {
      clear();
    }
    public ChairPlayer clear() {
      this.sex = 0;
      // Both string fields start as empty strings because writeTo calls equals on them, and null
      // would throw there.
      this.icon = "";
      this.micMuted = false;
      this.micOn = false;
      this.speaking = false;
      this.soundOn = false;
      this.effect = 0;
      this.onlineState = 0;
      this.name = "";
      this.id = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.sex != 0) {
        output.writeInt32(1, this.sex);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      // A false boolean is omitted. When true, writeBool costs two bytes: one tag byte (24 for
      // field 3) and one value byte.
      if (this.micMuted) {
        output.writeBool(3, this.micMuted);
      }
      if (this.micOn) {
        output.writeBool(4, this.micOn);
      }
      if (this.speaking) {
        output.writeBool(5, this.speaking);
      }
      if (this.soundOn) {
        output.writeBool(6, this.soundOn);
      }
      if (this.effect != 0) {
        output.writeInt32(7, this.effect);
      }
      if (this.onlineState != 0) {
        output.writeInt32(8, this.onlineState);
      }
      if (!this.name.equals("")) {
        output.writeString(9, this.name);
      }
      if (this.id != 0) {
        output.writeInt32(10, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // This must stay in step with writeTo. For example, sex 1, name "Al" and id 300 give 2 + 4 +
      // 3 = 9 bytes, since 300 needs a two-byte varint.
      int size = super.computeSerializedSize();
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.sex);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      if (this.micMuted) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.micMuted);
      }
      if (this.micOn) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.micOn);
      }
      if (this.speaking) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.speaking);
      }
      if (this.soundOn) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.soundOn);
      }
      if (this.effect != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.effect);
      }
      if (this.onlineState != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.onlineState);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.name);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.id);
      }
      return size;
    }
    @Override
    public ChairPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.sex = input.readInt32();
          break;
        // A tag is the field number shifted left three bits plus the wire type: 18 is field 2 as a
        // string, 74 is field 9 as a string, and 80 is field 10 as a varint.
        case 18:
          this.icon = input.readString();
          break;
        case 24:
          this.micMuted = input.readBool();
          break;
        case 32:
          this.micOn = input.readBool();
          break;
        case 40:
          this.speaking = input.readBool();
          break;
        case 48:
          this.soundOn = input.readBool();
          break;
        case 56:
          this.effect = input.readInt32();
          break;
        case 64:
          this.onlineState = input.readInt32();
          break;
        case 74:
          this.name = input.readString();
          break;
        case 80:
          this.id = input.readInt32();
          break;
        // Unrecognized tags are skipped without being stored. Fields absent from the input keep
        // their current values, since mergeFrom does not call clear().
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class EmojiEffectInfo extends MessageNano {
    private static volatile EmojiEffectInfo[] emptyArray;
    /**
     * Uses the same lazy shared empty array as the other messages, guarded by the library-wide
     * lock.
     */
    public static EmojiEffectInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new EmojiEffectInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public EmojiEffectInfo() {
      clear();
    }
    public EmojiEffectInfo clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // The size is 0 for this field-free message.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public EmojiEffectInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // A false return ends parsing early, with nothing kept from the input.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Pairs an int32 status in field 1 with a nested ChairMessages.GameInfo message in field 2. The
   * class is not declared final, so it can be subclassed.
   */
  class GangUpRoomInfo extends MessageNano {
    private static volatile GangUpRoomInfo[] emptyArray;
    public static GangUpRoomInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GangUpRoomInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int status;
    /**
     * Null means field 2 is absent. clear() drops the reference rather than resetting the nested
     * object.
     */
    public app.proto.ChairMessages.GameInfo gameInfo;
    public GangUpRoomInfo() {
      clear();
    }
    public GangUpRoomInfo clear() {
      status = 0;
      gameInfo = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.status != 0) {
        output.writeInt32(1, this.status);
      }
      // The nested message is written with a length prefix from its own serialized size, so that
      // message's size computation must agree with what it writes.
      if (this.gameInfo != null) {
        output.writeMessage(2, this.gameInfo);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      }
      if (this.gameInfo != null) {
        // Counts the tag, the length prefix and the nested bytes for field 2, matching the writeTo
        // branch above.
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.gameInfo);
      }
      return size;
    }
    @Override
    public GangUpRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.status = input.readInt32();
          break;
          // Tag 18 is field 2, length-delimited. An existing gameInfo is reused, so repeated
          // field-2 entries merge into one object.
          case 18: {
            if (this.gameInfo == null) {
              this.gameInfo = new app.proto.ChairMessages.GameInfo();
            }
            input.readMessage(this.gameInfo);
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

  final class RoomModelListV2 extends MessageNano {
    private static volatile RoomModelListV2[] emptyArray;
    public static RoomModelListV2[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RoomModelListV2[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Five fields: the strings tip and name at fields 1 and 5, and the int32s pattern, enabled and
     * roomPattern at fields 2 to 4.
     */
    public String tip;
    public int pattern;
    public int enabled;
    public int roomPattern;
    public String name;
    public RoomModelListV2() {
      clear();
    }
    public RoomModelListV2 clear() {
      // Both strings must stay non-null, because writeTo and computeSerializedSize call equals on
      // them.
      this.tip = "";
      this.pattern = 0;
      this.enabled = 0;
      this.roomPattern = 0;
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Empty strings and zero ints are not written, so an instance fresh from clear() serializes
      // to zero bytes.
      if (!this.tip.equals("")) {
        output.writeString(1, this.tip);
      }
      if (this.pattern != 0) {
        output.writeInt32(2, this.pattern);
      }
      if (this.enabled != 0) {
        output.writeInt32(3, this.enabled);
      }
      if (this.roomPattern != 0) {
        output.writeInt32(4, this.roomPattern);
      }
      if (!this.name.equals("")) {
        output.writeString(5, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // This mirrors writeTo. For example, tip "on" and enabled 1 give 4 + 2 = 6 bytes.
      if (!this.tip.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.tip);
      }
      if (this.pattern != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.pattern);
      }
      if (this.enabled != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.enabled);
      }
      if (this.roomPattern != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.roomPattern);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
      }
      return size;
    }
    @Override
    public RoomModelListV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tags 10 and 42 are fields 1 and 5, both length-delimited strings. Tags 16, 24 and 32 are
        // the int32 fields 2 to 4, as varints.
        case 10:
          this.tip = input.readString();
          break;
        case 16:
          this.pattern = input.readInt32();
          break;
        case 24:
          this.enabled = input.readInt32();
          break;
        case 32:
          this.roomPattern = input.readInt32();
          break;
        case 42:
          this.name = input.readString();
          break;
        default:
          // Other tags are skipped. A false return, as for an end-group tag, stops the merge and
          // returns this instance as filled so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
