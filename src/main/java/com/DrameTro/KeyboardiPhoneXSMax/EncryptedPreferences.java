/*
 * Stores string preferences with each value AES/CBC encrypted and Base64 encoded, and with each
 * key optionally AES/ECB encrypted. The constructor derives one key from appCode and sets up all
 * three ciphers before any read or write. setValue goes through encryptKey and then
 * storeEncrypted. getValue goes through encryptKey and then decryptValue. Both paths share
 * transform/runCipher and throw CryptoException on any failure.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedPreferences {
    private final SharedPreferences prefs;
    private final boolean encryptValues;
    /**
     * A Cipher holds a single mode, so encryption and decryption each need their own instance. The
     * ECB cipher is used only on key names.
     */
    private final Cipher encryptCipher, decryptCipher, ecbCipher;

    public EncryptedPreferences(Context context,
                                String confFilename,
                                String appCode,
                                boolean encryptValues) {
        try {
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ecbCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Must run before prefs is used, since every read and write needs initialised ciphers.
            // A null appCode fails inside sha256.
            initCiphers(appCode);
            prefs = context.getSharedPreferences(confFilename, Context.MODE_PRIVATE);
            this.encryptValues = encryptValues;
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e);
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }
    }

    private void storeEncrypted(String encryptedKey, String value) {
        String encryptedValue = transform(value, encryptCipher);
        prefs.edit()
                .putString(encryptedKey, encryptedValue)
                .commit();
    }

    /**
     * ECB uses no IV, so the same key name always maps to the same stored name, which lookups rely
     * on. When encryptValues is false, key names are stored as given, but values are still
     * encrypted.
     */
    private String encryptKey(String key) {
        return encryptValues ?
                transform(key, ecbCipher) :
                key;
    }

    /**
     * Converts the value to UTF-8, runs the cipher, then Base64-encodes without line breaks.
     * Example: a 5-byte value pads to one 16-byte AES block and becomes 24 Base64 characters.
     */
    protected String transform(String value, Cipher cipher) {
        byte[] in;
        try {
            in = value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new CryptoException(e);
        }
        byte[] out = runCipher(cipher, in);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
    protected IvParameterSpec createIv() {
        byte[] iv = new byte[encryptCipher.getBlockSize()];
        // AES has a 16-byte block size, so the IV is the first 16 bytes of this constant. Every
        // cipher init therefore gets the same IV.
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
        return new IvParameterSpec(iv);
    }

    protected void initCiphers(String appCode) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        IvParameterSpec ivSpec = createIv();
        SecretKeySpec secretKey = deriveKey(appCode);
        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
        ecbCipher.init(Cipher.ENCRYPT_MODE, secretKey);
    }
    /**
     * A null value deletes the entry rather than storing it.
     */
    public void setValue(String key, String value) {
        if (value == null) {
            prefs.edit().remove(encryptKey(key)).commit();
        } else {
            storeEncrypted(encryptKey(key), value);
        }
    }

    public String getValue(String key) {
        // The default "" is never returned, because contains is checked first. The key is
        // encrypted twice, and both calls give the same result.
        return prefs.contains(encryptKey(key)) ?
                decryptValue(prefs.getString(encryptKey(key), "")) :
                null;
    }

    protected SecretKeySpec deriveKey(String password)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // SHA-256 yields 32 bytes, so the AES key is 256 bits.
        byte[] key = sha256(password);
        return new SecretKeySpec(key, "AES/CBC/PKCS5Padding");
    }

    protected byte[] sha256(String s)throws UnsupportedEncodingException, NoSuchAlgorithmException {
        final String hashAlgorithm = "SHA-256";
        MessageDigest md = MessageDigest.getInstance(hashAlgorithm);
        md.reset();
        byte[] buffer = s.getBytes("UTF-8");
        md.update(buffer);
        return md.digest();
    }

    protected String decryptValue(String value) {
        // Expects the NO_WRAP Base64 that transform writes. Data with wrong padding or from
        // another key fails in runCipher.
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        byte[] out = runCipher(decryptCipher, in);

        try {
            return new String(out, "UTF-8");
        } catch (UnsupportedEncodingException e) {

            throw new CryptoException(e);
        }
    }


    private static byte[] runCipher(Cipher cipher, byte[] in) {
        try {
            // doFinal resets the cipher to its initialised state, which lets the same instance be
            // reused on the next call.
            return cipher.doFinal(in);
        } catch (Exception e) {

            throw new CryptoException(e);
        }
    }
}
