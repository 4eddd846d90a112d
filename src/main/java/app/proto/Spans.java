/*
 * Protobuf-nano message types built on the same pattern as the other message classes: public
 * fields, writeTo and computeSerializedSize that skip default values, and a tag-driven parse loop.
 * Span carries two int64 values. BalancePush carries one value and does its parsing directly in
 * mergeFrom rather than through a separate parseFields method.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface Spans {

	final class Span extends MessageNano {

		/**
		 * Encoded as plain int64 varints under fields 1 and 2, so a negative start or end takes
		 * ten bytes.
		 */
		public long start;
		public long end;

		@Override
		public MessageNano mergeFrom(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			return parseFields(input);
		}

		public Span() {
			super();
			this.clear();
		}

		public Span clear() {
			start = 0L;
			end = 0L;
			this.cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output)
			throws java.io.IOException {
			if (start != 0L) {
				output.writeInt64(1, start);
			}
			if (end != 0L) {
				output.writeInt64(2, end);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (start != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, start);
			}
			if (end != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(2, end);
			}
			return size;
		}

		public Span parseFields(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			int tag;
			// Tags 8 and 16 are fields 1 and 2 with the varint wire type.
			while ((tag = input.readTag()) != 0) {
				switch (tag) {
				case 8:
					start = input.readInt64();
					break;
				case 16:
					end = input.readInt64();
					break;
				default:
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					}
					return this;
				}
			}
			return this;
		}
	}

	/**
	 * The rmb balance pushed after it changes (push uri 1000001).
	 */
	final class BalancePush extends MessageNano {

		/**
		 * Written under field 1 only when non-zero, so a zero balance encodes as an empty message,
		 * and decoding that empty message gives back 0.
		 */
		public long rmb;

		public BalancePush() {
			super();
			this.clear();
		}

		public BalancePush clear() {
			rmb = 0L;
			this.cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano output)
			throws java.io.IOException {
			if (rmb != 0L) {
				output.writeInt64(1, rmb);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (rmb != 0L) {
				size += CodedOutputByteBufferNano.computeInt64Size(1, rmb);
			}
			return size;
		}

		@Override
		public BalancePush mergeFrom(final CodedInputByteBufferNano input)
			throws java.io.IOException {
			// The parse loop lives here and returns BalancePush itself. Parsing does not clear
			// first, so a field-1 entry overwrites rmb and input without one leaves the current
			// value as it was.
			int tag;
			while ((tag = input.readTag()) != 0) {
				switch (tag) {
				case 8:
					rmb = input.readInt64();
					break;
				default:
					if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
					}
					return this;
				}
			}
			return this;
		}
	}
}
