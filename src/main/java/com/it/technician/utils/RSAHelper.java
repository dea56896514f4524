/*
 * Strips the PEM marker lines, decodes the rest with this package's Base64 as an X.509 public key,
 * encrypts the UTF-8 bytes in one block and returns the ciphertext as Base64.
 */
package com.it.technician.utils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption (PKCS#1 padding) with a public key given as PEM text; the result is Base64.
 */
public class RSAHelper {
    public static String encryptWithPublicKey(String plain, String pemKey) throws Exception {
        String body = pemKey.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "");
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(body)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // A single doFinal block: PKCS#1 padding allows the key size in bytes minus 11, e.g. 117
        // bytes for a 1024-bit key, and longer text throws.
        return Base64.encode(cipher.doFinal(plain.getBytes("UTF-8")));
    }
}
