/*
 * Holds the protobuf wire messages for system dialogs, notices, toasts and pushes. Each one is a
 * MessageNano subclass whose fields are plain public members. Every class runs the same cycle: the
 * constructor calls clear to set proto3 defaults, writeTo emits only fields that differ from those
 * defaults, computeSerializedSize counts exactly those fields, and mergeFrom reads tags until the
 * input ends. Notice, NoticeInfo and OpenPushNotice hold repeated nested messages and grow their
 * arrays while parsing. NoticeButton takes all its fields and coding from DialogButton. The shared
 * static empty arrays are the starting value of every repeated message field.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface SystemProto {

  /**
   * A dialog message with a title, a body and an int32 at field 3. Its string fields must stay
   * non-null, because writeTo and computeSerializedSize call equals on them.
   */
  final class AuthDialog extends MessageNano {
    /**
     * volatile so the double-checked locking in emptyArray() publishes the array fully built to
     * other threads.
     */
    private static volatile AuthDialog[] emptyArray;
    /**
     * Returns one shared zero-length array, built on first use. A zero-length array has no slots
     * to change, so one instance can serve every caller.
     */
    public static AuthDialog[] emptyArray() {
      // Fast path: after the first call this read sees the array and skips the lock.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock so that two threads arriving together build the array
          // only once.
          if (emptyArray == null) {
            emptyArray = new AuthDialog[0];
          }
        }
      }
      return emptyArray;
    }
    public String title;
    public String content;
    /**
     * Stored as a varint int32; 0 is the default and is never written.
     */
    public int funType;
    public AuthDialog() {
      // Starts every field at its default so writeTo's equality checks never see a null string.
      clear();
    }
    public AuthDialog clear() {
      this.title = "";
      this.content = "";
      this.funType = 0;
      // -1 marks the cached size as not yet computed, so the next getSerializedSize recomputes it
      // after the reset.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // proto3 rule: an empty string is the default and is left off the wire, so a reader that
      // clears first gets "" back.
      if (!this.title.equals("")) {
        output.writeString(1, this.title);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      if (this.funType != 0) {
        output.writeInt32(3, this.funType);
      }
      // The base class writes nothing of its own here; it is called last to keep the usual
      // MessageNano chain.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // computeSerializedSize must test exactly the same conditions as writeTo. writeMessage
      // relies on this size for the length prefix of a nested message, so any mismatch corrupts
      // the output.
      int size = super.computeSerializedSize();
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      if (this.funType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.funType);
      }
      return size;
    }
    @Override
    public AuthDialog mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 once the buffer is exhausted, which the case 0 branch below treats as
        // the end of the message.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // A tag is field number shifted left 3, ORed with wire type: 10 = 1<<3 | 2
        // (length-delimited string).
        case 10:
          this.title = input.readString();
          break;
        case 18:
          this.content = input.readString();
          break;
        // 24 = 3<<3 | 0, a varint, read as int32.
        case 24:
          this.funType = input.readInt32();
          break;
        default:
          // Any tag not listed above is skipped by the library. parseUnknownField returns false
          // when parsing should stop, and the partly filled message is returned.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * A button with a clickable flag and four string fields for text, colours and image; same coding
   * as the other messages.
   */
  final class Button extends MessageNano {
    private static volatile Button[] emptyArray;
    /**
     * Same lazy shared empty array as in AuthDialog, with its own lock-guarded field.
     */
    public static Button[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Button[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Default false; only true is written, as field 1.
     */
    public boolean clickable;
    public String text;
    public String textColor;
    public String image;
    public String backgroundColor;
    public Button() {
      clear();
    }
    public Button clear() {
      this.clickable = false;
      this.text = "";
      this.textColor = "";
      this.image = "";
      this.backgroundColor = "";
      // Resetting the cached size keeps getSerializedSize from returning a stale value after
      // clear.
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A bool at its default false is left off the wire, so a reader never sees an explicit
      // false.
      if (this.clickable) {
        output.writeBool(1, this.clickable);
      }
      if (!this.text.equals("")) {
        output.writeString(2, this.text);
      }
      if (!this.textColor.equals("")) {
        output.writeString(3, this.textColor);
      }
      if (!this.image.equals("")) {
        output.writeString(4, this.image);
      }
      if (!this.backgroundColor.equals("")) {
        output.writeString(5, this.backgroundColor);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeBoolSize counts one tag byte plus one value byte, so a clickable button adds 2 to
      // the size.
      if (this.clickable) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.clickable);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
      }
      if (!this.textColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.textColor);
      }
      if (!this.image.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.image);
      }
      if (!this.backgroundColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.backgroundColor);
      }
      return size;
    }
    @Override
    public Button mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // 8 = 1<<3 | 0, the varint bool at field 1.
        case 8:
          this.clickable = input.readBool();
          break;
        case 18:
          this.text = input.readString();
          break;
        case 26:
          this.textColor = input.readString();
          break;
        case 34:
          this.image = input.readString();
          break;
        // 42 = 5<<3 | 2, the backgroundColor string.
        case 42:
          this.backgroundColor = input.readString();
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
   * Two colour strings only. OpenPushNotice carries a repeated list of these at its field 3.
   */
  final class Buttons extends MessageNano {
    private static volatile Buttons[] emptyArray;
    public static Buttons[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Buttons[0];
          }
        }
      }
      return emptyArray;
    }
    public String textColor;
    public String backgroundColor;
    public Buttons() {
      clear();
    }
    /**
     * Also called once by the constructor, so a freshly built instance is already cleared.
     */
    public Buttons clear() {
      this.textColor = "";
      this.backgroundColor = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty textColor is not written, so one cleared Buttons writes zero bytes.
      if (!this.textColor.equals("")) {
        output.writeString(1, this.textColor);
      }
      if (!this.backgroundColor.equals("")) {
        output.writeString(2, this.backgroundColor);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.textColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.textColor);
      }
      if (!this.backgroundColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.backgroundColor);
      }
      return size;
    }
    @Override
    public Buttons mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.textColor = input.readString();
          break;
        case 18:
          this.backgroundColor = input.readString();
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
   * Two int64 ids, each written only when non-zero.
   */
  final class ClanUpdatePush extends MessageNano {
    private static volatile ClanUpdatePush[] emptyArray;
    public static ClanUpdatePush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClanUpdatePush[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * int64 on the wire: a negative id is encoded as a 10-byte varint.
     */
    public long clanId;
    public long playerId;
    public ClanUpdatePush() {
      clear();
    }
    public ClanUpdatePush clear() {
      this.clanId = 0L;
      this.playerId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // 0L counts as absent. An id of 0 cannot be told apart from a missing one after parsing.
      if (this.clanId != 0L) {
        output.writeInt64(1, this.clanId);
      }
      if (this.playerId != 0L) {
        output.writeInt64(2, this.playerId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.clanId != 0L) {
        // computeInt64Size includes the tag byte. For clanId = 300, the varint takes 2 bytes and
        // the tag 1, so 3 in total.
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.clanId);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerId);
      }
      return size;
    }
    @Override
    public ClanUpdatePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // 8 = 1<<3 | 0, the varint clanId; 16 below is field 2, the playerId.
          this.clanId = input.readInt64();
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
   * A message with no fields: it serializes to zero bytes, and parsing only skips whatever fields
   * come in.
   */
  final class Cmd101010Notice extends MessageNano {
    private static volatile Cmd101010Notice[] emptyArray;
    public static Cmd101010Notice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd101010Notice[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * The constructor still goes through clear so the cached size starts at -1.
     */
    public Cmd101010Notice() {
      clear();
    }
    public Cmd101010Notice clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // With no fields of its own, writing leaves all output to the base class.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public Cmd101010Notice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Another field-less message, coded the same way as Cmd101010Notice.
   */
  final class Cmd101028Notice extends MessageNano {
    private static volatile Cmd101028Notice[] emptyArray;
    public static Cmd101028Notice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Cmd101028Notice[0];
          }
        }
      }
      return emptyArray;
    }
    public Cmd101028Notice() {
      clear();
    }
    /**
     * Only the cached size needs resetting, since there are no fields.
     */
    public Cmd101028Notice clear() {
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
    public Cmd101028Notice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads until end of input or until the library reports a stop, keeping nothing.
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
   * Left non-final so NoticeButton can extend it and inherit every field and coding method. Eleven
   * fields, numbered 1 to 11.
   */
  class DialogButton extends MessageNano {
    private static volatile DialogButton[] emptyArray;
    /**
     * Subclasses hide this static method with their own. A call through the DialogButton name
     * always returns a DialogButton[].
     */
    public static DialogButton[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DialogButton[0];
          }
        }
      }
      return emptyArray;
    }
    public boolean clickable;
    public String text;
    public String bgColor;
    public String textColor;
    public int itemType;
    public String url;
    public int buttonType;
    public int actionType;
    /**
     * Raw bytes at field 9. They are kept as given; this class does not read their contents.
     */
    public byte[] extra;
    public String image;
    public String backgroundColor;
    public DialogButton() {
      clear();
    }
    public DialogButton clear() {
      this.clickable = false;
      this.text = "";
      this.bgColor = "";
      this.textColor = "";
      this.itemType = 0;
      this.url = "";
      this.buttonType = 0;
      this.actionType = 0;
      // The library's shared empty byte array is the default. writeTo compares by content, so any
      // zero-length array also counts as absent.
      this.extra = WireFormatNano.EMPTY_BYTES;
      this.image = "";
      this.backgroundColor = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.clickable) {
        output.writeBool(1, this.clickable);
      }
      if (!this.text.equals("")) {
        output.writeString(2, this.text);
      }
      if (!this.bgColor.equals("")) {
        output.writeString(3, this.bgColor);
      }
      if (!this.textColor.equals("")) {
        output.writeString(4, this.textColor);
      }
      // The int32 fields itemType, buttonType and actionType are each left out when zero.
      if (this.itemType != 0) {
        output.writeInt32(5, this.itemType);
      }
      if (!this.url.equals("")) {
        output.writeString(6, this.url);
      }
      if (this.buttonType != 0) {
        output.writeInt32(7, this.buttonType);
      }
      if (this.actionType != 0) {
        output.writeInt32(8, this.actionType);
      }
      // Arrays.equals compares contents, so any non-empty byte array is written, even one whose
      // bytes are all zero.
      if (!java.util.Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(9, this.extra);
      }
      if (!this.image.equals("")) {
        output.writeString(10, this.image);
      }
      if (!this.backgroundColor.equals("")) {
        output.writeString(11, this.backgroundColor);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Each branch must match its branch in writeTo. Adding a field means editing clear, writeTo,
      // this method and mergeFrom together.
      int size = super.computeSerializedSize();
      if (this.clickable) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.clickable);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
      }
      if (!this.bgColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.bgColor);
      }
      if (!this.textColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.textColor);
      }
      if (this.itemType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.itemType);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.url);
      }
      if (this.buttonType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.buttonType);
      }
      if (this.actionType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.actionType);
      }
      if (!java.util.Arrays.equals(this.extra, WireFormatNano.EMPTY_BYTES)) {
        // computeBytesSize counts the tag, the varint length and the data: 3 bytes of extra cost 1
        // + 1 + 3 = 5.
        size += CodedOutputByteBufferNano.computeBytesSize(9, this.extra);
      }
      if (!this.image.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.image);
      }
      if (!this.backgroundColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.backgroundColor);
      }
      return size;
    }
    @Override
    public DialogButton mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.clickable = input.readBool();
          break;
        case 18:
          this.text = input.readString();
          break;
        case 26:
          this.bgColor = input.readString();
          break;
        case 34:
          this.textColor = input.readString();
          break;
        case 40:
          this.itemType = input.readInt32();
          break;
        case 50:
          this.url = input.readString();
          break;
        case 56:
          this.buttonType = input.readInt32();
          break;
        case 64:
          this.actionType = input.readInt32();
          break;
        // 74 = 9<<3 | 2, the length-delimited extra bytes.
        case 74:
          this.extra = input.readBytes();
          break;
        case 82:
          this.image = input.readString();
          break;
        // 90 = 11<<3 | 2; fields 10 and 11 take tags 82 and 90.
        case 90:
          this.backgroundColor = input.readString();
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
   * A dialog item: text, clickable flag, colours, an action int, a URL and a dismiss int, at
   * fields 1 to 7.
   */
  final class DialogItem extends MessageNano {
    private static volatile DialogItem[] emptyArray;
    public static DialogItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DialogItem[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Field 1 here is a string. Button and DialogButton put clickable at field 1 instead, so these
     * layouts cannot be swapped.
     */
    public String text;
    public boolean clickable;
    public String textColor;
    public String bgColor;
    public int actionType;
    public String url;
    public int dismissType;
    public DialogItem() {
      clear();
    }
    /**
     * Strings go to "", ints to 0 and the flag to false, the same defaults writeTo checks against.
     */
    public DialogItem clear() {
      this.text = "";
      this.clickable = false;
      this.textColor = "";
      this.bgColor = "";
      this.actionType = 0;
      this.url = "";
      this.dismissType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.text.equals("")) {
        output.writeString(1, this.text);
      }
      // Field 2 is the bool in this message, so its tag in mergeFrom is 16.
      if (this.clickable) {
        output.writeBool(2, this.clickable);
      }
      if (!this.textColor.equals("")) {
        output.writeString(3, this.textColor);
      }
      if (!this.bgColor.equals("")) {
        output.writeString(4, this.bgColor);
      }
      if (this.actionType != 0) {
        output.writeInt32(5, this.actionType);
      }
      if (!this.url.equals("")) {
        output.writeString(6, this.url);
      }
      if (this.dismissType != 0) {
        output.writeInt32(7, this.dismissType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // The size is the sum of the same present fields, each including its tag byte.
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
      }
      if (this.clickable) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.clickable);
      }
      if (!this.textColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.textColor);
      }
      if (!this.bgColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.bgColor);
      }
      if (this.actionType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.actionType);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.url);
      }
      if (this.dismissType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.dismissType);
      }
      return size;
    }
    @Override
    public DialogItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.text = input.readString();
          break;
        // 16 = 2<<3 | 0, the clickable varint.
        case 16:
          this.clickable = input.readBool();
          break;
        case 26:
          this.textColor = input.readString();
          break;
        case 34:
          this.bgColor = input.readString();
          break;
        case 40:
          this.actionType = input.readInt32();
          break;
        case 50:
          this.url = input.readString();
          break;
        // 56 = 7<<3 | 0, dismissType.
        case 56:
          this.dismissType = input.readInt32();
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
   * Two int32 values, type and style, at fields 1 and 2.
   */
  final class DialogNotice extends MessageNano {
    private static volatile DialogNotice[] emptyArray;
    public static DialogNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DialogNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int style;
    public DialogNotice() {
      clear();
    }
    public DialogNotice clear() {
      this.type = 0;
      this.style = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Negative int32 values are sign-extended and written as 10-byte varints.
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.style != 0) {
        output.writeInt32(2, this.style);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.style != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.style);
      }
      return size;
    }
    @Override
    public DialogNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.style = input.readInt32();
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
   * A single int64 id at field 1.
   */
  final class FriendRemoveNotify extends MessageNano {
    private static volatile FriendRemoveNotify[] emptyArray;
    public static FriendRemoveNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new FriendRemoveNotify[0];
          }
        }
      }
      return emptyArray;
    }
    public long friendId;
    public FriendRemoveNotify() {
      clear();
    }
    public FriendRemoveNotify clear() {
      this.friendId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Non-zero ids only; a cleared message writes nothing.
      if (this.friendId != 0L) {
        output.writeInt64(1, this.friendId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.friendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.friendId);
      }
      return size;
    }
    @Override
    public FriendRemoveNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.friendId = input.readInt64();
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
   * Two strings, device and content; only the non-empty ones are written.
   */
  final class MaintainNotice extends MessageNano {
    private static volatile MaintainNotice[] emptyArray;
    public static MaintainNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MaintainNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public String device;
    public String content;
    public MaintainNotice() {
      clear();
    }
    public MaintainNotice clear() {
      this.device = "";
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The string is written in UTF-8 after a varint length prefix, which computeStringSize also
      // counts.
      if (!this.device.equals("")) {
        output.writeString(1, this.device);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.device.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.device);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      return size;
    }
    @Override
    public MaintainNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.device = input.readString();
          break;
        case 18:
          this.content = input.readString();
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
   * The largest notice message: 20 fields, three of them repeated (buttons, actions, roomIds) and
   * one raw byte payload. Not final, like DialogButton.
   */
  class Notice extends MessageNano {
    private static volatile Notice[] emptyArray;
    public static Notice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Notice[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public String title;
    /**
     * Holds NoticeButton elements; field 3 is written once per non-null element.
     */
    public NoticeButton[] buttons;
    public int noticeId;
    public int noticeType;
    public String image;
    public int callbackId;
    public int type;
    /**
     * Repeated NoticeAction messages at field 9.
     */
    public NoticeAction[] actions;
    public int canceledOnTouchOutside;
    public int dialogPattern;
    public int showScene;
    public String dialogPatternUrl;
    public int id;
    public int dialogStyle;
    public int location;
    /**
     * Repeated int64 at field 17. It is written unpacked, one tag per value, but mergeFrom accepts
     * both unpacked and packed input.
     */
    public long[] roomIds;
    public int delay;
    public byte[] payload;
    public int subType;
    public Notice() {
      clear();
    }
    /**
     * Repeated fields start as shared empty arrays rather than null; the write loops still test
     * for null.
     */
    public Notice clear() {
      this.content = "";
      this.title = "";
      // NoticeButton.emptyArray() returns a NoticeButton[], which matches the field's declared
      // type.
      this.buttons = NoticeButton.emptyArray();
      this.noticeId = 0;
      this.noticeType = 0;
      this.image = "";
      this.callbackId = 0;
      this.type = 0;
      this.actions = NoticeAction.emptyArray();
      this.canceledOnTouchOutside = 0;
      this.dialogPattern = 0;
      this.showScene = 0;
      this.dialogPatternUrl = "";
      this.id = 0;
      this.dialogStyle = 0;
      this.location = 0;
      this.roomIds = WireFormatNano.EMPTY_LONG_ARRAY;
      this.delay = 0;
      this.payload = WireFormatNano.EMPTY_BYTES;
      this.subType = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      // A null element is skipped, not written as empty, so the parsed count can be lower than the
      // length written out.
      for (int i = 0; this.buttons != null && i < this.buttons.length; i++) {
        if (this.buttons[i] != null)
          output.writeMessage(3, this.buttons[i]);
      }
      if (this.noticeId != 0) {
        output.writeInt32(4, this.noticeId);
      }
      if (this.noticeType != 0) {
        output.writeInt32(5, this.noticeType);
      }
      if (!this.image.equals("")) {
        output.writeString(6, this.image);
      }
      if (this.callbackId != 0) {
        output.writeInt32(7, this.callbackId);
      }
      if (this.type != 0) {
        output.writeInt32(8, this.type);
      }
      for (int i = 0; this.actions != null && i < this.actions.length; i++) {
        if (this.actions[i] != null)
          output.writeMessage(9, this.actions[i]);
      }
      if (this.canceledOnTouchOutside != 0) {
        output.writeInt32(10, this.canceledOnTouchOutside);
      }
      if (this.dialogPattern != 0) {
        output.writeInt32(11, this.dialogPattern);
      }
      if (this.showScene != 0) {
        output.writeInt32(12, this.showScene);
      }
      if (!this.dialogPatternUrl.equals("")) {
        output.writeString(13, this.dialogPatternUrl);
      }
      if (this.id != 0) {
        output.writeInt32(14, this.id);
      }
      if (this.dialogStyle != 0) {
        output.writeInt32(15, this.dialogStyle);
      }
      if (this.location != 0) {
        output.writeInt32(16, this.location);
      }
      // Each value gets its own tag. Three room ids give three tag 136 entries, none of them
      // packed.
      for (int i = 0; this.roomIds != null && i < this.roomIds.length; i++) {
        output.writeInt64(17, this.roomIds[i]);
      }
      if (this.delay != 0) {
        output.writeInt32(18, this.delay);
      }
      // Only a non-empty payload is written; an empty array means the field is absent.
      if (!java.util.Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(19, this.payload);
      }
      if (this.subType != 0) {
        output.writeInt32(20, this.subType);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
      }
      // Each element adds tag, length prefix and body, and null elements add nothing, matching
      // writeTo.
      for (int i = 0; this.buttons != null && i < this.buttons.length; i++) {
        if (this.buttons[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.buttons[i]);
      }
      if (this.noticeId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.noticeId);
      }
      if (this.noticeType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.noticeType);
      }
      if (!this.image.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.image);
      }
      if (this.callbackId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.callbackId);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.type);
      }
      for (int i = 0; this.actions != null && i < this.actions.length; i++) {
        if (this.actions[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(9, this.actions[i]);
      }
      if (this.canceledOnTouchOutside != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.canceledOnTouchOutside);
      }
      if (this.dialogPattern != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.dialogPattern);
      }
      if (this.showScene != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.showScene);
      }
      if (!this.dialogPatternUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.dialogPatternUrl);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.id);
      }
      if (this.dialogStyle != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.dialogStyle);
      }
      if (this.location != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.location);
      }
      // Adds one tag byte plus the varint width per room id, mirroring the unpacked loop in
      // writeTo.
      for (int i = 0; this.roomIds != null && i < this.roomIds.length; i++) {
        size += CodedOutputByteBufferNano.computeInt64Size(17, this.roomIds[i]);
      }
      if (this.delay != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(18, this.delay);
      }
      if (!java.util.Arrays.equals(this.payload, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(19, this.payload);
      }
      if (this.subType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(20, this.subType);
      }
      return size;
    }
    @Override
    public Notice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readString();
          break;
        case 18:
          this.title = input.readString();
          break;
        // 26 = 3<<3 | 2, one NoticeButton.
        case 26: {
          // The library counts how many field-3 tags follow in a row, starting with the one just
          // read, then rewinds so each element is read below.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          // Existing elements are kept and the new ones are added after them.
          int i = this.buttons == null ? 0 : this.buttons.length;
          NoticeButton[] next = new NoticeButton[i + count];
          if (i != 0) {
            System.arraycopy(this.buttons, 0, next, 0, i);
          }
          // Each element except the last is followed by reading the next tag, which the count
          // guarantees is another 26. Example: 2 held and 3 arriving gives length 5; slots 2 and 3
          // read a message and a tag, and slot 4 reads a message only.
          for (; i < next.length - 1; i++) {
            next[i] = new NoticeButton();
            input.readMessage(next[i]);
            input.readTag();
          }
          // The last element's following tag is left unread, so the outer loop's readTag picks up
          // whatever comes next.
          next[i] = new NoticeButton();
          input.readMessage(next[i]);
          this.buttons = next;
          break;
        }
        case 32:
          this.noticeId = input.readInt32();
          break;
        case 40:
          this.noticeType = input.readInt32();
          break;
        case 50:
          this.image = input.readString();
          break;
        case 56:
          this.callbackId = input.readInt32();
          break;
        case 64:
          this.type = input.readInt32();
          break;
        // 74 = 9<<3 | 2; same run-and-append scheme as for buttons.
        case 74: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
          int i = this.actions == null ? 0 : this.actions.length;
          NoticeAction[] next = new NoticeAction[i + count];
          if (i != 0) {
            System.arraycopy(this.actions, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new NoticeAction();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new NoticeAction();
          input.readMessage(next[i]);
          this.actions = next;
          break;
        }
        case 80:
          this.canceledOnTouchOutside = input.readInt32();
          break;
        case 88:
          this.dialogPattern = input.readInt32();
          break;
        case 96:
          this.showScene = input.readInt32();
          break;
        case 106:
          this.dialogPatternUrl = input.readString();
          break;
        case 112:
          this.id = input.readInt32();
          break;
        case 120:
          this.dialogStyle = input.readInt32();
          break;
        // 128 = 16<<3 | 0, which needs a 2-byte tag varint.
        case 128:
          this.location = input.readInt32();
          break;
        // 136 = 17<<3 | 0: one unpacked varint room id per tag, appended in runs like the message
        // lists.
        case 136: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 136);
          int i = this.roomIds == null ? 0 : this.roomIds.length;
          long[] next = new long[i + count];
          if (i != 0) {
            System.arraycopy(this.roomIds, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readInt64();
            input.readTag();
          }
          next[i] = input.readInt64();
          this.roomIds = next;
          break;
        }
        // 138 = 17<<3 | 2: the same roomIds field sent packed, as one length-delimited block of
        // varints.
        case 138: {
          int length = input.readRawVarint32();
          // Limits reading to the block so the counting loop stops at its end; the previous limit
          // is kept for popLimit.
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          // First pass: read and count varints until the block is used up, because the number of
          // values is not sent ahead of them.
          while (input.getBytesUntilLimit() > 0) {
            input.readInt64();
            arrayLength++;
          }
          // Second pass: go back to the start of the block and store the values into an array
          // sized for the count.
          input.rewindToPosition(startPos);
          int i = this.roomIds == null ? 0 : this.roomIds.length;
          long[] next = new long[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.roomIds, 0, next, 0, i);
          }
          // Here every slot reads a value with no tag in between, unlike the unpacked case, since
          // a packed block holds bare varints.
          for (; i < next.length; i++) {
            next[i] = input.readInt64();
          }
          this.roomIds = next;
          // Restores the outer limit so parsing resumes after the block.
          input.popLimit(limit);
          break;
        }
        case 144:
          this.delay = input.readInt32();
          break;
        // 154 = 19<<3 | 2, the payload bytes; 160 below is field 20 as a varint.
        case 154:
          this.payload = input.readBytes();
          break;
        case 160:
          this.subType = input.readInt32();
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
   * An action with an int type, a text and a URL. Used as the element type of the repeated actions
   * fields in Notice and NoticeInfo.
   */
  final class NoticeAction extends MessageNano {
    private static volatile NoticeAction[] emptyArray;
    public static NoticeAction[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NoticeAction[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Field 1 is a varint, tag 8, written only when non-zero.
     */
    public int type;
    public String text;
    public String url;
    public NoticeAction() {
      clear();
    }
    public NoticeAction clear() {
      this.type = 0;
      this.text = "";
      this.url = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written in field order 1, 2, 3; mergeFrom accepts them in any order.
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.text.equals("")) {
        output.writeString(2, this.text);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
      }
      return size;
    }
    @Override
    public NoticeAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 18:
          this.text = input.readString();
          break;
        case 26:
          this.url = input.readString();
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
   * The same message as DialogButton, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class NoticeButton extends DialogButton {
    /**
     * A separate cache from DialogButton's, so this class returns a NoticeButton[] rather than its
     * parent's array type.
     */
    private static volatile NoticeButton[] cachedEmpty;

    /**
     * Hides DialogButton.emptyArray(); which method runs depends on the class name used at the
     * call site.
     */
    public static NoticeButton[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new NoticeButton[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * A notice body with repeated actions first, at field 1, then title, content and an int at field
   * 4. WindowNotice does not use this class.
   */
  final class NoticeInfo extends MessageNano {
    private static volatile NoticeInfo[] emptyArray;
    public static NoticeInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new NoticeInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public NoticeAction[] actions;
    public String title;
    public String content;
    public int canceledOnTouchOutside;
    public NoticeInfo() {
      clear();
    }
    public NoticeInfo clear() {
      // Starts with NoticeAction's shared empty array, so a cleared instance writes no field-1
      // entries.
      this.actions = NoticeAction.emptyArray();
      this.title = "";
      this.content = "";
      this.canceledOnTouchOutside = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // One field-1 entry per non-null action, each written as a length-prefixed message.
      for (int i = 0; this.actions != null && i < this.actions.length; i++) {
        if (this.actions[i] != null)
          output.writeMessage(1, this.actions[i]);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      if (!this.content.equals("")) {
        output.writeString(3, this.content);
      }
      if (this.canceledOnTouchOutside != 0) {
        output.writeInt32(4, this.canceledOnTouchOutside);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.actions != null && i < this.actions.length; i++) {
        if (this.actions[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.actions[i]);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
      }
      if (this.canceledOnTouchOutside != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.canceledOnTouchOutside);
      }
      return size;
    }
    @Override
    public NoticeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // The action list sits at tag 10 here, not 74 as in Notice, because it is field 1 of
          // this message.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.actions == null ? 0 : this.actions.length;
          NoticeAction[] next = new NoticeAction[i + count];
          if (i != 0) {
            System.arraycopy(this.actions, 0, next, 0, i);
          }
          // Same run reading as in Notice: read a tag after every element except the last.
          for (; i < next.length - 1; i++) {
            next[i] = new NoticeAction();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new NoticeAction();
          input.readMessage(next[i]);
          this.actions = next;
          break;
        }
        case 18:
          this.title = input.readString();
          break;
        case 26:
          this.content = input.readString();
          break;
        case 32:
          this.canceledOnTouchOutside = input.readInt32();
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
   * A push notice: title, content, a repeated list of Buttons colour pairs, and an int dialog id.
   */
  final class OpenPushNotice extends MessageNano {
    private static volatile OpenPushNotice[] emptyArray;
    public static OpenPushNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OpenPushNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public String title;
    public String content;
    /**
     * The element type is Buttons, not NoticeButton or DialogButton, so only two colour strings
     * come through per entry.
     */
    public Buttons[] buttons;
    public int dialogId;
    public OpenPushNotice() {
      clear();
    }
    public OpenPushNotice clear() {
      this.title = "";
      this.content = "";
      this.buttons = Buttons.emptyArray();
      this.dialogId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.title.equals("")) {
        output.writeString(1, this.title);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      // Each non-null Buttons element becomes one field-3 entry; an element whose fields are all
      // defaults is written as a zero-length message.
      for (int i = 0; this.buttons != null && i < this.buttons.length; i++) {
        if (this.buttons[i] != null)
          output.writeMessage(3, this.buttons[i]);
      }
      if (this.dialogId != 0) {
        output.writeInt32(4, this.dialogId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      for (int i = 0; this.buttons != null && i < this.buttons.length; i++) {
        if (this.buttons[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.buttons[i]);
      }
      if (this.dialogId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.dialogId);
      }
      return size;
    }
    @Override
    public OpenPushNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.title = input.readString();
          break;
        case 18:
          this.content = input.readString();
          break;
        case 26: {
          // Counts the run of consecutive tag-26 entries before reading them.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.buttons == null ? 0 : this.buttons.length;
          // The new array holds the old elements plus the run, so a second run later in the input
          // is appended as well.
          Buttons[] next = new Buttons[i + count];
          if (i != 0) {
            System.arraycopy(this.buttons, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new Buttons();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new Buttons();
          input.readMessage(next[i]);
          this.buttons = next;
          break;
        }
        case 32:
          this.dialogId = input.readInt32();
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
   * A user-directed text: an int64 target id and a string, at fields 1 and 2.
   */
  final class PrivateMessage extends MessageNano {
    private static volatile PrivateMessage[] emptyArray;
    public static PrivateMessage[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PrivateMessage[0];
          }
        }
      }
      return emptyArray;
    }
    public long toUid;
    public String content;
    public PrivateMessage() {
      clear();
    }
    public PrivateMessage clear() {
      this.toUid = 0L;
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A toUid of 0 is left off, and a reader sees 0 both for that and for a missing field.
      if (this.toUid != 0L) {
        output.writeInt64(1, this.toUid);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.toUid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.toUid);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      return size;
    }
    @Override
    public PrivateMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.toUid = input.readInt64();
          break;
        case 18:
          this.content = input.readString();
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
   * Carries no fields; only its type says anything. Input is read and discarded.
   */
  final class RefreshNotify extends MessageNano {
    private static volatile RefreshNotify[] emptyArray;
    public static RefreshNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RefreshNotify[0];
          }
        }
      }
      return emptyArray;
    }
    public RefreshNotify() {
      clear();
    }
    /**
     * Resetting the cache is the whole of clear here.
     */
    public RefreshNotify clear() {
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
    public RefreshNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Another field-less message, coded the same way as RefreshNotify.
   */
  final class ServerNotice extends MessageNano {
    private static volatile ServerNotice[] emptyArray;
    public static ServerNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ServerNotice[0];
          }
        }
      }
      return emptyArray;
    }
    public ServerNotice() {
      clear();
    }
    /**
     * No members to reset; only the cached size returns to -1.
     */
    public ServerNotice clear() {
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
    public ServerNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Two int32 values, type and id.
   */
  final class SysConfUpdate extends MessageNano {
    private static volatile SysConfUpdate[] emptyArray;
    public static SysConfUpdate[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SysConfUpdate[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int id;
    public SysConfUpdate() {
      clear();
    }
    public SysConfUpdate clear() {
      this.type = 0;
      this.id = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Field 1 is written before field 2; zeros are left out.
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.id != 0) {
        output.writeInt32(2, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
      }
      return size;
    }
    @Override
    public SysConfUpdate mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.id = input.readInt32();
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
   * An int code with a message string.
   */
  final class SysToast extends MessageNano {
    private static volatile SysToast[] emptyArray;
    public static SysToast[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SysToast[0];
          }
        }
      }
      return emptyArray;
    }
    public int code;
    public String message;
    public SysToast() {
      clear();
    }
    public SysToast clear() {
      this.code = 0;
      this.message = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Codes outside 1 to 127 take more than one varint byte; negative codes take ten.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
      }
      return size;
    }
    @Override
    public SysToast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.code = input.readInt32();
          break;
        case 18:
          this.message = input.readString();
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
   * One string field.
   */
  final class SystemLogPush extends MessageNano {
    private static volatile SystemLogPush[] emptyArray;
    public static SystemLogPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SystemLogPush[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public SystemLogPush() {
      clear();
    }
    public SystemLogPush clear() {
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty content writes nothing, giving a zero-byte message.
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      return size;
    }
    @Override
    public SystemLogPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readString();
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
   * Same single-string layout as SystemLogPush.
   */
  final class SystemNotify extends MessageNano {
    private static volatile SystemNotify[] emptyArray;
    public static SystemNotify[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SystemNotify[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public SystemNotify() {
      clear();
    }
    public SystemNotify clear() {
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Left out when empty, as with every string field in this interface.
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      return size;
    }
    @Override
    public SystemNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readString();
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
   * Same single-string layout again; the messages differ only by class.
   */
  final class WeekStarPush extends MessageNano {
    private static volatile WeekStarPush[] emptyArray;
    public static WeekStarPush[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new WeekStarPush[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public WeekStarPush() {
      clear();
    }
    public WeekStarPush clear() {
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Field 1 is the only possible output.
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      return size;
    }
    @Override
    public WeekStarPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readString();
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
   * Wraps a single nested message of a type from another package. That type is not the NoticeInfo
   * declared above.
   */
  final class WindowNotice extends MessageNano {
    private static volatile WindowNotice[] emptyArray;
    public static WindowNotice[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new WindowNotice[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * A message field is absent when null, not when its contents are defaults, so even an empty
     * notice is written if the reference is set.
     */
    public proto.nano.PushNoticeModel.NoticeInfo notice;
    public WindowNotice() {
      clear();
    }
    public WindowNotice clear() {
      // Null is the default here rather than a fresh instance; callers must check it before use.
      this.notice = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // writeMessage adds the tag, a length prefix from the nested message's size, and its bytes.
      if (this.notice != null) {
        output.writeMessage(1, this.notice);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.notice != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.notice);
      }
      return size;
    }
    @Override
    public WindowNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // An existing instance is reused, so a second tag 10 merges into the first value rather
          // than replacing it.
          if (this.notice == null) {
            this.notice = new proto.nano.PushNoticeModel.NoticeInfo();
          }
          input.readMessage(this.notice);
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
