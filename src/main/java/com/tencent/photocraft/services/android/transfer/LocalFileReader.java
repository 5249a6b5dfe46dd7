/*
 * Opens a local file for reading only if its length matches the expected size, then reads byte
 * ranges from it by offset. The owning TransferTaskThread calls open, then readChunk as often as
 * needed, then close.
 */
package com.tencent.photocraft.services.android.transfer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class LocalFileReader {

	public LocalFileReader(TransferTaskThread in_owner,String in_path) {
		owner=in_owner;
		file = null;
        accessFile = null;
        file=new File(in_path);
	}
	
	public void close() {
        if (null != accessFile) {
            try {
                accessFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
	
	/**
	 * The file is opened only when it exists and its length equals in_fileSize. For example, an
	 * expected 2048 bytes against 2000 on disk returns false, so a file that changed after
	 * scanning is not sent.
	 */
	public boolean open(long in_fileSize) {
        boolean bReturn = false;
    	if( (file.exists()) && (file.length() == in_fileSize) )
        {
            try {
				accessFile = new RandomAccessFile(file,"r");
				bReturn = true;
            } catch (FileNotFoundException e) {
				e.printStackTrace();
			}
        }
    	
        return bReturn;
    }
    

    
	/**
	 * Allocates exactly in_len bytes and seeks to in_pos on every call, so any range can be read
	 * again. Returns null before a successful open or after an IOException.
	 */
	public byte[] readChunk(long in_pos,int in_len) 
    {
        byte[] buf=null;
        
        buf=new byte[in_len];
        
        if( accessFile != null)
        {
        	try {
        		accessFile.seek(in_pos);
	            accessFile.read(buf, 0, in_len);
	            return buf;
        	} catch (IOException e) {
				e.printStackTrace();
				}
        }
        
        return null;
    }
	
	final TransferTaskThread owner;
	private File              file              = null;             // 文件对象
    private RandomAccessFile  accessFile        = null;             // 文件读取流
}
