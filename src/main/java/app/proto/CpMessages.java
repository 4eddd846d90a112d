/*
 * Defines six protobuf message classes for the nano runtime, all using the same clear, size, write
 * and merge cycle. On output, defaults are skipped. On input, scalar fields are overwritten and
 * nested messages are merged into an instance created on first use. CpAttendReq carries a flag and
 * a player id. CpAttendRsp declares no fields and adds nothing beyond the base class.
 * MatchResultInfoPush can nest two MatchUserInfo entries, and each of those can nest a ChairPlayer
 * message, so decoding descends up to three levels.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface CpMessages {

  /**
   * Two varint fields: cancelFlag is field 1 and playerId is field 2. With both at zero, this
   * class writes no bytes of its own.
   */
  final class CpAttendReq extends MessageNano {
    private static volatile CpAttendReq[] emptyArray;
    public static CpAttendReq[] emptyArray() {
      if (emptyArray == null) {
        // The second null check inside the shared nano lock keeps a single array instance when
        // threads race on first use.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CpAttendReq[0];
          }
        }
      }
      return emptyArray;
    }
    public int cancelFlag;
    public long playerId;
    public CpAttendReq() {
      clear();
    }
    public CpAttendReq clear() {
      this.cancelFlag = 0;
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A cancelFlag of 0 is not written, so on the wire an explicit 0 cannot be told apart from a
      // missing field.
      if (this.cancelFlag != 0) {
        output.writeInt32(1, this.cancelFlag);
      }
      if (this.playerId != 0L) {
        // Example: playerId 300 encodes as tag byte 16 followed by varint bytes 0xAC 0x02, 3 bytes
        // in total, which matches computeInt64Size.
        output.writeInt64(2, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.cancelFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.cancelFlag);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      return size;
    }
    @Override
    public CpAttendReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 8 is field 1 and 16 is field 2, both varints. A field with one of these numbers but a
        // different wire type, such as tag 10, falls to the default branch and is skipped.
        case 8:
          this.cancelFlag = input.readInt32();
          break;
        case 16:
          this.playerId = input.readInt64();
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
   * Declares no fields. Every tag read while decoding is skipped, and the serialized size is
   * whatever the base class reports.
   */
  final class CpAttendRsp extends MessageNano {
    private static volatile CpAttendRsp[] emptyArray;
    public static CpAttendRsp[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CpAttendRsp[0];
          }
        }
      }
      return emptyArray;
    }
    public CpAttendRsp() {
      clear();
    }
    public CpAttendRsp clear() {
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
    public CpAttendRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads until the input ends or an end-group tag appears, consuming and discarding
      // everything in between.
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
   * Single 64-bit userId as field 1. A value of zero is treated as absent and not written.
   */
  final class CpInfo extends MessageNano {
    private static volatile CpInfo[] emptyArray;
    public static CpInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CpInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long userId;
    public CpInfo() {
      clear();
    }
    public CpInfo clear() {
      this.userId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
      }
      return size;
    }
    @Override
    public CpInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.userId = input.readInt64();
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
   * sex and status are int32 fields 1 and 2, and id is an int64 field 3. Each is left out of the
   * output when it is zero.
   */
  final class CpUserInfo extends MessageNano {
    private static volatile CpUserInfo[] emptyArray;
    public static CpUserInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CpUserInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int sex;
    public int status;
    public long id;
    public CpUserInfo() {
      clear();
    }
    public CpUserInfo clear() {
      this.sex = 0;
      this.status = 0;
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.sex != 0) {
        output.writeInt32(1, this.sex);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: sex 1, status 2 and id 0 give 2 + 2 = 4 bytes. Each small int32 takes one tag
      // byte and one value byte, and id is omitted.
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.sex);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
      }
      return size;
    }
    @Override
    public CpUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.sex = input.readInt32();
          break;
        case 16:
          this.status = input.readInt32();
          break;
        // 24 is (3 << 3) | 0, field 3 as a varint.
        case 24:
          this.id = input.readInt64();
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
   * Holds six fields: four int64 values plus two participant messages, userAInfo as field 3 and
   * userBInfo as field 5. A participant field is null when absent.
   */
  public static class MatchResultInfoPush extends MessageNano {
    /**
     * Same empty-array cache as the other classes, under a different field name.
     */
    private static volatile MatchResultInfoPush[] cachedEmpty;

    public static MatchResultInfoPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new MatchResultInfoPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long duration;
    public long sceneType;
    public app.proto.CpMessages.MatchUserInfo userAInfo;
    public long matchTime;
    public app.proto.CpMessages.MatchUserInfo userBInfo;
    public long blindDateId;

    public MatchResultInfoPush() {
      clear();
    }

    public MatchResultInfoPush clear() {
      duration = 0L;
      sceneType = 0L;
      userAInfo = null;
      matchTime = 0L;
      userBInfo = null;
      blindDateId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in field-number order, so the two participant messages are interleaved
      // with the scalar fields rather than grouped together.
      if (this.duration != 0L) {
        output.writeInt64(1, this.duration);
      }
      if (this.sceneType != 0L) {
        output.writeInt64(2, this.sceneType);
      }
      // A nested message is written as tag 26, its byte length, then its bytes. A non-null
      // MatchUserInfo with nothing set still costs 2 bytes.
      if (this.userAInfo != null) {
        output.writeMessage(3, this.userAInfo);
      }
      if (this.matchTime != 0L) {
        output.writeInt64(4, this.matchTime);
      }
      if (this.userBInfo != null) {
        output.writeMessage(5, this.userBInfo);
      }
      if (this.blindDateId != 0L) {
        output.writeInt64(6, this.blindDateId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.duration != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.duration);
      }
      if (this.sceneType != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.sceneType);
      }
      if (this.userAInfo != null) {
        // computeMessageSize counts the nested message's full size, including any ChairPlayer
        // inside it, so this field's length grows with both levels.
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.userAInfo);
      }
      if (this.matchTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.matchTime);
      }
      if (this.userBInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.userBInfo);
      }
      if (this.blindDateId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.blindDateId);
      }
      return size;
    }

    @Override
    public MatchResultInfoPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // 8, 16, 32 and 48 are varint fields 1, 2, 4 and 6. 26 and 42 are length-delimited
          // fields 3 and 5, that is (3 << 3) | 2 and (5 << 3) | 2.
          case 8: {
            this.duration = input.readInt64();
            break;
          }
          case 16: {
            this.sceneType = input.readInt64();
            break;
          }
          case 26: {
            // The existing userAInfo is reused. A second field-3 entry in the same input therefore
            // merges into the first, and decoding into an uncleared object merges into the
            // previous participant.
            if (this.userAInfo == null) {
              this.userAInfo = new app.proto.CpMessages.MatchUserInfo();
            }
            input.readMessage(this.userAInfo);
            break;
          }
          case 32: {
            this.matchTime = input.readInt64();
            break;
          }
          case 42: {
            if (this.userBInfo == null) {
              this.userBInfo = new app.proto.CpMessages.MatchUserInfo();
            }
            input.readMessage(this.userBInfo);
            break;
          }
          case 48: {
            this.blindDateId = input.readInt64();
            break;
          }
          default:
            // Unknown or mistyped fields are skipped. Only an end-group tag stops the loop early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Participant entry: a heat level as field 1 and a nested ChairPlayer as field 2.
   */
  public static final class MatchUserInfo extends MessageNano {
    private static volatile MatchUserInfo[] cachedEmpty;

    public static MatchUserInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new MatchUserInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long heatLevel;
    public app.proto.ChairMessages.ChairPlayer userInfo;

    public MatchUserInfo() {
      clear();
    }

    public MatchUserInfo clear() {
      heatLevel = 0L;
      userInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A heatLevel of zero is omitted, so a decoder leaves its own default of 0 in place.
      if (this.heatLevel != 0L) {
        output.writeInt64(1, this.heatLevel);
      }
      if (this.userInfo != null) {
        // Written as tag 18, then the length, then the bytes ChairPlayer produces through its own
        // writeTo.
        output.writeMessage(2, this.userInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.heatLevel != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.heatLevel);
      }
      if (this.userInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo);
      }
      return size;
    }

    @Override
    public MatchUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.heatLevel = input.readInt64();
            break;
          }
          case 18: {
            // The ChairPlayer is created on the first field-2 tag only. Later field-2 entries
            // merge into that same instance.
            if (this.userInfo == null) {
              this.userInfo = new app.proto.ChairMessages.ChairPlayer();
            }
            input.readMessage(this.userInfo);
            break;
          }
          default:
            // Skips fields this class does not declare and returns early only on an end-group tag.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

}
