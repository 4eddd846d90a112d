package proto.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the GameMessages calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface GameMessages {
  public static final class BroadGameChangeGameId extends MessageNano {
    private static volatile BroadGameChangeGameId[] cachedEmpty;

    public static BroadGameChangeGameId[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BroadGameChangeGameId[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BroadGameChangeGameId() {
      clear();
    }

    public BroadGameChangeGameId clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BroadGameChangeGameId mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class BroadGameMatch extends MessageNano {
    private static volatile BroadGameMatch[] cachedEmpty;

    public static BroadGameMatch[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BroadGameMatch[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BroadGameMatch() {
      clear();
    }

    public BroadGameMatch clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BroadGameMatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class BroadGameStartResult extends MessageNano {
    private static volatile BroadGameStartResult[] cachedEmpty;

    public static BroadGameStartResult[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BroadGameStartResult[0];
          }
        }
      }
      return cachedEmpty;
    }

    public boolean isStartSucceed;

    public BroadGameStartResult() {
      clear();
    }

    public BroadGameStartResult clear() {
      isStartSucceed = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.isStartSucceed) {
        output.writeBool(1, this.isStartSucceed);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isStartSucceed) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.isStartSucceed);
      }
      return size;
    }

    @Override
    public BroadGameStartResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.isStartSucceed = input.readBool();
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

  public static final class BroadcastGameChair extends MessageNano {
    private static volatile BroadcastGameChair[] cachedEmpty;

    public static BroadcastGameChair[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BroadcastGameChair[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BroadcastGameChair() {
      clear();
    }

    public BroadcastGameChair clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BroadcastGameChair mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class BroadcastGameRoomInfo extends MessageNano {
    private static volatile BroadcastGameRoomInfo[] cachedEmpty;

    public static BroadcastGameRoomInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BroadcastGameRoomInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BroadcastGameRoomInfo() {
      clear();
    }

    public BroadcastGameRoomInfo clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BroadcastGameRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class GameChairInfo extends MessageNano {
    private static volatile GameChairInfo[] cachedEmpty;

    public static GameChairInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameChairInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;
    public int status;

    public GameChairInfo() {
      clear();
    }

    public GameChairInfo clear() {
      playerId = 0L;
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      return size;
    }

    @Override
    public GameChairInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.status = input.readInt32();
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

  public static final class GameChanged extends MessageNano {
    private static volatile GameChanged[] cachedEmpty;

    public static GameChanged[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameChanged[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long gameId;

    public GameChanged() {
      clear();
    }

    public GameChanged clear() {
      gameId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.gameId != 0L) {
        output.writeInt64(1, this.gameId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.gameId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
      }
      return size;
    }

    @Override
    public GameChanged mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.gameId = input.readInt64();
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

  public static final class GameInfo extends MessageNano {
    private static volatile GameInfo[] cachedEmpty;

    public static GameInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long gameId;
    public int[] gameNumList;
    public proto.game.GameMessages.GameMode[] modes;
    public String icon;
    public String name;
    public String gameName;
    public String zipUrl;
    public boolean continuous;
    public int engineType;
    public String downloadUrl;

    public GameInfo() {
      clear();
    }

    public GameInfo clear() {
      gameId = 0L;
      gameNumList = WireFormatNano.EMPTY_INT_ARRAY;
      modes = proto.game.GameMessages.GameMode.emptyArray();
      icon = "";
      name = "";
      gameName = "";
      zipUrl = "";
      continuous = false;
      engineType = 0;
      downloadUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.gameId != 0L) {
        output.writeInt64(1, this.gameId);
      }
      if (this.gameNumList != null && this.gameNumList.length > 0) {
        for (int i = 0; i < this.gameNumList.length; i++) {
          int element = this.gameNumList[i];
          output.writeInt32(2, element);
        }
      }
      if (this.modes != null && this.modes.length > 0) {
        for (int i = 0; i < this.modes.length; i++) {
          proto.game.GameMessages.GameMode element = this.modes[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (!this.icon.equals("")) {
        output.writeString(4, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(5, this.name);
      }
      if (!this.gameName.equals("")) {
        output.writeString(6, this.gameName);
      }
      if (!this.zipUrl.equals("")) {
        output.writeString(7, this.zipUrl);
      }
      if (this.continuous) {
        output.writeBool(8, this.continuous);
      }
      if (this.engineType != 0) {
        output.writeInt32(9, this.engineType);
      }
      if (!this.downloadUrl.equals("")) {
        output.writeString(10, this.downloadUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.gameId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
      }
      if (this.gameNumList != null && this.gameNumList.length > 0) {
        for (int i = 0; i < this.gameNumList.length; i++) {
          int element = this.gameNumList[i];
          size += CodedOutputByteBufferNano.computeInt32Size(2, element);
        }
      }
      if (this.modes != null && this.modes.length > 0) {
        for (int i = 0; i < this.modes.length; i++) {
          proto.game.GameMessages.GameMode element = this.modes[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
      }
      if (!this.gameName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.gameName);
      }
      if (!this.zipUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.zipUrl);
      }
      if (this.continuous) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, this.continuous);
      }
      if (this.engineType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.engineType);
      }
      if (!this.downloadUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.downloadUrl);
      }
      return size;
    }

    @Override
    public GameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.gameId = input.readInt64();
            break;
          }
          case 16: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            int offset = this.gameNumList == null ? 0 : this.gameNumList.length;
            int[] next = new int[offset + count];
            if (offset != 0) {
              System.arraycopy(this.gameNumList, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readInt32();
              input.readTag();
            }
            next[offset] = input.readInt32();
            this.gameNumList = next;
            break;
          }
          case 26: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int offset = this.modes == null ? 0 : this.modes.length;
            proto.game.GameMessages.GameMode[] next = new proto.game.GameMessages.GameMode[offset + count];
            if (offset != 0) {
              System.arraycopy(this.modes, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.game.GameMessages.GameMode();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.game.GameMessages.GameMode();
            input.readMessage(next[offset]);
            this.modes = next;
            break;
          }
          case 34: {
            this.icon = input.readString();
            break;
          }
          case 42: {
            this.name = input.readString();
            break;
          }
          case 50: {
            this.gameName = input.readString();
            break;
          }
          case 58: {
            this.zipUrl = input.readString();
            break;
          }
          case 64: {
            this.continuous = input.readBool();
            break;
          }
          case 72: {
            this.engineType = input.readInt32();
            break;
          }
          case 82: {
            this.downloadUrl = input.readString();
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

  public static final class GameMode extends MessageNano {
    private static volatile GameMode[] cachedEmpty;

    public static GameMode[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameMode[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int modeId;

    public GameMode() {
      clear();
    }

    public GameMode clear() {
      modeId = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.modeId != 0) {
        output.writeInt32(1, this.modeId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.modeId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.modeId);
      }
      return size;
    }

    @Override
    public GameMode mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.modeId = input.readInt32();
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

  public static final class GamePlayer extends MessageNano {
    private static volatile GamePlayer[] cachedEmpty;

    public static GamePlayer[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GamePlayer[0];
          }
        }
      }
      return cachedEmpty;
    }

    public long playerId;
    public boolean win;
    public String role;
    public long userId;
    public int eliminatedCount;
    public int score;

    public GamePlayer() {
      clear();
    }

    public GamePlayer clear() {
      playerId = 0L;
      win = false;
      role = "";
      userId = 0L;
      eliminatedCount = 0;
      score = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.win) {
        output.writeBool(2, this.win);
      }
      if (!this.role.equals("")) {
        output.writeString(3, this.role);
      }
      if (this.userId != 0L) {
        output.writeInt64(4, this.userId);
      }
      if (this.eliminatedCount != 0) {
        output.writeInt32(5, this.eliminatedCount);
      }
      if (this.score != 0) {
        output.writeInt32(6, this.score);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.win) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.win);
      }
      if (!this.role.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.role);
      }
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.userId);
      }
      if (this.eliminatedCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.eliminatedCount);
      }
      if (this.score != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.score);
      }
      return size;
    }

    @Override
    public GamePlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.win = input.readBool();
            break;
          }
          case 26: {
            this.role = input.readString();
            break;
          }
          case 32: {
            this.userId = input.readInt64();
            break;
          }
          case 40: {
            this.eliminatedCount = input.readInt32();
            break;
          }
          case 48: {
            this.score = input.readInt32();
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
   * The same message as GameResult, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class GameResult extends proto.message.game.GameResult {
    private static volatile GameResult[] cachedEmpty;

    public static GameResult[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameResult[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * The same message as GameRoomInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class GameRoomInfo extends proto.message.game.GameRoomInfo {
    private static volatile GameRoomInfo[] cachedEmpty;

    public static GameRoomInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameRoomInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  public static final class GameRuleInfo extends MessageNano {
    private static volatile GameRuleInfo[] cachedEmpty;

    public static GameRuleInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new GameRuleInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String backgroundImage;
    public String[] rules;
    public String closeImage;

    public GameRuleInfo() {
      clear();
    }

    public GameRuleInfo clear() {
      backgroundImage = "";
      rules = WireFormatNano.EMPTY_STRING_ARRAY;
      closeImage = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.backgroundImage.equals("")) {
        output.writeString(1, this.backgroundImage);
      }
      if (this.rules != null && this.rules.length > 0) {
        for (int i = 0; i < this.rules.length; i++) {
          String element = this.rules[i];
          if (element != null) {
            output.writeString(2, element);
          }
        }
      }
      if (!this.closeImage.equals("")) {
        output.writeString(3, this.closeImage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.backgroundImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.backgroundImage);
      }
      if (this.rules != null && this.rules.length > 0) {
        for (int i = 0; i < this.rules.length; i++) {
          String element = this.rules[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, element);
          }
        }
      }
      if (!this.closeImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.closeImage);
      }
      return size;
    }

    @Override
    public GameRuleInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.backgroundImage = input.readString();
            break;
          }
          case 18: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int offset = this.rules == null ? 0 : this.rules.length;
            String[] next = new String[offset + count];
            if (offset != 0) {
              System.arraycopy(this.rules, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readString();
              input.readTag();
            }
            next[offset] = input.readString();
            this.rules = next;
            break;
          }
          case 26: {
            this.closeImage = input.readString();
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
