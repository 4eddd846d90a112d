/*
 * Holds EffectInfo, a nano protobuf message whose seven scalar fields are numbered 1 to 7 in
 * declaration order. clear sets every field to zero or the empty string. writeTo and
 * computeSerializedSize emit only the fields that differ from those defaults, in field order.
 * mergeFrom maps each known tag back to its field and skips any unknown tag until the input ends.
 * The static emptyArray hands out one zero-length array, created lazily and shared by all callers.
 */
package proto.effect;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the EffectProto calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface EffectProto {
  public static final class EffectInfo extends MessageNano {
    private static volatile EffectInfo[] cachedEmpty;

    public static EffectInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EffectInfo[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String priority;
    public int level;
    public int effectType;
    public long effectId;
    public String resourceUrl;
    public String iconUrl;
    public long endTime;

    public EffectInfo() {
      clear();
    }

    public EffectInfo clear() {
      priority = "";
      level = 0;
      effectType = 0;
      effectId = 0L;
      resourceUrl = "";
      iconUrl = "";
      endTime = 0L;
      // A negative cached size makes MessageNano compute the size again when it is next asked for
      // it, instead of reusing a total from before the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.priority.equals("")) {
        output.writeString(1, this.priority);
      }
      if (this.level != 0) {
        output.writeInt32(2, this.level);
      }
      if (this.effectType != 0) {
        output.writeInt32(3, this.effectType);
      }
      // effectId and endTime are written as int64 varints. A value of 1 takes one byte after the
      // tag, while a negative value is sign-extended and takes ten.
      if (this.effectId != 0L) {
        output.writeInt64(4, this.effectId);
      }
      if (!this.resourceUrl.equals("")) {
        output.writeString(5, this.resourceUrl);
      }
      if (!this.iconUrl.equals("")) {
        output.writeString(6, this.iconUrl);
      }
      if (this.endTime != 0L) {
        output.writeInt64(7, this.endTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must test the same conditions as writeTo, field by field. The total is what a parent
      // message records as this message's length prefix, so any mismatch would misalign the bytes
      // that follow.
      int size = super.computeSerializedSize();
      if (!this.priority.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.priority);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.level);
      }
      if (this.effectType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.effectType);
      }
      if (this.effectId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.effectId);
      }
      if (!this.resourceUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.resourceUrl);
      }
      if (!this.iconUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.iconUrl);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.endTime);
      }
      return size;
    }

    @Override
    public EffectInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Each tag is field << 3 | wire type. 10 is field 1 length-delimited (priority), 16 is
          // field 2 as a varint (level), and so on up to 56 for field 7 (endTime).
          case 10: {
            this.priority = input.readString();
            break;
          }
          case 16: {
            this.level = input.readInt32();
            break;
          }
          case 24: {
            this.effectType = input.readInt32();
            break;
          }
          case 32: {
            this.effectId = input.readInt64();
            break;
          }
          case 42: {
            this.resourceUrl = input.readString();
            break;
          }
          case 50: {
            this.iconUrl = input.readString();
            break;
          }
          case 56: {
            this.endTime = input.readInt64();
            break;
          }
          default:
            // Unknown fields are skipped by wire type and not kept, so writing out a parsed
            // EffectInfo again leaves them out.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
