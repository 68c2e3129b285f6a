/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters. Empty
 * input and any digest failure return the input unchanged.
 */
package app.protect.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class Md5Utils {
    protected static char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    private static void appendHexPair(byte b, StringBuffer buf) {
        // Writes the high nibble first, so byte 0xAB gives 'a' then 'b'. Masking with 0xf0 before
        // the shift keeps negative bytes from sign-extending.
        char c0 = HEX_DIGITS[(b & 0xf0) >> 4];
        char c1 = HEX_DIGITS[b & 0xf];
        buf.append(c0);
        buf.append(c1);
    }

    private static String toHexString(byte[] b) {
        return toHexRange(b, 0, b.length);
    }

    /**
     * Encodes nbytes starting at start, with the buffer sized for exactly two characters per byte.
     */
    private static String toHexRange(byte[] b, int start, int nbytes) {
        StringBuffer buf = new StringBuffer(nbytes * 2);

        int end = start + nbytes;
        for (int i = start; i < end; i++) {
            appendHexPair(b[i], buf);
        }
        
        return buf.toString();
    }

    @SuppressLint("UnsafeHashAlgorithmDetector")
    public static String md5(String sourceStr) {
        if (TextUtils.isEmpty(sourceStr)) {
            return sourceStr;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Bytes come from the platform default charset, so the hash of non-ASCII text depends
            // on that charset.
            digest.update(sourceStr.getBytes(Charset.defaultCharset()));
            return toHexString(digest.digest());
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag("EncryptUtils", "stringMD5 error: " + e.getMessage());
        }
        // Reached only after an exception, in which case the unhashed input is returned.
        return sourceStr;
    }
}
