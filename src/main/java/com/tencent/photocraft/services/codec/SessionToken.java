package com.tencent.photocraft.services.codec;

import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.media.PacketCipher;

import java.nio.ByteBuffer;

/**
 * Plain form is 32 bytes: id (8), uin (8), then 16 token bytes.
 */
public class SessionToken {
    protected long id;
    protected long uin;
    protected byte[] token = new byte[0];

    public static int tokenSize()
    {
        int size = 0;
        size += 8; // id
        size += 8; // uin
        size += 16; // token

        return size;
    }

    private byte[] buildPlain()
    {
        ByteBuffer buffer = ByteBuffer.allocate(tokenSize());
        buffer.put(ByteCodec.writeLong(id));
        buffer.put(ByteCodec.writeLong(uin));
        buffer.put(token);

        return buffer.array();
    }

    /**
     * Returns an empty array unless the token is exactly 16 bytes, or when PacketCipher throws. Mode 2
     * must match decrypt.
     */
    public byte[] encrypt() {
        byte[] cipher = new byte[0];
        if (token.length == 16) {
            byte[] plain = buildPlain();

            PacketCipher enc = new PacketCipher();
            enc.setKey(AndroidGlobal.phoneKey);
            try {
                cipher = enc.encrypt((short) 2, plain);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return cipher;
    }

    /**
     * If decryption throws or yields under 32 bytes, id and uin become 0 and token becomes
     * 16 zero bytes. Bytes past 32 are ignored.
     */
    public void decrypt(byte[] bytes, String key)
    {
        PacketCipher enc = new PacketCipher();
        enc.setKey(key);
        byte[] plain = new byte[0];
        try {
            plain = enc.decrypt((short) 2, bytes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (plain.length >= tokenSize()) {
            int pos = 0;
            id = ByteCodec.readLong(plain, pos, id);
            pos += 8;
            uin = ByteCodec.readLong(plain, pos, uin);
            pos += 8;
            token = new byte[16];
            System.arraycopy(plain, 16, token, 0, 16);
        } else {
            id = 0;
            uin = 0;
            token = new byte[16];
        }


    }

    /**
     * getBytes uses the platform charset; encrypt only works if that gives 16 bytes.
     */
    public void set(long id, long uin, String token) {
        this.id = id;
        this.uin = uin;
        this.token = token.getBytes();
    }

    public long getId() {
        return this.id;
    }

    public byte[] getToken() {
        return this.token;
    }

    public long getUin() {
        return this.uin;
    }
}
