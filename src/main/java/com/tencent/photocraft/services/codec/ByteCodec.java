/*
 * Converts between Java integers and big-endian bytes: the read methods build a short, int or long
 * from consecutive bytes starting at offset, most significant first, and the write methods return
 * a new array in the same order, so readInt(writeInt(258), 0, 0) gives back 258 from {0,0,1,2}.
 */
package com.tencent.photocraft.services.codec;

public class ByteCodec {
	public static int readInt(byte[] input,int offset,int value)
	{		
		int a,b,c,d;
		a=input[offset+3];
		// Masking with 0xff undoes sign extension; without it a byte 0x80 would read as -128 and
		// set every higher bit of the result.
		a=a&0xff;
		b=input[offset+2];
		b=b&0xff;
		c=input[offset+1];
		c=c&0xff;
		d=input[offset];
		d=d&0xff;  

		return(b<<8)|a|(c<<16)|(d<<24);
	}
	public static long readLong(byte[] input,int offset,long value)
	{		
		long b0,b1,b2,b3,b4,b5,b6,b7;
		b0=input[offset+0];
		b0=b0&0xff;
		b1=input[offset+1];
		b1=b1&0xff;
		b2=input[offset+2];
		b2=b2&0xff;
		b3=input[offset+3];
		b3=b3&0xff;  
		b4=input[offset+4];
		b4=b4&0xff;
		b5=input[offset+5];
		b5=b5&0xff;
		b6=input[offset+6];
		b6=b6&0xff;
		b7=input[offset+7];
		b7=b7&0xff; 

		// The operands are long, so shifts of 32 to 56 move bits as written; on int operands Java
		// would take the shift count modulo 32.
		return(b0<<56)|(b1<<48)|(b2<<40)|(b3<<32)|(b4<<24)|(b5<<16)|(b6<<8)|(b7<<0);
	}
	public static short readShort(byte[] input,int offset,short value)
	{		
		int a,b;
		a=input[offset+1];
		a=a&0xff;
		b=input[offset];
		b=b&0xff;

		// The cast keeps the sign: bytes {0xFF,0xFE} give 0xFFFE, read as -2.
		return (short)((b<<8)|a);
	}
	public static byte[] writeInt(int value)
	{		
		byte a[]=new byte[4];
		byte b,c,d,e;
		e=(byte) (value&0xff);
		value=value>>8;
		d=(byte) (value&0xff);
		value=value>>8;
		c=(byte) (value&0xff);
		value=value>>8;
		b=(byte) (value&0xff);

		a[0]=b;
		a[1]=c;
		a[2]=d;
		a[3]=e;
		return a;
	}
	public static byte[] writeLong(long value)
	{		
		byte a[]=new byte[8];
		byte b,c,d,e,f,g,h,i;
		i=(byte)(value&0xff);
		value=value>>8;
		h=(byte)(value&0xff);
		value=value>>8;
		g=(byte)(value&0xff);
		value=value>>8;
		f=(byte)(value&0xff);
		value=value>>8;
		e=(byte)(value&0xff);
		value=value>>8;
		d=(byte)(value&0xff);
		value=value>>8;
		c=(byte)(value&0xff);
		value=value>>8;
		b=(byte)(value&0xff);

		a[0]=b;
		a[1]=c;
		a[2]=d;
		a[3]=e;
		a[4]=f;
		a[5]=g;
		a[6]=h;
		a[7]=i;
		return a;
	}
	public static byte[] writeShort(short value)
	{		
		byte a[]=new byte[2];
		byte b,c;
		c=(byte) (value&0xff);
		value=(short) (value>>8);
		b=(byte) (value&0xff);

		a[0]=b;
		a[1]=c;
		return a;
	}
}
