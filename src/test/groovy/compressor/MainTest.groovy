/*
 * Runs the program and checks the lines it prints.
 */
package compressor

import org.junit.Test

class MainTest {
    @Test
    void prints_lengths_and_the_text_back() {
        def str = "привет)) лалала"
        def buffer = new ByteArrayOutputStream()
        def out = System.out
        // Output is captured as UTF-8 so the Cyrillic decodes, and the finally block restores
        // System.out even if main throws.
        System.setOut(new PrintStream(buffer, true, 'UTF-8'))
        try {
            Main.main()
        } finally {
            System.setOut(out)
        }
        // The string has 15 UTF-16 characters; in UTF-8 its 12 Cyrillic letters take two bytes
        // each, plus 3 ASCII bytes, giving 27.
        def expected = ["orig: " + str, "String len=15", "Encoded len=27",
                        "Compressed len=" + Gzip.compress(str, 'UTF-8').length, "true", "after: " + str]
        assert buffer.toString('UTF-8').readLines() == expected
    }
}
