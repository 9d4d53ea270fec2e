/*
 * Lets Java call Kotlin's InputStream.copyTo with a flags word that picks the buffer size.
 */
package utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * Kotlin's copyTo with its default-argument mask: bit 2 of defaults takes Kotlin's default
     * buffer size instead of bufferSize. Neither stream is closed. Returns the bytes copied.
     */
    public static long copyTo(InputStream input, OutputStream output, int bufferSize, int defaults)
            throws IOException {
        // Example: defaults 2 with bufferSize 0 copies through an 8192-byte buffer, while defaults
        // 0 with bufferSize 4096 uses 4096.
        return ByteStreamsKt.copyTo(input, output, (defaults & 2) != 0 ? 8 * 1024 : bufferSize);
    }
}
