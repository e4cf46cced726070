/*
 * Adapts an InputStream to ByteReader by reading unsigned bytes, big-endian 16-bit values and
 * whole buffers, and by skipping ahead. readByte and readUnsignedShort throw EndOfStreamException
 * when the stream ends. readFully throws only if the stream ended before a single byte was read.
 * skip returns a shorter count instead of throwing.
 */
package app.imagedecode;

import app.headers.ByteReader;
import app.headers.EndOfStreamException;

import java.io.IOException;
import java.io.InputStream;

public final class StreamReader implements ByteReader {

	public final InputStream stream;

	public StreamReader(InputStream stream) {
		this.stream = stream;
	}

	@Override
	public int readUnsignedShort() throws IOException {
		// Java evaluates the left operand first, so the first byte is the high one: 0x12 then 0x34
		// gives 0x1234.
		return ((readByte() << 8) | readByte());
	}

	public int readFully(int length, byte[] buffer) throws IOException {
		int bytesRead = 0;

		int read = 0;
		while (bytesRead < length && (read = stream.read(buffer, bytesRead, length - bytesRead)) != -1) {
			bytesRead += read;
		}

		// A partial read is returned as a count, so asking for 10 bytes with 4 left gives 4. When
		// length is 0 the loop never reads, read stays 0 and the method returns 0 without
		// throwing.
		if (bytesRead == 0 && read == -1) {
			throw new EndOfStreamException();
		}

		return bytesRead;
	}

	@Override
	public short readByte() throws IOException {
		int byteValue = stream.read();
		if (byteValue == -1) {
			throw new EndOfStreamException();
		}

		return (short) byteValue;
	}

	@Override
	public long skip(long totalBytesToSkip) throws IOException {
		// A negative request skips nothing.
		if (totalBytesToSkip < 0) {
			return 0;
		}

		long totalBytesRead = 0;
		while (totalBytesRead < totalBytesToSkip) {
			// InputStream.skip may return 0 before the end. Reading one byte then tells the end of
			// the stream, which stops the loop, apart from a stalled skip, where the byte just
			// read is counted.
			long bytesRead = stream.skip(totalBytesToSkip - totalBytesRead);
			if (bytesRead > 0) {
				totalBytesRead += bytesRead;
			} else if (stream.read() == -1) {
				break;
			} else {
				++totalBytesRead;
			}
		}

		return totalBytesRead;
	}
}
