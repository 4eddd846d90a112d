/*
 * Defines three nano-protobuf classes: an empty Request, a Response whose field 1 is a map from
 * int32 keys to BannerItem messages, and BannerItem. BannerItem takes all its fields and
 * serialization from FlowBannerBgSrc. Response leaves the map null until an entry is parsed or
 * assigned, and writeTo and computeSerializedSize skip a null map. mergeFrom passes a BannerItem
 * instance to the library as the value prototype for each map entry.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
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
    /**
     * This static emptyArray hides the inherited one rather than overriding it, so it returns a
     * BannerItem-typed array apart from the FlowBannerBgSrc one.
     */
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
    /**
     * Request declares no fields, so clear only invalidates the cached size.
     */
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
    /**
     * Keyed by the int32 map key. It is null after clear, not an empty map.
     */
    public java.util.Map<Integer, BannerItem> items;
    public Response() {
      clear();
    }
    public Response clear() {
      this.items = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.items != null) {
        // The arguments are field number 1, key type 5 (int32) and value type 11 (message), in
        // protobuf descriptor type numbers. computeMapFieldSize takes the same values so that the
        // size matches the bytes.
        InternalNano.serializeMapField(output, this.items, 1, 5, 11);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.items != null) {
        size += InternalNano.computeMapFieldSize(this.items, 1, 5, 11);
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
        case 10:
          // Each tag-10 record carries one key/value pair. 8 and 18 are the entry's inner tags:
          // key field 1 as a varint and value field 2 as length-delimited. The returned map
          // replaces items, so items can change from null during parsing.
          this.items = InternalNano.mergeMapEntry(input, this.items, MapFactories.getMapFactory(), 5, 11, new BannerItem(), 8, 18);
          break;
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
