/*
 * Defines nano protobuf messages for a list of resource items, each with a url, version, id and
 * type, and for a pushed list pairing a room id with a result and a banner. It also defines a
 * scene-image submission and several field-less requests and responses. Several types subclass
 * messages from proto.cp.CpProto and app.proto.CpMessages and add only an emptyArray() of their
 * own type, so they read and write with the inherited code. Each message with fields writes only
 * the fields that differ from the defaults set in clear(). computeSerializedSize repeats the same
 * tests so the length prefix of a nested message matches the bytes writeTo produces. mergeFrom
 * dispatches on the raw tag and skips any field it does not know.
 */
package pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the BlinddateExt calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface BlinddateExt {
  /**
   * The same message as BlindDateInfo, under the name some callers use; they hand one in where the
   * other is expected.
   */
  public static final class BlindDateInfo extends proto.cp.CpProto.BlindDateInfo {
    private static volatile BlindDateInfo[] cachedEmpty;

    /**
     * This class declares its own cache so the returned array has this subclass as its element
     * type rather than the parent's.
     */
    public static BlindDateInfo[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateInfo[0];
          }
        }
      }
      return cachedEmpty;
    }
  }

  /**
   * Has no fields: its body is empty on the wire, and parsing one skips whatever it receives.
   */
  public static final class BlindDateInfoRequest extends MessageNano {
    private static volatile BlindDateInfoRequest[] cachedEmpty;

    public static BlindDateInfoRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateInfoRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BlindDateInfoRequest() {
      clear();
    }

    public BlindDateInfoRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BlindDateInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class BlindDateInfoResponse extends MessageNano {
    private static volatile BlindDateInfoResponse[] cachedEmpty;

    public static BlindDateInfoResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateInfoResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1, a nested message; null means absent, and writeTo omits it in that case. The field
     * is declared with the parent type, so parsing fills a proto.cp.CpProto.BlindDateInfo, not the
     * BlinddateExt subclass.
     */
    public proto.cp.CpProto.BlindDateInfo blindDateInfo;

    public BlindDateInfoResponse() {
      clear();
    }

    public BlindDateInfoResponse clear() {
      // Drops the reference instead of clearing the nested message in place, so an object handed
      // out earlier is left untouched.
      blindDateInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written as tag 10 (field 1, length-delimited), followed by the nested message's size and
      // then its bytes.
      if (this.blindDateInfo != null) {
        output.writeMessage(1, this.blindDateInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.blindDateInfo != null) {
        // computeMessageSize counts the tag, the length varint and the nested size. This test must
        // match the one in writeTo, or the returned size would not match the bytes written.
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.blindDateInfo);
      }
      return size;
    }

    @Override
    public BlindDateInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is 1 << 3 | 2, that is, field 1 with wire type 2 (length-delimited). An
          // existing nested message is reused, so a second occurrence of field 1 merges into the
          // first instead of replacing it.
          case 10: {
            if (this.blindDateInfo == null) {
              this.blindDateInfo = new proto.cp.CpProto.BlindDateInfo();
            }
            input.readMessage(this.blindDateInfo);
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

  public static final class BlindDateResConfRequest extends MessageNano {
    private static volatile BlindDateResConfRequest[] cachedEmpty;

    public static BlindDateResConfRequest[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateResConfRequest[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BlindDateResConfRequest() {
      clear();
    }

    public BlindDateResConfRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public BlindDateResConfRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class BlindDateResConfResponse extends MessageNano {
    private static volatile BlindDateResConfResponse[] cachedEmpty;

    public static BlindDateResConfResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateResConfResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Repeated field 1. clear() sets it to the shared empty array, so it is non-null after
     * construction, though writeTo and mergeFrom still allow a null value.
     */
    public pb.nano.BlinddateExt.BlindDateResItem[] resLsit;

    public BlindDateResConfResponse() {
      clear();
    }

    public BlindDateResConfResponse clear() {
      resLsit = pb.nano.BlinddateExt.BlindDateResItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each non-null element is written as its own field-1 entry. Null slots are skipped, so they
      // disappear on a round trip.
      if (this.resLsit != null && this.resLsit.length > 0) {
        for (int i = 0; i < this.resLsit.length; i++) {
          pb.nano.BlinddateExt.BlindDateResItem element = this.resLsit[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.resLsit != null && this.resLsit.length > 0) {
        // Sums the same non-null elements that writeTo emits, keeping the size in step with the
        // output.
        for (int i = 0; i < this.resLsit.length; i++) {
          pb.nano.BlinddateExt.BlindDateResItem element = this.resLsit[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public BlindDateResConfResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Counts how many field-1 entries follow in a row, starting with the one whose tag was
            // just read, then rewinds so the elements can be read for real.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.resLsit == null ? 0 : this.resLsit.length;
            // Appends rather than replaces, so elements from earlier occurrences of the field keep
            // their places at the front. With 2 items held and 3 new entries, next has 5 slots and
            // reading starts at index 2.
            pb.nano.BlinddateExt.BlindDateResItem[] next = new pb.nano.BlinddateExt.BlindDateResItem[offset + count];
            if (offset != 0) {
              System.arraycopy(this.resLsit, 0, next, 0, offset);
            }
            // Each element except the last reads its message and then the following tag, which the
            // count already showed is another field-1 tag. In the example, indices 2 and 3 are
            // read here.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new pb.nano.BlinddateExt.BlindDateResItem();
              input.readMessage(next[offset]);
              input.readTag();
            }
            // The last element (index 4 in the example) is read without consuming the next tag,
            // which is left for the outer loop's readTag to dispatch.
            next[offset] = new pb.nano.BlinddateExt.BlindDateResItem();
            input.readMessage(next[offset]);
            this.resLsit = next;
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

  /**
   * Fields 1 to 4 are a string and three int64 values. Each is left out of the output while it
   * holds its clear() default.
   */
  public static final class BlindDateResItem extends MessageNano {
    private static volatile BlindDateResItem[] cachedEmpty;

    public static BlindDateResItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateResItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String url;
    public long version;
    public long id;
    public long type;

    public BlindDateResItem() {
      clear();
    }

    public BlindDateResItem clear() {
      url = "";
      version = 0L;
      id = 0L;
      type = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Calls equals on url, so a null assigned to the public field would throw here; clear() puts
      // a non-null default in place.
      if (!this.url.equals("")) {
        output.writeString(1, this.url);
      }
      if (this.version != 0L) {
        // writeInt64 emits a plain varint, so a negative value takes ten bytes.
        output.writeInt64(2, this.version);
      }
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      if (this.type != 0L) {
        output.writeInt64(4, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
      }
      if (this.version != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.version);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
      }
      if (this.type != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.type);
      }
      return size;
    }

    @Override
    public BlindDateResItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 10, 16, 24 and 32 are fields 1 to 4 (field << 3), with wire type 2 for the string
          // and 0 (varint) for the int64 values. A repeated scalar tag overwrites the earlier
          // value.
          case 10: {
            this.url = input.readString();
            break;
          }
          case 16: {
            this.version = input.readInt64();
            break;
          }
          case 24: {
            this.id = input.readInt64();
            break;
          }
          case 32: {
            this.type = input.readInt64();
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

  /**
   * Adds no fields or parsing of its own and reads and writes exactly as
   * app.proto.CpMessages.MatchResultInfoPush. Field 2 of BlindDateResultAndBannerItem is declared
   * with this type.
   */
  public static final class BlindDateResult extends app.proto.CpMessages.MatchResultInfoPush {
    private static volatile BlindDateResult[] cachedEmpty;

    public static BlindDateResult[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateResult[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BlindDateResult() {
      super();
    }
  }

  public static final class BlindDateResultAndBannerItem extends MessageNano {
    private static volatile BlindDateResultAndBannerItem[] cachedEmpty;

    public static BlindDateResultAndBannerItem[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateResultAndBannerItem[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * roomId is field 1, read and written as a varint. result and banner are nested fields 2 and
     * 3, where null means absent.
     */
    public long roomId;
    public pb.nano.BlinddateExt.BlindDateResult result;
    public app.proto.GiftProto.UniformFlowBanner banner;

    public BlindDateResultAndBannerItem() {
      clear();
    }

    public BlindDateResultAndBannerItem clear() {
      roomId = 0L;
      result = null;
      banner = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A roomId of zero is not written, so a reader cannot tell zero apart from an absent id.
      if (this.roomId != 0L) {
        output.writeInt64(1, this.roomId);
      }
      if (this.result != null) {
        output.writeMessage(2, this.result);
      }
      if (this.banner != null) {
        output.writeMessage(3, this.banner);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId);
      }
      if (this.result != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.result);
      }
      if (this.banner != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.banner);
      }
      return size;
    }

    @Override
    public BlindDateResultAndBannerItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 as a varint; 18 and 26 are fields 2 and 3, both length-delimited.
          case 8: {
            this.roomId = input.readInt64();
            break;
          }
          case 18: {
            if (this.result == null) {
              // Creates the subclass so callers receive a BlindDateResult; the inherited mergeFrom
              // then fills it in.
              this.result = new pb.nano.BlinddateExt.BlindDateResult();
            }
            input.readMessage(this.result);
            break;
          }
          case 26: {
            if (this.banner == null) {
              this.banner = new app.proto.GiftProto.UniformFlowBanner();
            }
            input.readMessage(this.banner);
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

  public static final class BlindDateSceneInfoPush extends MessageNano {
    private static volatile BlindDateSceneInfoPush[] cachedEmpty;

    public static BlindDateSceneInfoPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateSceneInfoPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Repeated field 1 of nested items, written and parsed with the same scheme as resLsit in
     * BlindDateResConfResponse.
     */
    public pb.nano.BlinddateExt.BlindDateResultAndBannerItem[] info;

    public BlindDateSceneInfoPush() {
      clear();
    }

    public BlindDateSceneInfoPush clear() {
      info = pb.nano.BlinddateExt.BlindDateResultAndBannerItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null && this.info.length > 0) {
        for (int i = 0; i < this.info.length; i++) {
          pb.nano.BlinddateExt.BlindDateResultAndBannerItem element = this.info[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null && this.info.length > 0) {
        for (int i = 0; i < this.info.length; i++) {
          pb.nano.BlinddateExt.BlindDateResultAndBannerItem element = this.info[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public BlindDateSceneInfoPush mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // The same count-then-read step as in BlindDateResConfResponse: the run of consecutive
            // tag-10 entries sets how far the array grows.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.info == null ? 0 : this.info.length;
            pb.nano.BlinddateExt.BlindDateResultAndBannerItem[] next = new pb.nano.BlinddateExt.BlindDateResultAndBannerItem[offset + count];
            if (offset != 0) {
              System.arraycopy(this.info, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new pb.nano.BlinddateExt.BlindDateResultAndBannerItem();
              input.readMessage(next[offset]);
              input.readTag();
            }
            // As above, the tag after the last element is left for the outer loop.
            next[offset] = new pb.nano.BlinddateExt.BlindDateResultAndBannerItem();
            input.readMessage(next[offset]);
            this.info = next;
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

  /**
   * Extends proto.cp.CpProto.VipInfo without adding fields, so its encoding is the parent's; only
   * emptyArray() is specific to this type.
   */
  public static final class BlindDateVIPPush extends proto.cp.CpProto.VipInfo {
    private static volatile BlindDateVIPPush[] cachedEmpty;

    public static BlindDateVIPPush[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new BlindDateVIPPush[0];
          }
        }
      }
      return cachedEmpty;
    }

    public BlindDateVIPPush() {
      super();
    }
  }

  /**
   * Likewise adds nothing to proto.cp.CpProto.PublishResultRes beyond an emptyArray() typed to
   * this class.
   */
  public static final class PublicResultRes extends proto.cp.CpProto.PublishResultRes {
    private static volatile PublicResultRes[] cachedEmpty;

    public static PublicResultRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new PublicResultRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public PublicResultRes() {
      super();
    }
  }

  public static final class SubmitSceneImageReq extends MessageNano {
    private static volatile SubmitSceneImageReq[] cachedEmpty;

    public static SubmitSceneImageReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SubmitSceneImageReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Field 1 is a string and field 2 an int64; each is omitted while it holds its clear()
     * default.
     */
    public String imageUrl;
    public long sceneId;

    public SubmitSceneImageReq() {
      clear();
    }

    public SubmitSceneImageReq clear() {
      imageUrl = "";
      sceneId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // imageUrl must be non-null here for the same reason as url in BlindDateResItem.
      if (!this.imageUrl.equals("")) {
        output.writeString(1, this.imageUrl);
      }
      if (this.sceneId != 0L) {
        output.writeInt64(2, this.sceneId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl);
      }
      if (this.sceneId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.sceneId);
      }
      return size;
    }

    @Override
    public SubmitSceneImageReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1, length-delimited; tag 16 is field 2, a varint.
          case 10: {
            this.imageUrl = input.readString();
            break;
          }
          case 16: {
            this.sceneId = input.readInt64();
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

  /**
   * Has no fields; parsing one keeps nothing from the payload.
   */
  public static final class SubmitSceneImageRes extends MessageNano {
    private static volatile SubmitSceneImageRes[] cachedEmpty;

    public static SubmitSceneImageRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new SubmitSceneImageRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    public SubmitSceneImageRes() {
      clear();
    }

    public SubmitSceneImageRes clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public SubmitSceneImageRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
