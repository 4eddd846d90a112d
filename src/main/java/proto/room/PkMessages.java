/*
 * Defines nano protobuf message classes that convert the PK room data to and from the protobuf
 * wire format. Each class follows the same cycle. clear() resets the fields to their defaults and
 * marks the cached size stale. writeTo and computeSerializedSize emit or measure only the fields
 * that differ from their defaults. mergeFrom reads tags until the input ends, filling scalars,
 * merging nested messages and appending to lists. The messages nest: PkResult holds two
 * PkTeamInfo, each with a PkRoom and RankUser lists, PkInfoResponse wraps a QuickPkStartInfo with
 * its QuickPkUserInfo list, and Stats holds two Metrics.
 */
package proto.room;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the PkMessages calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface PkMessages {
  /**
   * Pairs an optional PlayerInfo, field 1, with an optional Interval, field 2, and both go on the
   * wire as nested length-delimited messages.
   */
  public static final class Metrics extends MessageNano {
    /**
     * Holds the lazily built zero-length array returned by emptyArray. It is volatile so that a
     * thread which sees it non-null also sees the finished array.
     */
    private static volatile Metrics[] cachedEmpty;

    /**
     * Uses double-checked locking. The unsynchronized check skips the lock once the array exists.
     * The second check, under the shared InternalNano.LAZY_INIT_LOCK, stops two threads from each
     * creating their own array, so every caller gets the same instance.
     */
    public static Metrics[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Metrics[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Null means the field is absent: writeTo and computeSerializedSize skip it, and mergeFrom
     * creates it when field 1 first appears.
     */
    public app.proto.CommonProtos.PlayerInfo point;
    public app.proto.ChairMessages.Interval window;

    /**
     * Goes through clear() so that a new message and a reset one start in exactly the same state.
     */
    public Metrics() {
      clear();
    }

    public Metrics clear() {
      point = null;
      window = null;
      // -1 marks the size cached by MessageNano as not yet computed, so the next getSerializedSize
      // call recomputes it instead of reusing a stale value.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The null check keeps an absent field off the wire. A present one is written as tag, length
      // and then the nested bytes.
      if (this.point != null) {
        output.writeMessage(1, this.point);
      }
      if (this.window != null) {
        output.writeMessage(2, this.window);
      }
      // The base class output is appended after the fields, which are written in field-number
      // order.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // This must test the same conditions as writeTo. When this message is nested, the size
      // becomes its length prefix, so any mismatch would misplace every byte that follows.
      int size = super.computeSerializedSize();
      if (this.point != null) {
        // computeMessageSize counts the tag byte, the varint length and the nested message's own
        // serialized size.
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.point);
      }
      if (this.window != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.window);
      }
      return size;
    }

    @Override
    public Metrics mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Loops tag by tag until readTag returns 0 at the end of input. Fields may arrive in any
      // order and may repeat.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2, worked out as (1 << 3) | 2 = 10, a
          // length-delimited message.
          case 10: {
            // An existing instance is reused, so a second field-1 entry merges into the first
            // instead of replacing it, as protobuf defines for singular message fields.
            if (this.point == null) {
              this.point = new app.proto.CommonProtos.PlayerInfo();
            }
            input.readMessage(this.point);
            break;
          }
          // Tag 18 is field 2 with wire type 2, worked out as (2 << 3) | 2 = 18.
          case 18: {
            if (this.window == null) {
              this.window = new app.proto.ChairMessages.Interval();
            }
            input.readMessage(this.window);
            break;
          }
          default:
            // Unknown tags are skipped and not kept, so re-serializing drops them. A false return,
            // on an end-group tag, ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Result details holding an optional Winner, field 1, and an optional Guard, field 2.
   */
  public static final class PkFinishInfo extends MessageNano {
    private static volatile PkFinishInfo[] cachedEmpty;

    public static PkFinishInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PkFinishInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Both fields stay null until they are assigned or parsed. Null fields add nothing to the
     * output or to the size.
     */
    public app.proto.ChairPkMessages.Winner winner;
    public app.proto.ChairPkMessages.Guard guard;

    public PkFinishInfo() {
      clear();
    }

    public PkFinishInfo clear() {
      winner = null;
      guard = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.winner != null) {
        output.writeMessage(1, this.winner);
      }
      if (this.guard != null) {
        output.writeMessage(2, this.guard);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.winner != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.winner);
      }
      if (this.guard != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.guard);
      }
      return size;
    }

    @Override
    public PkFinishInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Reusing the current Winner means that parsing into an object that was not cleared
            // merges old and new data. Call clear() first when reusing an instance.
            if (this.winner == null) {
              this.winner = new app.proto.ChairPkMessages.Winner();
            }
            input.readMessage(this.winner);
            break;
          }
          case 18: {
            if (this.guard == null) {
              this.guard = new app.proto.ChairPkMessages.Guard();
            }
            input.readMessage(this.guard);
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
   * Response wrapper that carries one QuickPkStartInfo as field 1.
   */
  public static final class PkInfoResponse extends MessageNano {
    private static volatile PkInfoResponse[] cachedEmpty;

    public static PkInfoResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PkInfoResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public QuickPkStartInfo info;

    public PkInfoResponse() {
      clear();
    }

    public PkInfoResponse clear() {
      info = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // With info null, the message serializes to just the base class output.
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
    public PkInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A repeated field-1 entry merges into the same QuickPkStartInfo, so its user lists
            // from both entries are concatenated.
            if (this.info == null) {
              this.info = new QuickPkStartInfo();
            }
            input.readMessage(this.info);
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
   * Carries a single int64 roomId as field 1.
   */
  public static final class PkPlayerInfo extends MessageNano {
    private static volatile PkPlayerInfo[] cachedEmpty;

    public static PkPlayerInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PkPlayerInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * 0 doubles as unset because writeTo omits it. A receiver reads 0 whether the sender held 0 or
     * sent nothing.
     */
    public long roomId;

    public PkPlayerInfo() {
      clear();
    }

    public PkPlayerInfo clear() {
      roomId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.roomId != 0L) {
        // An int64 is a plain varint. A roomId of 300 costs 1 tag byte plus 2 value bytes, while
        // any negative value takes 10 value bytes.
        output.writeInt64(1, this.roomId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      return size;
    }

    @Override
    public PkPlayerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 with wire type 0, a varint. A later occurrence overwrites the earlier
          // value.
          case 8: {
            this.roomId = input.readInt64();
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
   * Joins two PkTeamInfo sides, fields 1 and 2, with an int32 rewardScore, field 3.
   */
  public static final class PkResult extends MessageNano {
    private static volatile PkResult[] cachedEmpty;

    public static PkResult[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PkResult[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.room.PkMessages.PkTeamInfo firstTeam;
    public proto.room.PkMessages.PkTeamInfo secondTeam;
    public int rewardScore;

    public PkResult() {
      clear();
    }

    public PkResult clear() {
      firstTeam = null;
      secondTeam = null;
      rewardScore = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.firstTeam != null) {
        output.writeMessage(1, this.firstTeam);
      }
      if (this.secondTeam != null) {
        output.writeMessage(2, this.secondTeam);
      }
      // Worked size: a rewardScore of 5 adds computeInt32Size(3, 5), which is 1 tag byte plus 1
      // value byte, 2 bytes. A value of -1 adds 1 + 10 = 11, because a negative int32 is
      // sign-extended to 64 bits on the wire.
      if (this.rewardScore != 0) {
        output.writeInt32(3, this.rewardScore);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.firstTeam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.firstTeam);
      }
      if (this.secondTeam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.secondTeam);
      }
      if (this.rewardScore != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.rewardScore);
      }
      return size;
    }

    @Override
    public PkResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Each team gets its own instance, and repeated entries for the same field merge into
            // it.
            if (this.firstTeam == null) {
              this.firstTeam = new proto.room.PkMessages.PkTeamInfo();
            }
            input.readMessage(this.firstTeam);
            break;
          }
          case 18: {
            if (this.secondTeam == null) {
              this.secondTeam = new proto.room.PkMessages.PkTeamInfo();
            }
            input.readMessage(this.secondTeam);
            break;
          }
          // Tag 24 is field 3 as a varint, worked out as (3 << 3) | 0 = 24. The last value read
          // wins.
          case 24: {
            this.rewardScore = input.readInt32();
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
   * One side of a PK: a PkRoom, an int32 score and two repeated RankUser lists, fields 3 and 4.
   */
  public static final class PkTeamInfo extends MessageNano {
    private static volatile PkTeamInfo[] cachedEmpty;

    public static PkTeamInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PkTeamInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PkRoom room;
    public int score;
    /**
     * clear() sets both lists to the shared empty RankUser array rather than null, so the loops
     * below can iterate them straight away.
     */
    public app.proto.ProtoMessages.RankUser[] topPayers;
    public app.proto.ProtoMessages.RankUser[] topReceivers;

    public PkTeamInfo() {
      clear();
    }

    public PkTeamInfo clear() {
      room = null;
      score = 0;
      topPayers = app.proto.ProtoMessages.RankUser.emptyArray();
      topReceivers = app.proto.ProtoMessages.RankUser.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.room != null) {
        output.writeMessage(1, this.room);
      }
      if (this.score != 0) {
        output.writeInt32(2, this.score);
      }
      // Each element is written as its own field-3 entry in array order. Null slots are skipped
      // rather than written.
      for (app.proto.ProtoMessages.RankUser user : this.topPayers) {
        if (user != null) output.writeMessage(3, user);
      }
      for (app.proto.ProtoMessages.RankUser user : this.topReceivers) {
        if (user != null) output.writeMessage(4, user);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.room != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.room);
      }
      if (this.score != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.score);
      }
      // The sizes are summed per element with the same null skip as in writeTo, so the length
      // prefix matches the bytes written.
      for (app.proto.ProtoMessages.RankUser user : this.topPayers) {
        if (user != null) size += CodedOutputByteBufferNano.computeMessageSize(3, user);
      }
      for (app.proto.ProtoMessages.RankUser user : this.topReceivers) {
        if (user != null) size += CodedOutputByteBufferNano.computeMessageSize(4, user);
      }
      return size;
    }

    @Override
    public PkTeamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // The room is created on first sight and merged on later field-1 entries.
            if (this.room == null) this.room = new PkRoom();
            input.readMessage(this.room);
            break;
          }
          case 16: {
            this.score = input.readInt32();
            break;
          }
          // Tag 26 is field 3, length-delimited, and each entry is one RankUser.
          case 26: {
            // A fresh RankUser is made for every entry, unlike the singular fields, so list
            // entries never merge into each other.
            app.proto.ProtoMessages.RankUser user = new app.proto.ProtoMessages.RankUser();
            input.readMessage(user);
            // The array is grown by one slot only after the element parsed, so a read that throws
            // leaves topPayers unchanged. Arrival order is kept.
            this.topPayers = java.util.Arrays.copyOf(this.topPayers, this.topPayers.length + 1);
            this.topPayers[this.topPayers.length - 1] = user;
            break;
          }
          case 34: {
            // Tag 34 is field 4, worked out as (4 << 3) | 2 = 34, and it is appended to
            // topReceivers in the same way.
            app.proto.ProtoMessages.RankUser user = new app.proto.ProtoMessages.RankUser();
            input.readMessage(user);
            this.topReceivers = java.util.Arrays.copyOf(this.topReceivers, this.topReceivers.length + 1);
            this.topReceivers[this.topReceivers.length - 1] = user;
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

  /** A PK side's room: its id, name and cover. */
  public static final class PkRoom extends MessageNano {
    public long id;
    /**
     * The strings default to "" and clear() keeps them non-null. This matters because writeTo
     * calls equals on them, and an empty string is not sent.
     */
    public String name;
    public String icon;

    public PkRoom() {
      clear();
    }

    public PkRoom clear() {
      id = 0L;
      name = "";
      icon = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The checks skip default values, so a PkRoom cleared of all data writes only the base class
      // output.
      if (this.id != 0L) output.writeInt64(1, this.id);
      if (!this.name.equals("")) output.writeString(2, this.name);
      if (!this.icon.equals("")) output.writeString(3, this.icon);
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      if (!this.name.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      if (!this.icon.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
      return size;
    }

    @Override
    public PkRoom mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is the id varint, 18 the name string and 26 the icon string, fields 1 to 3. A
          // repeated tag overwrites the earlier value.
          case 8:
            this.id = input.readInt64();
            break;
          case 18:
            this.name = input.readString();
            break;
          case 26:
            this.icon = input.readString();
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
   * Start state of a quick PK: two int64 times, fields 1 and 2, and a repeated QuickPkUserInfo
   * list, field 3.
   */
  public static final class QuickPkStartInfo extends MessageNano {
    private static volatile QuickPkStartInfo[] cachedEmpty;

    public static QuickPkStartInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new QuickPkStartInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * The two times are carried as raw int64 values. No clock or unit is applied here, and 0 is
     * omitted on write.
     */
    public long endTime;
    public long nowTime;
    public QuickPkUserInfo[] userPkList;

    public QuickPkStartInfo() {
      clear();
    }

    public QuickPkStartInfo clear() {
      endTime = 0L;
      nowTime = 0L;
      // Starts from the shared empty array, so the writeTo loop and the append in mergeFrom never
      // meet null after clear().
      userPkList = QuickPkUserInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.endTime != 0L) {
        output.writeInt64(1, this.endTime);
      }
      if (this.nowTime != 0L) {
        output.writeInt64(2, this.nowTime);
      }
      // Each user becomes a separate field-3 message, and null entries are left out.
      for (QuickPkUserInfo user : this.userPkList) {
        if (user != null) {
          output.writeMessage(3, user);
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.endTime);
      }
      if (this.nowTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.nowTime);
      }
      for (QuickPkUserInfo user : this.userPkList) {
        if (user != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, user);
        }
      }
      return size;
    }

    @Override
    public QuickPkStartInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.endTime = input.readInt64();
            break;
          }
          case 16: {
            this.nowTime = input.readInt64();
            break;
          }
          // The grown array is held in a local and stored only after readMessage succeeds. If
          // parsing throws, userPkList keeps its earlier elements. Two entries read turn an empty
          // list into length 2 in arrival order.
          case 26: {
            QuickPkUserInfo[] next = java.util.Arrays.copyOf(this.userPkList, this.userPkList.length + 1);
            next[next.length - 1] = new QuickPkUserInfo();
            input.readMessage(next[next.length - 1]);
            this.userPkList = next;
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
   * Request carrying an int64 pkTime, a punishment string and repeated int64 userIds, field 3.
   */
  public static final class QuickPkStartRequest extends MessageNano {
    private static volatile QuickPkStartRequest[] cachedEmpty;

    public static QuickPkStartRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new QuickPkStartRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long pkTime;
    public String punishment;
    public long[] userIds;

    public QuickPkStartRequest() {
      clear();
    }

    public QuickPkStartRequest clear() {
      pkTime = 0L;
      punishment = "";
      // Shares WireFormatNano.EMPTY_LONG_ARRAY as the empty default, and mergeFrom replaces it
      // with a new array instead of writing into it.
      userIds = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.pkTime != 0L) {
        output.writeInt64(1, this.pkTime);
      }
      if (!this.punishment.equals("")) {
        output.writeString(2, this.punishment);
      }
      // Writes one tagged varint per id, not a packed block. For example, ids {1, 2} produce tag
      // 24, 1, tag 24, 2, which is four bytes.
      for (int i = 0; this.userIds != null && i < this.userIds.length; i++) {
        output.writeInt64(3, this.userIds[i]);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.pkTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.pkTime);
      }
      if (!this.punishment.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.punishment);
      }
      for (int i = 0; this.userIds != null && i < this.userIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.userIds[i]);
      }
      return size;
    }

    @Override
    public QuickPkStartRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.pkTime = input.readInt64();
            break;
          }
          case 18: {
            this.punishment = input.readString();
            break;
          }
          case 24: {
            // getRepeatedFieldArrayLength counts how many tag-24 entries follow in a row,
            // including the one whose tag was just read. It then rewinds the input so the values
            // can be read in order.
            int n = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
            // The array grows once per run instead of once per value. With 2 ids already held and
            // n = 3, ids has length 5 and slots 2 to 4 are filled.
            long[] ids = new long[this.userIds.length + n];
            System.arraycopy(this.userIds, 0, ids, 0, this.userIds.length);
            for (int k = this.userIds.length; k < ids.length; k++) {
              // The first value's tag was already consumed by readTag at the top of the loop, so
              // only later values read their tag first. In the example, k = 3 and k = 4 read a
              // tag, and k = 2 does not.
              if (k > this.userIds.length) {
                input.readTag();
              }
              ids[k] = input.readInt64();
            }
            // Assigned only after every value is read, so a failure partway leaves userIds as it
            // was.
            this.userIds = ids;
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
   * Empty response with no fields. It has no writeTo or size override, so only the base class
   * output is written.
   */
  public static final class QuickPkStartResponse extends MessageNano {
    private static volatile QuickPkStartResponse[] cachedEmpty;

    public static QuickPkStartResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new QuickPkStartResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public QuickPkStartResponse() {
      clear();
    }

    public QuickPkStartResponse clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public QuickPkStartResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Every tag is unknown here, so each field is skipped until the input ends or an
          // end-group tag appears.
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
   * One participant of a quick PK: avatar, score, id and name as fields 1 to 4.
   */
  public static final class QuickPkUserInfo extends MessageNano {
    private static volatile QuickPkUserInfo[] cachedEmpty;

    public static QuickPkUserInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new QuickPkUserInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String avatar;
    public int score;
    public long id;
    public String name;

    public QuickPkUserInfo() {
      clear();
    }

    public QuickPkUserInfo clear() {
      // The string fields default to "" and the numbers to 0. Those defaults are what writeTo
      // treats as absent.
      avatar = "";
      score = 0;
      id = 0L;
      name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.avatar.equals("")) {
        output.writeString(1, this.avatar);
      }
      // A score of 0 is not written, so a participant with a zero score and one whose score was
      // never set look the same to a reader.
      if (this.score != 0) {
        output.writeInt32(2, this.score);
      }
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.avatar);
      }
      if (this.score != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.score);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      return size;
    }

    @Override
    public QuickPkUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 10 and 34 are the length-delimited avatar and name, fields 1 and 4. Tags 16 and
          // 24 are the score and id varints, fields 2 and 3.
          case 10: {
            this.avatar = input.readString();
            break;
          }
          case 16: {
            this.score = input.readInt32();
            break;
          }
          case 24: {
            this.id = input.readInt64();
            break;
          }
          case 34: {
            this.name = input.readString();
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
   * Groups two Metrics messages with an int32 slot.
   */
  public static final class Stats extends MessageNano {
    private static volatile Stats[] cachedEmpty;

    public static Stats[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Stats[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * The wire order follows field numbers, not declaration meaning: secondary is field 1 and
     * primary is field 2, so both writeTo and the tags in mergeFrom emit or expect secondary
     * first.
     */
    public proto.room.PkMessages.Metrics secondary;
    public proto.room.PkMessages.Metrics primary;
    public int slot;

    public Stats() {
      clear();
    }

    public Stats clear() {
      secondary = null;
      primary = null;
      slot = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.secondary != null) {
        output.writeMessage(1, this.secondary);
      }
      if (this.primary != null) {
        output.writeMessage(2, this.primary);
      }
      // A slot of 0 is omitted. A slot of 1 costs 2 bytes: tag 24 and one value byte.
      if (this.slot != 0) {
        output.writeInt32(3, this.slot);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.secondary != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.secondary);
      }
      if (this.primary != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.primary);
      }
      if (this.slot != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.slot);
      }
      return size;
    }

    @Override
    public Stats mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A repeated field-1 entry merges into the same Metrics, which in turn merges its own
            // nested PlayerInfo and Interval.
            if (this.secondary == null) {
              this.secondary = new proto.room.PkMessages.Metrics();
            }
            input.readMessage(this.secondary);
            break;
          }
          case 18: {
            if (this.primary == null) {
              this.primary = new proto.room.PkMessages.Metrics();
            }
            input.readMessage(this.primary);
            break;
          }
          // Tag 24 is the slot varint. A negative slot arrives as a 10-byte sign-extended value,
          // and readInt32 narrows it back to int.
          case 24: {
            this.slot = input.readInt32();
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
