/*
 * Holds a game mode's name and icon as a protobuf message with two string fields, numbered 1 and
 * 2. writeTo and computeSerializedSize apply the same skip rule, so an empty string never goes on
 * the wire. mergeFrom reads the fields back by their tags and keeps the last value when a tag
 * repeats.
 */
package proto.message.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class GameMode extends MessageNano {
  private static volatile GameMode[] cachedEmpty;

  /**
   * Hands every caller one shared zero-length array. The volatile field and the second null check
   * under the library lock mean only one array is created, even when threads race here.
   */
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

  public String name;
  public String icon;

  public GameMode() {
    clear();
  }

  public GameMode clear() {
    name = "";
    icon = "";
    // -1 marks the cached size as stale, so the next size query calls computeSerializedSize again.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!this.name.equals("")) {
      output.writeString(1, this.name);
    }
    if (!this.icon.equals("")) {
      output.writeString(2, this.icon);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
    }
    if (!this.icon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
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
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Tag 18 below is field 2, built the same
        // way.
        case 10: {
          this.name = input.readString();
          break;
        }
        case 18: {
          this.icon = input.readString();
          break;
        }
        default:
          // Unknown tags are skipped, so extra fields in the input do no harm. A false result
          // stops parsing and returns the fields read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
