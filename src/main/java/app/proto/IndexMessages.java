/*
 * Declares protobuf nano messages that share one pattern: clear resets fields and invalidates
 * cachedSize, and writeTo and computeSerializedSize emit and measure only non-default fields under
 * identical conditions. mergeFrom loops over wire tags until tag 0 or an end-group tag.
 * AppAdResponse carries two strings and an int and adds parseFrom to decode a whole byte array,
 * while YoungModeResponse nests a YoungModeModel as field 1. The field-less classes serialize to
 * zero bytes and discard any fields they read. Every class keeps a lazily created zero-length
 * array of its own type.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface IndexMessages {

  final class AppAdRequest extends MessageNano {
    /**
     * Volatile so the double-checked locking below publishes a fully built array to other threads.
     */
    private static volatile AppAdRequest[] emptyArray;
    public static AppAdRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AppAdRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public AppAdRequest() {
      clear();
    }
    /**
     * Nothing to reset but the cached size.
     */
    public AppAdRequest clear() {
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
    public AppAdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Any tag other than 0 is skipped and discarded, so every well-formed input yields the same
      // empty message.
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

  final class AppAdResponse extends MessageNano {
    private static volatile AppAdResponse[] emptyArray;
    public static AppAdResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new AppAdResponse[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Both strings default to empty and must stay non-null, since writeTo and
     * computeSerializedSize call equals on them.
     */
    public String image;
    public String url;
    public int duration;
    public AppAdResponse() {
      clear();
    }
    /**
     * Restores the defaults that writeTo treats as absent and sets cachedSize to -1 so a later
     * size request recomputes it.
     */
    public AppAdResponse clear() {
      this.image = "";
      this.url = "";
      this.duration = 0;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A field at its default writes nothing, so a cleared response serializes to zero bytes.
      if (!this.image.equals("")) {
        output.writeString(1, this.image);
      }
      if (!this.url.equals("")) {
        output.writeString(2, this.url);
      }
      if (this.duration != 0) {
        output.writeInt32(3, this.duration);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      // Mirrors the checks in writeTo; for example duration 30 costs 1 tag byte plus 1 varint
      // byte, and a 10-character ASCII url costs 1 tag, 1 length and 10 data bytes, for 14 in all.
      int size = super.computeSerializedSize();
      if (!this.image.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.image);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
      }
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.duration);
      }
      return size;
    }
    @Override
    public AppAdResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Tags 10 and 18 are fields 1 and 2 as length-delimited strings, and 24 is field 3 as a
        // varint; a repeated field overwrites the earlier value.
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          this.image = input.readString();
          break;
        case 18:
          this.url = input.readString();
          break;
        case 24:
          this.duration = input.readInt32();
          break;
        default:
          // Returns early on an end-group tag; other unknown fields are skipped and not kept.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
    /**
     * Decodes the whole array into a fresh message; malformed or truncated bytes raise
     * InvalidProtocolBufferNanoException, while unknown fields are silently skipped.
     */
    public static AppAdResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AppAdResponse(), data);
    }
  }

  final class YoungModeData extends MessageNano {
    private static volatile YoungModeData[] emptyArray;
    public static YoungModeData[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new YoungModeData[0];
          }
        }
      }
      return emptyArray;
    }
    public YoungModeData() {
      clear();
    }
    /**
     * No fields exist, so only the cached size is invalidated.
     */
    public YoungModeData clear() {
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
    public YoungModeData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Every tag except 0 is skipped, so the parsed message is always empty.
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

  final class YoungModeRequest extends MessageNano {
    private static volatile YoungModeRequest[] emptyArray;
    public static YoungModeRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new YoungModeRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public YoungModeRequest() {
      clear();
    }
    /**
     * No fields exist, so only the cached size is invalidated.
     */
    public YoungModeRequest clear() {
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
    public YoungModeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Every tag except 0 is skipped, so the parsed message is always empty.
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

  final class YoungModeResponse extends MessageNano {
    private static volatile YoungModeResponse[] emptyArray;
    public static YoungModeResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new YoungModeResponse[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Null means the field is absent; writeTo and computeSerializedSize then skip it.
     */
    public app.proto.YoungModeProto.YoungModeModel data;
    public YoungModeResponse() {
      clear();
    }
    public YoungModeResponse clear() {
      // Drops the reference instead of clearing the nested message, so a YoungModeModel held
      // elsewhere is left untouched.
      this.data = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.data != null) {
        // Writes tag 10, then the nested message's serialized size, then its bytes.
        output.writeMessage(1, this.data);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.data != null) {
        // The result includes the tag and length prefix as well as the nested message's own size,
        // matching what writeMessage emits.
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.data);
      }
      return size;
    }
    @Override
    public YoungModeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        case 10:
          // An existing nested message is reused, so a second field-1 occurrence merges into the
          // first instead of replacing it, following protobuf merge rules.
          if (this.data == null) {
            this.data = new app.proto.YoungModeProto.YoungModeModel();
          }
          // Reads the length prefix and limits parsing of the nested message to that many bytes
          // before returning to this loop.
          input.readMessage(this.data);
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
