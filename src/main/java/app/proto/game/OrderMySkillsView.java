/*
 * Carries a player's statistics for an order view and converts them to and from protobuf: win
 * rate, game count, longest win streak, average goals and shots, and the counts in fiveRunCount
 * through eightRunCount. Integer fields are varints and the two averages are fixed 32-bit floats.
 * Each field is written only when it differs from zero, and computeSerializedSize applies the same
 * tests in the same order, so its total equals the bytes writeTo emits. mergeFrom overwrites
 * fields as their tags arrive and leaves absent ones untouched.
 */
package app.proto.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf message (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public final class OrderMySkillsView extends MessageNano {
  private static volatile OrderMySkillsView[] emptyArray;
  /**
   * Shared empty array, built once under double-checked locking.
   */
  public static OrderMySkillsView[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new OrderMySkillsView[0];
        }
      }
    }
    return emptyArray;
  }
  public int winRate;
  public int gameCount;
  public int maxWinStreak;
  public float avgGoals;
  public float avgShots;
  public int fiveRunCount;
  public int sixRunCount;
  public int sevenRunCount;
  public int eightRunCount;
  public OrderMySkillsView() {
    clear();
  }
  /**
   * Resets all nine fields to zero so a reused instance carries no values into the next mergeFrom,
   * and invalidates the cached size.
   */
  public OrderMySkillsView clear() {
    this.winRate = 0;
    this.gameCount = 0;
    this.maxWinStreak = 0;
    this.avgGoals = 0F;
    this.avgShots = 0F;
    this.fiveRunCount = 0;
    this.sixRunCount = 0;
    sevenRunCount = 0;
    eightRunCount = 0;
    cachedSize = -1;
    return this;
  }
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.winRate != 0) {
      output.writeInt32(1, this.winRate);
    }
    if (this.gameCount != 0) {
      output.writeInt32(2, this.gameCount);
    }
    if (this.maxWinStreak != 0) {
      output.writeInt32(3, this.maxWinStreak);
    }
    // Floats are compared by bit pattern rather than ==. -0.0f has bits 0x80000000 against 0 for
    // 0F, so it is written and keeps its sign through a round trip, whereas == would treat it as
    // zero and drop it.
    if (Float.floatToIntBits(this.avgGoals) != Float.floatToIntBits(0F)) {
      output.writeFloat(4, this.avgGoals);
    }
    if (Float.floatToIntBits(this.avgShots) != Float.floatToIntBits(0F)) {
      output.writeFloat(5, this.avgShots);
    }
    if (this.fiveRunCount != 0) {
      output.writeInt32(6, this.fiveRunCount);
    }
    if (this.sixRunCount != 0) {
      output.writeInt32(7, this.sixRunCount);
    }
    if (this.sevenRunCount != 0) {
        output.writeInt32(8, this.sevenRunCount);
      }
    if (this.eightRunCount != 0) {
        output.writeInt32(9, this.eightRunCount);
      }
    super.writeTo(output);
  }
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // computeInt32Size counts a negative value as ten bytes, since int32 varints are sign-extended
    // to 64 bits. For example, a winRate of -1 adds 1 tag byte plus 10, or 11.
    if (this.winRate != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.winRate);
    }
    if (this.gameCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.gameCount);
    }
    if (this.maxWinStreak != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.maxWinStreak);
    }
    if (Float.floatToIntBits(this.avgGoals) != Float.floatToIntBits(0F)) {
      size += CodedOutputByteBufferNano.computeFloatSize(4, this.avgGoals);
    }
    if (Float.floatToIntBits(this.avgShots) != Float.floatToIntBits(0F)) {
      size += CodedOutputByteBufferNano.computeFloatSize(5, this.avgShots);
    }
    if (this.fiveRunCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.fiveRunCount);
    }
    if (this.sixRunCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.sixRunCount);
    }
    if (this.sevenRunCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.sevenRunCount);
      }
    if (this.eightRunCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.eightRunCount);
      }
    return size;
  }
  @Override
  public OrderMySkillsView mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // The order of cases in the switch does not matter. 64 is field 8 and 72 is field 9, both
      // varints (8*8+0 and 9*8+0).
      case 64:
          this.sevenRunCount = input.readInt32();
          break;
      case 72:
          this.eightRunCount = input.readInt32();
          break;
      case 8:
        this.winRate = input.readInt32();
        break;
      case 16:
        this.gameCount = input.readInt32();
        break;
      case 24:
        this.maxWinStreak = input.readInt32();
        break;
      // 37 = 4*8+5. Wire type 5 is fixed 32-bit, which readFloat consumes as four little-endian
      // bytes.
      case 37:
        this.avgGoals = input.readFloat();
        break;
      case 45:
        this.avgShots = input.readFloat();
        break;
      case 48:
        this.fiveRunCount = input.readInt32();
        break;
      case 56:
        this.sixRunCount = input.readInt32();
        break;
      default:
        // Unknown tags are skipped and dropped. An end-group tag ends parsing.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }
}
