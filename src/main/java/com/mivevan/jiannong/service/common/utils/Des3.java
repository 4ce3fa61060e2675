/*
 * A single static helper turns text into Base64 ciphertext using Triple DES. It builds a new
 * Cipher on every call, so no cipher state is shared between callers.
 */
package com.mivevan.jiannong.service.common.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES 加密，结果为 Base64
 */
public class Des3 {

    /**
     * DESede/ECB/PKCS5Padding with the key's UTF-8 bytes cut or zero-filled to 24 bytes.
     */
    public static String encode(String key, String plainText) throws Exception {
        // Example: a 10-byte key gains 14 zero bytes, and a 30-byte key loses its last 6.
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "DESede"));
        return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
    }
}
