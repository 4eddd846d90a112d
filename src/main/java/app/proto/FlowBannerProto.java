package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface FlowBannerProto {

  /**
   * The same message as FlowBannerBgSrc, under the name some callers use; they hand one in where the
   * other is expected.
   */
  final class BannerItem extends app.proto.FlowMessages.FlowBannerBgSrc {
    private static volatile BannerItem[] cachedEmpty;

    public static BannerItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BannerItem[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  final class Request extends MessageNano {
    private static volatile Request[] emptyArray;
    public static Request[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Request[0];
          }
        }
      }
      return emptyArray;
    }
    public Request() {
      clear();
    }
    public Request clear() {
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
    public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  final class Response extends MessageNano {
    private static volatile Response[] emptyArray;
    public static Response[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new Response[0];
          }
        }
      }
      return emptyArray;
    }
    public BannerItem[] items;
    public Response() {
      clear();
    }
    public Response clear() {
      this.items = BannerItem.emptyArray();
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          output.writeMessage(1, this.items[i]);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      for (int i = 0; this.items != null && i < this.items.length; i++) {
        if (this.items[i] != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, this.items[i]);
      }
      return size;
    }
    @Override
    public Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10: {
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = this.items == null ? 0 : this.items.length;
          BannerItem[] next = new BannerItem[i + count];
          if (i != 0) {
            System.arraycopy(this.items, 0, next, 0, i);
          }
          for (; i < next.length - 1; i++) {
            next[i] = new BannerItem();
            input.readMessage(next[i]);
            input.readTag();
          }
          next[i] = new BannerItem();
          input.readMessage(next[i]);
          this.items = next;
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
