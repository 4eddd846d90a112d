/*
 * Defines comment-page messages: CommentPage holds a list of Comment messages under field 1.
 * Comment and TrendDetailResponse declare no fields, so their mergeFrom skips every field it meets
 * and keeps nothing. CommentPage encodes each non-null comment with writeTo, sized by
 * computeSerializedSize, and decodes by appending runs of comments onto its current array.
 */
package proto.community;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the Community calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface Community {
  public static final class Comment extends MessageNano {
    private static volatile Comment[] cachedEmpty;

    public static Comment[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Comment[0];
          }
        }
      }
      return cachedEmpty;
    }

    public Comment() {
      clear();
    }

    public Comment clear() {
      // With no fields, clearing only invalidates the size memo.
      cachedSize = -1;
      return this;
    }

    @Override
    public Comment mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Every tag lands here and is skipped, so any data in the buffer is discarded. Parsing
          // stops at the end of input (tag 0) or at an end-group tag.
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class CommentPage extends MessageNano {
    private static volatile CommentPage[] cachedEmpty;

    public static CommentPage[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new CommentPage[0];
          }
        }
      }
      return cachedEmpty;
    }

    public proto.community.Community.Comment[] comments;

    public CommentPage() {
      clear();
    }

    public CommentPage clear() {
      // Starts with Comment's shared empty array, so a cleared page has zero comments rather than
      // a null list.
      comments = proto.community.Community.Comment.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.comments != null && this.comments.length > 0) {
        for (int i = 0; i < this.comments.length; i++) {
          proto.community.Community.Comment element = this.comments[i];
          // Null entries are left out of both the bytes and the size, so a page with a null slot
          // round-trips with one comment fewer.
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
      if (this.comments != null && this.comments.length > 0) {
        for (int i = 0; i < this.comments.length; i++) {
          proto.community.Community.Comment element = this.comments[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public CommentPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // getRepeatedFieldArrayLength counts the consecutive tag-10 entries from the current
            // one and rewinds. The new array holds the old contents plus that count.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int offset = this.comments == null ? 0 : this.comments.length;
            proto.community.Community.Comment[] next = new proto.community.Community.Comment[offset + count];
            if (offset != 0) {
              System.arraycopy(this.comments, 0, next, 0, offset);
            }
            // Each entry but the last consumes the following tag, which the count showed is
            // another 10. The last leaves the next tag for the outer loop. With one comment in the
            // run, the loop body never runs and only the final read happens.
            for (; offset < next.length - 1; offset++) {
              next[offset] = new proto.community.Community.Comment();
              input.readMessage(next[offset]);
              input.readTag();
            }
            next[offset] = new proto.community.Community.Comment();
            input.readMessage(next[offset]);
            // The field is replaced only after all reads, so a parse failure midway leaves the
            // previous array in place.
            this.comments = next;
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

  public static final class TrendDetailResponse extends MessageNano {
    private static volatile TrendDetailResponse[] cachedEmpty;

    public static TrendDetailResponse[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new TrendDetailResponse[0];
          }
        }
      }
      return cachedEmpty;
    }

    public TrendDetailResponse() {
      clear();
    }

    public TrendDetailResponse clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public TrendDetailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // TrendDetailResponse also has no fields, and all its content is skipped.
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
