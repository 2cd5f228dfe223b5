/*
 * Returns an AES/CBC/PKCS7 cipher, ready to encrypt, whose key sits under one alias in the Android
 * key store and can be used only after user authentication. The key is made on first use and
 * reused after that. When the key has been invalidated, the entry is deleted and an
 * IllegalStateException is thrown, so the next call makes a fresh key. Any other failure falls
 * back to a fresh 128-bit AES key held in memory, and only if that also fails does a
 * RuntimeException reach the caller.
 */
package com.dorrafen.aa;

import android.annotation.TargetApi;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The cipher that a fingerprint authentication is bound to: an AES key in the Android key store.
 */
@TargetApi(23)
public final class FingerprintCrypto {

    /**
     * Alias of the key store entry; the lookup, the key generation and the deletion on
     * invalidation all use this one name.
     */
    private static final String KEY_NAME = "sp_fingerprint_key";

    private FingerprintCrypto() {
    }

    public static Cipher create() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A key store must be loaded before it is used; the Android key store needs no stream
            // or password, hence null.
            keyStore.load(null);
            if (!keyStore.containsAlias(KEY_NAME)) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                generator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                generator.generateKey();
            }
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // An invalidated key shows up here, at init, as KeyPermanentlyInvalidatedException,
            // which the first catch below handles.
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(KEY_NAME, null));
            return cipher;
        } catch (KeyPermanentlyInvalidatedException e) {
            // a fingerprint was enrolled since the key was made: this time the password is asked,
            // and the next authentication gets a new key
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                keyStore.deleteEntry(KEY_NAME);
            } catch (Exception ignored) {
            }
            throw new IllegalStateException("指纹信息已变更，请使用支付密码", e);
        } catch (Exception e) {
            // no key store on this device: a software key
            try {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(128);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, generator.generateKey());
                return cipher;
            } catch (Exception inner) {
                throw new RuntimeException("fingerprint cipher unavailable", inner);
            }
        }
    }
}
