// Stand-in for sun.misc.BASE64Decoder, which is in neither Android nor JDK 17: decodes Base64
// text, ignoring line breaks and other characters outside the alphabet (MIME decoding).
// On JDK 9+ the package sun.misc belongs to the module jdk.unsupported, so the JVM only finds this
// class when it is patched into that module: --patch-module jdk.unsupported=<a folder holding
// just sun/misc/BASE64Decoder.class>.
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    public BASE64Decoder() {
    }

    public byte[] decodeBuffer(String data) throws IOException {
        if (data == null) {
            throw new IOException("no data to decode");
        }
        try {
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
