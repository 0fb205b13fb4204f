/*
 * Checks the gzip round trip and the error paths it rests on.
 */
package compressor

import java.nio.charset.UnsupportedCharsetException
import org.junit.Test

class GzipTest {
    /**
     * Repeating a line of Cyrillic and a line of ASCII fifty times exercises multibyte UTF-8
     * characters and gives a stream long enough to cut without losing all of it.
     */
    def text = "первая строка\nsecond line\n" * 50

    @Test
    void round_trips_a_multi_line_text() {
        byte[] compressed = Gzip.compress(text, 'UTF-8')
        // 0x1f 0x8b are the gzip magic bytes.
        assert compressed[0] == (byte) 0x1f && compressed[1] == (byte) 0x8b
        assert Gzip.decompress(compressed, 'UTF-8') == text
    }

    @Test
    void broken_input_yields_what_was_inflated() {
        byte[] compressed = Gzip.compress(text, 'UTF-8')
        // Dropping the last 10 bytes removes the 8-byte gzip trailer and part of the deflate data,
        // so a shorter non-empty prefix is expected instead of an exception.
        def cut = Gzip.decompress(Arrays.copyOf(compressed, compressed.length - 10), 'UTF-8')
        assert cut && cut.length() < text.length() && text.startsWith(cut)
        // Input with no gzip header decompresses to an empty string.
        assert Gzip.decompress('not gzip'.getBytes('UTF-8'), 'UTF-8') == ''
    }

    @Test(expected = UnsupportedCharsetException)
    void compress_rejects_an_unknown_charset() {
        Gzip.compress(text, 'no-such-charset')
    }

    @Test(expected = UnsupportedCharsetException)
    void decompress_rejects_an_unknown_charset() {
        Gzip.decompress(Gzip.compress(text, 'UTF-8'), 'no-such-charset')
    }
}
