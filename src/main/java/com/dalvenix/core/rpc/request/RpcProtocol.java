/*
 * Hand-written nano-protobuf message for the RPC packet, with an int32 code (field 1), a bytes
 * body (field 2) and a string-to-string header map (field 3). Serialization skips default values,
 * computeSerializedSize mirrors writeTo, and parsing reads tags until the end of input.
 */
package com.dalvenix.core.rpc.request;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

public interface RpcProtocol {

    final class RpcPacket extends MessageNano {
        // 错误码
        public int code;
        // 返回包体
        public byte[] body;
        // 帮定信息
        public Map<String, String> headers;

        public RpcPacket() {
            reset();
        }

        /**
         * Setting cachedSize to -1 drops any cached size, so the next getSerializedSize recomputes
         * it.
         */
        public RpcPacket reset() {
            code = 0;
            body = WireFormatNano.EMPTY_BYTES;
            headers = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            // Bodies are compared by content, so any zero-length array is left out, matching the
            // EMPTY_BYTES default set by reset.
            if (!Arrays.equals(body, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, body);
            }
            if ((headers != null)) {
                com.google.protobuf.nano.InternalNano.serializeMapField(
                        output, headers, 3, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each condition must match writeTo, or a buffer sized from this result would not fit
            // the written bytes.
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!Arrays.equals(body, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, body);
            }
            if ((headers != null)) {
                size += com.google.protobuf.nano.InternalNano
                        .computeMapFieldSize(headers, 3, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
            }
            return size;
        }

        @Override
        public RpcPacket mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public RpcPacket readFrom(CodedInputByteBufferNano input) throws IOException {
            com.google.protobuf.nano.MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of input; a false return from parseUnknownField means an
                    // end-group tag and stops parsing, while other unknown fields are skipped.
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags are the field number shifted left by three plus the wire type: 8 is
                    // field 1 as a varint, and 18 and 26 are fields 2 and 3 length-delimited; map
                    // entries use 10 for the key and 18 for the value.
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        body = input.readBytes();
                        break;
                    }
                    case 26: {
                        headers = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                                input, headers, mapFactory, InternalNano.TYPE_STRING,
                                InternalNano.TYPE_STRING, null, 10, 18);
                        break;
                    }
                }
            }
        }
    }
}
