/*
 * Declares two protobuf message types, Skin and SkinInfo, that carry no fields of their own. Each
 * serializes to only what the base class contributes. Each mergeFrom skips every field it reads,
 * so well-formed input decodes to an empty message. The tag loop still consumes the whole input,
 * or stops early at an end-group tag.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface SkinProto {

  /**
   * Skin has no fields, so clear() only invalidates the cached size, and computeSerializedSize
   * returns the base class value unchanged.
   */
  final class Skin extends MessageNano {
    private static volatile Skin[] emptyArray;
    public static Skin[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Skin[0];
          }
        }
      }
      return emptyArray;
    }
    public Skin() {
      clear();
    }
    public Skin clear() {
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
    public Skin mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Every tag other than 0 lands here. parseUnknownField skips the field's payload and
        // returns false only for an end-group tag, which ends this message.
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
   * SkinInfo mirrors Skin: it has no fields, so merging from any stream leaves it empty, and
   * serializing it adds nothing beyond the base class.
   */
  final class SkinInfo extends MessageNano {
    private static volatile SkinInfo[] emptyArray;
    public static SkinInfo[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new SkinInfo[0];
          }
        }
      }
      return emptyArray;
    }
    public SkinInfo() {
      clear();
    }
    public SkinInfo clear() {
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
    public SkinInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
