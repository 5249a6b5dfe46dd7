package com.tencent.photocraft.services.media;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密的实现。
 * 
 * 类型1为异或，类型2、3为AES/ECB/PKCS5Padding。
 */
public class PacketCipher {

	public static String toHex(byte[] buf) {
		if (buf == null) {
			return "";
		}
		String retstr = "";
		for (int i = 0, len = buf.length; i < len; i++) {
			if ((buf[i] & 0xFF) < 0x10) {
				retstr += "0";
			}
			retstr += Integer.toHexString(buf[i] & 0xFF);
		}
		return retstr;
	}

	public static byte[] fromHex(String hex) {
		byte[] result;
		if (hex == null) {
			result = new byte[0];
		} else if (hex.length() == 0) {
			result = new byte[0];
		} else {
			hex = hex.toLowerCase();
			result = new byte[hex.length() / 2];
			int idx = 0;
			for (int i = 0; i < result.length; i++) {
				int idx1 = Character.digit(hex.charAt(idx), 16) & 0xFF;
				idx++;
				int idx2 = Character.digit(hex.charAt(idx), 16) & 0xFF;
				idx++;
				byte b = (byte) ((idx1 << 4) | idx2);
				result[i] = b;
			}
		}
		return result;
	}

	/**
	 * 密钥，长度为16时才生效。
	 */
	private String primaryKey = ""; // 类型1、2使用的密钥
	
	private String secondaryKey = ""; // 类型3使用的密钥
	
	private byte[] xorKey = null;

	public void setKey(String primaryKey) {
		this.primaryKey = primaryKey;
		// 异或密钥取密钥字节的前一半
		byte[] m = primaryKey.getBytes();
		this.xorKey = new byte[m.length / 2];
		for( int i = 0; i < m.length/2; i++){
			xorKey[i] = m[i];
		}
	}

	public void setSecondaryKey(String secondKey) {
		this.secondaryKey = secondKey;
	}
	
    /*
	 * 加密
	 * 
	 * typeId：1为异或，2、3为AES
	 */
	public byte[] encrypt(short typeId, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] result = new byte[0];
        // 异或加密
		if (typeId == 1) {
			if (this.primaryKey.length() == 16) {
				result = new byte[data.length];
				int idx = 0;
				while (idx < data.length) {
					for (int i = 0; i < this.xorKey.length; i++) {
						result[idx] = (byte) (data[idx] ^ this.xorKey[i]);
						idx++;
						if(idx >= data.length){
							break;
						}
					}
				}
			}
		} else if (typeId == 2) {
			if (this.primaryKey.length() == 16) {
				Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
				c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(this.primaryKey
						.getBytes(), "AES"));
				result = c.doFinal(data);
			}
		} else if (typeId == 3) {
			if (secondaryKey.length() == 16) {
				Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
				c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(this.secondaryKey
						.getBytes(), "AES"));
				result = c.doFinal(data);
			}
		}
		return result;
	}

	/*
	 * 解密
	 * 
	 * typeId与加密相同
	 */
	public byte[] decrypt(short typeId, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] result = new byte[0];
		if (typeId == 1) {
			if (this.primaryKey.length() == 16) {
				result = new byte[data.length];
				int idx = 0;
				while (idx < data.length) {
					for (int i = 0; i < this.xorKey.length; i++) {
						result[idx] = (byte) (data[idx] ^ this.xorKey[i]);
						idx++;
						if(idx >= data.length){
							break;
						}
					}
				}
			}
		} else if (typeId == 2) {
			if (this.primaryKey.length() == 16) {
				Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
				c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(this.primaryKey.getBytes(),
						"AES"));
				result = c.doFinal(data);
			}
		} else if (typeId == 3) {
			if (secondaryKey.length() == 16) {
				Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
				c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(this.secondaryKey
						.getBytes(), "AES"));
				result = c.doFinal(data);
			}
		}
		return result;
	}
}
