/*
 * Wraps another SharedPreferences and turns every supported value into AES-encrypted,
 * Base64-encoded text before storing it, decrypting again on read. The key is derived once, in the
 * constructor, from the package name and the device's ANDROID_ID. All typed getters go through
 * read, and all typed putters go through ObscuredEditor.putString, which store a number or boolean
 * as its text. Key names are stored unchanged, and contains, removal and listeners pass straight
 * through to the wrapped preferences.
 */
package com.velberio.supplementler.droidlib.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences whose values are stored AES-encrypted with a key bound to this app and device,
 * so they cannot be read from the preference file. Every value is kept as an encrypted string;
 * string sets are not supported.
 */
public class ObscuredSharedPreferences implements SharedPreferences {

    /**
     * Entries written through ObscuredEditor hold Base64 ciphertext here, never the plain value.
     */
    private final SharedPreferences delegate;
    private final SecretKeySpec key;

    public ObscuredSharedPreferences(Context context, SharedPreferences delegate) {
        this.delegate = delegate;
        // The seed is the package name followed by ANDROID_ID, so the same app on the same device
        // derives the same key every time and stored values stay readable across restarts.
        String seed = context.getPackageName()
                + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // SHA-256 yields 32 bytes; the first 16 become a 128-bit AES key.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
        } catch (GeneralSecurityException e) {
            // Rethrown unchecked so the constructor needs no throws clause; without a key the
            // final field cannot be set.
            throw new IllegalStateException(e);
        }
    }

    private String crypt(int mode, String value) throws GeneralSecurityException {
        // A new Cipher is built for each call because Cipher objects carry state between init and
        // doFinal.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, key);
        if (mode == Cipher.ENCRYPT_MODE) {
            // PKCS5 padding rounds the plaintext up to a multiple of 16 bytes, so a 5-byte value
            // becomes 16 bytes and then 24 Base64 characters; NO_WRAP keeps the result on one
            // line.
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        }
        // Base64.decode throws IllegalArgumentException on malformed input; read catches it
        // together with key and padding failures.
        return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /**
     * Null when the key is absent or its value was not written by this class.
     */
    private String read(String name) {
        String stored = delegate.getString(name, null);
        if (stored == null) {
            return null;
        }
        try {
            return crypt(Cipher.DECRYPT_MODE, stored);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override public Map<String, ?> getAll() {
        // Lists every key of the wrapped store. An entry that fails to decrypt maps to null, and
        // every value comes back as a String, whatever type it was written as.
        Map<String, String> all = new HashMap<>();
        for (String name : delegate.getAll().keySet()) {
            all.put(name, read(name));
        }
        return all;
    }

    @Override public String getString(String name, String defValue) {
        String value = read(name);
        return value != null ? value : defValue;
    }

    @Override public Set<String> getStringSet(String name, Set<String> defValues) {
        // Throws even when the key is absent, instead of returning defValues.
        throw new UnsupportedOperationException("string sets are not obscured");
    }

    @Override public int getInt(String name, int defValue) {
        String value = read(name);
        // The stored text is parsed, so a value that is not a valid int throws
        // NumberFormatException here rather than returning defValue.
        return value != null ? Integer.parseInt(value) : defValue;
    }

    @Override public long getLong(String name, long defValue) {
        String value = read(name);
        return value != null ? Long.parseLong(value) : defValue;
    }

    @Override public float getFloat(String name, float defValue) {
        String value = read(name);
        return value != null ? Float.parseFloat(value) : defValue;
    }

    @Override public boolean getBoolean(String name, boolean defValue) {
        String value = read(name);
        // parseBoolean gives true only for the text "true" in any letter case; any other stored
        // text reads as false.
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }

    @Override public boolean contains(String name) {
        // Answers from the wrapped store, so it is true even for an entry that read would return
        // as null.
        return delegate.contains(name);
    }

    @Override public Editor edit() {
        // Each call wraps a fresh editor of the delegate; changes take effect only on commit or
        // apply.
        return new ObscuredEditor(delegate.edit());
    }

    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // The listener's SharedPreferences argument is the wrapped store, so reading the changed
        // value through that argument gives ciphertext.
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    private class ObscuredEditor implements Editor {
        private final Editor editor;

        ObscuredEditor(Editor editor) {
            this.editor = editor;
        }

        @Override public Editor putString(String name, String value) {
            // A null value removes the key, matching how SharedPreferences treats putString with
            // null.
            if (value == null) {
                editor.remove(name);
                return this;
            }
            try {
                editor.putString(name, crypt(Cipher.ENCRYPT_MODE, value));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        @Override public Editor putStringSet(String name, Set<String> values) {
            throw new UnsupportedOperationException("string sets are not obscured");
        }

        @Override public Editor putInt(String name, int value) {
            // The int is stored as its decimal text, for example 42 as "42", and getInt parses it
            // back.
            return putString(name, String.valueOf(value));
        }

        @Override public Editor putLong(String name, long value) {
            return putString(name, String.valueOf(value));
        }

        @Override public Editor putFloat(String name, float value) {
            // String.valueOf(1.5f) gives "1.5", which parseFloat reads back as the same float.
            return putString(name, String.valueOf(value));
        }

        @Override public Editor putBoolean(String name, boolean value) {
            return putString(name, String.valueOf(value));
        }

        @Override public Editor remove(String name) {
            editor.remove(name);
            return this;
        }

        @Override public Editor clear() {
            editor.clear();
            return this;
        }

        @Override public boolean commit() {
            return editor.commit();
        }

        @Override public void apply() {
            editor.apply();
        }
    }
}
