package app.net.util;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Keeps secrets encrypted in memory under a per-alias AES key (AES-GCM, Base64 of IV + cipher
 * text). The key lives in the Android KeyStore when the runtime has one, else in memory for the
 * life of the process. decrypt(encrypt(x, alias), alias) gives x back.
 */
public class CryptoUtil {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;

    public static CryptoUtil instance = new CryptoUtil();

    public Context context;
    /**
     * The X.500 subject SDKPlatform.init gives. The AES keys made here carry no certificate, so
     * nothing reads it.
     */
    public String subject;

    private final Map<String, SecretKey> keys = new ConcurrentHashMap<>();

    /**
     * Returns "" for an empty text.
     */
    public String encrypt(String plain, String alias) {
        if (TextUtils.isEmpty(plain)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(alias));
            byte[] iv = cipher.getIV();
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed for " + alias, e);
        }
    }

    /**
     * Returns "" for an empty text.
     */
    public String decrypt(String cipherB64, String alias) {
        if (TextUtils.isEmpty(cipherB64)) {
            return "";
        }
        try {
            byte[] in = Base64.decode(cipherB64, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey(alias), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("decrypt failed for " + alias, e);
        }
    }

    private SecretKey getKey(String alias) throws Exception {
        SecretKey key = keys.get(alias);
        if (key == null) {
            synchronized (keys) {
                key = keys.get(alias);
                if (key == null) {
                    key = loadKeyStoreKey(alias);
                    if (key == null) {
                        KeyGenerator generator = KeyGenerator.getInstance("AES");
                        generator.init(256);
                        key = generator.generateKey();
                    }
                    keys.put(alias, key);
                }
            }
        }
        return key;
    }

    /**
     * The alias' key in the Android KeyStore, made there on first use; null when the runtime has
     * no usable Android KeyStore (for example a plain JVM).
     */
    private SecretKey loadKeyStoreKey(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            if (keyStore.containsAlias(alias)) {
                return (SecretKey) keyStore.getKey(alias, null);
            }
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
            generator.init(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            return generator.generateKey();
        } catch (Exception e) {
            return null;
        }
    }
}
