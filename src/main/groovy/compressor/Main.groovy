/*
 * Compresses a sample text, prints its lengths, copies the compressed bytes through fixed-size
 * slices, then decompresses and prints whether the text survived.
 */
package compressor

class Main {
    static void main(String... args) {
        def max_size = 4
        def str = "привет)) лалала"

        byte[] compressed = Gzip.compress(str, 'UTF-8')

        println("orig: " + str)
        println("String len="+str.length())
        // Each Cyrillic letter takes two UTF-8 bytes, so the 15-character text encodes to 27
        // bytes.
        println("Encoded len="+str.getBytes('UTF-8').length)
        println("Compressed len="+compressed.length)

        // cut the compressed bytes into slices and copy them back
        def slices = []
        for(Integer i=0;i<compressed.length; i+=max_size) {
            def end = i+max_size
            if(end>compressed.length) end = compressed.length
            slices.add(compressed[i..<end])
        }
        compressed = slices.flatten() as byte[]

        def decompressed = Gzip.decompress(compressed, 'UTF-8')

        System.out.println( decompressed.equals(str))

        println("after: " + decompressed)
    }
}
