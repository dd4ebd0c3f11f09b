package app.net.util;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Request signatures: the lowercase hex MD5 of the text to sign.
 */
public class SignUtil {

    public static String sign(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
