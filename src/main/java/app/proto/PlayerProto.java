/*
 * Carries a player-info exchange in which the request has no fields and the response holds one
 * string. The request still reads its whole input, skipping every field it meets, so a payload
 * with extra fields is accepted, and it encodes to zero bytes of its own. The response writes its
 * string only when it is non-empty and overwrites it on each occurrence while parsing.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** Nano protobuf messages (javanano 3.1.0 layout); fields are the ones the app reads or writes. */
public interface PlayerProto {

  final class GetPlayerInfoListRequest extends MessageNano {
    private static volatile GetPlayerInfoListRequest[] emptyArray;
    public static GetPlayerInfoListRequest[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerInfoListRequest[0];
          }
        }
      }
      return emptyArray;
    }
    public GetPlayerInfoListRequest() {
      clear();
    }
    /**
     * With no fields, clearing only resets the cached size.
     */
    public GetPlayerInfoListRequest clear() {
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Nothing is written beyond what the base class adds, so an encoded request is empty.
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return size;
    }
    @Override
    public GetPlayerInfoListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Every tag lands here and is skipped until the input ends or an end-group tag appears.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  final class GetPlayerInfoListResponse extends MessageNano {
    private static volatile GetPlayerInfoListResponse[] emptyArray;
    public static GetPlayerInfoListResponse[] emptyArray() {
      if (emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyArray == null) {
            emptyArray = new GetPlayerInfoListResponse[0];
          }
        }
      }
      return emptyArray;
    }
    /**
     * Must stay non-null, because writeTo and computeSerializedSize call equals on it; an empty
     * value is treated as absent and is not written.
     */
    public String players;
    public GetPlayerInfoListResponse() {
      clear();
    }
    public GetPlayerInfoListResponse clear() {
      this.players = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.players.equals("")) {
        output.writeString(1, this.players);
      }
      super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must apply the same emptiness test as writeTo so that the reported size matches the bytes
      // written.
      if (!this.players.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.players);
      }
      return size;
    }
    @Override
    public GetPlayerInfoListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 as a length-delimited value; readString decodes those bytes as UTF-8,
        // and a later occurrence replaces an earlier one.
        case 10:
          this.players = input.readString();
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
