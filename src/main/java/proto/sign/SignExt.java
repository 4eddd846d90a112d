/*
 * Defines four nested message types for sign-in data and their protobuf wire conversion. SignInfo
 * carries a count, a list of SignDay records and today's index. SignResult carries a flag, a list
 * of SignReward records and an optional JumpConfig. Every type follows one pattern: clear() sets
 * defaults, writeTo() and computeSerializedSize() skip default fields under matching conditions,
 * and mergeFrom() loops over tags until input ends. During parsing, repeated elements are appended
 * and an existing nested message is merged into.
 */
package proto.sign;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the sign-in: the week's days as signed or missed (SignInfo, the
 * history), a sign's result with its rewards and the jump it offers (SignResult). Each message
 * holds the fields that the app reads or writes, numbered in declaration order.
 */
public interface SignExt {
  /** One day of the sign-in week: status 0 signed, 1 not yet, 2 missed. */
  public static final class SignDay extends MessageNano {
    /**
     * Shared zero-length array, built once under the library's lazy-init lock; SignInfo.clear()
     * uses it as the empty default for its day list.
     */
    private static volatile SignDay[] cachedEmpty;
    public static SignDay[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SignDay[0];
          }
        }
      }
      return cachedEmpty;
    }
    public int status;
    public SignDay() {
      clear();
    }
    public SignDay clear() {
      this.status = 0;
      // -1 marks the cached serialized size stale, so it is recomputed on the next size query.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A status of 0 is the default and is not written, so a reader sees 0 both for an unset
      // status and for an explicit 0.
      if (this.status != 0) output.writeInt32(1, this.status);
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.status != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
      return size;
    }
    @Override
    public SignDay mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 as a varint: 1<<3|0.
          case 8: {
            this.status = input.readInt32();
            break;
          }
          default:
            // Unknown fields are skipped; false means an end-group tag, which closes this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** The days signed in a row, the week's days and which of them is today (1-based). */
  public static class SignInfo extends MessageNano {
    private static volatile SignInfo[] cachedEmpty;
    public static SignInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SignInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
    public int signDays;
    public SignDay[] dayList;
    public int today;
    public SignInfo() {
      clear();
    }
    public SignInfo clear() {
      this.signDays = 0;
      this.dayList = SignDay.emptyArray();
      this.today = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.signDays != 0) output.writeInt32(1, this.signDays);
      // A null list and null entries are skipped; computeSerializedSize below uses the same
      // checks, so the size matches the bytes written.
      for (int i = 0; this.dayList != null && i < this.dayList.length; i++) {
        if (this.dayList[i] != null) output.writeMessage(2, this.dayList[i]);
      }
      if (this.today != 0) output.writeInt32(3, this.today);
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each term counts tag bytes plus value bytes: signDays of 5 costs 1 tag byte and 1 varint
      // byte, 2 in all.
      if (this.signDays != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, this.signDays);
      for (int i = 0; this.dayList != null && i < this.dayList.length; i++) {
        if (this.dayList[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.dayList[i]);
      }
      if (this.today != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, this.today);
      return size;
    }
    @Override
    public SignInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.signDays = input.readInt32();
            break;
          }
          case 18: {
            // Counts the run of consecutive tag-18 records ahead without consuming input, so the
            // array grows once per run rather than once per element.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.dayList == null ? 0 : this.dayList.length;
            // New days go after any already held: with 3 days held and a run of 4, next has 7
            // slots; 0-2 are copied and 3-6 are parsed.
            SignDay[] next = new SignDay[i + count];
            if (i != 0) System.arraycopy(this.dayList, 0, next, 0, i);
            // Each element except the last is followed by consuming the next tag, already known to
            // be 18. The last one's following tag is left for the outer readTag.
            for (; i < next.length - 1; i++) {
              next[i] = new SignDay();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new SignDay();
            input.readMessage(next[i]);
            this.dayList = next;
            break;
          }
          // Tag 24 is field 3 as a varint, 3<<3.
          case 24: {
            this.today = input.readInt32();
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

  /** Where the sign dialog's jump button leads: 1 a route, 2 a room, else a web page. */
  public static final class JumpConfig extends MessageNano {
    private static volatile JumpConfig[] cachedEmpty;
    public static JumpConfig[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new JumpConfig[0];
          }
        }
      }
      return cachedEmpty;
    }
    public int showJump;
    public String icon;
    public int jumpType;
    public String jumpContent;
    public JumpConfig() {
      clear();
    }
    public JumpConfig clear() {
      this.showJump = 0;
      this.icon = "";
      this.jumpType = 0;
      this.jumpContent = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Zero ints and empty strings are defaults and are not written; icon and jumpContent must be
      // non-null here because equals is called on them.
      if (this.showJump != 0) output.writeInt32(1, this.showJump);
      if (!this.icon.equals("")) output.writeString(2, this.icon);
      if (this.jumpType != 0) output.writeInt32(3, this.jumpType);
      if (!this.jumpContent.equals("")) output.writeString(4, this.jumpContent);
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.showJump != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, this.showJump);
      if (!this.icon.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      if (this.jumpType != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, this.jumpType);
      if (!this.jumpContent.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, this.jumpContent);
      return size;
    }
    @Override
    public JumpConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.showJump = input.readInt32();
            break;
          }
          // Tag 18 here is field 2 (icon) as a length-delimited string, 2<<3|2. The same tag
          // number stands for a different field in each message type.
          case 18: {
            this.icon = input.readString();
            break;
          }
          case 24: {
            this.jumpType = input.readInt32();
            break;
          }
          case 34: {
            this.jumpContent = input.readString();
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

  /** What a sign brought: the rewards, whether to show the new title, the jump offered. */
  public static class SignResult extends MessageNano {
    private static volatile SignResult[] cachedEmpty;
    public static SignResult[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SignResult[0];
          }
        }
      }
      return cachedEmpty;
    }
    public boolean showNewTitle;
    public SignReward[] rewards;
    public JumpConfig jumpConfig;
    public SignResult() {
      clear();
    }
    public SignResult clear() {
      this.showNewTitle = false;
      this.rewards = SignReward.emptyArray();
      // Unlike the lists, the nested jump config defaults to null, meaning absent, and is written
      // only when set.
      this.jumpConfig = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only a true flag is written, since false is the default.
      if (this.showNewTitle) output.writeBool(1, this.showNewTitle);
      for (int i = 0; this.rewards != null && i < this.rewards.length; i++) {
        if (this.rewards[i] != null) output.writeMessage(2, this.rewards[i]);
      }
      if (this.jumpConfig != null) output.writeMessage(3, this.jumpConfig);
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A true flag adds 2 bytes: 1 tag byte and 1 value byte.
      if (this.showNewTitle) size += CodedOutputByteBufferNano.computeBoolSize(1, this.showNewTitle);
      for (int i = 0; this.rewards != null && i < this.rewards.length; i++) {
        if (this.rewards[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(2, this.rewards[i]);
      }
      if (this.jumpConfig != null) size += CodedOutputByteBufferNano.computeMessageSize(3, this.jumpConfig);
      return size;
    }
    @Override
    public SignResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.showNewTitle = input.readBool();
            break;
          }
          case 18: {
            // Same append scheme as SignInfo.dayList: counts the run of tag-18 reward records,
            // copies the rewards already held and parses the new ones after them.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.rewards == null ? 0 : this.rewards.length;
            SignReward[] next = new SignReward[i + count];
            if (i != 0) System.arraycopy(this.rewards, 0, next, 0, i);
            for (; i < next.length - 1; i++) {
              next[i] = new SignReward();
              input.readMessage(next[i]);
              input.readTag();
            }
            next[i] = new SignReward();
            input.readMessage(next[i]);
            this.rewards = next;
            break;
          }
          case 26: {
            // A jump config that arrives when one already exists is merged into it field by field
            // rather than replacing it, so repeated occurrences of this field combine.
            if (this.jumpConfig == null) this.jumpConfig = new JumpConfig();
            input.readMessage(this.jumpConfig);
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

  /** One reward of a sign: its picture and how many, as text. */
  public static final class SignReward extends MessageNano {
    private static volatile SignReward[] cachedEmpty;
    public static SignReward[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SignReward[0];
          }
        }
      }
      return cachedEmpty;
    }
    public String icon;
    public String countText;
    public SignReward() {
      clear();
    }
    public SignReward clear() {
      this.icon = "";
      this.countText = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Empty strings are defaults and are not written; both fields must be non-null because
      // equals is called on them.
      if (!this.icon.equals("")) output.writeString(1, this.icon);
      if (!this.countText.equals("")) output.writeString(2, this.countText);
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.icon.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, this.icon);
      if (!this.countText.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, this.countText);
      return size;
    }
    @Override
    public SignReward mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 as a length-delimited string, 1<<3|2.
          case 10: {
            this.icon = input.readString();
            break;
          }
          case 18: {
            this.countText = input.readString();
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
