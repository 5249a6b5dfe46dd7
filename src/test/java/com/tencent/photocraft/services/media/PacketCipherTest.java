package com.tencent.photocraft.services.media;

import static org.junit.Assert.*;

import org.junit.Test;

/** The packet cipher: mode 1 XOR with half the key, 2 AES with the primary key, 3 with the secondary. */
public class PacketCipherTest {
    static final byte[] DATA = "packet body of 19 b".getBytes();

    static PacketCipher cipher(String primary, String secondary) {
        PacketCipher cipher = new PacketCipher();
        cipher.setKey(primary);
        cipher.setSecondaryKey(secondary);
        return cipher;
    }

    @Test
    public void xorRepeatsTheKeysFirstHalf() throws Exception {
        PacketCipher cipher = cipher("ABCDEFGHijklmnop", "");
        byte[] sealed = cipher.encrypt((short) 1, DATA);
        assertEquals(DATA[9] ^ 'B', sealed[9]);
        assertArrayEquals(DATA, cipher.decrypt((short) 1, sealed));
    }

    @Test
    public void aesModesPickTheirKey() throws Exception {
        PacketCipher phone = cipher("PrimaryKey123456", "TempKeyFromQR123");
        byte[] sealed = phone.encrypt((short) 3, DATA);
        assertArrayEquals(DATA, cipher("TempKeyFromQR123", "").decrypt((short) 2, sealed));
        assertArrayEquals(DATA, phone.decrypt((short) 2, phone.encrypt((short) 2, DATA)));
        assertThrows(javax.crypto.BadPaddingException.class, () -> phone.decrypt((short) 2, sealed));
    }

    @Test
    public void aKeyNotSixteenCharsLongGivesNothing() throws Exception {
        PacketCipher cipher = cipher("short", "seventeen chars..");
        for (short mode = 1; mode <= 3; mode++) {
            assertEquals(0, cipher.encrypt(mode, DATA).length);
            assertEquals(0, cipher.decrypt(mode, DATA).length);
        }
    }
}
