/*
 * Holds two repeated lists of nested messages, patterns as field 1 and games as field 2, and
 * converts them to and from the protobuf wire format. Each element is written as its own
 * length-delimited record under its field's tag. Parsing appends incoming elements to whatever the
 * arrays already hold rather than replacing them. clear() points both fields at the arrays
 * returned by each element type's emptyArray().
 */
package proto.room.data;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message; fields numbered in declaration order.
 */
public final class ScreenConditionResult extends MessageNano {
  private static volatile ScreenConditionResult[] cachedEmpty;

  public static ScreenConditionResult[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new ScreenConditionResult[0];
        }
      }
    }
    return cachedEmpty;
  }

  public proto.nano.hall.ScreenConditionPattern[] patterns;
  public proto.nano.hall.ScreenConditionGame[] games;

  public ScreenConditionResult() {
    clear();
  }

  public ScreenConditionResult clear() {
    patterns = proto.nano.hall.ScreenConditionPattern.emptyArray();
    games = proto.nano.hall.ScreenConditionGame.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Null arrays and null elements are skipped. computeSerializedSize below skips exactly the
    // same ones, so the size stays equal to the bytes written.
    if (this.patterns != null) {
      for (proto.nano.hall.ScreenConditionPattern element : this.patterns) {
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (this.games != null) {
      for (proto.nano.hall.ScreenConditionGame element : this.games) {
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.patterns != null) {
      for (proto.nano.hall.ScreenConditionPattern element : this.patterns) {
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (this.games != null) {
      for (proto.nano.hall.ScreenConditionGame element : this.games) {
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public ScreenConditionResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts how many tag-10 records follow back to back, starting with the one just read,
          // without consuming them, so the array is grown once for the whole run.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Existing elements are kept: with 2 patterns held and a run of 3, newArray has 5 slots;
          // slots 0-1 are copied and slots 2-4 are parsed.
          int i = this.patterns == null ? 0 : this.patterns.length;
          proto.nano.hall.ScreenConditionPattern[] newArray = new proto.nano.hall.ScreenConditionPattern[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.patterns, 0, newArray, 0, i);
          }
          // After every element but the last, the next tag is consumed; the count already showed
          // it is 10. The tag after the last element is left for the outer loop's readTag, which
          // may see a different field.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new proto.nano.hall.ScreenConditionPattern();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new proto.nano.hall.ScreenConditionPattern();
          input.readMessage(newArray[i]);
          this.patterns = newArray;
          break;
        }
        case 18: {
          // Same append scheme as for patterns, applied to games under tag 18 (field 2,
          // length-delimited).
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.games == null ? 0 : this.games.length;
          proto.nano.hall.ScreenConditionGame[] newArray = new proto.nano.hall.ScreenConditionGame[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.games, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new proto.nano.hall.ScreenConditionGame();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new proto.nano.hall.ScreenConditionGame();
          input.readMessage(newArray[i]);
          this.games = newArray;
          break;
        }
        default:
          // Other fields are skipped; a false return means an end-group tag and ends parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
