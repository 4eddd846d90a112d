/*
 * Groups six nested nano messages. Trend is the largest: it nests TrendAuthor under three fields
 * and holds repeated MediaUrl and CommunityMsgProto messages, and each TrendAuthor in turn holds
 * repeated EffectData. TrendProto wraps a single CommunityMsgProto.Trend, and TrendTag takes its
 * encoding from CommunityMsgProto.TrendTag. In the five classes that define their own encoding,
 * scalar fields are written only when non-default, the size is computed with the same tests, and
 * parsing switches on tags, appending to repeated arrays and merging into nested messages created
 * on demand.
 */
package plugin_pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the CommunityExt calls and pushes. Each message holds the fields that
 * the app reads or writes, numbered in declaration order.
 */
public interface CommunityExt {
  /**
   * Seven fields numbered 1 to 7 in declaration order: four int32, one int64 and two strings.
   * TrendAuthor holds these as its repeated field 17.
   */
  public static final class EffectData extends MessageNano {
    /**
     * Shared zero-length array, also used by TrendAuthor.clear as the default for effects, so an
     * author without effects points at this one instance.
     */
    private static volatile EffectData[] cachedEmpty;

    public static EffectData[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new EffectData[0];
          }
        }
      }
      return cachedEmpty;
    }

    public int position;
    public int duration;
    public int type;
    public long id;
    public String priority;
    public int imageUrl;
    public String config;

    public EffectData() {
      clear();
    }

    /**
     * Zero and the empty string are the values writeTo skips, so a cleared EffectData encodes to
     * no bytes of its own.
     */
    public EffectData clear() {
      position = 0;
      duration = 0;
      type = 0;
      id = 0L;
      priority = "";
      imageUrl = 0;
      config = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each int32 is written only when non-zero; a negative position or duration still goes out,
      // taking ten varint bytes since int32 values are sign-extended.
      if (this.position != 0) {
        output.writeInt32(1, this.position);
      }
      if (this.duration != 0) {
        output.writeInt32(2, this.duration);
      }
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      if (this.id != 0L) {
        output.writeInt64(4, this.id);
      }
      if (!this.priority.equals("")) {
        output.writeString(5, this.priority);
      }
      if (this.imageUrl != 0) {
        output.writeInt32(6, this.imageUrl);
      }
      if (!this.config.equals("")) {
        output.writeString(7, this.config);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must mirror writeTo test for test: TrendAuthor sizes each EffectData through
      // computeMessageSize, which takes this total, and the length prefix a parent writes comes
      // from it, so a mismatch would misframe the bytes that follow.
      int size = super.computeSerializedSize();
      if (this.position != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.position);
      }
      if (this.duration != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.duration);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.id);
      }
      if (!this.priority.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.priority);
      }
      if (this.imageUrl != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.imageUrl);
      }
      if (!this.config.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.config);
      }
      return size;
    }

    @Override
    public EffectData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Tags here are field << 3 | wire type: 8, 16, 24, 32 and 48 are varints for fields 1, 2,
        // 3, 4 and 6; 42 and 58 are the length-delimited strings of fields 5 and 7.
        int tag = input.readTag();
        switch (tag) {
          // 0 marks the end of this message's bytes; when parsed as a nested message, the input's
          // limit makes readTag return 0 at the embedded length.
          case 0:
            return this;
          case 8: {
            this.position = input.readInt32();
            break;
          }
          case 16: {
            this.duration = input.readInt32();
            break;
          }
          case 24: {
            this.type = input.readInt32();
            break;
          }
          case 32: {
            this.id = input.readInt64();
            break;
          }
          case 42: {
            this.priority = input.readString();
            break;
          }
          case 48: {
            this.imageUrl = input.readInt32();
            break;
          }
          case 58: {
            this.config = input.readString();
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
   * Wraps one string, url, as field 1; Trend holds a repeated list of these under field 13.
   */
  public static final class MediaUrl extends MessageNano {
    /**
     * The field shares its name with the emptyArray method; Java keeps fields and methods in
     * separate namespaces, so both coexist.
     */
    private static volatile MediaUrl[] emptyArray;
    public static MediaUrl[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new MediaUrl[0];
          }
        }
      }
      return emptyArray;
    }
    public String url;
    public MediaUrl() {
      clear();
    }
    public MediaUrl clear() {
      this.url = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // An empty url writes nothing, so if the base class adds no bytes, such a MediaUrl inside
      // Trend costs only the 2 bytes of tag and zero length that Trend writes for it.
      if (!this.url.equals("")) {
        output.writeString(1, this.url);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
      }
      return size;
    }
    @Override
    public MediaUrl mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Repeated url entries overwrite each other; only the last one read is kept.
        case 10:
          this.url = input.readString();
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

  /**
   * Not final, unlike the other nested classes, so it can be subclassed. Holds 29 fields numbered
   * 1 to 29 in declaration order, mixing scalars, three TrendAuthor references, repeated
   * CommunityMsgProto messages, repeated MediaUrl and a repeated string.
   */
  public static class Trend extends MessageNano {
    private static volatile Trend[] cachedEmpty;

    public static Trend[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Trend[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * publisher, author and user are three separate TrendAuthor fields (1, 11 and 18); each stays
     * null until set or until its tag is parsed.
     */
    public plugin_pb.nano.CommunityExt.TrendAuthor publisher;
    public long id;
    public int auditStatus;
    public int viewCount;
    public boolean signature;
    public String content;
    /**
     * tags, groupList, medias and items hold CommunityMsgProto messages; medias and items share
     * the TrendMedia type but are separate fields 9 and 19.
     */
    public proto.community.CommunityMsgProto.TrendTag[] tags;
    public proto.community.CommunityMsgProto.TrendGroup[] groupList;
    public proto.community.CommunityMsgProto.TrendMedia[] medias;
    public int likeNum;
    public plugin_pb.nano.CommunityExt.TrendAuthor author;
    public long createTime;
    public plugin_pb.nano.CommunityExt.MediaUrl[] mediaUrls;
    public int index;
    public long trendId;
    public boolean isSignature;
    public int commentCount;
    public plugin_pb.nano.CommunityExt.TrendAuthor user;
    public proto.community.CommunityMsgProto.TrendMedia[] items;
    public int likeCount;
    public int forwardCount;
    public boolean isLike;
    public boolean o;
    public String c;
    public String[] f;
    public int type;
    public boolean hideShare;
    public int shareCount;
    public boolean liked;

    public Trend() {
      clear();
    }

    /**
     * Repeated fields are reset to shared zero-length arrays rather than null, and f to the
     * library's empty string array, so the first run parsed after clear starts at offset 0 and
     * copies nothing.
     */
    public Trend clear() {
      publisher = null;
      id = 0L;
      auditStatus = 0;
      viewCount = 0;
      signature = false;
      content = "";
      // mergeFrom case 58 copies from this array only when offset is non-zero and always builds a
      // new one, so the shared empty array is never written into.
      tags = proto.community.CommunityMsgProto.TrendTag.emptyArray();
      groupList = proto.community.CommunityMsgProto.TrendGroup.emptyArray();
      medias = proto.community.CommunityMsgProto.TrendMedia.emptyArray();
      likeNum = 0;
      author = null;
      createTime = 0L;
      mediaUrls = plugin_pb.nano.CommunityExt.MediaUrl.emptyArray();
      index = 0;
      trendId = 0L;
      isSignature = false;
      commentCount = 0;
      user = null;
      items = proto.community.CommunityMsgProto.TrendMedia.emptyArray();
      likeCount = 0;
      forwardCount = 0;
      isLike = false;
      o = false;
      c = "";
      f = WireFormatNano.EMPTY_STRING_ARRAY;
      type = 0;
      hideShare = false;
      shareCount = 0;
      liked = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A nested message is written whenever the reference is non-null, even if all its fields are
      // default; when it encodes to nothing that still costs 2 bytes, 1 tag and 1 zero length.
      if (this.publisher != null) {
        output.writeMessage(1, this.publisher);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (this.auditStatus != 0) {
        output.writeInt32(3, this.auditStatus);
      }
      if (this.viewCount != 0) {
        output.writeInt32(4, this.viewCount);
      }
      // Booleans go out only when true, as one byte 1 after the tag.
      if (this.signature) {
        output.writeBool(5, this.signature);
      }
      if (!this.content.equals("")) {
        output.writeString(6, this.content);
      }
      // Repeated messages are written as one tag-7 entry per element in array order; null slots
      // are skipped, so an array of 3 with one null writes 2 entries.
      if (this.tags != null && this.tags.length > 0) {
        for (int i = 0; i < this.tags.length; i++) {
          proto.community.CommunityMsgProto.TrendTag element = this.tags[i];
          if (element != null) {
            output.writeMessage(7, element);
          }
        }
      }
      // groupList, field 8, follows the same per-element rule as tags; element order in the array
      // is the order entries appear in the output.
      if (this.groupList != null && this.groupList.length > 0) {
        for (int i = 0; i < this.groupList.length; i++) {
          proto.community.CommunityMsgProto.TrendGroup element = this.groupList[i];
          if (element != null) {
            output.writeMessage(8, element);
          }
        }
      }
      if (this.medias != null && this.medias.length > 0) {
        for (int i = 0; i < this.medias.length; i++) {
          proto.community.CommunityMsgProto.TrendMedia element = this.medias[i];
          if (element != null) {
            output.writeMessage(9, element);
          }
        }
      }
      if (this.likeNum != 0) {
        output.writeInt32(10, this.likeNum);
      }
      if (this.author != null) {
        output.writeMessage(11, this.author);
      }
      if (this.createTime != 0L) {
        output.writeInt64(12, this.createTime);
      }
      // Field 13 uses tag 106 (13 << 3 | 2); the numbers here must match the cases in mergeFrom,
      // or written entries are skipped as unknown on reading.
      if (this.mediaUrls != null && this.mediaUrls.length > 0) {
        for (int i = 0; i < this.mediaUrls.length; i++) {
          plugin_pb.nano.CommunityExt.MediaUrl element = this.mediaUrls[i];
          if (element != null) {
            output.writeMessage(13, element);
          }
        }
      }
      if (this.index != 0) {
        output.writeInt32(14, this.index);
      }
      // trendId (field 15) and id (field 2) are separate int64 fields, each omitted when 0.
      if (this.trendId != 0L) {
        output.writeInt64(15, this.trendId);
      }
      if (this.isSignature) {
        output.writeBool(16, this.isSignature);
      }
      if (this.commentCount != 0) {
        output.writeInt32(17, this.commentCount);
      }
      if (this.user != null) {
        output.writeMessage(18, this.user);
      }
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          proto.community.CommunityMsgProto.TrendMedia element = this.items[i];
          if (element != null) {
            output.writeMessage(19, element);
          }
        }
      }
      if (this.likeCount != 0) {
        output.writeInt32(20, this.likeCount);
      }
      if (this.forwardCount != 0) {
        output.writeInt32(21, this.forwardCount);
      }
      if (this.isLike) {
        output.writeBool(22, this.isLike);
      }
      if (this.o) {
        output.writeBool(23, this.o);
      }
      if (!this.c.equals("")) {
        output.writeString(24, this.c);
      }
      // f is a repeated string written as one tag-25 entry per non-null element; strings cannot be
      // packed, so each element carries its own tag.
      if (this.f != null && this.f.length > 0) {
        for (int i = 0; i < this.f.length; i++) {
          String element = this.f[i];
          if (element != null) {
            output.writeString(25, element);
          }
        }
      }
      if (this.type != 0) {
        output.writeInt32(26, this.type);
      }
      if (this.hideShare) {
        output.writeBool(27, this.hideShare);
      }
      if (this.shareCount != 0) {
        output.writeInt32(28, this.shareCount);
      }
      if (this.liked) {
        output.writeBool(29, this.liked);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Walks the same fields and null checks as writeTo in the same order; the base class caches
      // this total, and the sizes of nested TrendAuthor and MediaUrl values come from their own
      // computeSerializedSize.
      int size = super.computeSerializedSize();
      if (this.publisher != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.publisher);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
      }
      if (this.auditStatus != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.auditStatus);
      }
      if (this.viewCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.viewCount);
      }
      if (this.signature) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.signature);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.content);
      }
      if (this.tags != null && this.tags.length > 0) {
        for (int i = 0; i < this.tags.length; i++) {
          proto.community.CommunityMsgProto.TrendTag element = this.tags[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, element);
          }
        }
      }
      if (this.groupList != null && this.groupList.length > 0) {
        for (int i = 0; i < this.groupList.length; i++) {
          proto.community.CommunityMsgProto.TrendGroup element = this.groupList[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, element);
          }
        }
      }
      if (this.medias != null && this.medias.length > 0) {
        for (int i = 0; i < this.medias.length; i++) {
          proto.community.CommunityMsgProto.TrendMedia element = this.medias[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, element);
          }
        }
      }
      if (this.likeNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.likeNum);
      }
      if (this.author != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(11, this.author);
      }
      if (this.createTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.createTime);
      }
      if (this.mediaUrls != null && this.mediaUrls.length > 0) {
        for (int i = 0; i < this.mediaUrls.length; i++) {
          plugin_pb.nano.CommunityExt.MediaUrl element = this.mediaUrls[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, element);
          }
        }
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.index);
      }
      if (this.trendId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(15, this.trendId);
      }
      // computeBoolSize for field 16 is 3: two tag bytes plus one byte for true, where fields 1 to
      // 15 cost 2.
      if (this.isSignature) {
        size += CodedOutputByteBufferNano.computeBoolSize(16, this.isSignature);
      }
      if (this.commentCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.commentCount);
      }
      if (this.user != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(18, this.user);
      }
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          proto.community.CommunityMsgProto.TrendMedia element = this.items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, element);
          }
        }
      }
      if (this.likeCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(20, this.likeCount);
      }
      if (this.forwardCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(21, this.forwardCount);
      }
      if (this.isLike) {
        size += CodedOutputByteBufferNano.computeBoolSize(22, this.isLike);
      }
      if (this.o) {
        size += CodedOutputByteBufferNano.computeBoolSize(23, this.o);
      }
      if (!this.c.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(24, this.c);
      }
      if (this.f != null && this.f.length > 0) {
        for (int i = 0; i < this.f.length; i++) {
          String element = this.f[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeStringSize(25, element);
          }
        }
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(26, this.type);
      }
      if (this.hideShare) {
        size += CodedOutputByteBufferNano.computeBoolSize(27, this.hideShare);
      }
      if (this.shareCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(28, this.shareCount);
      }
      if (this.liked) {
        size += CodedOutputByteBufferNano.computeBoolSize(29, this.liked);
      }
      return size;
    }

    @Override
    public Trend mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Scalars overwrite, nested messages merge into an existing instance, and repeated fields
      // append to the current arrays; call clear first to get only what the input holds.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // A publisher object already present is reused, so those of its fields the input lacks
          // survive; readMessage confines the nested parse to its length prefix.
          case 10: {
            if (this.publisher == null) {
              this.publisher = new plugin_pb.nano.CommunityExt.TrendAuthor();
            }
            input.readMessage(this.publisher);
            break;
          }
          case 16: {
            this.id = input.readInt64();
            break;
          }
          case 24: {
            this.auditStatus = input.readInt32();
            break;
          }
          case 32: {
            this.viewCount = input.readInt32();
            break;
          }
          case 40: {
            this.signature = input.readBool();
            break;
          }
          case 50: {
            this.content = input.readString();
            break;
          }
          case 58: {
            // getRepeatedFieldArrayLength counts the run of consecutive tag-58 entries starting at
            // the current one and rewinds, so count is at least 1 and the array grows once per run
            // instead of once per element.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            int offset = this.tags == null ? 0 : this.tags.length;
            proto.community.CommunityMsgProto.TrendTag[] next = new proto.community.CommunityMsgProto.TrendTag[offset + count];
            if (offset != 0) {
              System.arraycopy(this.tags, 0, next, 0, offset);
            }
            // Each element but the last reads its message and then consumes the next tag, known to
            // be 58 from the count; the last leaves the tag after it for the outer readTag.
            // Example: 2 existing tags and a run of 3 give next length 5, the loop fills slots 2
            // and 3, and slot 4 is filled below.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.community.CommunityMsgProto.TrendTag();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.community.CommunityMsgProto.TrendTag();
            input.readMessage(next[offset]);
            this.tags = next;
            break;
          }
          case 66: {
            // groupList grows as tags does; a run of 1 onto an empty array skips the loop, since
            // next.length - 1 is 0, and only the lines after it read the single message.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
            int offset = this.groupList == null ? 0 : this.groupList.length;
            proto.community.CommunityMsgProto.TrendGroup[] next = new proto.community.CommunityMsgProto.TrendGroup[offset + count];
            if (offset != 0) {
              System.arraycopy(this.groupList, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.community.CommunityMsgProto.TrendGroup();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.community.CommunityMsgProto.TrendGroup();
            input.readMessage(next[offset]);
            this.groupList = next;
            break;
          }
          case 74: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
            int offset = this.medias == null ? 0 : this.medias.length;
            proto.community.CommunityMsgProto.TrendMedia[] next = new proto.community.CommunityMsgProto.TrendMedia[offset + count];
            if (offset != 0) {
              System.arraycopy(this.medias, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.community.CommunityMsgProto.TrendMedia();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.community.CommunityMsgProto.TrendMedia();
            input.readMessage(next[offset]);
            this.medias = next;
            break;
          }
          case 80: {
            this.likeNum = input.readInt32();
            break;
          }
          case 90: {
            if (this.author == null) {
              this.author = new plugin_pb.nano.CommunityExt.TrendAuthor();
            }
            input.readMessage(this.author);
            break;
          }
          case 96: {
            this.createTime = input.readInt64();
            break;
          }
          case 106: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
            int offset = this.mediaUrls == null ? 0 : this.mediaUrls.length;
            plugin_pb.nano.CommunityExt.MediaUrl[] next = new plugin_pb.nano.CommunityExt.MediaUrl[offset + count];
            if (offset != 0) {
              System.arraycopy(this.mediaUrls, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new plugin_pb.nano.CommunityExt.MediaUrl();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new plugin_pb.nano.CommunityExt.MediaUrl();
            input.readMessage(next[offset]);
            this.mediaUrls = next;
            break;
          }
          case 112: {
            this.index = input.readInt32();
            break;
          }
          case 120: {
            this.trendId = input.readInt64();
            break;
          }
          // 128 is field 16 as a varint; from here on tags take two bytes on the wire, 128
          // encoding as 0x80 0x01.
          case 128: {
            this.isSignature = input.readBool();
            break;
          }
          case 136: {
            this.commentCount = input.readInt32();
            break;
          }
          // user, field 18, arrives as tag 146 (18 << 3 | 2) and merges like publisher and author.
          case 146: {
            if (this.user == null) {
              this.user = new plugin_pb.nano.CommunityExt.TrendAuthor();
            }
            input.readMessage(this.user);
            break;
          }
          // items uses the same TrendMedia type as medias but appends to its own array, so entries
          // of fields 9 and 19 never mix.
          case 154: {
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
            int offset = this.items == null ? 0 : this.items.length;
            proto.community.CommunityMsgProto.TrendMedia[] next = new proto.community.CommunityMsgProto.TrendMedia[offset + count];
            if (offset != 0) {
              System.arraycopy(this.items, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.community.CommunityMsgProto.TrendMedia();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.community.CommunityMsgProto.TrendMedia();
            input.readMessage(next[offset]);
            this.items = next;
            break;
          }
          case 160: {
            this.likeCount = input.readInt32();
            break;
          }
          case 168: {
            this.forwardCount = input.readInt32();
            break;
          }
          case 176: {
            this.isLike = input.readBool();
            break;
          }
          case 184: {
            this.o = input.readBool();
            break;
          }
          case 194: {
            this.c = input.readString();
            break;
          }
          case 202: {
            // Strings are collected the same way as messages: count the run of tag 202, copy the
            // old array, then read each string and consume the following tag except after the
            // last.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 202);
            // f starts as WireFormatNano.EMPTY_STRING_ARRAY after clear, so offset is 0 on the
            // first run and that shared array is left untouched.
            int offset = this.f == null ? 0 : this.f.length;
            String[] next = new String[offset + count];
            if (offset != 0) {
              System.arraycopy(this.f, 0, next, 0, offset);
            }
            for (; offset < next.length - 1; offset++) {
              next[offset] = input.readString();
              input.readTag();
            }
            next[offset] = input.readString();
            this.f = next;
            break;
          }
          case 208: {
            this.type = input.readInt32();
            break;
          }
          case 216: {
            this.hideShare = input.readBool();
            break;
          }
          case 224: {
            this.shareCount = input.readInt32();
            break;
          }
          // 232 is field 29 as a varint, the highest field number this message reads.
          case 232: {
            this.liked = input.readBool();
            break;
          }
          default:
            // Any other tag, including those of fields this class does not declare, is skipped
            // without being stored, so re-serializing leaves it out.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Eighteen fields, nested by Trend under fields 1, 11 and 18. Field numbers follow declaration
   * order up to 15; after that playerId is 18, clanColor 16 and the repeated effects list 17.
   */
  public static final class TrendAuthor extends MessageNano {
    private static volatile TrendAuthor[] cachedEmpty;

    public static TrendAuthor[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendAuthor[0];
          }
        }
      }
      return cachedEmpty;
    }

    public String name;
    public String icon;
    public long clanId;
    public int sex;
    public int age;
    public String clanName;
    public long roomId;
    public long uid;
    public String location;
    public String avatar;
    public int level;
    public long id;
    public String avatarUrl;
    public String nickname;
    public boolean realName;
    public long playerId;
    public int clanColor;
    /**
     * writeTo, computeSerializedSize and mergeFrom read this array's length and elements directly,
     * so it must be non-null and hold no null elements when they run.
     */
    public plugin_pb.nano.CommunityExt.EffectData[] effects;

    public TrendAuthor() {
      clear();
    }

    public TrendAuthor clear() {
      name = "";
      icon = "";
      clanId = 0L;
      sex = 0;
      age = 0;
      clanName = "";
      roomId = 0L;
      uid = 0L;
      location = "";
      avatar = "";
      level = 0;
      id = 0L;
      avatarUrl = "";
      nickname = "";
      realName = false;
      playerId = 0L;
      clanColor = 0;
      // Defaults to EffectData's shared empty array; case 138 copies it with Arrays.copyOf into a
      // new array, so the shared instance stays empty.
      effects = plugin_pb.nano.CommunityExt.EffectData.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Strings are written only when non-empty, each as a tag byte, a length varint and the UTF-8
      // bytes.
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!this.icon.equals("")) {
        output.writeString(2, this.icon);
      }
      if (this.clanId != 0L) {
        output.writeInt64(3, this.clanId);
      }
      if (this.sex != 0) {
        output.writeInt32(4, this.sex);
      }
      if (this.age != 0) {
        output.writeInt32(5, this.age);
      }
      if (!this.clanName.equals("")) {
        output.writeString(6, this.clanName);
      }
      if (this.roomId != 0L) {
        output.writeInt64(7, this.roomId);
      }
      if (this.uid != 0L) {
        output.writeInt64(8, this.uid);
      }
      if (!this.location.equals("")) {
        output.writeString(9, this.location);
      }
      if (!this.avatar.equals("")) {
        output.writeString(10, this.avatar);
      }
      if (this.level != 0) {
        output.writeInt32(11, this.level);
      }
      if (this.id != 0L) {
        output.writeInt64(12, this.id);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(13, this.avatarUrl);
      }
      if (!this.nickname.equals("")) {
        output.writeString(14, this.nickname);
      }
      // realName is written only when true; a false value and an absent field decode alike.
      if (this.realName) {
        output.writeBool(15, this.realName);
      }
      // Fields go out in the order listed here, so playerId (18) precedes clanColor (16) and
      // effects (17); protobuf readers accept fields in any order, and mergeFrom below matches on
      // tags, not position.
      if (this.playerId != 0L) {
        output.writeInt64(18, this.playerId);
      }
      if (this.clanColor != 0) {
        output.writeInt32(16, this.clanColor);
      }
      // Each element is written as its own tag-17 entry in array order; an empty array writes
      // nothing.
      for (plugin_pb.nano.CommunityExt.EffectData effect : this.effects) {
        output.writeMessage(17, effect);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Adds the same fields in the same order as writeTo; field 18 costs two tag bytes, since 18
      // << 3 = 144 is above 127.
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if (!this.icon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
      }
      if (this.clanId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.clanId);
      }
      if (this.sex != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.sex);
      }
      if (this.age != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.age);
      }
      if (!this.clanName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.clanName);
      }
      if (this.roomId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, this.roomId);
      }
      if (this.uid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.uid);
      }
      if (!this.location.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.location);
      }
      if (!this.avatar.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.avatar);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.level);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(12, this.id);
      }
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, this.avatarUrl);
      }
      if (!this.nickname.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, this.nickname);
      }
      if (this.realName) {
        size += CodedOutputByteBufferNano.computeBoolSize(15, this.realName);
      }
      if (this.playerId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(18, this.playerId);
      }
      if (this.clanColor != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(16, this.clanColor);
      }
      // Each effect adds a two-byte tag, 138 being 17 << 3 | 2, plus a length varint and its own
      // computeSerializedSize.
      for (plugin_pb.nano.CommunityExt.EffectData effect : this.effects) {
        size += CodedOutputByteBufferNano.computeMessageSize(17, effect);
      }
      return size;
    }

    @Override
    public TrendAuthor mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Tags for fields 1 to 15 fit in one byte, from 10 for field 1 up to 120 for field 15;
        // 128, 138 and 144 are fields 16, 17 and 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.name = input.readString();
            break;
          }
          case 18: {
            this.icon = input.readString();
            break;
          }
          case 24: {
            this.clanId = input.readInt64();
            break;
          }
          case 32: {
            this.sex = input.readInt32();
            break;
          }
          case 40: {
            this.age = input.readInt32();
            break;
          }
          case 50: {
            this.clanName = input.readString();
            break;
          }
          case 56: {
            this.roomId = input.readInt64();
            break;
          }
          case 64: {
            this.uid = input.readInt64();
            break;
          }
          case 74: {
            this.location = input.readString();
            break;
          }
          case 82:
            this.avatar = input.readString();
            break;
          case 88:
            this.level = input.readInt32();
            break;
          case 96:
            this.id = input.readInt64();
            break;
          case 106:
            this.avatarUrl = input.readString();
            break;
          case 114:
            this.nickname = input.readString();
            break;
          case 120:
            this.realName = input.readBool();
            break;
          // The cases need not be in numeric order: 144 (playerId, field 18) is listed before 128
          // (clanColor, field 16), and a switch matches by value.
          case 144:
            this.playerId = input.readInt64();
            break;
          case 128:
            this.clanColor = input.readInt32();
            break;
          case 138: {
            // Counts the run of consecutive tag-138 entries and rewinds; Arrays.copyOf keeps the
            // existing effects and pads the new slots with null until the loop fills them.
            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
            plugin_pb.nano.CommunityExt.EffectData[] grown = java.util.Arrays.copyOf(this.effects, this.effects.length + length);
            for (int i = this.effects.length; i < grown.length; i++) {
              grown[i] = new plugin_pb.nano.CommunityExt.EffectData();
              input.readMessage(grown[i]);
              // Consumes the tag of the next effect in the run, except after the last, whose
              // following tag is read by the outer loop. Example: 1 existing effect and a run of 2
              // give length 3; slots 1 and 2 are filled, with a readTag only after slot 1.
              if (i < grown.length - 1) input.readTag();
            }
            this.effects = grown;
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
   * Wraps a single CommunityMsgProto.Trend as field 1, a type distinct from the Trend class nested
   * in this interface.
   */
  public static final class TrendProto extends MessageNano {
    private static volatile TrendProto[] cachedEmpty;

    public static TrendProto[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendProto[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.community.CommunityMsgProto.Trend msg;

    public TrendProto() {
      clear();
    }

    public TrendProto clear() {
      msg = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written whenever msg is non-null; a null msg adds nothing.
      if (this.msg != null) {
        output.writeMessage(1, this.msg);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // computeMessageSize includes the tag, the length prefix and the nested message's own size.
      int size = super.computeSerializedSize();
      if (this.msg != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.msg);
      }
      return size;
    }

    @Override
    public TrendProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // An existing msg is merged into rather than replaced, so two tag-10 entries in one
            // input combine into one Trend.
            if (this.msg == null) {
              this.msg = new proto.community.CommunityMsgProto.Trend();
            }
            // readMessage bounds the nested parse by the length prefix, so the nested Trend's own
            // readTag sees 0 at its end and control returns here.
            input.readMessage(this.msg);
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
   * The same message as CommunityMsgProto.TrendTag, under the name some callers use; they hand
   * one in where the other is expected.
   */
  public static final class TrendTag extends proto.community.CommunityMsgProto.TrendTag {
    /**
     * Hides the parent's static emptyArray with one typed as this subclass; this private field is
     * its own array, apart from the CommunityMsgProto.TrendTag.emptyArray that Trend.clear uses
     * for tags.
     */
    private static volatile TrendTag[] cachedEmpty;

    public static TrendTag[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendTag[0];
          }
        }
      }
      return cachedEmpty;
    }
  }
}
