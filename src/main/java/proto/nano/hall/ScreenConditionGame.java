/*
 * Carries one game choice for a screening condition: a numeric id (field 1) and a name (field 2).
 * writeTo and computeSerializedSize both skip a zero id and an empty name, so the computed size
 * matches the bytes written, and mergeFrom reads the two fields back by tag, skipping any other.
 */
package proto.nano.hall;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class ScreenConditionGame extends MessageNano {
  /**
   * Lazily created zero-length array shared by callers of emptyArray.
   */
  private static volatile ScreenConditionGame[] cachedEmpty;

  public static ScreenConditionGame[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new ScreenConditionGame[0];
        }
      }
    }
    return cachedEmpty;
  }

  public int gameId;
  public String gameName;

  public ScreenConditionGame() {
    clear();
  }

  /**
   * Resets both fields to the defaults that writeTo leaves out, and marks the cached size as
   * stale.
   */
  public ScreenConditionGame clear() {
    gameId = 0;
    gameName = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.gameId != 0) {
      output.writeInt32(1, this.gameId);
    }
    if (!this.gameName.equals("")) {
      output.writeString(2, this.gameName);
    }
    // Appends unknown-field data held by the base class after the two declared fields.
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.gameId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.gameId);
    }
    if (!this.gameName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.gameName);
    }
    return size;
  }

  @Override
  public ScreenConditionGame mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 = (1 << 3) | 0, the varint gameId; tag 18 = (2 << 3) | 2, the length-delimited
        // gameName.
        case 8:
          this.gameId = input.readInt32();
          break;
        case 18:
          this.gameName = input.readString();
          break;
        default:
          // Other tags are skipped; an end-group tag makes this return false and parsing stops.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
