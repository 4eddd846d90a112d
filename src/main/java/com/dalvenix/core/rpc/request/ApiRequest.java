/*
 * Holds the two protobuf-nano messages of the call envelope: RequestPacket (1 servant name, 2
 * function, 3 body, 4 string header map) and UpdateCallback (1 code, 2 message, 3 headers, 4
 * body). Each message follows the MessageNano pattern. computeSerializedSize and writeTo must
 * cover the same fields, and mergeFrom reads fields back by tag until the input ends. A field at
 * its default (empty string, zero, empty bytes, null map) is not written, so a decoded message
 * keeps the constructor's default for it.
 */
package com.dalvenix.core.rpc.request;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The envelopes both links carry: a call (servant, function, headers, protobuf body) and its
 * answer (code, message, headers, body). Code 0 is success; any other code is an error and its
 * message is shown to the user.
 */
public interface ApiRequest {

    /**
     * The call envelope. RpcRequestBase.getBody sizes its output buffer from getSerializedSize, so
     * writeTo must never write more bytes than computeSerializedSize counts.
     */
    final class RequestPacket extends MessageNano {
        /** "<servantHost>.<servant>", e.g. "xx.room.RoomExtObj". */
        public String servantName;
        /** The function, e.g. "EnterRoom2". */
        public String funcPath;
        public byte[] body;
        /**
         * Null leaves field 4 out of the output entirely.
         */
        public Map<String, String> headers;

        public RequestPacket() {
            servantName = "";
            funcPath = "";
            body = WireFormatNano.EMPTY_BYTES;
            headers = null;
            // -1 marks the serialized size as not yet computed; getSerializedSize computes it and
            // stores it here.
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!servantName.equals("")) output.writeString(1, servantName);
            if (!funcPath.equals("")) output.writeString(2, funcPath);
            if (body.length != 0) output.writeBytes(3, body);
            if (headers != null) {
                // Writes sentHeaders() rather than headers, and computeSerializedSize counts that
                // same filtered map, so the counted size matches the bytes written.
                InternalNano.serializeMapField(output, sentHeaders(), 4, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!servantName.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, servantName);
            if (!funcPath.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, funcPath);
            if (body.length != 0) size += CodedOutputByteBufferNano.computeBytesSize(3, body);
            if (headers != null) {
                size += InternalNano.computeMapFieldSize(sentHeaders(), 4, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
            }
            return size;
        }

        /** A header not known yet (null) is sent empty. */
        private Map<String, String> sentHeaders() {
            // Builds a new map on each call and leaves headers unchanged. For example, {"uid":
            // null, null: "x"} is sent as {"uid": ""} because the entry with a null key is
            // dropped.
            Map<String, String> sent = new HashMap<>();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null) sent.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return sent;
        }

        @Override
        public RequestPacket mergeFrom(CodedInputByteBufferNano input) throws IOException {
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                // A tag is (field number << 3) | wire type. Length-delimited fields have wire type
                // 2, so fields 1 to 4 have tags 10, 18, 26 and 34, and tag 0 means the input is
                // exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        servantName = input.readString();
                        break;
                    case 18:
                        funcPath = input.readString();
                        break;
                    case 26:
                        body = input.readBytes();
                        break;
                    case 34:
                        // Each map entry arrives as its own tag-34 record, holding a key under tag
                        // 10 and a value under tag 18. mergeMapEntry adds the entry to headers and
                        // creates the map through mapFactory when headers is null.
                        headers = InternalNano.mergeMapEntry(input, headers, mapFactory,
                                InternalNano.TYPE_STRING, InternalNano.TYPE_STRING, null, 10, 18);
                        break;
                    default:
                        // Unknown fields are skipped, so a message with extra fields still
                        // decodes. parseUnknownField returns false on an end-group tag, which also
                        // ends the message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }
    }

    /**
     * The answer envelope. Here headers is field 3 and body is field 4, the reverse of
     * RequestPacket, and headers are written as they are, with no null filtering.
     */
    final class UpdateCallback extends MessageNano {
        public int code;
        public String message;
        public Map<String, String> headers;
        public byte[] body;

        public UpdateCallback() {
            code = 0;
            message = "";
            headers = null;
            body = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) output.writeInt32(1, code);
            if (!message.equals("")) output.writeString(2, message);
            if (headers != null) {
                InternalNano.serializeMapField(output, headers, 3, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
            }
            if (body.length != 0) output.writeBytes(4, body);
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            if (!message.equals("")) size += CodedOutputByteBufferNano.computeStringSize(2, message);
            if (headers != null) {
                size += InternalNano.computeMapFieldSize(headers, 3, InternalNano.TYPE_STRING, InternalNano.TYPE_STRING);
            }
            if (body.length != 0) size += CodedOutputByteBufferNano.computeBytesSize(4, body);
            return size;
        }

        @Override
        public UpdateCallback mergeFrom(CodedInputByteBufferNano input) throws IOException {
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (varint), which carries the int32 code.
                    case 8:
                        code = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    // In this message, tag 26 is the headers map and tag 34 is the body.
                    case 26:
                        headers = InternalNano.mergeMapEntry(input, headers, mapFactory,
                                InternalNano.TYPE_STRING, InternalNano.TYPE_STRING, null, 10, 18);
                        break;
                    case 34:
                        body = input.readBytes();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }
    }
}
