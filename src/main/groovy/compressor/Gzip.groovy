/*
 * Round-trips text through gzip in memory: compress encodes a string with the named charset and
 * deflates it, and decompress inflates the bytes and decodes them, so both calls need the same
 * charset name.
 */
package compressor

import java.nio.charset.Charset
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class Gzip {
    static byte[] compress(String str, String charset_name) {
        def charset = Charset.forName(charset_name)

        def buffer = new ByteArrayOutputStream()
        try {
            def deflater = new GZIPOutputStream(buffer)
            deflater.write(str.getBytes(charset))
            // Closing finishes the gzip stream and writes its trailer, so buffer holds a complete
            // stream only after this.
            deflater.close()
        } catch(IOException e) {
            throw new IllegalStateException(e)
        }
        return buffer.toByteArray()
    }

    static String decompress(byte[] data, String charset_name) {
        def charset = Charset.forName(charset_name)

        def buffer = new ByteArrayOutputStream()
        def ins = new ByteArrayInputStream(data)
        def inflater
        try {
            inflater = new GZIPInputStream(ins)
            byte[] bbuf = new byte[256]

            while(true) {
                // read returns -1 only at end of stream, which ends the loop; otherwise up to 256
                // bytes are appended.
                Integer r = inflater.read(bbuf)
                if(r<0) {
                    break
                }
                buffer.write(bbuf, 0, r)
            }
        } catch(IOException e) {
            // a broken stream yields whatever was inflated so far
        } finally {
            inflater?.close()
        }
        return new String(buffer.toByteArray(), charset)
    }
}
