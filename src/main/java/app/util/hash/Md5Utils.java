/*
 * Computes MD5 digests as lowercase hex strings, either for a whole stream read in 1024-byte
 * chunks or for a string's bytes. The stream version prints the error and returns null on failure.
 * The string version wraps a missing algorithm in a RuntimeException.
 */
package app.util.hash;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Utils {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int k = 0;
        for (byte b : bytes) {
            int k2 = k + 1;
            char[] cArr = HEX_DIGITS;
            // The shift and mask pick the high nibble and then the low nibble of each byte, so
            // 0x3c gives '3' then 'c'. The mask also drops the sign extension of negative bytes.
            chars[k] = cArr[(b >>> 4) & 15];
            k = k2 + 1;
            chars[k2] = cArr[b & 15];
        }
        return new String(chars);
    }

    public static String md5OfStream(FileInputStream fileInputStream) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] res = new byte[1024];
            while (true) {
                // read returns -1 at end of stream, and only the count actually read is fed to the
                // digest.
                int read = fileInputStream.read(res);
                if (read == -1) {
                    break;
                }
                md5.update(res, 0, read);
            }
            // The stream is closed here and again in finally, so it is closed on every path,
            // including the null returns.
            fileInputStream.close();
            return toHex(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            return null;
        } catch (IOException e3) {
            e3.printStackTrace();
            return null;
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
        }
    }

    public static String md5Of(String text) {
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // on platforms with different defaults.
            byte[] bytes = msgDigest.digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                String s = Integer.toHexString(b & 255);
                // toHexString drops leading zeros, so a one-digit value gets a '0' first: 0x0a
                // gives "a", which is written as 0a.
                if (s.length() == 1) {
                    sb.append('0');
                }
                sb.append(s);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
