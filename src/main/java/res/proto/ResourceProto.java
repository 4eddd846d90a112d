/*
 * Defines three wrapper messages, each holding one repeated nested message as field 1: GradeRes
 * over ures.proto.UresProto.ResourceInfo entries, and VipCardConfig and VipCardExtra over
 * vip.proto.VipProto.ResInfo entries. All three follow one pattern: clear() points the array at
 * the element type's shared empty array, writeTo and computeSerializedSize walk the array writing
 * or sizing each non-null element as its own field-1 record, and mergeFrom appends each run of
 * tag-10 records to whatever the array already holds.
 */
package res.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface ResourceProto {

  final class GradeRes extends MessageNano {
    private static volatile GradeRes[] emptyArray;
    public static GradeRes[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GradeRes[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * May be null or contain nulls; writeTo and computeSerializedSize treat a null array as empty
     * and skip null elements.
     */
    public ures.proto.UresProto.ResourceInfo[] resource;
    public GradeRes() {
      clear();
    }
    public GradeRes clear() {
      // Handing the same zero-length array to every instance works because it has no slots to
      // change; parsing replaces the reference rather than writing into it.
      this.resource = ures.proto.UresProto.ResourceInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each element is written as its own field-1 record, tag 10 followed by its length and
      // bytes, in array order.
      for (int i = 0; this.resource != null && i < this.resource.length; i++) {
        if (this.resource[i] != null)
          output.writeMessage(1, this.resource[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must skip exactly the elements writeTo skips, so the size agrees with the written bytes.
      for (int i = 0; this.resource != null && i < this.resource.length; i++) {
        if (this.resource[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.resource[i]);
      }
      return size;
    }
    @Override
    public GradeRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Counts how many tag-10 records follow in a row, starting with the one whose tag was
          // just read, then rewinds the input so the array can be sized once.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // New entries go after existing ones: with 2 elements held and a count of 3, next has 5
          // slots and indexes 2 to 4 are filled.
          int i = this.resource == null ? 0 : this.resource.length;
          ures.proto.UresProto.ResourceInfo[] next = new ures.proto.UresProto.ResourceInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.resource, 0, next, 0, i);
          }
          // Every entry but the last is followed by reading the next tag, which is a tag 10
          // already counted; after the last one, the following tag is left for the outer loop to
          // read as the next field.
          for (; i < next.length - 1; i++) {
            next[i] = new ures.proto.UresProto.ResourceInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          // Fills the final slot; with a count of 1 and an empty array the loop above runs zero
          // times and only this read happens.
          next[i] = new ures.proto.UresProto.ResourceInfo();
          input.readMessage(next[i]);
          this.resource = next;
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

  final class VipCardConfig extends MessageNano {
    private static volatile VipCardConfig[] emptyArray;
    public static VipCardConfig[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VipCardConfig[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Handled as in GradeRes.resource: a null array means empty and null elements are skipped when
     * writing and sizing.
     */
    public vip.proto.VipProto.ResInfo[] resource;
    public VipCardConfig() {
      clear();
    }
    public VipCardConfig clear() {
      this.resource = vip.proto.VipProto.ResInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.resource != null && i < this.resource.length; i++) {
        if (this.resource[i] != null)
          output.writeMessage(1, this.resource[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.resource != null && i < this.resource.length; i++) {
        if (this.resource[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.resource[i]);
      }
      return size;
    }
    @Override
    public VipCardConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          // Same append-merge as in GradeRes: a repeated field in later input adds elements rather
          // than replacing the array.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.resource == null ? 0 : this.resource.length;
          vip.proto.VipProto.ResInfo[] next = new vip.proto.VipProto.ResInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.resource, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new vip.proto.VipProto.ResInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new vip.proto.VipProto.ResInfo();
          input.readMessage(next[i]);
          this.resource = next;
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

  final class VipCardExtra extends MessageNano {
    private static volatile VipCardExtra[] emptyArray;
    public static VipCardExtra[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new VipCardExtra[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Same shape and parsing as VipCardConfig.resource, serialized as field 1 of this message.
     */
    public vip.proto.VipProto.ResInfo[] resource;
    public VipCardExtra() {
      clear();
    }
    public VipCardExtra clear() {
      this.resource = vip.proto.VipProto.ResInfo.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.resource != null && i < this.resource.length; i++) {
        if (this.resource[i] != null)
          output.writeMessage(1, this.resource[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.resource != null && i < this.resource.length; i++) {
        if (this.resource[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.resource[i]);
      }
      return size;
    }
    @Override
    public VipCardExtra mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.resource == null ? 0 : this.resource.length;
          vip.proto.VipProto.ResInfo[] next = new vip.proto.VipProto.ResInfo[i + count];
          if (i != 0) {
            System.arraycopy(this.resource, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new vip.proto.VipProto.ResInfo();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new vip.proto.VipProto.ResInfo();
          input.readMessage(next[i]);
          this.resource = next;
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
}
