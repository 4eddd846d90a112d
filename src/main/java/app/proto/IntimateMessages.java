/*
 * Defines one protobuf-nano message that holds a relation's display settings: twenty-five string
 * fields and two booleans, numbered 1 to 27. clear() sets every field to its empty or false
 * default. writeTo emits, in field-number order, only the fields that differ from that default,
 * and computeSerializedSize sums the same fields under the same tests. mergeFrom reads tags until
 * end of input and overwrites a field each time its tag appears. The size method and writeTo must
 * stay in step, because MessageNano.toByteArray sizes its buffer from the first and then fills it
 * with the second.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface IntimateMessages {

  /**
   * Extends MessageNano, so the library's toByteArray, mergeFrom(byte[]) and getSerializedSize
   * drive the methods overridden below. The class is not final, so a subclass would inherit this
   * whole tag table.
   */
  class IntimateInfo extends MessageNano {
    /**
     * A zero-length array shared by all callers and created at most once. It is volatile so that a
     * thread which sees it non-null also sees a fully built array.
     */
    private static volatile IntimateInfo[] emptyArray;
    public static IntimateInfo[] emptyArray() {
      // Double-checked locking. The unsynchronized test skips the lock on every call after the
      // first. The second test inside the lock stops two racing threads from each assigning their
      // own array.
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new IntimateInfo[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Every string field starts as "" and must not be set to null, because writeTo and
     * computeSerializedSize call equals on it directly.
     */
    public String svgaUrl;
    public String borderUrl;
    public String backgroundUrl;
    public String listThemeColor;
    public String backgroundImage;
    public String name;
    public String color;
    public String zoneThemeColor;
    public String rootBgUrl;
    public String headBgUrl;
    public String zonePlayerNameColor;
    public String zoneValuesTextColor;
    public String zoneDescColor;
    public String defaultTitle;
    public String typeBgUrl;
    public String iconUrl;
    public String nameBackground;
    public String textColor;
    public String nameColor;
    public String bgPath;
    /**
     * Booleans default to false and false is never written, so a reader cannot tell a false value
     * from one that was never sent.
     */
    public boolean titleChangeable;
    public String backgroundImg;
    public String cardBackground;
    public String labelBackground;
    public String themeColor;
    public String typeName;
    public boolean broadcastEnabled;
    public IntimateInfo() {
      clear();
    }
    /**
     * Returns this so that calls can be chained. Setting cachedSize to -1 marks the cached size as
     * unknown, so the next getSerializedSize recomputes it instead of returning a length from
     * before the reset.
     */
    public IntimateInfo clear() {
      this.svgaUrl = "";
      this.borderUrl = "";
      this.backgroundUrl = "";
      this.listThemeColor = "";
      this.backgroundImage = "";
      this.name = "";
      this.color = "";
      this.zoneThemeColor = "";
      this.rootBgUrl = "";
      this.headBgUrl = "";
      this.zonePlayerNameColor = "";
      this.zoneValuesTextColor = "";
      this.zoneDescColor = "";
      this.defaultTitle = "";
      this.typeBgUrl = "";
      this.iconUrl = "";
      this.nameBackground = "";
      this.textColor = "";
      this.nameColor = "";
      this.bgPath = "";
      this.titleChangeable = false;
      this.backgroundImg = "";
      this.cardBackground = "";
      this.labelBackground = "";
      this.themeColor = "";
      this.typeName = "";
      this.broadcastEnabled = false;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The equals("") test follows proto3 default omission. An empty string costs no bytes on the
      // wire, and mergeFrom leaves the field at "" when its tag is absent, so a round trip gives
      // back the same value.
      if (!this.svgaUrl.equals("")) {
        output.writeString(1, this.svgaUrl);
      }
      if (!this.borderUrl.equals("")) {
        output.writeString(2, this.borderUrl);
      }
      if (!this.backgroundUrl.equals("")) {
        output.writeString(3, this.backgroundUrl);
      }
      if (!this.listThemeColor.equals("")) {
        output.writeString(4, this.listThemeColor);
      }
      if (!this.backgroundImage.equals("")) {
        output.writeString(5, this.backgroundImage);
      }
      if (!this.name.equals("")) {
        output.writeString(6, this.name);
      }
      if (!this.color.equals("")) {
        output.writeString(7, this.color);
      }
      if (!this.zoneThemeColor.equals("")) {
        output.writeString(8, this.zoneThemeColor);
      }
      if (!this.rootBgUrl.equals("")) {
        output.writeString(9, this.rootBgUrl);
      }
      if (!this.headBgUrl.equals("")) {
        output.writeString(10, this.headBgUrl);
      }
      if (!this.zonePlayerNameColor.equals("")) {
        output.writeString(11, this.zonePlayerNameColor);
      }
      if (!this.zoneValuesTextColor.equals("")) {
        output.writeString(12, this.zoneValuesTextColor);
      }
      if (!this.zoneDescColor.equals("")) {
        output.writeString(13, this.zoneDescColor);
      }
      if (!this.defaultTitle.equals("")) {
        output.writeString(14, this.defaultTitle);
      }
      if (!this.typeBgUrl.equals("")) {
        output.writeString(15, this.typeBgUrl);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(16, this.iconUrl);
      }
      if (!this.nameBackground.equals("")) {
        output.writeString(17, this.nameBackground);
      }
      if (!this.textColor.equals("")) {
        output.writeString(18, this.textColor);
      }
      if (!this.nameColor.equals("")) {
        output.writeString(19, this.nameColor);
      }
      if (!this.bgPath.equals("")) {
        output.writeString(20, this.bgPath);
      }
      // Field 21 goes out as a varint bool. This test must match the one at the same position in
      // computeSerializedSize, or the counted size and the written bytes will differ.
      if (this.titleChangeable) {
        output.writeBool(21, this.titleChangeable);
      }
      if (!this.backgroundImg.equals("")) {
        output.writeString(22, this.backgroundImg);
      }
      if (!this.cardBackground.equals("")) {
        output.writeString(23, this.cardBackground);
      }
      if (!this.labelBackground.equals("")) {
        output.writeString(24, this.labelBackground);
      }
      if (!this.themeColor.equals("")) {
        output.writeString(25, this.themeColor);
      }
      if (!this.typeName.equals("")) {
        output.writeString(26, this.typeName);
      }
      if (this.broadcastEnabled) {
        output.writeBool(27, this.broadcastEnabled);
      }
      // Any unknown fields that the base class kept are written last, after all known fields.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Starts from the base class's count, so that kept unknown fields are included in the total
      // that getSerializedSize caches.
      int size = super.computeSerializedSize();
      if (!this.svgaUrl.equals("")) {
        // computeStringSize counts the tag, the length varint and the UTF-8 bytes. For field 1
        // holding "ab", that is 1 + 1 + 2 = 4 bytes.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.svgaUrl);
      }
      if (!this.borderUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.borderUrl);
      }
      if (!this.backgroundUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.backgroundUrl);
      }
      if (!this.listThemeColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.listThemeColor);
      }
      if (!this.backgroundImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.backgroundImage);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.name);
      }
      if (!this.color.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.color);
      }
      if (!this.zoneThemeColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.zoneThemeColor);
      }
      if (!this.rootBgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.rootBgUrl);
      }
      if (!this.headBgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.headBgUrl);
      }
      if (!this.zonePlayerNameColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.zonePlayerNameColor);
      }
      if (!this.zoneValuesTextColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.zoneValuesTextColor);
      }
      if (!this.zoneDescColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.zoneDescColor);
      }
      if (!this.defaultTitle.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.defaultTitle);
      }
      if (!this.typeBgUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.typeBgUrl);
      }
      // Fields 16 and above need a two-byte tag, because (16 << 3) | 2 = 130 is above 127, the
      // largest value a one-byte varint can hold. The helper counts that extra byte.
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.iconUrl);
      }
      if (!this.nameBackground.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(17, this.nameBackground);
      }
      if (!this.textColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(18, this.textColor);
      }
      if (!this.nameColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(19, this.nameColor);
      }
      if (!this.bgPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(20, this.bgPath);
      }
      if (this.titleChangeable) {
        size += CodedOutputByteBufferNano.computeBoolSize(21, this.titleChangeable);
      }
      if (!this.backgroundImg.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(22, this.backgroundImg);
      }
      if (!this.cardBackground.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(23, this.cardBackground);
      }
      if (!this.labelBackground.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(24, this.labelBackground);
      }
      if (!this.themeColor.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(25, this.themeColor);
      }
      if (!this.typeName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(26, this.typeName);
      }
      if (this.broadcastEnabled) {
        size += CodedOutputByteBufferNano.computeBoolSize(27, this.broadcastEnabled);
      }
      return size;
    }
    @Override
    public IntimateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at end of input, and the first case turns that into a normal return.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Each case value is a tag, computed as (field number << 3) | wire type. Here 10 = (1 <<
        // 3) | 2: field 1 with the length-delimited wire type, read as a string.
        case 10:
          // If a tag appears more than once, the later string replaces the earlier one, as
          // protobuf requires for singular fields.
          this.svgaUrl = input.readString();
          break;
        case 18:
          this.borderUrl = input.readString();
          break;
        case 26:
          this.backgroundUrl = input.readString();
          break;
        case 34:
          this.listThemeColor = input.readString();
          break;
        case 42:
          this.backgroundImage = input.readString();
          break;
        case 50:
          this.name = input.readString();
          break;
        case 58:
          this.color = input.readString();
          break;
        case 66:
          this.zoneThemeColor = input.readString();
          break;
        case 74:
          this.rootBgUrl = input.readString();
          break;
        case 82:
          this.headBgUrl = input.readString();
          break;
        case 90:
          this.zonePlayerNameColor = input.readString();
          break;
        case 98:
          this.zoneValuesTextColor = input.readString();
          break;
        case 106:
          this.zoneDescColor = input.readString();
          break;
        case 114:
          this.defaultTitle = input.readString();
          break;
        case 122:
          this.typeBgUrl = input.readString();
          break;
        // 130 is field 16, length-delimited. Its tag arrives as two bytes, but readTag has already
        // combined them into this one int.
        case 130:
          this.iconUrl = input.readString();
          break;
        case 138:
          this.nameBackground = input.readString();
          break;
        case 146:
          this.textColor = input.readString();
          break;
        case 154:
          this.nameColor = input.readString();
          break;
        case 162:
          this.bgPath = input.readString();
          break;
        // 168 = (21 << 3) | 0: field 21 as a varint, read as a bool, where any non-zero value
        // means true.
        case 168:
          this.titleChangeable = input.readBool();
          break;
        case 178:
          this.backgroundImg = input.readString();
          break;
        case 186:
          this.cardBackground = input.readString();
          break;
        case 194:
          this.labelBackground = input.readString();
          break;
        case 202:
          this.themeColor = input.readString();
          break;
        case 210:
          this.typeName = input.readString();
          break;
        // 216 = (27 << 3) | 0: field 27 as a varint bool, the highest field this message reads.
        case 216:
          this.broadcastEnabled = input.readBool();
          break;
        default:
          // parseUnknownField skips or stores any field that the switch does not name. It returns
          // false only on an end-group tag, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
