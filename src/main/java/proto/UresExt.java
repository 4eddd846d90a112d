/*
 * Defines four nano protobuf messages for an STS token call: StsGetTokenReq sends a 64-bit uid as
 * field 1, and StsGetTokenRes nests a Credentials and a KeyPrefix message as fields 1 and 2. Each
 * class works the same way. clear() sets proto3-style defaults, and computeSerializedSize() and
 * writeTo() skip any field that still holds its default. mergeFrom() loops over tags until
 * readTag() returns 0 or parseUnknownField meets an end-group tag. Because defaults are never
 * written, an empty string or a zero uid on the sender arrives as absent and reads back as that
 * same default.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages of the UresExt calls and pushes. Each message holds the fields that the
 * app reads or writes, numbered in declaration order.
 */
public interface UresExt {
  public static final class Credentials extends MessageNano {
    /**
     * Shared zero-length array, created on the first emptyArray() call. The volatile read plus the
     * second null check inside the lock lets only one instance ever be published.
     */
    private static volatile Credentials[] cachedEmpty;

    /**
     * Hands every caller the same empty array, so a repeated Credentials field can default to it
     * without allocating; a length-0 array cannot be changed.
     */
    public static Credentials[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new Credentials[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * The six strings go out as fields 1 to 6 in this order. mergeFrom maps tags 10, 18, 26, 34,
     * 42 and 50 back to them; each tag is the field number times 8 plus wire type 2
     * (length-delimited), e.g. 5*8+2 = 42 for cdnToken.
     */
    public String accessToken;
    public String secretKey;
    public String appId;
    public String uid;
    public String cdnToken;
    public String cdnSecret;

    public Credentials() {
      clear();
    }

    /**
     * Resets all strings to empty, so writeTo would emit nothing. Setting cachedSize to -1 makes
     * the next getCachedSize() recompute instead of reusing a size from earlier values. Returns
     * this for chaining.
     */
    public Credentials clear() {
      accessToken = "";
      secretKey = "";
      appId = "";
      uid = "";
      cdnToken = "";
      cdnSecret = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.accessToken.equals("")) {
        output.writeString(1, this.accessToken);
      }
      if (!this.secretKey.equals("")) {
        output.writeString(2, this.secretKey);
      }
      if (!this.appId.equals("")) {
        output.writeString(3, this.appId);
      }
      if (!this.uid.equals("")) {
        output.writeString(4, this.uid);
      }
      if (!this.cdnToken.equals("")) {
        output.writeString(5, this.cdnToken);
      }
      if (!this.cdnSecret.equals("")) {
        output.writeString(6, this.cdnSecret);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base size, which is 0 for a plain MessageNano. computeStringSize then adds
      // the tag, the length prefix and the UTF-8 bytes of each non-empty string, e.g. a
      // 3-character ASCII uid adds 1 + 1 + 3 = 5.
      int size = super.computeSerializedSize();
      if (!this.accessToken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.accessToken);
      }
      if (!this.secretKey.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.secretKey);
      }
      if (!this.appId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.appId);
      }
      if (!this.uid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.uid);
      }
      if (!this.cdnToken.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.cdnToken);
      }
      if (!this.cdnSecret.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.cdnSecret);
      }
      return size;
    }

    @Override
    public Credentials mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads until the input ends (readTag returns 0). If a tag appears twice, the later value
      // overwrites the earlier one.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.accessToken = input.readString();
            break;
          }
          case 18: {
            this.secretKey = input.readString();
            break;
          }
          case 26: {
            this.appId = input.readString();
            break;
          }
          case 34: {
            this.uid = input.readString();
            break;
          }
          case 42: {
            this.cdnToken = input.readString();
            break;
          }
          case 50: {
            this.cdnSecret = input.readString();
            break;
          }
          // Any other tag is skipped and dropped. parseUnknownField returns false only on an
          // end-group tag, which ends this message.
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  public static final class KeyPrefix extends MessageNano {
    private static volatile KeyPrefix[] cachedEmpty;

    public static KeyPrefix[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new KeyPrefix[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * head is field 1 (tag 10) and tail is field 2 (tag 18); either one is left off the wire when
     * empty.
     */
    public String head;
    public String tail;

    public KeyPrefix() {
      clear();
    }

    public KeyPrefix clear() {
      head = "";
      tail = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.head.equals("")) {
        output.writeString(1, this.head);
      }
      if (!this.tail.equals("")) {
        output.writeString(2, this.tail);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.head.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.head);
      }
      if (!this.tail.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.tail);
      }
      return size;
    }

    @Override
    public KeyPrefix mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.head = input.readString();
            break;
          }
          case 18: {
            this.tail = input.readString();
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

  public static final class StsGetTokenReq extends MessageNano {
    private static volatile StsGetTokenReq[] cachedEmpty;

    public static StsGetTokenReq[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new StsGetTokenReq[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * uid is a varint int64, field 1, tag 8 = 1*8+0. Zero is the default and is never written, so
     * a uid of 0 cannot be told apart from no uid.
     */
    public long uid;

    public StsGetTokenReq() {
      clear();
    }

    public StsGetTokenReq clear() {
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        // int64 is encoded as an unsigned varint, so a negative uid costs 10 bytes plus one tag
        // byte.
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
      }
      return size;
    }

    @Override
    public StsGetTokenReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.uid = input.readInt64();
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

  public static final class StsGetTokenRes extends MessageNano {
    private static volatile StsGetTokenRes[] cachedEmpty;

    public static StsGetTokenRes[] emptyArray() {
      if (cachedEmpty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedEmpty == null) {
            cachedEmpty = new StsGetTokenRes[0];
          }
        }
      }
      return cachedEmpty;
    }

    /**
     * Both sub-messages are null after clear(), and a null one is skipped on write. A non-null but
     * empty Credentials is still written, as a tag plus a zero length byte.
     */
    public proto.UresExt.Credentials credentials;
    public proto.UresExt.KeyPrefix keyPrefix;

    public StsGetTokenRes() {
      clear();
    }

    public StsGetTokenRes clear() {
      credentials = null;
      keyPrefix = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.credentials != null) {
        output.writeMessage(1, this.credentials);
      }
      if (this.keyPrefix != null) {
        output.writeMessage(2, this.keyPrefix);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.credentials != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.credentials);
      }
      if (this.keyPrefix != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.keyPrefix);
      }
      return size;
    }

    @Override
    public StsGetTokenRes mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // The sub-message is created only when absent. Otherwise readMessage merges into the
            // existing object, so a second field-1 entry overwrites only the strings it carries
            // and keeps the rest.
            if (this.credentials == null) {
              this.credentials = new proto.UresExt.Credentials();
            }
            input.readMessage(this.credentials);
            break;
          }
          case 18: {
            if (this.keyPrefix == null) {
              this.keyPrefix = new proto.UresExt.KeyPrefix();
            }
            input.readMessage(this.keyPrefix);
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
