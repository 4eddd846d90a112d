/*
 * Defines the nano protobuf messages used around orders: order records and details, and
 * OrderMessageInfo with fields numbered up to 63. It also covers player profiles and skills, skill
 * review states, coupons, prices and comment tags, plus many request and response classes with no
 * fields. Because they are declared inside an interface, every class is implicitly public and
 * static. Each class pairs clear(), which sets defaults and marks the cached size stale, with
 * computeSerializedSize and writeTo, and those two must test identical conditions. MessageNano
 * sizes a message before writing it, and each nested message is written after a length prefix
 * taken from its cached size. mergeFrom creates a nested message the first time its tag appears,
 * merges any repeat into it, and appends repeated values to the arrays already held.
 * BillPlayerCard, CouponReceiveEvent and UserInfo reuse another message's layout under a second
 * name.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface OrderProto {

  /**
   * Holds the buttons of an order as repeated field 1. Each button is a CommentProtos.OrderButton
   * message, not this file's own OrderButton class.
   */
  final class Actions extends MessageNano {
    private static volatile Actions[] emptyArray;
    /**
     * Lazily creates one shared zero-length Actions array. The volatile read outside the lock,
     * plus the recheck inside it, means at most one array is ever published.
     */
    public static Actions[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Actions[0];
          }
        }
      }
      return emptyArray;
    }
    public proto.nano.CommentProtos.OrderButton[] buttons;
    public Actions() {
      // The constructor runs clear(), so a new instance starts at exactly the defaults a reset
      // gives.
      clear();
    }
    public Actions clear() {
      // Uses that type's shared empty array, so readers can take buttons.length right after
      // clear() without a null test.
      this.buttons = proto.nano.CommentProtos.OrderButton.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null slots are skipped here and in computeSerializedSize alike, so the byte count and the
      // bytes actually written stay in step.
      for (int i = 0; this.buttons != null && i < this.buttons.length; i++) {
        if (this.buttons[i] != null)
          output.writeMessage(1, this.buttons[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each button adds its tag, its length varint and its own serialized size.
      // computeMessageSize also caches that size for the later writeMessage call.
      for (int i = 0; this.buttons != null && i < this.buttons.length; i++) {
        if (this.buttons[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.buttons[i]);
      }
      return size;
    }
    @Override
    public Actions mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // When Actions is nested, readTag returns 0 at the limit of the enclosing readMessage,
        // which is how this loop finds its own end.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // count is the number of consecutive tag-10 buttons from here. Each button is parsed
          // into a fresh instance by readMessage, which bounds reading by the button's length
          // prefix. The last button is read outside the loop, so the tag after the run is left for
          // the outer readTag.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.buttons == null ? 0 : this.buttons.length;
          proto.nano.CommentProtos.OrderButton[] next = new proto.nano.CommentProtos.OrderButton[i + count];
          if (i != 0) {
            System.arraycopy(this.buttons, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new proto.nano.CommentProtos.OrderButton();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new proto.nano.CommentProtos.OrderButton();
          input.readMessage(next[i]);
          this.buttons = next;
          break;
        }
        default:
          // An unknown field is skipped and dropped; a false return from the library ends this
          // message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * An appeal: free text on field 1 and a list of image strings on field 2.
   */
  final class AppealInfo extends MessageNano {
    private static volatile AppealInfo[] emptyArray;
    public static AppealInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AppealInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public String[] images;
    public AppealInfo() {
      clear();
    }
    public AppealInfo clear() {
      this.content = "";
      // images starts as the library's shared empty string array, not null.
      this.images = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Text left at its default is not written, so an appeal with only images carries just tag-18
      // entries.
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      // Repeated strings are not compared with a default; each entry goes out with its own tag 18.
      for (int i = 0; this.images != null && i < this.images.length; i++) {
        output.writeString(2, this.images[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      for (int i = 0; this.images != null && i < this.images.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.images[i]);
      }
      return size;
    }
    @Override
    public AppealInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readString();
          break;
        case 18: {
          // Separate runs of field 2 keep appending: a run of 2 arriving after 3 already parsed
          // leaves 5 images, in wire order.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.images == null ? 0 : this.images.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.images, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          // The final image is read without a trailing readTag, which leaves the next tag for the
          // switch.
          next[i] = input.readString();
          this.images = next;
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
   * A player summary with a name, sex, age and icon on fields 1 to 4; Order nests it as its player
   * field.
   */
  final class BillPlayer extends MessageNano {
    private static volatile BillPlayer[] emptyArray;
    public static BillPlayer[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillPlayer[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public int sex;
    public int age;
    public String icon;
    public BillPlayer() {
      clear();
    }
    /**
     * Resets both strings and both ints, and marks the cached size stale so the next size query
     * recomputes it.
     */
    public BillPlayer clear() {
      this.name = "";
      this.sex = 0;
      this.age = 0;
      this.icon = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      // sex and age are written only when non-zero, so a deliberate 0 and an absent field parse to
      // the same value.
      if (this.sex != 0) {
        output.writeInt32(2, this.sex);
      }
      if (this.age != 0) {
        output.writeInt32(3, this.age);
      }
      if (!this.icon.equals("")) {
        output.writeString(4, this.icon);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each string adds its tag, a length varint and its UTF-8 byte count, all computed by the
      // library.
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.sex);
      }
      if (this.age != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.age);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
      }
      return size;
    }
    @Override
    public BillPlayer mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Tags 10 and 34 are the two strings, fields 1 and 4; tags 16 and 24 are the varints,
        // fields 2 and 3.
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 16:
          this.sex = input.readInt32();
          break;
        case 24:
          this.age = input.readInt32();
          break;
        case 34:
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
   * The same message as PlayerCardInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class BillPlayerCard extends proto.nano.CommentProtos.PlayerCardInfo {
    /**
     * This subclass keeps its own empty-array cache so that emptyArray returns a BillPlayerCard[].
     * The static method hides, rather than overrides, any inherited method of the same name.
     */
    private static volatile BillPlayerCard[] cachedEmpty;

    /**
     * Uses the same double-checked lazy creation under InternalNano.LAZY_INIT_LOCK as every other
     * emptyArray here.
     */
    public static BillPlayerCard[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BillPlayerCard[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * A response carrying a list of BillPlayer messages on repeated field 1.
   */
  final class BillPlayerListRes extends MessageNano {
    private static volatile BillPlayerListRes[] emptyArray;
    public static BillPlayerListRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillPlayerListRes[0];
          }
        }
      }
      return emptyArray;
    }
    public BillPlayer[] billPlayerList;
    public BillPlayerListRes() {
      clear();
    }
    public BillPlayerListRes clear() {
      // Reset to BillPlayer's shared empty array, so an empty response parses to a zero-length
      // list instead of null.
      this.billPlayerList = BillPlayer.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.billPlayerList != null && i < this.billPlayerList.length; i++) {
        // A null entry is left out of the output, so it does not survive a round trip.
        if (this.billPlayerList[i] != null)
          output.writeMessage(1, this.billPlayerList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.billPlayerList != null && i < this.billPlayerList.length; i++) {
        if (this.billPlayerList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.billPlayerList[i]);
      }
      return size;
    }
    @Override
    public BillPlayerListRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // With nothing held and three consecutive entries, next has 3 slots. Slots 0 and 1 are
          // read inside the loop with a readTag after each, and slot 2 is read after the loop.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.billPlayerList == null ? 0 : this.billPlayerList.length;
          BillPlayer[] next = new BillPlayer[i + count];
          if (i != 0) {
            System.arraycopy(this.billPlayerList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new BillPlayer();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new BillPlayer();
          input.readMessage(next[i]);
          this.billPlayerList = next;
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
   * BillPlayerSkillRequest has no fields. Its writeTo and computeSerializedSize only defer to
   * MessageNano, so an instance serializes to zero bytes.
   */
  final class BillPlayerSkillRequest extends MessageNano {
    private static volatile BillPlayerSkillRequest[] emptyArray;
    public static BillPlayerSkillRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillPlayerSkillRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public BillPlayerSkillRequest() {
      clear();
    }
    public BillPlayerSkillRequest clear() {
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
    public BillPlayerSkillRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Runs until readTag reports the end of input; every tag reaches the default branch because
      // no field is known here.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Whatever arrives is skipped by wire type and not kept, so re-serializing a parsed
          // instance yields no bytes.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Another message with no fields. Parsing bytes into it only walks past them, one field at a
   * time.
   */
  final class BillPlayerSkillResponse extends MessageNano {
    private static volatile BillPlayerSkillResponse[] emptyArray;
    public static BillPlayerSkillResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillPlayerSkillResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public BillPlayerSkillResponse() {
      clear();
    }
    public BillPlayerSkillResponse clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Adds nothing to the base size, so the total stays at MessageNano's contribution.
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public BillPlayerSkillResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * No fields: computeSerializedSize adds nothing, and writeTo emits nothing of its own.
   */
  final class BillSkillCheckResponse extends MessageNano {
    private static volatile BillSkillCheckResponse[] emptyArray;
    public static BillSkillCheckResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillSkillCheckResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public BillSkillCheckResponse() {
      clear();
    }
    public BillSkillCheckResponse clear() {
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
    public BillSkillCheckResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        default:
          // Incoming fields are skipped, so any content the sender included is not visible to
          // callers.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * No fields, so sending one of these puts an empty body on the wire.
   */
  final class BillSkillOptionSetRequest extends MessageNano {
    private static volatile BillSkillOptionSetRequest[] emptyArray;
    public static BillSkillOptionSetRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillSkillOptionSetRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public BillSkillOptionSetRequest() {
      clear();
    }
    public BillSkillOptionSetRequest clear() {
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
    public BillSkillOptionSetRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A message with no fields. Its mergeFrom returns at the end of input, or when the library
   * reports a tag it will not skip.
   */
  final class BillSkillOptionSetResponse extends MessageNano {
    private static volatile BillSkillOptionSetResponse[] emptyArray;
    public static BillSkillOptionSetResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillSkillOptionSetResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public BillSkillOptionSetResponse() {
      clear();
    }
    public BillSkillOptionSetResponse clear() {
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
    public BillSkillOptionSetResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * No fields; clear() only marks the cached size stale.
   */
  final class BillSkillSortRequest extends MessageNano {
    private static volatile BillSkillSortRequest[] emptyArray;
    public static BillSkillSortRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillSkillSortRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public BillSkillSortRequest() {
      clear();
    }
    public BillSkillSortRequest clear() {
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
    public BillSkillSortRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * No fields, so any two instances serialize to the same empty byte sequence.
   */
  final class BillSkillSortResponse extends MessageNano {
    private static volatile BillSkillSortResponse[] emptyArray;
    public static BillSkillSortResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillSkillSortResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public BillSkillSortResponse() {
      clear();
    }
    public BillSkillSortResponse clear() {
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
    public BillSkillSortResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Has no fields, but emptyArray still hands out a typed shared array for callers that expect
   * one.
   */
  final class BillStatusIconRequest extends MessageNano {
    private static volatile BillStatusIconRequest[] emptyArray;
    public static BillStatusIconRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillStatusIconRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public BillStatusIconRequest() {
      clear();
    }
    public BillStatusIconRequest clear() {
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
    public BillStatusIconRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * No fields are read or written; unknown input is consumed and dropped.
   */
  final class BillStatusIconResponse extends MessageNano {
    private static volatile BillStatusIconResponse[] emptyArray;
    public static BillStatusIconResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new BillStatusIconResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public BillStatusIconResponse() {
      clear();
    }
    public BillStatusIconResponse clear() {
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
    public BillStatusIconResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A button with an int type, a popup flag, a url and a second popup message on fields 1 to 4.
   */
  final class Button extends MessageNano {
    private static volatile Button[] emptyArray;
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
    public int type;
    public boolean needPopup;
    public String url;
    public String secondPopupMsg;
    public Button() {
      clear();
    }
    public Button clear() {
      this.type = 0;
      this.needPopup = false;
      this.url = "";
      this.secondPopupMsg = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      // Bools are written only when true, as one tag byte plus one value byte, so a true needPopup
      // adds 2 bytes.
      if (this.needPopup) {
        output.writeBool(2, this.needPopup);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      if (!this.secondPopupMsg.equals("")) {
        output.writeString(4, this.secondPopupMsg);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      // Follows the same true-only rule as writeTo; computeBoolSize for field 2 always gives 2.
      if (this.needPopup) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, this.needPopup);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
      }
      if (!this.secondPopupMsg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.secondPopupMsg);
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
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          // readBool treats any non-zero varint as true.
          this.needPopup = input.readBool();
          break;
        case 26:
          this.url = input.readString();
          break;
        // Tag 34 is field 4, the second popup message string.
        case 34:
          this.secondPopupMsg = input.readString();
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
   * A certified skill: an int skill id on field 1, intro text on field 3 and an int status on
   * field 2.
   */
  final class CertifiedSkill extends MessageNano {
    private static volatile CertifiedSkill[] emptyArray;
    public static CertifiedSkill[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CertifiedSkill[0];
          }
        }
      }
      return emptyArray;
    }
    public int skillId;
    public String intro;
    public int status;
    public CertifiedSkill() {
      clear();
    }
    public CertifiedSkill clear() {
      this.skillId = 0;
      this.intro = "";
      this.status = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skillId != 0) {
        output.writeInt32(1, this.skillId);
      }
      // intro (field 3) is written before status (field 2). A parser matches fields by tag, so
      // this order on the wire does not change the parsed result.
      if (!this.intro.equals("")) {
        output.writeString(3, this.intro);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skillId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
      }
      if (!this.intro.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.intro);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      return size;
    }
    @Override
    public CertifiedSkill mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.skillId = input.readInt32();
          break;
        // Case order follows the field declarations rather than the numbers: tag 26 is field 3 and
        // tag 16 is field 2.
        case 26:
          this.intro = input.readString();
          break;
        case 16:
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
   * Clan id, name and level on fields 1 to 3, plus id, name and type, which mergeFrom fills as
   * copies of those three.
   */
  final class ClanInfo extends MessageNano {
    private static volatile ClanInfo[] emptyArray;
    public static ClanInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ClanInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int clanId;
    public String clanName;
    public int clanLevel;
    /** id, name and type are clanId, clanName and clanLevel (one wire field each) under the
     * names the order list reads. */
    public long id;
    public String name;
    public int type;
    public ClanInfo() {
      clear();
    }
    /**
     * Resets the mirrors together with the clan fields, so all six stay in agreement after a
     * reset.
     */
    public ClanInfo clear() {
      this.clanId = 0;
      this.clanName = "";
      this.clanLevel = 0;
      this.id = 0L;
      this.name = "";
      this.type = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only the three clan fields are written. A value set only in id, name or type is not
      // serialized.
      if (this.clanId != 0) {
        output.writeInt32(1, this.clanId);
      }
      if (!this.clanName.equals("")) {
        output.writeString(2, this.clanName);
      }
      if (this.clanLevel != 0) {
        output.writeInt32(3, this.clanLevel);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.clanId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.clanId);
      }
      if (!this.clanName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.clanName);
      }
      if (this.clanLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.clanLevel);
      }
      return size;
    }
    @Override
    public ClanInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.clanId = input.readInt32();
          // The int widens to long with its sign, so a clanId of -5 gives an id of -5L.
          this.id = this.clanId;
          break;
        case 18:
          this.clanName = input.readString();
          // Both fields now refer to the same String object.
          this.name = this.clanName;
          break;
        case 24:
          this.clanLevel = input.readInt32();
          // type takes the level exactly as it was read.
          this.type = this.clanLevel;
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
   * A comment with content text, an int rating and a list of CommentTag messages on fields 1 to 3.
   */
  final class CommentInfo extends MessageNano {
    private static volatile CommentInfo[] emptyArray;
    public static CommentInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CommentInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public int rating;
    public CommentTag[] commentTags;
    public CommentInfo() {
      clear();
    }
    public CommentInfo clear() {
      this.content = "";
      this.rating = 0;
      // Reset to CommentTag's shared empty array.
      this.commentTags = CommentTag.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      // A rating of 0 is not written, and an absent rating reads back as 0.
      if (this.rating != 0) {
        output.writeInt32(2, this.rating);
      }
      for (int i = 0; this.commentTags != null && i < this.commentTags.length; i++) {
        if (this.commentTags[i] != null)
          output.writeMessage(3, this.commentTags[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.content);
      }
      if (this.rating != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.rating);
      }
      for (int i = 0; this.commentTags != null && i < this.commentTags.length; i++) {
        if (this.commentTags[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.commentTags[i]);
      }
      return size;
    }
    @Override
    public CommentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.content = input.readString();
          break;
        case 16:
          this.rating = input.readInt32();
          break;
        case 26: {
          // Two separate runs of field 3 produce one combined list, with the second run appended
          // after the first.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.commentTags == null ? 0 : this.commentTags.length;
          CommentTag[] next = new CommentTag[i + count];
          if (i != 0) {
            System.arraycopy(this.commentTags, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new CommentTag();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new CommentTag();
          // Each CommentTag is read through its own mergeFrom, so both encodings of skillIds are
          // accepted here too.
          input.readMessage(next[i]);
          this.commentTags = next;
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
   * A tag with a 64-bit id, the skill ids it covers and a name. skillIds is written unpacked but
   * read in both unpacked and packed form.
   */
  final class CommentTag extends MessageNano {
    private static volatile CommentTag[] emptyArray;
    public static CommentTag[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CommentTag[0];
          }
        }
      }
      return emptyArray;
    }
    public long tagId;
    public long[] skillIds;
    public String name;
    public CommentTag() {
      clear();
    }
    public CommentTag clear() {
      this.tagId = 0L;
      // skillIds starts as the library's shared empty long array.
      this.skillIds = WireFormatNano.EMPTY_LONG_ARRAY;
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.tagId != 0L) {
        output.writeInt64(1, this.tagId);
      }
      // Written unpacked, one tag 16 per id; the length test only skips a loop that would do
      // nothing.
      if (this.skillIds != null && this.skillIds.length > 0) {
        for (long element : this.skillIds) {
          output.writeInt64(2, element);
        }
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.tagId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.tagId);
      }
      if (this.skillIds != null && this.skillIds.length > 0) {
        // Sums one int64 tag and value per id, matching the writeTo loop exactly.
        for (long element : this.skillIds) {
          size += CodedOutputByteBufferNano.computeInt64Size(2, element);
        }
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      return size;
    }
    @Override
    public CommentTag mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.tagId = input.readInt64();
            break;
          }
          case 16: {
            // Unpacked form: tag 16 is field 2 as a varint, one value per tag, counted ahead and
            // read in a single run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            int i = this.skillIds == null ? 0 : this.skillIds.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) System.arraycopy(this.skillIds, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            newArray[i] = input.readInt64();
            this.skillIds = newArray;
            break;
          }
          case 18: {
            // Packed form, tag 18: the payload length sets a pushed limit, and values are read
            // into a list until that limit is reached. popLimit then restores the outer bound
            // before the array is grown.
            int limit = input.pushLimit(input.readRawVarint32());
            java.util.List<Long> vals = new java.util.ArrayList<>();
            while (input.getBytesUntilLimit() > 0) vals.add(input.readInt64());
            input.popLimit(limit);
            int i = this.skillIds == null ? 0 : this.skillIds.length;
            long[] newArray = new long[i + vals.size()];
            if (i != 0) System.arraycopy(this.skillIds, 0, newArray, 0, i);
            // i continues from the old length, so packed values land after the existing ones: with
            // 2 held and 3 packed, slots 2, 3 and 4 are filled.
            for (long v : vals) newArray[i++] = v;
            this.skillIds = newArray;
            break;
          }
          case 26: {
            // Tag 26 is field 3, the name string.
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
    /**
     * Parses one CommentTag from a whole byte array; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static CommentTag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CommentTag(), data);
    }
  }

  /**
   * A list of CommentTag messages on field 1. Unlike most classes here, it is not final.
   */
  class CommentTagList extends MessageNano {
    private static volatile CommentTagList[] emptyArray;
    public static CommentTagList[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CommentTagList[0];
          }
        }
      }
      return emptyArray;
    }
    public CommentTag[] tagList;
    public CommentTagList() {
      clear();
    }
    public CommentTagList clear() {
      this.tagList = CommentTag.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.tagList != null && i < this.tagList.length; i++) {
        // Null slots are skipped both here and in the size calculation, which keeps the two in
        // step.
        if (this.tagList[i] != null)
          output.writeMessage(1, this.tagList[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.tagList != null && i < this.tagList.length; i++) {
        if (this.tagList[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.tagList[i]);
      }
      return size;
    }
    @Override
    public CommentTagList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Entries merge through CommentTag.mergeFrom, so one tag list may mix packed and
          // unpacked skill ids.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.tagList == null ? 0 : this.tagList.length;
          CommentTag[] next = new CommentTag[i + count];
          if (i != 0) {
            System.arraycopy(this.tagList, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new CommentTag();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new CommentTag();
          input.readMessage(next[i]);
          this.tagList = next;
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
   * A coupon: a nested CouponConf, a name, an int type, value and threshold, and a float discount,
   * on fields 1 to 6.
   */
  final class Coupon extends MessageNano {
    private static volatile Coupon[] emptyArray;
    public static Coupon[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Coupon[0];
          }
        }
      }
      return emptyArray;
    }
    public CouponConf couponConf;
    public String name;
    public int type;
    public int value;
    public int threshold;
    public float discount;
    public Coupon() {
      clear();
    }
    public Coupon clear() {
      // The config starts as null, so field 1 is absent from the output until one is assigned.
      this.couponConf = null;
      this.name = "";
      this.type = 0;
      this.value = 0;
      this.threshold = 0;
      this.discount = 0F;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.couponConf != null) {
        output.writeMessage(1, this.couponConf);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      if (this.value != 0) {
        output.writeInt32(4, this.value);
      }
      if (this.threshold != 0) {
        output.writeInt32(5, this.threshold);
      }
      // Comparing bit patterns means -0.0f, whose bits differ from those of 0.0f, is still
      // written, and so is NaN.
      if (Float.floatToIntBits(this.discount) != Float.floatToIntBits(0F)) {
        output.writeFloat(6, this.discount);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.couponConf != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.couponConf);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.value);
      }
      if (this.threshold != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.threshold);
      }
      if (Float.floatToIntBits(this.discount) != Float.floatToIntBits(0F)) {
        // A float here always costs 5 bytes: one tag byte and four value bytes.
        size += CodedOutputByteBufferNano.computeFloatSize(6, this.discount);
      }
      return size;
    }
    @Override
    public Coupon mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // A second field-1 entry merges into the config already created: its present fields
          // overwrite, and the others stay.
          if (this.couponConf == null) {
            this.couponConf = new CouponConf();
          }
          input.readMessage(this.couponConf);
          break;
        case 18:
          this.name = input.readString();
          break;
        case 24:
          this.type = input.readInt32();
          break;
        case 32:
          this.value = input.readInt32();
          break;
        case 40:
          this.threshold = input.readInt32();
          break;
        // 53 is field 6 with wire type 5, a fixed 32-bit value: 6 << 3 = 48, plus 5.
        case 53:
          this.discount = input.readFloat();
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
   * Banner settings: four strings, a 64-bit id and an HTML string on fields 1 to 6.
   */
  final class CouponConf extends MessageNano {
    private static volatile CouponConf[] emptyArray;
    public static CouponConf[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CouponConf[0];
          }
        }
      }
      return emptyArray;
    }
    public String bannerBgUrl;
    public String bannerIconUrl;
    public String bannerMoreText;
    public String bannerSkipAddress;
    public long id;
    public String bannerHtml;
    public CouponConf() {
      clear();
    }
    public CouponConf clear() {
      this.bannerBgUrl = "";
      this.bannerIconUrl = "";
      this.bannerMoreText = "";
      this.bannerSkipAddress = "";
      this.id = 0L;
      this.bannerHtml = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each string is written only when it differs from what clear() set.
      if (!this.bannerBgUrl.equals("")) {
        output.writeString(1, this.bannerBgUrl);
      }
      if (!this.bannerIconUrl.equals("")) {
        output.writeString(2, this.bannerIconUrl);
      }
      if (!this.bannerMoreText.equals("")) {
        output.writeString(3, this.bannerMoreText);
      }
      if (!this.bannerSkipAddress.equals("")) {
        output.writeString(4, this.bannerSkipAddress);
      }
      // id goes out as an int64 varint and is left out when 0, so a zero id and an absent one
      // parse the same.
      if (this.id != 0L) {
        output.writeInt64(5, this.id);
      }
      if (!this.bannerHtml.equals("")) {
        output.writeString(6, this.bannerHtml);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.bannerBgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.bannerBgUrl);
      }
      if (!this.bannerIconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.bannerIconUrl);
      }
      if (!this.bannerMoreText.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.bannerMoreText);
      }
      if (!this.bannerSkipAddress.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.bannerSkipAddress);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.id);
      }
      if (!this.bannerHtml.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.bannerHtml);
      }
      return size;
    }
    @Override
    public CouponConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.bannerBgUrl = input.readString();
          break;
        case 18:
          this.bannerIconUrl = input.readString();
          break;
        case 26:
          this.bannerMoreText = input.readString();
          break;
        case 34:
          this.bannerSkipAddress = input.readString();
          break;
        // Tag 40 is field 5 as a varint, read into the long id.
        case 40:
          this.id = input.readInt64();
          break;
        // Tag 50 is field 6, the HTML string.
        case 50:
          this.bannerHtml = input.readString();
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
   * Holds one tip string on field 1.
   */
  final class CouponDetail extends MessageNano {
    private static volatile CouponDetail[] emptyArray;
    public static CouponDetail[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CouponDetail[0];
          }
        }
      }
      return emptyArray;
    }
    public String tip;
    public CouponDetail() {
      clear();
    }
    public CouponDetail clear() {
      this.tip = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A tip left at its default produces an empty message, which a parent still writes as a tag
      // and a length of 0.
      if (!this.tip.equals("")) {
        output.writeString(1, this.tip);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.tip.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.tip);
      }
      return size;
    }
    @Override
    public CouponDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // If field 1 repeats, the last string read wins.
        case 10:
          this.tip = input.readString();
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
   * A coupon entry: a nested Coupon, an icon, a title, content, a 64-bit coupon id and a skip url
   * on fields 1 to 6; it is not final.
   */
  class CouponInfo extends MessageNano {
    private static volatile CouponInfo[] emptyArray;
    public static CouponInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CouponInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public Coupon coupon;
    public String icon;
    public String title;
    public String content;
    public long couponId;
    public String skipUrl;
    public CouponInfo() {
      clear();
    }
    public CouponInfo clear() {
      // coupon resets to null, so readers have to test it before use.
      this.coupon = null;
      this.icon = "";
      this.title = "";
      this.content = "";
      this.couponId = 0L;
      this.skipUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.coupon != null) {
        // The nested coupon is written after its cached length, which the earlier size pass has
        // already set.
        output.writeMessage(1, this.coupon);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      if (!this.title.equals("")) {
        output.writeString(3, this.title);
      }
      if (!this.content.equals("")) {
        output.writeString(4, this.content);
      }
      if (this.couponId != 0L) {
        output.writeInt64(5, this.couponId);
      }
      if (!this.skipUrl.equals("")) {
        output.writeString(6, this.skipUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeMessageSize sizes the nested Coupon and caches that size for the writeMessage call
      // that follows.
      if (this.coupon != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.coupon);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.content);
      }
      if (this.couponId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.couponId);
      }
      if (!this.skipUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.skipUrl);
      }
      return size;
    }
    @Override
    public CouponInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Created only when field 1 first appears; later occurrences merge into the same Coupon.
          if (this.coupon == null) {
            this.coupon = new Coupon();
          }
          input.readMessage(this.coupon);
          break;
        case 18:
          this.icon = input.readString();
          break;
        case 26:
          this.title = input.readString();
          break;
        case 34:
          this.content = input.readString();
          break;
        case 40:
          this.couponId = input.readInt64();
          break;
        case 50:
          this.skipUrl = input.readString();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    /**
     * Parses a CouponInfo from a complete byte array; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static CouponInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CouponInfo(), data);
    }
  }

  /**
   * A holder for a single CouponDetail on field 1.
   */
  final class CouponInfo2 extends MessageNano {
    private static volatile CouponInfo2[] emptyArray;
    public static CouponInfo2[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new CouponInfo2[0];
          }
        }
      }
      return emptyArray;
    }
    public CouponDetail couponDetail;
    public CouponInfo2() {
      clear();
    }
    public CouponInfo2 clear() {
      this.couponDetail = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // With no detail set, the message is empty on the wire.
      if (this.couponDetail != null) {
        output.writeMessage(1, this.couponDetail);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.couponDetail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.couponDetail);
      }
      return size;
    }
    @Override
    public CouponInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Allocated the first time field 1 appears and merged into on any repeat.
          if (this.couponDetail == null) {
            this.couponDetail = new CouponDetail();
          }
          input.readMessage(this.couponDetail);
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
   * The same message as ReceivedCoupon, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class CouponReceiveEvent extends proto.nano.CommentProtos.ReceivedCoupon {
    /**
     * This subclass caches its own empty array so that emptyArray returns a CouponReceiveEvent[].
     * The static method hides any inherited method of the same name.
     */
    private static volatile CouponReceiveEvent[] cachedEmpty;

    public static CouponReceiveEvent[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CouponReceiveEvent[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * A title, tips text and a list of CommentProtos.OrderButton entries on fields 1 to 3.
   */
  final class DetailInfo extends MessageNano {
    private static volatile DetailInfo[] emptyArray;
    public static DetailInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DetailInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String title;
    public String tips;
    public proto.nano.CommentProtos.OrderButton[] buttons;
    public DetailInfo() {
      clear();
    }
    public DetailInfo clear() {
      this.title = "";
      this.tips = "";
      // Reset to the button type's shared empty array, so buttons is non-null after clear().
      this.buttons = proto.nano.CommentProtos.OrderButton.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.title.equals("")) {
        output.writeString(1, this.title);
      }
      if (!this.tips.equals("")) {
        output.writeString(2, this.tips);
      }
      // Each non-null button adds its tag, length and body; a null button is dropped.
      for (int i = 0; this.buttons != null && i < this.buttons.length; i++) {
        if (this.buttons[i] != null)
          output.writeMessage(3, this.buttons[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
      }
      if (!this.tips.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.tips);
      }
      for (int i = 0; this.buttons != null && i < this.buttons.length; i++) {
        if (this.buttons[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(3, this.buttons[i]);
      }
      return size;
    }
    @Override
    public DetailInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.title = input.readString();
          break;
        case 18:
          this.tips = input.readString();
          break;
        case 26: {
          // Tag 26 is field 3, length-delimited; buttons that arrive in several runs accumulate in
          // wire order.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.buttons == null ? 0 : this.buttons.length;
          proto.nano.CommentProtos.OrderButton[] next = new proto.nano.CommentProtos.OrderButton[i + count];
          if (i != 0) {
            System.arraycopy(this.buttons, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new proto.nano.CommentProtos.OrderButton();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new proto.nano.CommentProtos.OrderButton();
          input.readMessage(next[i]);
          this.buttons = next;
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
   * No fields, so it serializes to zero bytes, and parsing skips and drops anything received.
   */
  final class DispatchOrderMsg extends MessageNano {
    private static volatile DispatchOrderMsg[] emptyArray;
    public static DispatchOrderMsg[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DispatchOrderMsg[0];
          }
        }
      }
      return emptyArray;
    }
    public DispatchOrderMsg() {
      clear();
    }
    public DispatchOrderMsg clear() {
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
    public DispatchOrderMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A message with no fields; clear() only resets the cached size.
   */
  final class DispatchWindowConf extends MessageNano {
    private static volatile DispatchWindowConf[] emptyArray;
    public static DispatchWindowConf[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DispatchWindowConf[0];
          }
        }
      }
      return emptyArray;
    }
    public DispatchWindowConf() {
      clear();
    }
    public DispatchWindowConf clear() {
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
    public DispatchWindowConf mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Also has no fields; mergeFrom consumes input until the input ends.
   */
  final class DispatchWindowConfRes extends MessageNano {
    private static volatile DispatchWindowConfRes[] emptyArray;
    public static DispatchWindowConfRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DispatchWindowConfRes[0];
          }
        }
      }
      return emptyArray;
    }
    public DispatchWindowConfRes() {
      clear();
    }
    public DispatchWindowConfRes clear() {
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
    public DispatchWindowConfRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * Ten fields: an int boss display id, a 64-bit boss id, the boss name and icon, elapsed seconds,
   * a skill id, a skill sequence id, gender, a condition and a send order id.
   */
  final class DispatchingOrderInfo extends MessageNano {
    private static volatile DispatchingOrderInfo[] emptyArray;
    public static DispatchingOrderInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new DispatchingOrderInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public int bossDisplayId;
    public long bossId;
    public String bossName;
    public String bossIcon;
    public long elapsedSeconds;
    public int skillId;
    public int skillSeqId;
    public int gender;
    public String condition;
    public String sendOrderId;
    public DispatchingOrderInfo() {
      clear();
    }
    /**
     * Resets all ten fields. bossId and elapsedSeconds are longs, so they use 0L.
     */
    public DispatchingOrderInfo clear() {
      this.bossDisplayId = 0;
      this.bossId = 0L;
      this.bossName = "";
      this.bossIcon = "";
      this.elapsedSeconds = 0L;
      this.skillId = 0;
      this.skillSeqId = 0;
      this.gender = 0;
      this.condition = "";
      this.sendOrderId = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.bossDisplayId != 0) {
        output.writeInt32(1, this.bossDisplayId);
      }
      if (this.bossId != 0L) {
        output.writeInt64(2, this.bossId);
      }
      if (!this.bossName.equals("")) {
        output.writeString(3, this.bossName);
      }
      if (!this.bossIcon.equals("")) {
        output.writeString(4, this.bossIcon);
      }
      // elapsedSeconds is an int64 varint: 90 seconds takes one byte after the tag, while a
      // negative value takes ten.
      if (this.elapsedSeconds != 0L) {
        output.writeInt64(5, this.elapsedSeconds);
      }
      if (this.skillId != 0) {
        output.writeInt32(6, this.skillId);
      }
      if (this.skillSeqId != 0) {
        output.writeInt32(7, this.skillSeqId);
      }
      if (this.gender != 0) {
        output.writeInt32(8, this.gender);
      }
      if (!this.condition.equals("")) {
        output.writeString(9, this.condition);
      }
      // sendOrderId is a string on field 10, unlike the numeric ids earlier in this message.
      if (!this.sendOrderId.equals("")) {
        output.writeString(10, this.sendOrderId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.bossDisplayId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.bossDisplayId);
      }
      if (this.bossId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.bossId);
      }
      if (!this.bossName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.bossName);
      }
      if (!this.bossIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.bossIcon);
      }
      if (this.elapsedSeconds != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.elapsedSeconds);
      }
      if (this.skillId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.skillId);
      }
      if (this.skillSeqId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.skillSeqId);
      }
      if (this.gender != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.gender);
      }
      if (!this.condition.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.condition);
      }
      if (!this.sendOrderId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.sendOrderId);
      }
      return size;
    }
    @Override
    public DispatchingOrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.bossDisplayId = input.readInt32();
          break;
        case 16:
          // Tag 16 is field 2 as a varint, read into the long bossId.
          this.bossId = input.readInt64();
          break;
        case 26:
          this.bossName = input.readString();
          break;
        case 34:
          this.bossIcon = input.readString();
          break;
        case 40:
          this.elapsedSeconds = input.readInt64();
          break;
        case 48:
          this.skillId = input.readInt32();
          break;
        case 56:
          this.skillSeqId = input.readInt32();
          break;
        case 64:
          this.gender = input.readInt32();
          break;
        // Fields 9 and 10 are strings, with tags 74 and 82: (9 << 3) | 2 and (10 << 3) | 2.
        case 74:
          this.condition = input.readString();
          break;
        case 82:
          this.sendOrderId = input.readString();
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
   * One text string on field 1; Order nests it as field 3.
   */
  final class ExtraInfo extends MessageNano {
    private static volatile ExtraInfo[] emptyArray;
    public static ExtraInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new ExtraInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String text;
    public ExtraInfo() {
      clear();
    }
    public ExtraInfo clear() {
      this.text = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.text.equals("")) {
        output.writeString(1, this.text);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
      }
      return size;
    }
    @Override
    public ExtraInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // If the tag repeats, the last text read wins.
          this.text = input.readString();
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
   * One game name string on field 1; OrderMessageInfo nests it as field 13.
   */
  final class Game extends MessageNano {
    private static volatile Game[] emptyArray;
    public static Game[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Game[0];
          }
        }
      }
      return emptyArray;
    }
    public String gameName;
    public Game() {
      clear();
    }
    public Game clear() {
      this.gameName = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.gameName.equals("")) {
        output.writeString(1, this.gameName);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.gameName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.gameName);
      }
      return size;
    }
    @Override
    public Game mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.gameName = input.readString();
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
   * Another list of CommentProtos.OrderButton entries on field 1, with the same wire layout as
   * Actions.
   */
  final class Operation extends MessageNano {
    private static volatile Operation[] emptyArray;
    public static Operation[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Operation[0];
          }
        }
      }
      return emptyArray;
    }
    public proto.nano.CommentProtos.OrderButton[] buttons;
    public Operation() {
      clear();
    }
    public Operation clear() {
      this.buttons = proto.nano.CommentProtos.OrderButton.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.buttons != null && i < this.buttons.length; i++) {
        if (this.buttons[i] != null)
          output.writeMessage(1, this.buttons[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.buttons != null && i < this.buttons.length; i++) {
        if (this.buttons[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.buttons[i]);
      }
      return size;
    }
    @Override
    public Operation mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Uses the same run-and-append parse as Actions: buttons from separate runs end up in
          // one array.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.buttons == null ? 0 : this.buttons.length;
          proto.nano.CommentProtos.OrderButton[] next = new proto.nano.CommentProtos.OrderButton[i + count];
          if (i != 0) {
            System.arraycopy(this.buttons, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new proto.nano.CommentProtos.OrderButton();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new proto.nano.CommentProtos.OrderButton();
          input.readMessage(next[i]);
          this.buttons = next;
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
   * An order record: a nested SkillInfo, a 64-bit count, a nested ExtraInfo, a create time, a
   * 64-bit order id, a nested BillPlayer and a comment status, on fields 1 to 7.
   */
  final class Order extends MessageNano {
    private static volatile Order[] emptyArray;
    public static Order[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Order[0];
          }
        }
      }
      return emptyArray;
    }
    public SkillInfo skillInfo;
    public long count;
    public ExtraInfo extraInfo;
    public long createTime;
    public long orderId;
    public BillPlayer player;
    public int commentStatus;
    public Order() {
      clear();
    }
    public Order clear() {
      // All three nested messages reset to null, and the numbers reset to 0.
      this.skillInfo = null;
      this.count = 0L;
      this.extraInfo = null;
      this.createTime = 0L;
      this.orderId = 0L;
      this.player = null;
      this.commentStatus = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Nested messages are written only when non-null, each after its cached length.
      if (this.skillInfo != null) {
        output.writeMessage(1, this.skillInfo);
      }
      if (this.count != 0L) {
        output.writeInt64(2, this.count);
      }
      if (this.extraInfo != null) {
        output.writeMessage(3, this.extraInfo);
      }
      if (this.createTime != 0L) {
        output.writeInt64(4, this.createTime);
      }
      if (this.orderId != 0L) {
        output.writeInt64(5, this.orderId);
      }
      if (this.player != null) {
        output.writeMessage(6, this.player);
      }
      if (this.commentStatus != 0) {
        output.writeInt32(7, this.commentStatus);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skillInfo != null) {
        // computeMessageSize asks the child for its size, which also caches it for the
        // writeMessage call that follows.
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.skillInfo);
      }
      if (this.count != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.count);
      }
      if (this.extraInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.extraInfo);
      }
      if (this.createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.createTime);
      }
      if (this.orderId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.orderId);
      }
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.player);
      }
      if (this.commentStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.commentStatus);
      }
      return size;
    }
    @Override
    public Order mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Created lazily; a repeated field 1 merges into the same SkillInfo.
          if (this.skillInfo == null) {
            this.skillInfo = new SkillInfo();
          }
          input.readMessage(this.skillInfo);
          break;
        case 16:
          this.count = input.readInt64();
          break;
        case 26:
          if (this.extraInfo == null) {
            this.extraInfo = new ExtraInfo();
          }
          input.readMessage(this.extraInfo);
          break;
        case 32:
          this.createTime = input.readInt64();
          break;
        case 40:
          // orderId is a 64-bit number here, while OrderMessageInfo carries its orderId as a
          // string.
          this.orderId = input.readInt64();
          break;
        case 50:
          // Tag 50 is field 6, the nested BillPlayer, created on first sight.
          if (this.player == null) {
            this.player = new BillPlayer();
          }
          input.readMessage(this.player);
          break;
        case 56:
          this.commentStatus = input.readInt32();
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
   * A list of StatusItem entries on field 1 and the Order they concern on field 2.
   */
  final class OrderAppealDetail extends MessageNano {
    private static volatile OrderAppealDetail[] emptyArray;
    public static OrderAppealDetail[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OrderAppealDetail[0];
          }
        }
      }
      return emptyArray;
    }
    public StatusItem[] appeals;
    public Order order;
    public OrderAppealDetail() {
      clear();
    }
    public OrderAppealDetail clear() {
      // Resets the list to StatusItem's shared empty array and the order to null.
      this.appeals = StatusItem.emptyArray();
      this.order = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Appeal entries go out in array order, with null slots skipped.
      for (int i = 0; this.appeals != null && i < this.appeals.length; i++) {
        if (this.appeals[i] != null)
          output.writeMessage(1, this.appeals[i]);
      }
      if (this.order != null) {
        output.writeMessage(2, this.order);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.appeals != null && i < this.appeals.length; i++) {
        if (this.appeals[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.appeals[i]);
      }
      if (this.order != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.order);
      }
      return size;
    }
    @Override
    public OrderAppealDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Items accumulate across runs, each parsed into a fresh StatusItem.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.appeals == null ? 0 : this.appeals.length;
          StatusItem[] next = new StatusItem[i + count];
          if (i != 0) {
            System.arraycopy(this.appeals, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new StatusItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new StatusItem();
          input.readMessage(next[i]);
          this.appeals = next;
          break;
        }
        case 18:
          // The Order on tag 18 is created once and merged into afterwards.
          if (this.order == null) {
            this.order = new Order();
          }
          input.readMessage(this.order);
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
   * A button with a style, text, an end time, a type, a disabled flag and an int enabled value on
   * fields 1 to 6. Actions, DetailInfo and Operation use CommentProtos.OrderButton instead, which
   * is a separate Java type.
   */
  final class OrderButton extends MessageNano {
    private static volatile OrderButton[] emptyArray;
    public static OrderButton[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OrderButton[0];
          }
        }
      }
      return emptyArray;
    }
    public int style;
    public String text;
    public long endTime;
    public int type;
    public boolean disabled;
    public int enabled;
    public OrderButton() {
      clear();
    }
    public OrderButton clear() {
      this.style = 0;
      this.text = "";
      this.endTime = 0L;
      this.type = 0;
      this.disabled = false;
      this.enabled = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.style != 0) {
        output.writeInt32(1, this.style);
      }
      if (!this.text.equals("")) {
        output.writeString(2, this.text);
      }
      if (this.endTime != 0L) {
        output.writeInt64(3, this.endTime);
      }
      if (this.type != 0) {
        output.writeInt32(4, this.type);
      }
      // disabled (bool, field 5) and enabled (int, field 6) are independent fields, and nothing
      // here keeps them consistent.
      if (this.disabled) {
        output.writeBool(5, this.disabled);
      }
      if (this.enabled != 0) {
        output.writeInt32(6, this.enabled);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.style != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.style);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.endTime);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
      }
      if (this.disabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.disabled);
      }
      if (this.enabled != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.enabled);
      }
      return size;
    }
    @Override
    public OrderButton mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.style = input.readInt32();
          break;
        case 18:
          this.text = input.readString();
          break;
        case 24:
          // endTime is an int64 varint, read into a long.
          this.endTime = input.readInt64();
          break;
        case 32:
          this.type = input.readInt32();
          break;
        case 40:
          this.disabled = input.readBool();
          break;
        case 48:
          this.enabled = input.readInt32();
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
   * An order's detail: a 64-bit uid, a title, a description and the nested Order on fields 1 to 4.
   */
  final class OrderDetail extends MessageNano {
    private static volatile OrderDetail[] emptyArray;
    public static OrderDetail[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OrderDetail[0];
          }
        }
      }
      return emptyArray;
    }
    public long uid;
    public String title;
    public String desc;
    public Order order;
    public OrderDetail() {
      clear();
    }
    public OrderDetail clear() {
      this.uid = 0L;
      this.title = "";
      this.desc = "";
      this.order = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      if (!this.desc.equals("")) {
        output.writeString(3, this.desc);
      }
      // The nested Order is written only when set, after its cached length.
      if (this.order != null) {
        output.writeMessage(4, this.order);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.desc);
      }
      if (this.order != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.order);
      }
      return size;
    }
    @Override
    public OrderDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.uid = input.readInt64();
          break;
        case 18:
          this.title = input.readString();
          break;
        case 26:
          this.desc = input.readString();
          break;
        case 34:
          // Created lazily; a second field 4 merges into the same Order.
          if (this.order == null) {
            this.order = new Order();
          }
          input.readMessage(this.order);
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    /**
     * Parses an OrderDetail from a whole byte array, throwing InvalidProtocolBufferNanoException
     * on malformed input.
     */
    public static OrderDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OrderDetail(), data);
    }
  }

  /**
   * Four int amounts, accounted, diamond, notAccounted and refund, on fields 1 to 4; not final.
   */
  class OrderIncome extends MessageNano {
    private static volatile OrderIncome[] emptyArray;
    public static OrderIncome[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OrderIncome[0];
          }
        }
      }
      return emptyArray;
    }
    public int accounted;
    public int diamond;
    public int notAccounted;
    public int refund;
    public OrderIncome() {
      clear();
    }
    public OrderIncome clear() {
      this.accounted = 0;
      this.diamond = 0;
      this.notAccounted = 0;
      this.refund = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each amount is skipped at 0, so an all-zero income serializes to zero bytes.
      if (this.accounted != 0) {
        output.writeInt32(1, this.accounted);
      }
      if (this.diamond != 0) {
        output.writeInt32(2, this.diamond);
      }
      if (this.notAccounted != 0) {
        output.writeInt32(3, this.notAccounted);
      }
      if (this.refund != 0) {
        output.writeInt32(4, this.refund);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.accounted != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.accounted);
      }
      if (this.diamond != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.diamond);
      }
      if (this.notAccounted != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.notAccounted);
      }
      if (this.refund != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.refund);
      }
      return size;
    }
    @Override
    public OrderIncome mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // The four amounts use tags 8, 16, 24 and 32, fields 1 to 4 as varints.
        case 8:
          this.accounted = input.readInt32();
          break;
        case 16:
          this.diamond = input.readInt32();
          break;
        case 24:
          this.notAccounted = input.readInt32();
          break;
        case 32:
          this.refund = input.readInt32();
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
   * The widest message here: fields numbered 1 to 63 covering people, status codes, times, prices
   * and nested CommentProtos details. It is not final, and parseFrom reads it from a byte array.
   */
  class OrderMessageInfo extends MessageNano {
    private static volatile OrderMessageInfo[] emptyArray;
    public static OrderMessageInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OrderMessageInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public PlayerInfo player;
    public ClanInfo clanInfo;
    public DetailInfo detailInfo;
    public long countdownTime;
    /**
     * timeItems is the only repeated field in this message; the rest are scalars, strings or
     * single nested messages.
     */
    public OrderTimeItem[] timeItems;
    public int commentStatus;
    public CommentInfo commentInfo;
    public AppealInfo appealInfo;
    public int userRole;
    public int orderStatus;
    public int currentStatus;
    public UserInfo user;
    public Game game;
    public String nickname;
    public long beginTime;
    public Actions actions;
    /**
     * orderId is a string on field 17, separate from the string id on field 58.
     */
    public String orderId;
    public int status;
    public UncertifiedSkill skill;
    public long count;
    public OrderUnit unit;
    public Service servingInfo;
    public PlayerInfo playerInfo;
    public int messageKey;
    public int roleType;
    public int type;
    public OrderDetail detail;
    public int msgType;
    public Ui ui;
    public Service service;
    public View view;
    public SkillInfo skillInfo;
    public long createTime;
    public long serviceTime;
    public proto.nano.CommentProtos.PriceInfo priceInfo;
    public int num;
    public String discountDesc;
    public int orderType;
    public int totalPrice;
    public int predictEarnings;
    public int subStatus;
    public long countDownEndTime;
    public Operation operation;
    public int amount;
    public proto.nano.CommentProtos.Prices prices;
    public proto.nano.CommentProtos.OrderMsgDetail msgDetail;
    public int coins;
    public long endTime;
    public int serviceMode;
    public int settingId;
    public proto.nano.CommentProtos.OrderMsgDetail recordInfo;
    /** countdownTime (one wire field) under the name the order list reads. */
    public long countDownTime;
    public String tick;
    public String realPay;
    public proto.nano.CommentProtos.RatingInfo ratingInfo;
    public proto.nano.CommentProtos.UserInfo userInfo;
    public String id;
    public proto.nano.CommentProtos.UnitInfo unitInfo;
    public proto.nano.CommentProtos.OrderMsgDetail imMsg;
    public int price;
    public int side;
    /** The appointed start (seconds); 0 when the order was not booked ahead. */
    public long appointmentTime;
    /** The chat card's side: 2 the viewer's own (roleType). */
    public int getRole() {
      return roleType;
    }
    public OrderMessageInfo() {
      clear();
    }
    public OrderMessageInfo clear() {
      // Every nested message returns to null, timeItems to the shared empty array, and each scalar
      // to 0 or its default, so a cleared instance serializes to zero bytes.
      this.player = null;
      this.clanInfo = null;
      this.detailInfo = null;
      this.countdownTime = 0L;
      this.timeItems = OrderTimeItem.emptyArray();
      this.commentStatus = 0;
      this.commentInfo = null;
      this.appealInfo = null;
      this.userRole = 0;
      this.orderStatus = 0;
      this.currentStatus = 0;
      this.user = null;
      this.game = null;
      this.nickname = "";
      this.beginTime = 0L;
      this.actions = null;
      this.orderId = "";
      this.status = 0;
      this.skill = null;
      this.count = 0L;
      this.unit = null;
      this.servingInfo = null;
      this.playerInfo = null;
      this.messageKey = 0;
      this.roleType = 0;
      this.type = 0;
      this.detail = null;
      this.msgType = 0;
      this.ui = null;
      this.service = null;
      this.view = null;
      this.skillInfo = null;
      this.createTime = 0L;
      this.serviceTime = 0L;
      this.priceInfo = null;
      this.num = 0;
      this.discountDesc = "";
      this.orderType = 0;
      this.totalPrice = 0;
      this.predictEarnings = 0;
      this.subStatus = 0;
      this.countDownEndTime = 0L;
      this.operation = null;
      this.amount = 0;
      this.prices = null;
      this.msgDetail = null;
      this.coins = 0;
      this.endTime = 0L;
      this.serviceMode = 0;
      this.settingId = 0;
      this.recordInfo = null;
      this.countDownTime = 0L;
      this.tick = "";
      this.realPay = "";
      this.ratingInfo = null;
      this.userInfo = null;
      this.id = "";
      this.unitInfo = null;
      this.imMsg = null;
      this.price = 0;
      this.side = 0;
      this.appointmentTime = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      if (this.clanInfo != null) {
        output.writeMessage(2, this.clanInfo);
      }
      if (this.detailInfo != null) {
        output.writeMessage(3, this.detailInfo);
      }
      // Only countdownTime is written, as field 4. The countDownTime copy is filled by mergeFrom
      // and is never written.
      if (this.countdownTime != 0L) {
        output.writeInt64(4, this.countdownTime);
      }
      // Time items are written in array order, with null slots dropped.
      for (int i = 0; this.timeItems != null && i < this.timeItems.length; i++) {
        if (this.timeItems[i] != null)
          output.writeMessage(5, this.timeItems[i]);
      }
      if (this.commentStatus != 0) {
        output.writeInt32(6, this.commentStatus);
      }
      if (this.commentInfo != null) {
        output.writeMessage(7, this.commentInfo);
      }
      if (this.appealInfo != null) {
        output.writeMessage(8, this.appealInfo);
      }
      if (this.userRole != 0) {
        output.writeInt32(9, this.userRole);
      }
      if (this.orderStatus != 0) {
        output.writeInt32(10, this.orderStatus);
      }
      if (this.currentStatus != 0) {
        output.writeInt32(11, this.currentStatus);
      }
      // user is typed as the UserInfo subclass and is written with the OrderUserInfo layout it
      // inherits.
      if (this.user != null) {
        output.writeMessage(12, this.user);
      }
      if (this.game != null) {
        output.writeMessage(13, this.game);
      }
      if (!this.nickname.equals("")) {
        output.writeString(14, this.nickname);
      }
      if (this.beginTime != 0L) {
        // Field 15 still fits a one-byte tag (15 << 3 = 120); from field 16 on, tags take two
        // bytes.
        output.writeInt64(15, this.beginTime);
      }
      if (this.actions != null) {
        output.writeMessage(16, this.actions);
      }
      if (!this.orderId.equals("")) {
        output.writeString(17, this.orderId);
      }
      if (this.status != 0) {
        output.writeInt32(18, this.status);
      }
      if (this.skill != null) {
        output.writeMessage(19, this.skill);
      }
      if (this.count != 0L) {
        output.writeInt64(20, this.count);
      }
      if (this.unit != null) {
        output.writeMessage(21, this.unit);
      }
      if (this.servingInfo != null) {
        output.writeMessage(22, this.servingInfo);
      }
      if (this.playerInfo != null) {
        output.writeMessage(23, this.playerInfo);
      }
      if (this.messageKey != 0) {
        output.writeInt32(24, this.messageKey);
      }
      if (this.roleType != 0) {
        output.writeInt32(25, this.roleType);
      }
      if (this.type != 0) {
        output.writeInt32(26, this.type);
      }
      if (this.detail != null) {
        output.writeMessage(27, this.detail);
      }
      if (this.msgType != 0) {
        output.writeInt32(28, this.msgType);
      }
      if (this.ui != null) {
        output.writeMessage(29, this.ui);
      }
      if (this.service != null) {
        output.writeMessage(30, this.service);
      }
      if (this.view != null) {
        output.writeMessage(31, this.view);
      }
      if (this.skillInfo != null) {
        output.writeMessage(32, this.skillInfo);
      }
      if (this.createTime != 0L) {
        output.writeInt64(33, this.createTime);
      }
      if (this.serviceTime != 0L) {
        output.writeInt64(34, this.serviceTime);
      }
      if (this.priceInfo != null) {
        output.writeMessage(35, this.priceInfo);
      }
      if (this.num != 0) {
        output.writeInt32(36, this.num);
      }
      if (!this.discountDesc.equals("")) {
        output.writeString(37, this.discountDesc);
      }
      if (this.orderType != 0) {
        output.writeInt32(38, this.orderType);
      }
      if (this.totalPrice != 0) {
        output.writeInt32(39, this.totalPrice);
      }
      if (this.predictEarnings != 0) {
        output.writeInt32(40, this.predictEarnings);
      }
      if (this.subStatus != 0) {
        output.writeInt32(41, this.subStatus);
      }
      if (this.countDownEndTime != 0L) {
        output.writeInt64(42, this.countDownEndTime);
      }
      if (this.operation != null) {
        output.writeMessage(43, this.operation);
      }
      if (this.amount != 0) {
        output.writeInt32(44, this.amount);
      }
      if (this.prices != null) {
        output.writeMessage(45, this.prices);
      }
      if (this.msgDetail != null) {
        output.writeMessage(46, this.msgDetail);
      }
      if (this.coins != 0) {
        output.writeInt32(47, this.coins);
      }
      if (this.endTime != 0L) {
        output.writeInt64(48, this.endTime);
      }
      if (this.serviceMode != 0) {
        output.writeInt32(49, this.serviceMode);
      }
      if (this.settingId != 0) {
        output.writeInt32(50, this.settingId);
      }
      if (this.recordInfo != null) {
        output.writeMessage(51, this.recordInfo);
      }
      if (!this.tick.equals("")) {
        output.writeString(53, this.tick);
      }
      if (!this.realPay.equals("")) {
        output.writeString(54, this.realPay);
      }
      if (this.ratingInfo != null) {
        output.writeMessage(56, this.ratingInfo);
      }
      if (this.userInfo != null) {
        output.writeMessage(57, this.userInfo);
      }
      if (!this.id.equals("")) {
        output.writeString(58, this.id);
      }
      if (this.unitInfo != null) {
        output.writeMessage(59, this.unitInfo);
      }
      if (this.imMsg != null) {
        output.writeMessage(60, this.imMsg);
      }
      if (this.price != 0) {
        output.writeInt32(61, this.price);
      }
      if (this.side != 0) {
        output.writeInt32(62, this.side);
      }
      if (this.appointmentTime != 0L) {
        output.writeInt64(63, this.appointmentTime);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Each block here mirrors one in writeTo. A new field needs matching code in clear(),
      // writeTo, this method and mergeFrom.
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      if (this.clanInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.clanInfo);
      }
      if (this.detailInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.detailInfo);
      }
      if (this.countdownTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.countdownTime);
      }
      for (int i = 0; this.timeItems != null && i < this.timeItems.length; i++) {
        if (this.timeItems[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(5, this.timeItems[i]);
      }
      if (this.commentStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.commentStatus);
      }
      if (this.commentInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, this.commentInfo);
      }
      if (this.appealInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, this.appealInfo);
      }
      if (this.userRole != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.userRole);
      }
      if (this.orderStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.orderStatus);
      }
      if (this.currentStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.currentStatus);
      }
      if (this.user != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, this.user);
      }
      if (this.game != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(13, this.game);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.nickname);
      }
      if (this.beginTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(15, this.beginTime);
      }
      if (this.actions != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(16, this.actions);
      }
      if (!this.orderId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.orderId);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(18, this.status);
      }
      if (this.skill != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(19, this.skill);
      }
      if (this.count != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(20, this.count);
      }
      if (this.unit != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(21, this.unit);
      }
      if (this.servingInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(22, this.servingInfo);
      }
      if (this.playerInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(23, this.playerInfo);
      }
      if (this.messageKey != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(24, this.messageKey);
      }
      if (this.roleType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(25, this.roleType);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(26, this.type);
      }
      if (this.detail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(27, this.detail);
      }
      if (this.msgType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(28, this.msgType);
      }
      if (this.ui != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(29, this.ui);
      }
      if (this.service != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(30, this.service);
      }
      if (this.view != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(31, this.view);
      }
      if (this.skillInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(32, this.skillInfo);
      }
      if (this.createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(33, this.createTime);
      }
      if (this.serviceTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(34, this.serviceTime);
      }
      if (this.priceInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(35, this.priceInfo);
      }
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(36, this.num);
      }
      if (!this.discountDesc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(37, this.discountDesc);
      }
      if (this.orderType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(38, this.orderType);
      }
      if (this.totalPrice != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(39, this.totalPrice);
      }
      if (this.predictEarnings != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(40, this.predictEarnings);
      }
      if (this.subStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(41, this.subStatus);
      }
      if (this.countDownEndTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(42, this.countDownEndTime);
      }
      if (this.operation != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(43, this.operation);
      }
      if (this.amount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(44, this.amount);
      }
      if (this.prices != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(45, this.prices);
      }
      if (this.msgDetail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(46, this.msgDetail);
      }
      if (this.coins != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(47, this.coins);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(48, this.endTime);
      }
      if (this.serviceMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(49, this.serviceMode);
      }
      if (this.settingId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(50, this.settingId);
      }
      if (this.recordInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(51, this.recordInfo);
      }
      if (!this.tick.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(53, this.tick);
      }
      if (!this.realPay.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(54, this.realPay);
      }
      if (this.ratingInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(56, this.ratingInfo);
      }
      if (this.userInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(57, this.userInfo);
      }
      if (!this.id.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(58, this.id);
      }
      if (this.unitInfo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(59, this.unitInfo);
      }
      if (this.imMsg != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(60, this.imMsg);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(61, this.price);
      }
      if (this.side != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(62, this.side);
      }
      if (this.appointmentTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(63, this.appointmentTime);
      }
      return size;
    }
    @Override
    public OrderMessageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Nested messages are allocated the first time their tag appears; a field that repeats
          // merges into the same instance instead of replacing it.
          if (this.player == null) {
            this.player = new PlayerInfo();
          }
          input.readMessage(this.player);
          break;
        case 18:
          if (this.clanInfo == null) {
            this.clanInfo = new ClanInfo();
          }
          input.readMessage(this.clanInfo);
          break;
        case 26:
          if (this.detailInfo == null) {
            this.detailInfo = new DetailInfo();
          }
          input.readMessage(this.detailInfo);
          break;
        case 32:
          this.countdownTime = input.readInt64();
          // Keeps the copy equal to the parsed value, for code that reads countDownTime.
          this.countDownTime = this.countdownTime;
          break;
        case 42: {
          // Tag 42 is field 5, length-delimited; time items accumulate across separate runs.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int i = this.timeItems == null ? 0 : this.timeItems.length;
          OrderTimeItem[] next = new OrderTimeItem[i + count];
          if (i != 0) {
            System.arraycopy(this.timeItems, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new OrderTimeItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new OrderTimeItem();
          input.readMessage(next[i]);
          this.timeItems = next;
          break;
        }
        case 48:
          this.commentStatus = input.readInt32();
          break;
        case 58:
          if (this.commentInfo == null) {
            this.commentInfo = new CommentInfo();
          }
          input.readMessage(this.commentInfo);
          break;
        case 66:
          if (this.appealInfo == null) {
            this.appealInfo = new AppealInfo();
          }
          input.readMessage(this.appealInfo);
          break;
        case 72:
          this.userRole = input.readInt32();
          break;
        case 80:
          this.orderStatus = input.readInt32();
          break;
        case 88:
          this.currentStatus = input.readInt32();
          break;
        case 98:
          // A plain UserInfo is created, and its inherited mergeFrom reads the OrderUserInfo
          // fields into it.
          if (this.user == null) {
            this.user = new UserInfo();
          }
          input.readMessage(this.user);
          break;
        case 106:
          if (this.game == null) {
            this.game = new Game();
          }
          input.readMessage(this.game);
          break;
        case 114:
          this.nickname = input.readString();
          break;
        case 120:
          this.beginTime = input.readInt64();
          break;
        // Tag 130 is field 16 with wire type 2; as a varint it is the two bytes 0x82 0x01.
        case 130:
          if (this.actions == null) {
            this.actions = new Actions();
          }
          input.readMessage(this.actions);
          break;
        case 138:
          this.orderId = input.readString();
          break;
        case 144:
          this.status = input.readInt32();
          break;
        case 154:
          if (this.skill == null) {
            this.skill = new UncertifiedSkill();
          }
          input.readMessage(this.skill);
          break;
        case 160:
          this.count = input.readInt64();
          break;
        case 170:
          if (this.unit == null) {
            this.unit = new OrderUnit();
          }
          input.readMessage(this.unit);
          break;
        case 178:
          // servingInfo and service share the Service type but are separate fields, 22 and 30,
          // each with its own instance.
          if (this.servingInfo == null) {
            this.servingInfo = new Service();
          }
          input.readMessage(this.servingInfo);
          break;
        case 186:
          // player (field 1) and playerInfo (field 23) are both PlayerInfo and parse independently
          // of each other.
          if (this.playerInfo == null) {
            this.playerInfo = new PlayerInfo();
          }
          input.readMessage(this.playerInfo);
          break;
        case 192:
          this.messageKey = input.readInt32();
          break;
        case 200:
          this.roleType = input.readInt32();
          break;
        case 208:
          this.type = input.readInt32();
          break;
        case 218:
          if (this.detail == null) {
            this.detail = new OrderDetail();
          }
          input.readMessage(this.detail);
          break;
        case 224:
          this.msgType = input.readInt32();
          break;
        case 234:
          if (this.ui == null) {
            this.ui = new Ui();
          }
          input.readMessage(this.ui);
          break;
        case 242:
          if (this.service == null) {
            this.service = new Service();
          }
          input.readMessage(this.service);
          break;
        case 250:
          if (this.view == null) {
            this.view = new View();
          }
          input.readMessage(this.view);
          break;
        case 258:
          if (this.skillInfo == null) {
            this.skillInfo = new SkillInfo();
          }
          input.readMessage(this.skillInfo);
          break;
        case 264:
          this.createTime = input.readInt64();
          break;
        case 272:
          this.serviceTime = input.readInt64();
          break;
        case 282:
          // CommentProtos types are created the same way and parse through their own mergeFrom.
          if (this.priceInfo == null) {
            this.priceInfo = new proto.nano.CommentProtos.PriceInfo();
          }
          input.readMessage(this.priceInfo);
          break;
        case 288:
          this.num = input.readInt32();
          break;
        case 298:
          this.discountDesc = input.readString();
          break;
        case 304:
          this.orderType = input.readInt32();
          break;
        case 312:
          this.totalPrice = input.readInt32();
          break;
        case 320:
          this.predictEarnings = input.readInt32();
          break;
        case 328:
          this.subStatus = input.readInt32();
          break;
        case 336:
          this.countDownEndTime = input.readInt64();
          break;
        case 346:
          if (this.operation == null) {
            this.operation = new Operation();
          }
          input.readMessage(this.operation);
          break;
        case 352:
          this.amount = input.readInt32();
          break;
        case 362:
          if (this.prices == null) {
            this.prices = new proto.nano.CommentProtos.Prices();
          }
          input.readMessage(this.prices);
          break;
        case 370:
          if (this.msgDetail == null) {
            this.msgDetail = new proto.nano.CommentProtos.OrderMsgDetail();
          }
          input.readMessage(this.msgDetail);
          break;
        case 376:
          this.coins = input.readInt32();
          break;
        case 384:
          this.endTime = input.readInt64();
          break;
        case 392:
          this.serviceMode = input.readInt32();
          break;
        case 400:
          this.settingId = input.readInt32();
          break;
        case 410:
          // recordInfo, msgDetail and imMsg share the OrderMsgDetail type but are fields 51, 46
          // and 60, each merged into its own instance.
          if (this.recordInfo == null) {
            this.recordInfo = new proto.nano.CommentProtos.OrderMsgDetail();
          }
          input.readMessage(this.recordInfo);
          break;
        case 426:
          this.tick = input.readString();
          break;
        case 434:
          this.realPay = input.readString();
          break;
        case 450:
          if (this.ratingInfo == null) {
            this.ratingInfo = new proto.nano.CommentProtos.RatingInfo();
          }
          input.readMessage(this.ratingInfo);
          break;
        case 458:
          if (this.userInfo == null) {
            this.userInfo = new proto.nano.CommentProtos.UserInfo();
          }
          input.readMessage(this.userInfo);
          break;
        case 466:
          this.id = input.readString();
          break;
        case 474:
          if (this.unitInfo == null) {
            this.unitInfo = new proto.nano.CommentProtos.UnitInfo();
          }
          input.readMessage(this.unitInfo);
          break;
        case 482:
          if (this.imMsg == null) {
            this.imMsg = new proto.nano.CommentProtos.OrderMsgDetail();
          }
          input.readMessage(this.imMsg);
          break;
        case 488:
          this.price = input.readInt32();
          break;
        case 496:
          this.side = input.readInt32();
          break;
        case 504:
          // 504 is field 63 as a varint: 63 << 3 = 504, which needs a two-byte tag.
          this.appointmentTime = input.readInt64();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    /**
     * Parses one OrderMessageInfo from a complete byte array; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static OrderMessageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new OrderMessageInfo(), data);
    }
  }

  /**
   * Carries one opaque byte payload on field 1; not final.
   */
  class OrderNotifyInfo extends MessageNano {
    private static volatile OrderNotifyInfo[] emptyArray;
    public static OrderNotifyInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OrderNotifyInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public byte[] data;
    public OrderNotifyInfo() {
      clear();
    }
    public OrderNotifyInfo clear() {
      // Reset to the library's shared zero-length byte array.
      this.data = WireFormatNano.EMPTY_BYTES;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Arrays.equals compares contents, so any zero-length payload is left out, not only the
      // shared one.
      if (!java.util.Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(1, this.data);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!java.util.Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano.computeBytesSize(1, this.data);
      }
      return size;
    }
    @Override
    public OrderNotifyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // A later field 1 replaces the earlier payload rather than being joined to it.
          this.data = input.readBytes();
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
   * Price items on repeated field 1, a unit string on field 2 and price strings on repeated field
   * 3.
   */
  final class OrderPriceInfo extends MessageNano {
    private static volatile OrderPriceInfo[] emptyArray;
    public static OrderPriceInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OrderPriceInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public PriceItem[] priceItems;
    public String unit;
    public String[] prices;
    public OrderPriceInfo() {
      clear();
    }
    public OrderPriceInfo clear() {
      this.priceItems = PriceItem.emptyArray();
      this.unit = "";
      this.prices = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.priceItems != null && i < this.priceItems.length; i++) {
        if (this.priceItems[i] != null)
          output.writeMessage(1, this.priceItems[i]);
      }
      if (!this.unit.equals("")) {
        output.writeString(2, this.unit);
      }
      // Price strings are written one tag 26 each, in array order.
      for (int i = 0; this.prices != null && i < this.prices.length; i++) {
        output.writeString(3, this.prices[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.priceItems != null && i < this.priceItems.length; i++) {
        if (this.priceItems[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.priceItems[i]);
      }
      if (!this.unit.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.unit);
      }
      for (int i = 0; this.prices != null && i < this.prices.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.prices[i]);
      }
      return size;
    }
    @Override
    public OrderPriceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Items accumulate across runs, each parsed into a fresh PriceItem.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.priceItems == null ? 0 : this.priceItems.length;
          PriceItem[] next = new PriceItem[i + count];
          if (i != 0) {
            System.arraycopy(this.priceItems, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new PriceItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new PriceItem();
          input.readMessage(next[i]);
          this.priceItems = next;
          break;
        }
        case 18:
          this.unit = input.readString();
          break;
        case 26: {
          // Tag 26 is field 3; each run of strings appends to prices.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.prices == null ? 0 : this.prices.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.prices, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.prices = next;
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
   * A time string and a hint string on fields 1 and 2; OrderMessageInfo holds a list of them.
   */
  final class OrderTimeItem extends MessageNano {
    private static volatile OrderTimeItem[] emptyArray;
    public static OrderTimeItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OrderTimeItem[0];
          }
        }
      }
      return emptyArray;
    }
    public String time;
    public String hint;
    public OrderTimeItem() {
      clear();
    }
    public OrderTimeItem clear() {
      this.time = "";
      this.hint = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Both fields are strings, so the time travels as text, not as a number.
      if (!this.time.equals("")) {
        output.writeString(1, this.time);
      }
      if (!this.hint.equals("")) {
        output.writeString(2, this.hint);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.time.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.time);
      }
      if (!this.hint.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.hint);
      }
      return size;
    }
    @Override
    public OrderTimeItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.time = input.readString();
          break;
        case 18:
          this.hint = input.readString();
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
   * A single unit name on field 1; OrderMessageInfo nests it as field 21.
   */
  final class OrderUnit extends MessageNano {
    private static volatile OrderUnit[] emptyArray;
    public static OrderUnit[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OrderUnit[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public OrderUnit() {
      clear();
    }
    public OrderUnit clear() {
      this.name = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      return size;
    }
    @Override
    public OrderUnit mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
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
   * A user with a 64-bit uid and id, an icon, a name, an avatar and a nickname on fields 1 to 6.
   * It is not final, because UserInfo extends it.
   */
  class OrderUserInfo extends MessageNano {
    private static volatile OrderUserInfo[] emptyArray;
    public static OrderUserInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new OrderUserInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public long uid;
    public long id;
    public String icon;
    public String name;
    public String avatar;
    public String nickname;
    public OrderUserInfo() {
      clear();
    }
    public OrderUserInfo clear() {
      this.uid = 0L;
      this.id = 0L;
      this.icon = "";
      this.name = "";
      this.avatar = "";
      this.nickname = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // uid and id are separate int64 fields, and each is omitted at 0.
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (!this.icon.equals("")) {
        output.writeString(3, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(4, this.name);
      }
      if (!this.avatar.equals("")) {
        output.writeString(5, this.avatar);
      }
      if (!this.nickname.equals("")) {
        output.writeString(6, this.nickname);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.avatar);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.nickname);
      }
      return size;
    }
    @Override
    public OrderUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // mergeFrom returns OrderUserInfo, so a UserInfo parsed through it comes back typed as the
        // parent class.
        case 8:
          this.uid = input.readInt64();
          break;
        case 16:
          this.id = input.readInt64();
          break;
        case 26:
          this.icon = input.readString();
          break;
        case 34:
          this.name = input.readString();
          break;
        case 42:
          this.avatar = input.readString();
          break;
        case 50:
          this.nickname = input.readString();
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
   * Two picture urls: field 1 is homepagePicUrl2 and field 2 is homepagePicUrl.
   */
  final class PlayerHomepage extends MessageNano {
    private static volatile PlayerHomepage[] emptyArray;
    public static PlayerHomepage[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerHomepage[0];
          }
        }
      }
      return emptyArray;
    }
    public String homepagePicUrl2;
    public String homepagePicUrl;
    public PlayerHomepage() {
      clear();
    }
    public PlayerHomepage clear() {
      this.homepagePicUrl2 = "";
      this.homepagePicUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.homepagePicUrl2.equals("")) {
        output.writeString(1, this.homepagePicUrl2);
      }
      if (!this.homepagePicUrl.equals("")) {
        output.writeString(2, this.homepagePicUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.homepagePicUrl2.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.homepagePicUrl2);
      }
      if (!this.homepagePicUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.homepagePicUrl);
      }
      return size;
    }
    @Override
    public PlayerHomepage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Tag 10 fills homepagePicUrl2, not homepagePicUrl.
          this.homepagePicUrl2 = input.readString();
          break;
        case 18:
          this.homepagePicUrl = input.readString();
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
   * A holder for one PlayerHomepage on field 1.
   */
  final class PlayerHomepageRes extends MessageNano {
    private static volatile PlayerHomepageRes[] emptyArray;
    public static PlayerHomepageRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerHomepageRes[0];
          }
        }
      }
      return emptyArray;
    }
    public PlayerHomepage homepage;
    public PlayerHomepageRes() {
      clear();
    }
    public PlayerHomepageRes clear() {
      this.homepage = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.homepage != null) {
        output.writeMessage(1, this.homepage);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.homepage != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.homepage);
      }
      return size;
    }
    @Override
    public PlayerHomepageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // Created only if field 1 arrives, so homepage stays null in an empty response.
          if (this.homepage == null) {
            this.homepage = new PlayerHomepage();
          }
          input.readMessage(this.homepage);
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
   * A player profile with sixteen fields. Look-alike pairs such as playerIcon and icon, playerName
   * and name, playerId and id, and sex and gender have distinct field numbers, and nothing copies
   * one into the other.
   */
  final class PlayerInfo extends MessageNano {
    private static volatile PlayerInfo[] emptyArray;
    public static PlayerInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String playerIcon;
    public int sex;
    public int age;
    public String playerName;
    public long playerId;
    public long id;
    public String icon;
    public String name;
    public int clanId;
    public String clanName;
    public int clanLevel;
    public String roomName;
    public String skills;
    public int gender;
    public int status;
    public boolean online;
    public PlayerInfo() {
      clear();
    }
    public PlayerInfo clear() {
      this.playerIcon = "";
      this.sex = 0;
      this.age = 0;
      this.playerName = "";
      this.playerId = 0L;
      this.id = 0L;
      this.icon = "";
      this.name = "";
      this.clanId = 0;
      this.clanName = "";
      this.clanLevel = 0;
      this.roomName = "";
      this.skills = "";
      this.gender = 0;
      this.status = 0;
      this.online = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.playerIcon.equals("")) {
        output.writeString(1, this.playerIcon);
      }
      if (this.sex != 0) {
        output.writeInt32(2, this.sex);
      }
      if (this.age != 0) {
        output.writeInt32(3, this.age);
      }
      if (!this.playerName.equals("")) {
        output.writeString(4, this.playerName);
      }
      if (this.playerId != 0L) {
        output.writeInt64(5, this.playerId);
      }
      if (this.id != 0L) {
        output.writeInt64(6, this.id);
      }
      if (!this.icon.equals("")) {
        output.writeString(7, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(8, this.name);
      }
      if (this.clanId != 0) {
        output.writeInt32(9, this.clanId);
      }
      if (!this.clanName.equals("")) {
        output.writeString(10, this.clanName);
      }
      if (this.clanLevel != 0) {
        output.writeInt32(11, this.clanLevel);
      }
      if (!this.roomName.equals("")) {
        output.writeString(12, this.roomName);
      }
      if (!this.skills.equals("")) {
        output.writeString(13, this.skills);
      }
      if (this.gender != 0) {
        output.writeInt32(14, this.gender);
      }
      if (this.status != 0) {
        output.writeInt32(15, this.status);
      }
      // online is written only when true.
      if (this.online) {
        output.writeBool(16, this.online);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.playerIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.playerIcon);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.sex);
      }
      if (this.age != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.age);
      }
      if (!this.playerName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.playerName);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, this.playerId);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.id);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.icon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.name);
      }
      if (this.clanId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.clanId);
      }
      if (!this.clanName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.clanName);
      }
      if (this.clanLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.clanLevel);
      }
      if (!this.roomName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.roomName);
      }
      if (!this.skills.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.skills);
      }
      if (this.gender != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.gender);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.status);
      }
      if (this.online) {
        size += CodedOutputByteBufferNano.computeBoolSize(16, this.online);
      }
      return size;
    }
    @Override
    public PlayerInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.playerIcon = input.readString();
          break;
        case 16:
          this.sex = input.readInt32();
          break;
        case 24:
          this.age = input.readInt32();
          break;
        case 34:
          this.playerName = input.readString();
          break;
        case 40:
          this.playerId = input.readInt64();
          break;
        case 48:
          // Tag 48 is field 6, the id, separate from playerId on tag 40.
          this.id = input.readInt64();
          break;
        case 58:
          this.icon = input.readString();
          break;
        case 66:
          this.name = input.readString();
          break;
        case 72:
          this.clanId = input.readInt32();
          break;
        case 82:
          this.clanName = input.readString();
          break;
        case 88:
          this.clanLevel = input.readInt32();
          break;
        case 98:
          this.roomName = input.readString();
          break;
        case 106:
          this.skills = input.readString();
          break;
        case 112:
          this.gender = input.readInt32();
          break;
        case 120:
          this.status = input.readInt32();
          break;
        // Tag 128 is field 16 as a varint, the first tag in this message that needs two bytes.
        case 128:
          this.online = input.readBool();
          break;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    /**
     * Parses a PlayerInfo from a whole byte array; InvalidProtocolBufferNanoException signals
     * malformed input.
     */
    public static PlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PlayerInfo(), data);
    }
  }

  /**
   * A second player shape, with certified skills on field 1, player skills on field 19 and scalar
   * fields numbered between them.
   */
  final class PlayerInfo2 extends MessageNano {
    private static volatile PlayerInfo2[] emptyArray;
    public static PlayerInfo2[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerInfo2[0];
          }
        }
      }
      return emptyArray;
    }
    public CertifiedSkill[] skillInfos;
    public long playerId;
    public String avatar;
    public long uid;
    public boolean busy;
    public String nickname;
    public long count;
    public int levelId;
    public long clanId;
    public int clanLevel;
    public String clanName;
    public PlayerSkill[] skills;
    public long id;
    public String icon;
    public String name;
    public int status;
    public PlayerInfo2() {
      clear();
    }
    public PlayerInfo2 clear() {
      this.skillInfos = CertifiedSkill.emptyArray();
      this.playerId = 0L;
      this.avatar = "";
      this.uid = 0L;
      this.busy = false;
      this.nickname = "";
      this.count = 0L;
      this.levelId = 0;
      this.clanId = 0L;
      this.clanLevel = 0;
      this.clanName = "";
      this.skills = PlayerSkill.emptyArray();
      this.id = 0L;
      this.icon = "";
      this.name = "";
      this.status = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.skillInfos != null && i < this.skillInfos.length; i++) {
        if (this.skillInfos[i] != null)
          output.writeMessage(1, this.skillInfos[i]);
      }
      // Fields go out in declaration order, not by number: 12 to 18, then 6, 8, 7, 19, 2, 3, 5 and
      // 10. The tag switch in mergeFrom, like any protobuf parser, reads them in any order.
      if (this.playerId != 0L) {
        output.writeInt64(12, this.playerId);
      }
      if (!this.avatar.equals("")) {
        output.writeString(13, this.avatar);
      }
      if (this.uid != 0L) {
        output.writeInt64(14, this.uid);
      }
      if (this.busy) {
        output.writeBool(15, this.busy);
      }
      if (!this.nickname.equals("")) {
        output.writeString(16, this.nickname);
      }
      if (this.count != 0L) {
        output.writeInt64(17, this.count);
      }
      if (this.levelId != 0) {
        output.writeInt32(18, this.levelId);
      }
      // clanId here is an int64 on field 6, whereas ClanInfo and PlayerInfo carry it as an int32.
      if (this.clanId != 0L) {
        output.writeInt64(6, this.clanId);
      }
      if (this.clanLevel != 0) {
        output.writeInt32(8, this.clanLevel);
      }
      if (!this.clanName.equals("")) {
        output.writeString(7, this.clanName);
      }
      for (int i = 0; this.skills != null && i < this.skills.length; i++) {
        if (this.skills[i] != null)
          output.writeMessage(19, this.skills[i]);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (!this.icon.equals("")) {
        output.writeString(3, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(5, this.name);
      }
      if (this.status != 0) {
        output.writeInt32(10, this.status);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.skillInfos != null && i < this.skillInfos.length; i++) {
        if (this.skillInfos[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.skillInfos[i]);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.playerId);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.avatar);
      }
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(14, this.uid);
      }
      if (this.busy) {
        size += CodedOutputByteBufferNano.computeBoolSize(15, this.busy);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.nickname);
      }
      if (this.count != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(17, this.count);
      }
      if (this.levelId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(18, this.levelId);
      }
      if (this.clanId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, this.clanId);
      }
      if (this.clanLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.clanLevel);
      }
      if (!this.clanName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.clanName);
      }
      for (int i = 0; this.skills != null && i < this.skills.length; i++) {
        if (this.skills[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(19, this.skills[i]);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.icon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.status);
      }
      return size;
    }
    @Override
    public PlayerInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Certified skills accumulate across runs of tag 10.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.skillInfos == null ? 0 : this.skillInfos.length;
          CertifiedSkill[] next = new CertifiedSkill[i + count];
          if (i != 0) {
            System.arraycopy(this.skillInfos, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new CertifiedSkill();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new CertifiedSkill();
          input.readMessage(next[i]);
          this.skillInfos = next;
          break;
        }
        case 96:
          this.playerId = input.readInt64();
          break;
        case 106:
          this.avatar = input.readString();
          break;
        case 112:
          this.uid = input.readInt64();
          break;
        case 120:
          this.busy = input.readBool();
          break;
        case 130:
          this.nickname = input.readString();
          break;
        case 136:
          this.count = input.readInt64();
          break;
        case 144:
          this.levelId = input.readInt32();
          break;
        case 48:
          this.clanId = input.readInt64();
          break;
        case 64:
          this.clanLevel = input.readInt32();
          break;
        case 58:
          this.clanName = input.readString();
          break;
        case 154: {
          // 154 is field 19 with wire type 2: 19 << 3 = 152, plus 2.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
          int i = this.skills == null ? 0 : this.skills.length;
          PlayerSkill[] next = new PlayerSkill[i + count];
          if (i != 0) {
            System.arraycopy(this.skills, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new PlayerSkill();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new PlayerSkill();
          input.readMessage(next[i]);
          this.skills = next;
          break;
        }
        case 16:
          this.id = input.readInt64();
          break;
        case 26:
          this.icon = input.readString();
          break;
        case 42:
          this.name = input.readString();
          break;
        case 80:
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
    /** Its callers parse a player they serialized themselves, so bad bytes are a fault of the caller's. */
    public static PlayerInfo2 parseFrom(byte[] data) {
      try {
        // Parses the whole array into a fresh PlayerInfo2.
        return MessageNano.mergeFrom(new PlayerInfo2(), data);
      } catch (InvalidProtocolBufferNanoException e) {
        // The unchecked wrapper keeps the parse error as its cause, so callers need no throws
        // clause.
        throw new IllegalArgumentException(e);
      }
    }
  }

  /**
   * A request naming a 64-bit player id on field 1 and an int skill id on field 2.
   */
  final class PlayerInfoRequest extends MessageNano {
    private static volatile PlayerInfoRequest[] emptyArray;
    public static PlayerInfoRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerInfoRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public long playerId;
    public int skillId;
    public PlayerInfoRequest() {
      clear();
    }
    public PlayerInfoRequest clear() {
      this.playerId = 0L;
      this.skillId = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Both fields are left out at 0, so a request with neither set serializes to zero bytes.
      if (this.playerId != 0L) {
        output.writeInt64(1, this.playerId);
      }
      if (this.skillId != 0) {
        output.writeInt32(2, this.skillId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerId);
      }
      if (this.skillId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.skillId);
      }
      return size;
    }
    @Override
    public PlayerInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.playerId = input.readInt64();
          break;
        case 16:
          this.skillId = input.readInt32();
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
   * A nested PlayerInfo on field 1 and a list of idType strings on field 2.
   */
  final class PlayerInfoResponse extends MessageNano {
    private static volatile PlayerInfoResponse[] emptyArray;
    public static PlayerInfoResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerInfoResponse[0];
          }
        }
      }
      return emptyArray;
    }
    public PlayerInfo player;
    public String[] idType;
    public PlayerInfoResponse() {
      clear();
    }
    public PlayerInfoResponse clear() {
      this.player = null;
      this.idType = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.player != null) {
        output.writeMessage(1, this.player);
      }
      for (int i = 0; this.idType != null && i < this.idType.length; i++) {
        output.writeString(2, this.idType[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.player != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.player);
      }
      for (int i = 0; this.idType != null && i < this.idType.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.idType[i]);
      }
      return size;
    }
    @Override
    public PlayerInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          if (this.player == null) {
            this.player = new PlayerInfo();
          }
          input.readMessage(this.player);
          break;
        case 18: {
          // idType strings accumulate across runs of tag 18.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.idType == null ? 0 : this.idType.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.idType, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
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
   * A player's skill: an id, price options, a price level, a level, an order count, a float score,
   * a voice url and duration, a description, photos and an int id, on fields 1 to 11.
   */
  final class PlayerSkill extends MessageNano {
    private static volatile PlayerSkill[] emptyArray;
    public static PlayerSkill[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PlayerSkill[0];
          }
        }
      }
      return emptyArray;
    }
    public int skillId;
    /**
     * PriceOption has no fields, so each entry is written as tag 18 followed by a length of 0, two
     * bytes per option.
     */
    public PriceOption[] priceOptions;
    public int priceLevel;
    public int level;
    public int orderCount;
    public float score;
    public String voiceUrl;
    public int voiceDuration;
    public String desc;
    public String[] photos;
    public int id;
    public PlayerSkill() {
      clear();
    }
    public PlayerSkill clear() {
      this.skillId = 0;
      this.priceOptions = PriceOption.emptyArray();
      this.priceLevel = 0;
      this.level = 0;
      this.orderCount = 0;
      this.score = 0F;
      this.voiceUrl = "";
      this.voiceDuration = 0;
      this.desc = "";
      this.photos = WireFormatNano.EMPTY_STRING_ARRAY;
      this.id = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skillId != 0) {
        output.writeInt32(1, this.skillId);
      }
      for (int i = 0; this.priceOptions != null && i < this.priceOptions.length; i++) {
        if (this.priceOptions[i] != null)
          output.writeMessage(2, this.priceOptions[i]);
      }
      if (this.priceLevel != 0) {
        output.writeInt32(3, this.priceLevel);
      }
      if (this.level != 0) {
        output.writeInt32(4, this.level);
      }
      if (this.orderCount != 0) {
        output.writeInt32(5, this.orderCount);
      }
      // score uses the same bit-pattern test as Coupon.discount, so -0.0f and NaN are both
      // written.
      if (Float.floatToIntBits(this.score) != Float.floatToIntBits(0F)) {
        output.writeFloat(6, this.score);
      }
      if (!this.voiceUrl.equals("")) {
        output.writeString(7, this.voiceUrl);
      }
      if (this.voiceDuration != 0) {
        output.writeInt32(8, this.voiceDuration);
      }
      if (!this.desc.equals("")) {
        output.writeString(9, this.desc);
      }
      // Photos are written one tag 82 each.
      for (int i = 0; this.photos != null && i < this.photos.length; i++) {
        output.writeString(10, this.photos[i]);
      }
      if (this.id != 0) {
        output.writeInt32(11, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skillId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
      }
      for (int i = 0; this.priceOptions != null && i < this.priceOptions.length; i++) {
        if (this.priceOptions[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.priceOptions[i]);
      }
      if (this.priceLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.priceLevel);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.level);
      }
      if (this.orderCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.orderCount);
      }
      if (Float.floatToIntBits(this.score) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(6, this.score);
      }
      if (!this.voiceUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.voiceUrl);
      }
      if (this.voiceDuration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.voiceDuration);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.desc);
      }
      for (int i = 0; this.photos != null && i < this.photos.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.photos[i]);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.id);
      }
      return size;
    }
    @Override
    public PlayerSkill mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.skillId = input.readInt32();
          break;
        case 18: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          // Price options accumulate; each one parses as an empty message that skips any content.
          int i = this.priceOptions == null ? 0 : this.priceOptions.length;
          PriceOption[] next = new PriceOption[i + count];
          if (i != 0) {
            System.arraycopy(this.priceOptions, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new PriceOption();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new PriceOption();
          input.readMessage(next[i]);
          this.priceOptions = next;
          break;
        }
        case 24:
          this.priceLevel = input.readInt32();
          break;
        case 32:
          this.level = input.readInt32();
          break;
        case 40:
          this.orderCount = input.readInt32();
          break;
        // Tag 53 is field 6, a fixed four-byte float.
        case 53:
          this.score = input.readFloat();
          break;
        case 58:
          this.voiceUrl = input.readString();
          break;
        case 64:
          this.voiceDuration = input.readInt32();
          break;
        case 74:
          this.desc = input.readString();
          break;
        case 82: {
          // Tag 82 is field 10, length-delimited; photos append across runs.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
          int i = this.photos == null ? 0 : this.photos.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.photos, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.photos = next;
          break;
        }
        case 88:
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
   * An int type and an int price on fields 1 and 2; OrderPriceInfo holds a list of them.
   */
  final class PriceItem extends MessageNano {
    private static volatile PriceItem[] emptyArray;
    public static PriceItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PriceItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int price;
    public PriceItem() {
      clear();
    }
    public PriceItem clear() {
      this.type = 0;
      this.price = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      // A price of 0 is left out and reads back as 0.
      if (this.price != 0) {
        output.writeInt32(2, this.price);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.price);
      }
      return size;
    }
    @Override
    public PriceItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.price = input.readInt32();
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
   * No fields; PlayerSkill lists instances of it, and each takes two bytes there.
   */
  final class PriceOption extends MessageNano {
    private static volatile PriceOption[] emptyArray;
    public static PriceOption[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PriceOption[0];
          }
        }
      }
      return emptyArray;
    }
    public PriceOption() {
      clear();
    }
    public PriceOption clear() {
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
    public PriceOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A unit name on field 1 and a 64-bit id on field 2; SkillConfig lists them.
   */
  final class PriceUnit extends MessageNano {
    private static volatile PriceUnit[] emptyArray;
    public static PriceUnit[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new PriceUnit[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public long id;
    public PriceUnit() {
      clear();
    }
    public PriceUnit clear() {
      this.name = "";
      this.id = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      return size;
    }
    @Override
    public PriceUnit mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 16:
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
   * No fields; it serializes to zero bytes and drops any incoming field.
   */
  final class RankMicInfo extends MessageNano {
    private static volatile RankMicInfo[] emptyArray;
    public static RankMicInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RankMicInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public RankMicInfo() {
      clear();
    }
    public RankMicInfo clear() {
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
    public RankMicInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A single content string on field 1.
   */
  final class RefuseRequest extends MessageNano {
    private static volatile RefuseRequest[] emptyArray;
    public static RefuseRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new RefuseRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public String content;
    public RefuseRequest() {
      clear();
    }
    public RefuseRequest clear() {
      this.content = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Content left at its default is not sent, so the body is then empty.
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
    public RefuseRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * One int event on field 1; OrderMessageInfo uses this type for two separate fields.
   */
  final class Service extends MessageNano {
    private static volatile Service[] emptyArray;
    public static Service[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Service[0];
          }
        }
      }
      return emptyArray;
    }
    public int event;
    public Service() {
      clear();
    }
    public Service clear() {
      this.event = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.event != 0) {
        output.writeInt32(1, this.event);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.event != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.event);
      }
      return size;
    }
    @Override
    public Service mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.event = input.readInt32();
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

  /** A player's skill as it takes orders: its level, pictures, introduction, voice and each item's review state. */
  final class SkillBill extends MessageNano {
    /**
     * The cache for the shared zero-length SkillBill array.
     */
    private static volatile SkillBill[] emptyArray;
    public static SkillBill[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkillBill[0];
          }
        }
      }
      return emptyArray;
    }
    public String[] abilityPicUrls;
    public int levelId;
    public String screenShotUrl;
    public String introduce;
    public String introVoiceUrl;
    public int voiceTime;
    public SkillCheckStatus[] checkStatuses;
    public SkillBill() {
      clear();
    }
    public SkillBill clear() {
      this.abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
      this.levelId = 0;
      this.screenShotUrl = "";
      this.introduce = "";
      this.introVoiceUrl = "";
      this.voiceTime = 0;
      this.checkStatuses = SkillCheckStatus.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Ability pictures go out one tag 10 each, ahead of the scalar fields.
      for (int i = 0; this.abilityPicUrls != null && i < this.abilityPicUrls.length; i++) {
        output.writeString(1, this.abilityPicUrls[i]);
      }
      // These one-line ifs follow the same rule as the rest of the file: a field at its default is
      // not written.
      if (this.levelId != 0) output.writeInt32(2, this.levelId);
      if (!this.screenShotUrl.equals("")) output.writeString(3, this.screenShotUrl);
      if (!this.introduce.equals("")) output.writeString(4, this.introduce);
      if (!this.introVoiceUrl.equals("")) output.writeString(5, this.introVoiceUrl);
      if (this.voiceTime != 0) output.writeInt32(6, this.voiceTime);
      for (int i = 0; this.checkStatuses != null && i < this.checkStatuses.length; i++) {
        // Check statuses go on field 7, with null slots skipped.
        if (this.checkStatuses[i] != null) output.writeMessage(7, this.checkStatuses[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.abilityPicUrls != null && i < this.abilityPicUrls.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.abilityPicUrls[i]);
      }
      if (this.levelId != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, this.levelId);
      if (!this.screenShotUrl.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, this.screenShotUrl);
      if (!this.introduce.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, this.introduce);
      if (!this.introVoiceUrl.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, this.introVoiceUrl);
      if (this.voiceTime != 0) size += CodedOutputByteBufferNano.computeInt32Size(6, this.voiceTime);
      for (int i = 0; this.checkStatuses != null && i < this.checkStatuses.length; i++) {
        // Must match the writeTo loop slot for slot, so that a length prefix around this message
        // stays correct.
        if (this.checkStatuses[i] != null) size += CodedOutputByteBufferNano.computeMessageSize(7, this.checkStatuses[i]);
      }
      return size;
    }
    @Override
    public SkillBill mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Picture urls accumulate across runs of tag 10.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.abilityPicUrls == null ? 0 : this.abilityPicUrls.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.abilityPicUrls, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.abilityPicUrls = next;
          break;
        }
        case 16:
          this.levelId = input.readInt32();
          break;
        case 26:
          this.screenShotUrl = input.readString();
          break;
        case 34:
          this.introduce = input.readString();
          break;
        case 42:
          this.introVoiceUrl = input.readString();
          break;
        case 48:
          this.voiceTime = input.readInt32();
          break;
        case 58: {
          // Tag 58 is field 7; status items accumulate across runs.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
          int i = this.checkStatuses == null ? 0 : this.checkStatuses.length;
          SkillCheckStatus[] next = new SkillCheckStatus[i + count];
          if (i != 0) {
            System.arraycopy(this.checkStatuses, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new SkillCheckStatus();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new SkillCheckStatus();
          input.readMessage(next[i]);
          this.checkStatuses = next;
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
    /**
     * Parses a SkillBill from a whole byte array, throwing InvalidProtocolBufferNanoException on
     * malformed input.
     */
    public static SkillBill parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SkillBill(), data);
    }
  }

  /**
   * No fields; on the wire it is an empty body.
   */
  final class SkillCategory extends MessageNano {
    private static volatile SkillCategory[] emptyArray;
    public static SkillCategory[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkillCategory[0];
          }
        }
      }
      return emptyArray;
    }
    public SkillCategory() {
      clear();
    }
    public SkillCategory clear() {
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
    public SkillCategory mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * A skill under review: an icon url, a name, a description, a price, a second homepage picture
   * url, a level, a state, ability pictures and review statuses, on fields 1 to 9.
   */
  final class SkillCheck extends MessageNano {
    private static volatile SkillCheck[] emptyArray;
    public static SkillCheck[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkillCheck[0];
          }
        }
      }
      return emptyArray;
    }
    public String iconUrl;
    public String name;
    public String desc;
    public int price;
    public String homepagePicUrl2;
    public int level;
    public int state;
    public String[] abilityPicUrls;
    public SkillCheckStatus[] statuses;
    public SkillCheck() {
      clear();
    }
    public SkillCheck clear() {
      this.iconUrl = "";
      this.name = "";
      this.desc = "";
      this.price = 0;
      this.homepagePicUrl2 = "";
      this.level = 0;
      this.state = 0;
      this.abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
      this.statuses = SkillCheckStatus.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.iconUrl.equals("")) {
        output.writeString(1, this.iconUrl);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.desc.equals("")) {
        output.writeString(3, this.desc);
      }
      if (this.price != 0) {
        output.writeInt32(4, this.price);
      }
      if (!this.homepagePicUrl2.equals("")) {
        output.writeString(5, this.homepagePicUrl2);
      }
      if (this.level != 0) {
        output.writeInt32(6, this.level);
      }
      if (this.state != 0) {
        output.writeInt32(7, this.state);
      }
      // Null picture entries are skipped here and in computeSerializedSize alike, which keeps both
      // counts equal.
      if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
        for (String element : this.abilityPicUrls) {
          if (element != null) output.writeString(8, element);
        }
      }
      // Null status slots are dropped in the same way.
      if (this.statuses != null && this.statuses.length > 0) {
        for (SkillCheckStatus element : this.statuses) {
          if (element != null) output.writeMessage(9, element);
        }
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.iconUrl);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.desc);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.price);
      }
      if (!this.homepagePicUrl2.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.homepagePicUrl2);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.level);
      }
      if (this.state != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.state);
      }
      if (this.abilityPicUrls != null && this.abilityPicUrls.length > 0) {
        for (String element : this.abilityPicUrls) {
          if (element != null) size += CodedOutputByteBufferNano.computeStringSize(8, element);
        }
      }
      if (this.statuses != null && this.statuses.length > 0) {
        for (SkillCheckStatus element : this.statuses) {
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(9, element);
        }
      }
      return size;
    }
    @Override
    public SkillCheck mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.iconUrl = input.readString();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 26: {
            this.desc = input.readString();
            break;
          }
          case 32: {
            this.price = input.readInt32();
            break;
          }
          case 42: {
            this.homepagePicUrl2 = input.readString();
            break;
          }
          case 48: {
            this.level = input.readInt32();
            break;
          }
          case 56: {
            this.state = input.readInt32();
            break;
          }
          case 66: {
            // Tag 66 is field 8; picture urls accumulate across runs.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
            int i = this.abilityPicUrls == null ? 0 : this.abilityPicUrls.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) System.arraycopy(this.abilityPicUrls, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            newArray[i] = input.readString();
            this.abilityPicUrls = newArray;
            break;
          }
          case 74: {
            // Tag 74 is field 9; statuses accumulate, each parsed into a fresh SkillCheckStatus.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
            int i = this.statuses == null ? 0 : this.statuses.length;
            SkillCheckStatus[] newArray = new SkillCheckStatus[i + arrayLength];
            if (i != 0) System.arraycopy(this.statuses, 0, newArray, 0, i);
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SkillCheckStatus();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new SkillCheckStatus();
            input.readMessage(newArray[i]);
            this.statuses = newArray;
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
    /**
     * Parses a SkillCheck from a whole byte array.
     */
    public static SkillCheck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SkillCheck(), data);
    }
  }

  /**
   * Fifteen skill review fields, with the introduction, voice url and voice duration first and the
   * level last, on field 15.
   */
  final class SkillCheckDetail extends MessageNano {
    private static volatile SkillCheckDetail[] emptyArray;
    public static SkillCheckDetail[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkillCheckDetail[0];
          }
        }
      }
      return emptyArray;
    }
    public String introduce;
    public String introVoiceUrl;
    public int introVoiceDuration;
    public int skillId;
    public String[] abilityPicUrls;
    public int skillLevelId;
    public String homepagePicUrl2;
    public int type;
    public String iconUrl;
    public String name;
    public String desc;
    public int price;
    /**
     * homepagePicUrl (field 13) and homepagePicUrl2 (field 7) are separate strings.
     */
    public String homepagePicUrl;
    public int state;
    public int level;
    public SkillCheckDetail() {
      clear();
    }
    public SkillCheckDetail clear() {
      this.introduce = "";
      this.introVoiceUrl = "";
      this.introVoiceDuration = 0;
      this.skillId = 0;
      this.abilityPicUrls = WireFormatNano.EMPTY_STRING_ARRAY;
      this.skillLevelId = 0;
      this.homepagePicUrl2 = "";
      this.type = 0;
      this.iconUrl = "";
      this.name = "";
      this.desc = "";
      this.price = 0;
      this.homepagePicUrl = "";
      this.state = 0;
      this.level = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.introduce.equals("")) {
        output.writeString(1, this.introduce);
      }
      if (!this.introVoiceUrl.equals("")) {
        output.writeString(2, this.introVoiceUrl);
      }
      if (this.introVoiceDuration != 0) {
        output.writeInt32(3, this.introVoiceDuration);
      }
      if (this.skillId != 0) {
        output.writeInt32(4, this.skillId);
      }
      // Ability picture urls are written one tag 42 each.
      for (int i = 0; this.abilityPicUrls != null && i < this.abilityPicUrls.length; i++) {
        output.writeString(5, this.abilityPicUrls[i]);
      }
      if (this.skillLevelId != 0) {
        output.writeInt32(6, this.skillLevelId);
      }
      if (!this.homepagePicUrl2.equals("")) {
        output.writeString(7, this.homepagePicUrl2);
      }
      if (this.type != 0) {
        output.writeInt32(8, this.type);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(9, this.iconUrl);
      }
      if (!this.name.equals("")) {
        output.writeString(10, this.name);
      }
      if (!this.desc.equals("")) {
        output.writeString(11, this.desc);
      }
      if (this.price != 0) {
        output.writeInt32(12, this.price);
      }
      if (!this.homepagePicUrl.equals("")) {
        output.writeString(13, this.homepagePicUrl);
      }
      if (this.state != 0) {
        output.writeInt32(14, this.state);
      }
      if (this.level != 0) {
        output.writeInt32(15, this.level);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.introduce.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.introduce);
      }
      if (!this.introVoiceUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.introVoiceUrl);
      }
      if (this.introVoiceDuration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.introVoiceDuration);
      }
      if (this.skillId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.skillId);
      }
      for (int i = 0; this.abilityPicUrls != null && i < this.abilityPicUrls.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.abilityPicUrls[i]);
      }
      if (this.skillLevelId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.skillLevelId);
      }
      if (!this.homepagePicUrl2.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.homepagePicUrl2);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.type);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.iconUrl);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.name);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.desc);
      }
      if (this.price != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.price);
      }
      if (!this.homepagePicUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.homepagePicUrl);
      }
      if (this.state != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.state);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.level);
      }
      return size;
    }
    @Override
    public SkillCheckDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.introduce = input.readString();
          break;
        case 18:
          this.introVoiceUrl = input.readString();
          break;
        case 24:
          this.introVoiceDuration = input.readInt32();
          break;
        case 32:
          this.skillId = input.readInt32();
          break;
        case 42: {
          // Tag 42 is field 5; ability picture urls append across runs.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int i = this.abilityPicUrls == null ? 0 : this.abilityPicUrls.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.abilityPicUrls, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.abilityPicUrls = next;
          break;
        }
        case 48:
          this.skillLevelId = input.readInt32();
          break;
        case 58:
          this.homepagePicUrl2 = input.readString();
          break;
        case 64:
          this.type = input.readInt32();
          break;
        case 74:
          this.iconUrl = input.readString();
          break;
        case 82:
          this.name = input.readString();
          break;
        case 90:
          this.desc = input.readString();
          break;
        case 96:
          this.price = input.readInt32();
          break;
        case 106:
          this.homepagePicUrl = input.readString();
          break;
        case 112:
          this.state = input.readInt32();
          break;
        // Tag 120 is field 15 as a varint, which still fits in one byte.
        case 120:
          this.level = input.readInt32();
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
   * One review item: a type, a status, a reason, a result code, a message, text and a review time,
   * on fields 1 to 7.
   */
  final class SkillCheckStatus extends MessageNano {
    private static volatile SkillCheckStatus[] emptyArray;
    public static SkillCheckStatus[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkillCheckStatus[0];
          }
        }
      }
      return emptyArray;
    }
    public int type;
    public int status;
    public String reason;
    public int resultCode;
    public String message;
    public String text;
    /** When the item was reviewed (seconds). */
    public long time;
    public SkillCheckStatus() {
      clear();
    }
    public SkillCheckStatus clear() {
      this.type = 0;
      this.status = 0;
      this.reason = "";
      this.resultCode = 0;
      this.message = "";
      this.text = "";
      this.time = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (!this.reason.equals("")) {
        output.writeString(3, this.reason);
      }
      if (this.resultCode != 0) {
        output.writeInt32(4, this.resultCode);
      }
      if (!this.message.equals("")) {
        output.writeString(5, this.message);
      }
      if (!this.text.equals("")) {
        output.writeString(6, this.text);
      }
      // time goes out as an int64 varint and is skipped at 0.
      if (this.time != 0L) {
        output.writeInt64(7, this.time);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      if (!this.reason.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.reason);
      }
      if (this.resultCode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.resultCode);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.message);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.text);
      }
      if (this.time != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.time);
      }
      return size;
    }
    @Override
    public SkillCheckStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.type = input.readInt32();
          break;
        case 16:
          this.status = input.readInt32();
          break;
        case 26:
          this.reason = input.readString();
          break;
        case 32:
          this.resultCode = input.readInt32();
          break;
        case 42:
          this.message = input.readString();
          break;
        case 50:
          this.text = input.readString();
          break;
        case 56:
          // Tag 56 is field 7, read into the long time.
          this.time = input.readInt64();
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
   * A name on field 1 and a list of PriceUnit entries on field 2.
   */
  final class SkillConfig extends MessageNano {
    private static volatile SkillConfig[] emptyArray;
    public static SkillConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkillConfig[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public PriceUnit[] priceUnits;
    public SkillConfig() {
      clear();
    }
    public SkillConfig clear() {
      this.name = "";
      this.priceUnits = PriceUnit.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      for (int i = 0; this.priceUnits != null && i < this.priceUnits.length; i++) {
        if (this.priceUnits[i] != null)
          output.writeMessage(2, this.priceUnits[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      for (int i = 0; this.priceUnits != null && i < this.priceUnits.length; i++) {
        if (this.priceUnits[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.priceUnits[i]);
      }
      return size;
    }
    @Override
    public SkillConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 18: {
          // Units accumulate across runs, each parsed into a fresh PriceUnit.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.priceUnits == null ? 0 : this.priceUnits.length;
          PriceUnit[] next = new PriceUnit[i + count];
          if (i != 0) {
            System.arraycopy(this.priceUnits, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new PriceUnit();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new PriceUnit();
          input.readMessage(next[i]);
          this.priceUnits = next;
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
   * One description string on field 1.
   */
  final class SkillDesc extends MessageNano {
    private static volatile SkillDesc[] emptyArray;
    public static SkillDesc[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkillDesc[0];
          }
        }
      }
      return emptyArray;
    }
    public String desc;
    public SkillDesc() {
      clear();
    }
    public SkillDesc clear() {
      this.desc = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.desc.equals("")) {
        output.writeString(1, this.desc);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.desc);
      }
      return size;
    }
    @Override
    public SkillDesc mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.desc = input.readString();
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
   * Four strings, title, icon, name and description, on fields 1 to 4; Order and OrderMessageInfo
   * nest it.
   */
  final class SkillInfo extends MessageNano {
    private static volatile SkillInfo[] emptyArray;
    public static SkillInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkillInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public String title;
    public String icon;
    public String name;
    public String desc;
    public SkillInfo() {
      clear();
    }
    public SkillInfo clear() {
      this.title = "";
      this.icon = "";
      this.name = "";
      this.desc = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.title.equals("")) {
        output.writeString(1, this.title);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.desc.equals("")) {
        output.writeString(4, this.desc);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      }
      if (!this.desc.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.desc);
      }
      return size;
    }
    @Override
    public SkillInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.title = input.readString();
          break;
        case 18:
          this.icon = input.readString();
          break;
        case 26:
          this.name = input.readString();
          break;
        case 34:
          this.desc = input.readString();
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
   * A level name, an int id and a color string on fields 1 to 3; UncertifiedSkill lists them.
   */
  final class SkillLevel extends MessageNano {
    private static volatile SkillLevel[] emptyArray;
    public static SkillLevel[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkillLevel[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public int id;
    public String color;
    public SkillLevel() {
      clear();
    }
    public SkillLevel clear() {
      this.name = "";
      this.id = 0;
      this.color = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.id != 0) {
        output.writeInt32(2, this.id);
      }
      if (!this.color.equals("")) {
        output.writeString(3, this.color);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.id);
      }
      if (!this.color.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.color);
      }
      return size;
    }
    @Override
    public SkillLevel mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 16:
          this.id = input.readInt32();
          break;
        case 26:
          this.color = input.readString();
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
   * A 64-bit level on field 1 and an icon url on field 2.
   */
  final class SkillSetting extends MessageNano {
    private static volatile SkillSetting[] emptyArray;
    public static SkillSetting[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkillSetting[0];
          }
        }
      }
      return emptyArray;
    }
    public long level;
    public String iconUrl;
    public SkillSetting() {
      clear();
    }
    public SkillSetting clear() {
      this.level = 0L;
      this.iconUrl = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.level != 0L) {
        output.writeInt64(1, this.level);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(2, this.iconUrl);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.level != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.level);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.iconUrl);
      }
      return size;
    }
    @Override
    public SkillSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          // level is read as an int64 into a long, unlike the int levels in other messages here.
          this.level = input.readInt64();
          break;
        case 18:
          this.iconUrl = input.readString();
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
   * A skill id and its sort position on fields 1 and 2.
   */
  final class SkillSortItem extends MessageNano {
    private static volatile SkillSortItem[] emptyArray;
    public static SkillSortItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkillSortItem[0];
          }
        }
      }
      return emptyArray;
    }
    public int skillId;
    public int sort;
    public SkillSortItem() {
      clear();
    }
    public SkillSortItem clear() {
      this.skillId = 0;
      this.sort = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.skillId != 0) {
        output.writeInt32(1, this.skillId);
      }
      // A sort position of 0 is not written, so it cannot be told apart from an absent one.
      if (this.sort != 0) {
        output.writeInt32(2, this.sort);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.skillId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.skillId);
      }
      if (this.sort != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.sort);
      }
      return size;
    }
    @Override
    public SkillSortItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.skillId = input.readInt32();
          break;
        case 16:
          this.sort = input.readInt32();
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
   * An appeal step: a time, a status, content text and image strings, on fields 1 to 4.
   */
  final class StatusItem extends MessageNano {
    private static volatile StatusItem[] emptyArray;
    public static StatusItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new StatusItem[0];
          }
        }
      }
      return emptyArray;
    }
    public long time;
    public int status;
    public String content;
    public String[] images;
    public StatusItem() {
      clear();
    }
    public StatusItem clear() {
      this.time = 0L;
      this.status = 0;
      this.content = "";
      this.images = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.time != 0L) {
        output.writeInt64(1, this.time);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (!this.content.equals("")) {
        output.writeString(3, this.content);
      }
      for (int i = 0; this.images != null && i < this.images.length; i++) {
        output.writeString(4, this.images[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.time != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.time);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.content);
      }
      for (int i = 0; this.images != null && i < this.images.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.images[i]);
      }
      return size;
    }
    @Override
    public StatusItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.time = input.readInt64();
          break;
        case 16:
          this.status = input.readInt32();
          break;
        case 26:
          this.content = input.readString();
          break;
        case 34: {
          // Images accumulate across runs of tag 34.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.images == null ? 0 : this.images.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.images, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.images = next;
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
   * No fields; it serializes to zero bytes.
   */
  final class TimbreInfo extends MessageNano {
    private static volatile TimbreInfo[] emptyArray;
    public static TimbreInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new TimbreInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public TimbreInfo() {
      clear();
    }
    public TimbreInfo clear() {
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
    public TimbreInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * One int on field 1; OrderMessageInfo nests it as field 29.
   */
  final class Ui extends MessageNano {
    private static volatile Ui[] emptyArray;
    public static Ui[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Ui[0];
          }
        }
      }
      return emptyArray;
    }
    public int im;
    public Ui() {
      clear();
    }
    public Ui clear() {
      this.im = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.im != 0) {
        output.writeInt32(1, this.im);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.im != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.im);
      }
      return size;
    }
    @Override
    public Ui mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.im = input.readInt32();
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
   * A skill not yet certified, with twenty-two fields: names, colors, images, lists of price info
   * and levels, flags and ids.
   */
  final class UncertifiedSkill extends MessageNano {
    private static volatile UncertifiedSkill[] emptyArray;
    public static UncertifiedSkill[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new UncertifiedSkill[0];
          }
        }
      }
      return emptyArray;
    }
    public String name;
    public String nameColor;
    public String bgImage;
    public String icon;
    /**
     * prices holds OrderPriceInfo messages on field 5, each with its own item list and strings.
     */
    public OrderPriceInfo[] prices;
    public String textCheckedColor;
    public String borderCheckedColor;
    public String soundContent;
    public boolean needSkillLevel;
    public boolean soundCard;
    public String[] homePageExampleUrl;
    public SkillLevel[] skillLevels;
    public String title;
    public boolean needSoundCard;
    public String[] exampleImages;
    public String selectedTextColor;
    public String selectedBorderColor;
    public String normalTextColor;
    public String normalBorderColor;
    public int locked;
    public int id;
    /**
     * skillId is an int64 on field 22, separate from the int id on field 21.
     */
    public long skillId;
    public UncertifiedSkill() {
      clear();
    }
    public UncertifiedSkill clear() {
      this.name = "";
      this.nameColor = "";
      this.bgImage = "";
      this.icon = "";
      this.prices = OrderPriceInfo.emptyArray();
      this.textCheckedColor = "";
      this.borderCheckedColor = "";
      this.soundContent = "";
      this.needSkillLevel = false;
      this.soundCard = false;
      this.homePageExampleUrl = WireFormatNano.EMPTY_STRING_ARRAY;
      this.skillLevels = SkillLevel.emptyArray();
      this.title = "";
      this.needSoundCard = false;
      this.exampleImages = WireFormatNano.EMPTY_STRING_ARRAY;
      this.selectedTextColor = "";
      this.selectedBorderColor = "";
      this.normalTextColor = "";
      this.normalBorderColor = "";
      this.locked = 0;
      this.id = 0;
      this.skillId = 0L;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!this.nameColor.equals("")) {
        output.writeString(2, this.nameColor);
      }
      if (!this.bgImage.equals("")) {
        output.writeString(3, this.bgImage);
      }
      if (!this.icon.equals("")) {
        output.writeString(4, this.icon);
      }
      for (int i = 0; this.prices != null && i < this.prices.length; i++) {
        if (this.prices[i] != null)
          output.writeMessage(5, this.prices[i]);
      }
      if (!this.textCheckedColor.equals("")) {
        output.writeString(6, this.textCheckedColor);
      }
      if (!this.borderCheckedColor.equals("")) {
        output.writeString(7, this.borderCheckedColor);
      }
      if (!this.soundContent.equals("")) {
        output.writeString(8, this.soundContent);
      }
      // The three bools, needSkillLevel, soundCard and needSoundCard, are each written only when
      // true.
      if (this.needSkillLevel) {
        output.writeBool(9, this.needSkillLevel);
      }
      if (this.soundCard) {
        output.writeBool(10, this.soundCard);
      }
      for (int i = 0; this.homePageExampleUrl != null && i < this.homePageExampleUrl.length; i++) {
        output.writeString(11, this.homePageExampleUrl[i]);
      }
      for (int i = 0; this.skillLevels != null && i < this.skillLevels.length; i++) {
        if (this.skillLevels[i] != null)
          output.writeMessage(12, this.skillLevels[i]);
      }
      if (!this.title.equals("")) {
        output.writeString(13, this.title);
      }
      if (this.needSoundCard) {
        output.writeBool(14, this.needSoundCard);
      }
      for (int i = 0; this.exampleImages != null && i < this.exampleImages.length; i++) {
        output.writeString(15, this.exampleImages[i]);
      }
      if (!this.selectedTextColor.equals("")) {
        output.writeString(16, this.selectedTextColor);
      }
      if (!this.selectedBorderColor.equals("")) {
        output.writeString(17, this.selectedBorderColor);
      }
      if (!this.normalTextColor.equals("")) {
        output.writeString(18, this.normalTextColor);
      }
      if (!this.normalBorderColor.equals("")) {
        output.writeString(19, this.normalBorderColor);
      }
      if (this.locked != 0) {
        output.writeInt32(20, this.locked);
      }
      if (this.id != 0) {
        output.writeInt32(21, this.id);
      }
      if (this.skillId != 0L) {
        output.writeInt64(22, this.skillId);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (!this.nameColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.nameColor);
      }
      if (!this.bgImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.bgImage);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.icon);
      }
      for (int i = 0; this.prices != null && i < this.prices.length; i++) {
        if (this.prices[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(5, this.prices[i]);
      }
      if (!this.textCheckedColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.textCheckedColor);
      }
      if (!this.borderCheckedColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.borderCheckedColor);
      }
      if (!this.soundContent.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.soundContent);
      }
      if (this.needSkillLevel) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.needSkillLevel);
      }
      if (this.soundCard) {
        size += CodedOutputByteBufferNano.computeBoolSize(10, this.soundCard);
      }
      for (int i = 0; this.homePageExampleUrl != null && i < this.homePageExampleUrl.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.homePageExampleUrl[i]);
      }
      for (int i = 0; this.skillLevels != null && i < this.skillLevels.length; i++) {
        if (this.skillLevels[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(12, this.skillLevels[i]);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.title);
      }
      if (this.needSoundCard) {
        size += CodedOutputByteBufferNano.computeBoolSize(14, this.needSoundCard);
      }
      for (int i = 0; this.exampleImages != null && i < this.exampleImages.length; i++) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.exampleImages[i]);
      }
      if (!this.selectedTextColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.selectedTextColor);
      }
      if (!this.selectedBorderColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.selectedBorderColor);
      }
      if (!this.normalTextColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.normalTextColor);
      }
      if (!this.normalBorderColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.normalBorderColor);
      }
      if (this.locked != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(20, this.locked);
      }
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(21, this.id);
      }
      if (this.skillId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(22, this.skillId);
      }
      return size;
    }
    @Override
    public UncertifiedSkill mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.name = input.readString();
          break;
        case 18:
          this.nameColor = input.readString();
          break;
        case 26:
          this.bgImage = input.readString();
          break;
        case 34:
          this.icon = input.readString();
          break;
        case 42: {
          // Tag 42 is field 5; price infos accumulate, each parsed into a fresh OrderPriceInfo.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int i = this.prices == null ? 0 : this.prices.length;
          OrderPriceInfo[] next = new OrderPriceInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.prices, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new OrderPriceInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new OrderPriceInfo();
          input.readMessage(next[i]);
          this.prices = next;
          break;
        }
        case 50:
          this.textCheckedColor = input.readString();
          break;
        case 58:
          this.borderCheckedColor = input.readString();
          break;
        case 66:
          this.soundContent = input.readString();
          break;
        case 72:
          this.needSkillLevel = input.readBool();
          break;
        case 80:
          this.soundCard = input.readBool();
          break;
        case 90: {
          // Tag 90 is field 11; example urls append across runs.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
          int i = this.homePageExampleUrl == null ? 0 : this.homePageExampleUrl.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.homePageExampleUrl, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.homePageExampleUrl = next;
          break;
        }
        case 98: {
          // Tag 98 is field 12; skill levels accumulate.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
          int i = this.skillLevels == null ? 0 : this.skillLevels.length;
          SkillLevel[] next = new SkillLevel[i + count];
          if (i != 0) {
            System.arraycopy(this.skillLevels, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new SkillLevel();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new SkillLevel();
          input.readMessage(next[i]);
          this.skillLevels = next;
          break;
        }
        case 106:
          this.title = input.readString();
          break;
        case 112:
          this.needSoundCard = input.readBool();
          break;
        case 122: {
          // Tag 122 is field 15; example images append.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
          int i = this.exampleImages == null ? 0 : this.exampleImages.length;
          String[] next = new String[i + count];
          if (i != 0) {
            System.arraycopy(this.exampleImages, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = input.readString();
            input.readTag();
          }
          next[i] = input.readString();
          this.exampleImages = next;
          break;
        }
        case 130:
          // From tag 130 on, the string fields 16 to 19 use two-byte tags.
          this.selectedTextColor = input.readString();
          break;
        case 138:
          this.selectedBorderColor = input.readString();
          break;
        case 146:
          this.normalTextColor = input.readString();
          break;
        case 154:
          this.normalBorderColor = input.readString();
          break;
        case 160:
          this.locked = input.readInt32();
          break;
        case 168:
          this.id = input.readInt32();
          break;
        case 176:
          // Tag 176 is field 22 as a varint, read into the long skillId.
          this.skillId = input.readInt64();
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
   * The same message as OrderUserInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class UserInfo extends OrderUserInfo {
    /**
     * This subclass keeps its own empty-array cache so that emptyArray returns a UserInfo[]. The
     * static method hides OrderUserInfo.emptyArray rather than overriding it, and the inherited
     * clear and mergeFrom still return OrderUserInfo.
     */
    private static volatile UserInfo[] cachedEmpty;

    public static UserInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new UserInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * One int timeline on field 1; OrderMessageInfo nests it as field 31.
   */
  final class View extends MessageNano {
    private static volatile View[] emptyArray;
    public static View[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new View[0];
          }
        }
      }
      return emptyArray;
    }
    public int timeline;
    public View() {
      clear();
    }
    public View clear() {
      this.timeline = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.timeline != 0) {
        output.writeInt32(1, this.timeline);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.timeline != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.timeline);
      }
      return size;
    }
    @Override
    public View mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 8:
          this.timeline = input.readInt32();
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
   * No fields, so it serializes to zero bytes.
   */
  final class VisitBillPlayerV2Response extends MessageNano {
    private static volatile VisitBillPlayerV2Response[] emptyArray;
    public static VisitBillPlayerV2Response[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VisitBillPlayerV2Response[0];
          }
        }
      }
      return emptyArray;
    }
    public VisitBillPlayerV2Response() {
      clear();
    }
    public VisitBillPlayerV2Response clear() {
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
    public VisitBillPlayerV2Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
   * No fields; any incoming field is skipped and dropped.
   */
  final class VisitItem extends MessageNano {
    private static volatile VisitItem[] emptyArray;
    public static VisitItem[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VisitItem[0];
          }
        }
      }
      return emptyArray;
    }
    public VisitItem() {
      clear();
    }
    public VisitItem clear() {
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
    public VisitItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
}
