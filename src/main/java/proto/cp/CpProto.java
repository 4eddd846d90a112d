/*
 * Holds nano protobuf messages. BlindDateInfo and PublishResultRes each hold a repeated list of
 * DateUser records. VipInfo wraps one externally defined player message. Three messages have no
 * fields and only skip whatever arrives. DateUser inherits every field and all encoding and
 * decoding from CpUser, so both share one wire layout. Parsing appends to repeated lists, merges
 * into a nested message that is already present, and overwrites scalars.
 */
package proto.cp;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the CpProto calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface CpProto {
  public static class BlindDateInfo extends MessageNano {
    private static volatile BlindDateInfo[] cachedEmpty;

    public static BlindDateInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Each non-null element is encoded as its own field-1 entry. mergeFrom fills every slot it
     * creates with a new instance.
     */
    public proto.cp.CpProto.DateUser[] users;
    /** The date's id (the room's). */
    public long id;
    /** The date's step: 4 the guests pick, 5 the host publishes their picks. */
    public int state;

    public BlindDateInfo() {
      clear();
    }

    public BlindDateInfo clear() {
      // The shared zero-length array is the default, so writeTo sees length 0 and the append path
      // in mergeFrom skips the copy.
      users = proto.cp.CpProto.DateUser.emptyArray();
      id = 0L;
      state = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Entries are unpacked: one length-delimited field-1 record per user. For [a, null, b], two
      // records are written and the null slot is skipped.
      if (this.users != null && this.users.length > 0) {
        for (int i = 0; i < this.users.length; i++) {
          proto.cp.CpProto.DateUser element = this.users[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (this.state != 0) {
        output.writeInt32(3, this.state);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.users != null && this.users.length > 0) {
        for (int i = 0; i < this.users.length; i++) {
          proto.cp.CpProto.DateUser element = this.users[i];
          if (element != null) {
            // computeMessageSize asks each element for its serialized size, which also caches that
            // size inside the element.
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (this.state != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.state);
      }
      return size;
    }

    @Override
    public BlindDateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // getRepeatedFieldArrayLength counts the consecutive tag-10 entries starting here,
            // then rewinds, so the array is resized once per run. Example: 2 users held and 3
            // arriving gives a next array of 5 slots. Two are copied, the loop fills slots 2 and
            // 3, and the last read fills slot 4.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // Users already held are kept. Parsing twice into one instance without clear()
            // accumulates both lists.
            int offset = this.users == null ? 0 : this.users.length;
            proto.cp.CpProto.DateUser[] next = new proto.cp.CpProto.DateUser[offset + count];
            if (offset != 0) {
              System.arraycopy(this.users, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.cp.CpProto.DateUser();
              input.readMessage(next[offset]);
              // This consumes the next tag-10 that was already counted. The final element skips
              // this step, so the outer readTag sees the tag after the run.
              input.readTag();
            }
            next[offset] = new proto.cp.CpProto.DateUser();
            input.readMessage(next[offset]);
            this.users = next;
            break;
          }
          // 16 is field 2 as a varint and 24 is field 3 as a varint. A later occurrence of either
          // overwrites the earlier one.
          case 16:
            this.id = input.readInt64();
            break;
          case 24:
            this.state = input.readInt32();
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

  /**
   * With no fields and no writeTo or computeSerializedSize override, this message uses the base
   * class versions for both. mergeFrom only discards input.
   */
  public static final class CpSceneInfo extends MessageNano {
    private static volatile CpSceneInfo[] cachedEmpty;

    public static CpSceneInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CpSceneInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public CpSceneInfo() {
      clear();
    }

    public CpSceneInfo clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CpSceneInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Non-final so that DateUser can reuse this exact layout under another name.
   */
  public static class CpUser extends MessageNano {
    private static volatile CpUser[] cachedEmpty;

    public static CpUser[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CpUser[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;
    public long targetPlayerId;
    public int identity;
    /** Whether the host has published this guest's pick (1). */
    public int publishState;
    public int hatLevel;
    public long charm;
    /** 1 once the guest has left the date. */
    public int status;

    public CpUser() {
      clear();
    }

    public CpUser clear() {
      playerId = 0L;
      targetPlayerId = 0L;
      identity = 0;
      publishState = 0;
      hatLevel = 0;
      charm = 0L;
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in numeric order 1 to 7, each only when it is non-zero.
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.targetPlayerId != 0L) {
        output.writeInt64(2, this.targetPlayerId);
      }
      if (this.identity != 0) {
        output.writeInt32(3, this.identity);
      }
      if (this.publishState != 0) {
        output.writeInt32(4, this.publishState);
      }
      if (this.hatLevel != 0) {
        output.writeInt32(5, this.hatLevel);
      }
      if (this.charm != 0L) {
        output.writeInt64(6, this.charm);
      }
      if (this.status != 0) {
        output.writeInt32(7, this.status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: playerId 300 costs 1 tag byte plus 2 varint bytes. A negative int32 such as
      // identity -1 costs 1 plus 10, because int32 varints are sign-extended to 64 bits.
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.targetPlayerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetPlayerId);
      }
      if (this.identity != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.identity);
      }
      if (this.publishState != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.publishState);
      }
      if (this.hatLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.hatLevel);
      }
      if (this.charm != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.charm);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.status);
      }
      return size;
    }

    @Override
    public CpUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.playerId = input.readInt64();
            break;
          }
          case 16: {
            this.targetPlayerId = input.readInt64();
            break;
          }
          case 24: {
            this.identity = input.readInt32();
            break;
          }
          // Cases 32 through 56 cover fields 4 to 7, all varints. Each is assigned directly, so
          // the last occurrence wins.
          case 32:
            this.publishState = input.readInt32();
            break;
          case 40:
            this.hatLevel = input.readInt32();
            break;
          case 48:
            this.charm = input.readInt64();
            break;
          case 56:
            this.status = input.readInt32();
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

  /**
   * The same message as CpUser, under the name some callers use; they hand one in where the other
   * is expected.
   */
  public static final class DateUser extends proto.cp.CpProto.CpUser {
    /**
     * This separate cache exists because fields typed DateUser[] cannot hold the CpUser[] that
     * CpUser.emptyArray returns. This version returns a real DateUser[].
     */
    private static volatile DateUser[] cachedEmpty;

    public static DateUser[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new DateUser[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Same append-on-parse list as BlindDateInfo.users, but players is the message's only field.
   */
  public static class PublishResultRes extends MessageNano {
    private static volatile PublishResultRes[] cachedEmpty;

    public static PublishResultRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PublishResultRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.cp.CpProto.DateUser[] players;

    public PublishResultRes() {
      clear();
    }

    public PublishResultRes clear() {
      players = proto.cp.CpProto.DateUser.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.players != null && this.players.length > 0) {
        for (int i = 0; i < this.players.length; i++) {
          proto.cp.CpProto.DateUser element = this.players[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.players != null && this.players.length > 0) {
        for (int i = 0; i < this.players.length; i++) {
          proto.cp.CpProto.DateUser element = this.players[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public PublishResultRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Counts the run of tag-10 entries and grows players once. Example: 0 held and 1
            // arriving gives a 1-slot array; the loop body never runs and the single final read
            // fills slot 0.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.players == null ? 0 : this.players.length;
            proto.cp.CpProto.DateUser[] next = new proto.cp.CpProto.DateUser[offset + count];
            if (offset != 0) {
              System.arraycopy(this.players, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.cp.CpProto.DateUser();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.cp.CpProto.DateUser();
            input.readMessage(next[offset]);
            this.players = next;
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
   * Like CpSceneInfo, it has no fields. Every incoming field is discarded.
   */
  public static final class SceneBannerInfo extends MessageNano {
    private static volatile SceneBannerInfo[] cachedEmpty;

    public static SceneBannerInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SceneBannerInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public SceneBannerInfo() {
      clear();
    }

    public SceneBannerInfo clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public SceneBannerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Has no fields. mergeFrom ends either at end of input or at an end-group tag.
   */
  public static final class SceneInfo extends MessageNano {
    private static volatile SceneInfo[] cachedEmpty;

    public static SceneInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SceneInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public SceneInfo() {
      clear();
    }

    public SceneInfo clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public SceneInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static class VipInfo extends MessageNano {
    private static volatile VipInfo[] cachedEmpty;

    public static VipInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new VipInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * This field is a nested message from another package. Null means absent and writes nothing.
     */
    public app.proto.ChairMessages.ChairPlayer player;

    public VipInfo() {
      clear();
    }

    public VipInfo clear() {
      // Resetting to null rather than to an empty instance lets absence differ from a player that
      // is present but all-default.
      player = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      return size;
    }

    @Override
    public VipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // On a second field-1 entry the existing player is merged into, not replaced. Fields
            // from an earlier occurrence survive unless the later one sets them.
            if (this.player == null) {
              this.player = new app.proto.ChairMessages.ChairPlayer();
            }
            input.readMessage(this.player);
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
}
