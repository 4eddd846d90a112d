/*
 * Carries one game's description as a nano protobuf message: ids, version and name strings, URLs,
 * a checksum string, flags, two repeated int lists, two repeated GameMode lists and four nested
 * GameProto messages. clear puts every field at the default that writeTo leaves out, and
 * computeSerializedSize adds up exactly the bytes writeTo emits under the same conditions.
 * mergeFrom dispatches on each wire tag: it overwrites scalars, merges into nested messages and
 * appends to repeated fields. gameId and gameid are separate fields (1 and 15), as are
 * gameModeList and modes (7 and 19).
 */
package proto.message.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public class GameInfo extends MessageNano {
  private static volatile GameInfo[] emptyArray;
  /**
   * One zero-length GameInfo array is shared by all callers. It is built once under the library's
   * init lock, and the volatile read plus the second check keep it from being created twice.
   */
  public static GameInfo[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new GameInfo[0];
        }
      }
    }
    return emptyArray;
  }
  public long gameId;
  public String gameVersion;
  public String bgImage;
  public String gameUrl;
  public long gameType;
  public String downloadUrl;
  public app.proto.GameProto.GameMode[] gameModeList;
  public app.proto.GameProto.ResourceUrls resourceUrls;
  public String name;
  public String coverUrl;
  public String bgUrl;
  public String gameUrlZip;
  public int folder;
  public long gameid;
  public int[] playerNums;
  public String gameName;
  public String md5;
  public app.proto.GameProto.GameMode[] modes;
  public String icon;
  public String zipUrl;
  public boolean continuous;
  public int engineType;
  public int[] gameNumList;
  public String thumbUrl;
  public app.proto.GameProto.GameLayout layout;
  public app.proto.GameProto.GameImages images;
  public app.proto.GameProto.GameStyle gameStyle;
  public GameInfo() {
    clear();
  }
  /**
   * Strings become "" rather than null, nested messages become null, and arrays become shared
   * empty instances. These are exactly the values writeTo skips, so a cleared message serializes
   * to zero bytes. Resetting cachedSize to -1 forces the next size query to recount.
   */
  public GameInfo clear() {
    this.gameId = 0L;
    this.gameVersion = "";
    this.bgImage = "";
    this.gameUrl = "";
    this.gameType = 0L;
    this.downloadUrl = "";
    this.gameModeList = app.proto.GameProto.GameMode.emptyArray();
    this.resourceUrls = null;
    this.name = "";
    this.coverUrl = "";
    this.thumbUrl = "";
    this.layout = null;
    this.bgUrl = "";
    this.gameUrlZip = "";
    this.folder = 0;
    this.gameid = 0L;
    this.playerNums = WireFormatNano.EMPTY_INT_ARRAY;
    this.gameName = "";
    this.md5 = "";
    this.modes = app.proto.GameProto.GameMode.emptyArray();
    this.icon = "";
    this.zipUrl = "";
    this.continuous = false;
    this.engineType = 0;
    this.gameNumList = WireFormatNano.EMPTY_INT_ARRAY;
    images = null;
    gameStyle = null;
    cachedSize = -1;
    return this;
  }
  /**
   * Fields are emitted in ascending field-number order and any field at its default (0, "", false,
   * null, empty) is skipped. writeTo calls equals on every string field, so those fields must not
   * be null. super.writeTo runs last and adds whatever the base class writes.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.gameId != 0L) {
      output.writeInt64(1, this.gameId);
    }
    if (!this.gameVersion.equals("")) {
      output.writeString(2, this.gameVersion);
    }
    if (!this.bgImage.equals("")) {
      output.writeString(3, this.bgImage);
    }
    if (!this.gameUrl.equals("")) {
      output.writeString(4, this.gameUrl);
    }
    if (this.gameType != 0L) {
      output.writeInt64(5, this.gameType);
    }
    if (!this.downloadUrl.equals("")) {
      output.writeString(6, this.downloadUrl);
    }
    // Each non-null element becomes its own length-delimited record with field 7, and null slots
    // are skipped. A list of three modes therefore produces three tag-7 records in a row.
    for (int i = 0; this.gameModeList != null && i < this.gameModeList.length; i++) {
      if (this.gameModeList[i] != null)
        output.writeMessage(7, this.gameModeList[i]);
    }
    if (this.resourceUrls != null) {
      output.writeMessage(8, this.resourceUrls);
    }
    if (!this.name.equals("")) {
      output.writeString(9, this.name);
    }
    if (!this.coverUrl.equals("")) {
      output.writeString(10, this.coverUrl);
    }
    if (!this.bgUrl.equals("")) {
      output.writeString(11, this.bgUrl);
    }
    if (!this.gameUrlZip.equals("")) {
      output.writeString(13, this.gameUrlZip);
    }
    if (this.folder != 0) {
      output.writeInt32(14, this.folder);
    }
    if (this.gameid != 0L) {
      output.writeInt64(15, this.gameid);
    }
    // playerNums is written unpacked, one tag-16 varint per element, and zeros are included.
    // mergeFrom accepts both this form and the packed form.
    for (int i = 0; this.playerNums != null && i < this.playerNums.length; i++) {
      output.writeInt32(16, this.playerNums[i]);
    }
    if (!this.gameName.equals("")) {
      output.writeString(17, this.gameName);
    }
    if (!this.md5.equals("")) {
      output.writeString(18, this.md5);
    }
    for (int i = 0; this.modes != null && i < this.modes.length; i++) {
      if (this.modes[i] != null)
        output.writeMessage(19, this.modes[i]);
    }
    if (!this.icon.equals("")) {
      output.writeString(20, this.icon);
    }
    if (!this.zipUrl.equals("")) {
      output.writeString(21, this.zipUrl);
    }
    // Only true is written, since false is the default a reader already assumes.
    if (this.continuous) {
      output.writeBool(22, this.continuous);
    }
    if (this.engineType != 0) {
      output.writeInt32(23, this.engineType);
    }
    for (int i = 0; this.gameNumList != null && i < this.gameNumList.length; i++) {
      output.writeInt32(24, this.gameNumList[i]);
    }
    if (!this.thumbUrl.equals("")) {
      output.writeString(25, this.thumbUrl);
    }
    if (this.layout != null) {
      output.writeMessage(26, this.layout);
    }
    if (this.images != null) {
        output.writeMessage(27, this.images);
      }
    if (this.gameStyle != null) {
      output.writeMessage(28, this.gameStyle);
    }
    super.writeTo(output);
  }
  /**
   * Every condition here must match writeTo one for one. A parent's writeMessage uses this total
   * as the length prefix, so any mismatch corrupts the bytes that follow. For example, gameId 5
   * costs 2 bytes: one tag byte for field 1 and one varint byte for 5.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.gameId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.gameId);
    }
    if (!this.gameVersion.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.gameVersion);
    }
    if (!this.bgImage.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.bgImage);
    }
    if (!this.gameUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.gameUrl);
    }
    if (this.gameType != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.gameType);
    }
    if (!this.downloadUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.downloadUrl);
    }
    for (int i = 0; this.gameModeList != null && i < this.gameModeList.length; i++) {
      if (this.gameModeList[i] != null)
        size += CodedOutputByteBufferNano.computeMessageSize(7, this.gameModeList[i]);
    }
    if (this.resourceUrls != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, this.resourceUrls);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.name);
    }
    if (!this.coverUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, this.coverUrl);
    }
    if (!this.bgUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(11, this.bgUrl);
    }
    if (!this.gameUrlZip.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(13, this.gameUrlZip);
    }
    if (this.folder != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, this.folder);
    }
    if (this.gameid != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(15, this.gameid);
    }
    for (int i = 0; this.playerNums != null && i < this.playerNums.length; i++) {
      size += CodedOutputByteBufferNano.computeInt32Size(16, this.playerNums[i]);
    }
    if (!this.gameName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(17, this.gameName);
    }
    if (!this.md5.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(18, this.md5);
    }
    for (int i = 0; this.modes != null && i < this.modes.length; i++) {
      if (this.modes[i] != null)
        size += CodedOutputByteBufferNano.computeMessageSize(19, this.modes[i]);
    }
    if (!this.icon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(20, this.icon);
    }
    if (!this.zipUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(21, this.zipUrl);
    }
    if (this.continuous) {
      size += CodedOutputByteBufferNano.computeBoolSize(22, this.continuous);
    }
    if (this.engineType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(23, this.engineType);
    }
    for (int i = 0; this.gameNumList != null && i < this.gameNumList.length; i++) {
      size += CodedOutputByteBufferNano.computeInt32Size(24, this.gameNumList[i]);
    }
    if (!this.thumbUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(25, this.thumbUrl);
    }
    if (this.layout != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(26, this.layout);
    }
    if (this.images != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(27, this.images);
      }
    if (this.gameStyle != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(28, this.gameStyle);
    }
    return size;
  }
  /**
   * Each tag is the field number shifted left by 3, or-ed with the wire type. For example, 218 is
   * 27 << 3 | 2. Reading loops until tag 0 (end of input) or until an unknown-field skip returns
   * false. Calling mergeFrom on a message that already holds data appends to the lists and merges
   * into the nested messages rather than replacing them. The order of cases has no effect.
   */
  @Override
  public GameInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      case 218:
          // Reusing an existing images instance means a second field-27 record merges into the
          // first instead of discarding it.
          if (this.images == null) {
            this.images = new app.proto.GameProto.GameImages();
          }
          input.readMessage(this.images);
          break;
      case 226:
        if (this.gameStyle == null) {
          this.gameStyle = new app.proto.GameProto.GameStyle();
        }
        input.readMessage(this.gameStyle);
        break;
      case 8:
        this.gameId = input.readInt64();
        break;
      case 18:
        this.gameVersion = input.readString();
        break;
      case 26:
        this.bgImage = input.readString();
        break;
      case 34:
        this.gameUrl = input.readString();
        break;
      case 40:
        this.gameType = input.readInt64();
        break;
      case 50:
        this.downloadUrl = input.readString();
        break;
      // getRepeatedFieldArrayLength counts how many consecutive tag-58 records start here,
      // including this one. The array then grows by that count in a single allocation. For
      // example, with 2 modes already held and 3 records ahead, next has length 5, slots 0–1 are
      // copied, and slots 2–4 are read.
      case 58: {
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
        int i = this.gameModeList == null ? 0 : this.gameModeList.length;
        app.proto.GameProto.GameMode[] next = new app.proto.GameProto.GameMode[i + count];
        if (i != 0) {
          System.arraycopy(this.gameModeList, 0, next, 0, i);
        }
        for (; i < next.length - 1; i++) {
          next[i] = new app.proto.GameProto.GameMode();
          input.readMessage(next[i]);
          // This consumes the identical tag in front of the next element. The final element is
          // read outside the loop without this call, so the outer loop reads whatever tag follows
          // the batch.
          input.readTag();
        }
        next[i] = new app.proto.GameProto.GameMode();
        input.readMessage(next[i]);
        this.gameModeList = next;
        break;
      }
      case 66:
        if (this.resourceUrls == null) {
          this.resourceUrls = new app.proto.GameProto.ResourceUrls();
        }
        input.readMessage(this.resourceUrls);
        break;
      case 74:
        this.name = input.readString();
        break;
      case 82:
        this.coverUrl = input.readString();
        break;
      case 90:
        this.bgUrl = input.readString();
        break;
      case 106:
        this.gameUrlZip = input.readString();
        break;
      case 112:
        this.folder = input.readInt32();
        break;
      case 120:
        this.gameid = input.readInt64();
        break;
      // Tag 128 is field 16 with wire type 0, one unpacked varint per record. Consecutive records
      // are batched the same way as the message lists.
      case 128: {
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 128);
        int i = this.playerNums == null ? 0 : this.playerNums.length;
        int[] next = new int[i + count];
        if (i != 0) {
          System.arraycopy(this.playerNums, 0, next, 0, i);
        }
        for (; i < next.length - 1; i++) {
          next[i] = input.readInt32();
          input.readTag();
        }
        next[i] = input.readInt32();
        this.playerNums = next;
        break;
      }
      // Tag 130 is field 16 with wire type 2, a packed run. The first pass counts the varints
      // inside the length limit, and the second pass reads them into an array of exactly that
      // size. For example, a 3-byte payload of three one-byte varints gives arrayLength 3, and
      // they are appended after the existing elements.
      case 130: {
        int length = input.readRawVarint32();
        int limit = input.pushLimit(length);
        int arrayLength = 0;
        int startPos = input.getPosition();
        while (input.getBytesUntilLimit() > 0) {
          input.readInt32();
          arrayLength++;
        }
        // Rewinding to startPos lets the second pass reread the same bytes that were only counted
        // in the first pass.
        input.rewindToPosition(startPos);
        int i = this.playerNums == null ? 0 : this.playerNums.length;
        int[] next = new int[i + arrayLength];
        if (i != 0) {
          System.arraycopy(this.playerNums, 0, next, 0, i);
        }
        for (; i < next.length; i++) {
          next[i] = input.readInt32();
        }
        this.playerNums = next;
        // popLimit restores the enclosing limit so parsing continues with the tags after the
        // packed run.
        input.popLimit(limit);
        break;
      }
      case 138:
        this.gameName = input.readString();
        break;
      case 146:
        this.md5 = input.readString();
        break;
      case 154: {
        // Same batching as gameModeList, but for field 19 (tag 154), which is kept in the separate
        // modes array.
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
        int i = this.modes == null ? 0 : this.modes.length;
        app.proto.GameProto.GameMode[] next = new app.proto.GameProto.GameMode[i + count];
        if (i != 0) {
          System.arraycopy(this.modes, 0, next, 0, i);
        }
        for (; i < next.length - 1; i++) {
          next[i] = new app.proto.GameProto.GameMode();
          input.readMessage(next[i]);
          input.readTag();
        }
        next[i] = new app.proto.GameProto.GameMode();
        input.readMessage(next[i]);
        this.modes = next;
        break;
      }
      case 162:
        this.icon = input.readString();
        break;
      case 170:
        this.zipUrl = input.readString();
        break;
      case 176:
        this.continuous = input.readBool();
        break;
      case 184:
        this.engineType = input.readInt32();
        break;
      case 202:
        this.thumbUrl = input.readString();
        break;
      case 210:
        // As with images, an existing layout is merged into rather than replaced.
        if (this.layout == null) {
          this.layout = new app.proto.GameProto.GameLayout();
        }
        input.readMessage(this.layout);
        break;
      // Tag 192 is field 24 unpacked. Tag 194 below is its packed form, and both append to
      // gameNumList.
      case 192: {
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 192);
        int i = this.gameNumList == null ? 0 : this.gameNumList.length;
        int[] next = new int[i + count];
        if (i != 0) {
          System.arraycopy(this.gameNumList, 0, next, 0, i);
        }
        for (; i < next.length - 1; i++) {
          next[i] = input.readInt32();
          input.readTag();
        }
        next[i] = input.readInt32();
        this.gameNumList = next;
        break;
      }
      case 194: {
        int length = input.readRawVarint32();
        int limit = input.pushLimit(length);
        int arrayLength = 0;
        int startPos = input.getPosition();
        // Counting first means the array is sized exactly and is not grown once per element.
        while (input.getBytesUntilLimit() > 0) {
          input.readInt32();
          arrayLength++;
        }
        input.rewindToPosition(startPos);
        int i = this.gameNumList == null ? 0 : this.gameNumList.length;
        int[] next = new int[i + arrayLength];
        if (i != 0) {
          System.arraycopy(this.gameNumList, 0, next, 0, i);
        }
        for (; i < next.length; i++) {
          next[i] = input.readInt32();
        }
        this.gameNumList = next;
        input.popLimit(limit);
        break;
      }
      default:
        // Unknown tags are skipped, so newer writers can add fields without breaking this reader.
        // A false return means an end-group tag, which ends this message.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
}
