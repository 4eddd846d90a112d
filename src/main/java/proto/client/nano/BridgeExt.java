/*
 * Holds three protobuf-nano message types: NullRsp and NullReq have no fields, and RPCOutput
 * carries one byte-array body as field 1. Each constructor calls clear(), which resets fields to
 * their defaults and sets cachedSize to -1 so the library recomputes the size before the next
 * serialization. Parsing always goes through mergeFrom, which reads tags until the input ends;
 * parseFrom only creates a fresh instance and merges into it. Each class keeps its own lazily
 * created zero-length array, handed to every caller of emptyArray.
 */
package proto.client.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface BridgeExt {

    /**
     * 空响应数据
     */
    public static final class NullRsp extends MessageNano {
        private static volatile NullRsp[] _emptyArray;
        /**
         * Double-checked locking: the unlocked null test skips the lock once the array exists, and
         * the volatile field makes the array assigned inside the lock visible to other threads.
         * The lock is the library-wide InternalNano.LAZY_INIT_LOCK.
         */
        public static NullRsp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NullRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NullRsp() {
            clear();
        }

        public NullRsp clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public NullRsp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // No field is known here, so every tag is skipped: readTag returns 0 at end of input,
            // and parseUnknownField returns false on an end-group tag; either one ends the loop.
            // Any well-formed input therefore yields an empty message.
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        /**
         * MessageNano.mergeFrom reports malformed bytes as InvalidProtocolBufferNanoException
         * instead of a plain IOException.
         */
        public static NullRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NullRsp(), data);
        }

        public static NullRsp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new NullRsp().mergeFrom(input);
        }
    }


    /**
     * 空请求数据
     */
    public static final class NullReq extends MessageNano {
        private static volatile NullReq[] _emptyArray;
        public static NullReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NullReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NullReq() {
            clear();
        }

        public NullReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public NullReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Skips every field exactly as NullRsp.mergeFrom does, so parsing never changes this
            // message.
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static NullReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NullReq(), data);
        }

        public static NullReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new NullReq().mergeFrom(input);
        }
    }


    /**
     * 返回值
     */
    public static final class RPCOutput extends MessageNano {

        private static volatile RPCOutput[] _emptyArray;
        public static RPCOutput[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RPCOutput[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 结果body数据
        public byte[] body;

        public RPCOutput() {
            clear();
        }

        public RPCOutput clear() {
            // writeTo compares against this same EMPTY_BYTES value, so a cleared body is never
            // written.
            body = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // An empty body is left out, so a message with a zero-length body encodes to no bytes
            // and parses back with EMPTY_BYTES from clear(). Example: body {0x01, 0x02} is written
            // as 0x0A 0x02 0x01 0x02, which is tag, length, then the data.
            if (!Arrays.equals(this.body, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(1, this.body);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must test the same condition as writeTo, because the library sizes its output from
            // this value. For the two-byte body above: 1 tag byte + 1 length byte + 2 data bytes =
            // 4.
            if (!Arrays.equals(this.body, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(1, this.body);
            }
            return size;
        }

        @Override
        public RPCOutput mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is (1 << 3) | 2, field 1 length-delimited. readBytes replaces body
                    // each time, so if field 1 appears twice the last one wins.
                    case 10: {
                        this.body = input.readBytes();
                        break;
                    }
                    default: {
                        // Unrecognised fields are skipped; a false result means an end-group tag,
                        // which closes this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static RPCOutput parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RPCOutput(), data);
        }

        public static RPCOutput parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RPCOutput().mergeFrom(input);
        }
    }
}
