package com.tencent.photocraft.services.android.socket;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.codec.ClearUnbindResponse;
import com.tencent.photocraft.services.codec.HeaderOnlyPacket;
import com.tencent.photocraft.services.codec.SessionHeader;
import com.tencent.photocraft.services.codec.UnbindInfoRequest;
import com.tencent.photocraft.services.codec.UnbindInfoRequestBuilder;
import com.tencent.photocraft.services.net.Connection;
import com.tencent.photocraft.services.net.SelectorThread;
import com.tencent.photocraft.services.process.FileLogger;

import java.io.IOException;

public class ClearUnbindSocket extends Connection {
	HeaderOnlyPacket packetParser = new HeaderOnlyPacket();
	
	private long idPhone = 0;
    private String key = "";
	
	public ClearUnbindSocket(String serverIp, int serverPort, SelectorThread selector, long idPhone, String key) throws IOException {
		super(serverIp, serverPort, selector);
		
		this.idPhone = idPhone;
		this.key = key;
	}

	private void sendClearUnbind() {
		HeaderOnlyPacket packet = new HeaderOnlyPacket();
      	packet.head.fill((short)2009, (short)0);
      	
		UnbindInfoRequestBuilder builder = UnbindInfoRequest.newBuilder();	
		builder.setIdPhone(idPhone);
		
		//加密
		SessionHeader session = new SessionHeader();
		session.setIds(idPhone, 0);
		byte[] encryptData = session.encrypt();	
		
		builder.setEncryptedData(ByteString.copyFrom(encryptData)); 
		
		this.write(packet.encode(builder.build().toByteArray()));
	}
	
	@Override
	public int parseFrame(byte[] pkg, int off, int len) {
		return packetParser.peekLength(pkg, off, len);
	}
	 
	@Override
	public void onClosed(int nCode) {
		if (AndroidGlobal.clearUnbindClient == this) {
			AndroidGlobal.clearUnbindClient = null;
		}
		FileLogger.log("P2SForClearUnbindInfo.java", "清理解绑信息 连接被关闭 type:" + nCode + "原因:" + SelectorThread.errorText(nCode));
	}
	
	@Override
	public void onConnected(boolean bOK) {
		FileLogger.log("P2SForClearUnbindInfo.java", "连接 清理解绑信息 连接结果:" + bOK);
		if (bOK) {
			sendClearUnbind();					
		} 
	}
	
	@Override
	public void onMessage(byte[] pkg, int off, int len) {
		if (packetParser.matchHeader(pkg, off)) {
		  if (packetParser.head.getCommand() == 2009) {
	          int nTotalSize = packetParser.head.getLength();
		      byte[] bodyBuf = new byte[nTotalSize - packetParser.head.headerSize()];
			
		      System.arraycopy(pkg, off+packetParser.head.headerSize(), bodyBuf, 0, bodyBuf.length);
	    	
	    	  try {
				ClearUnbindResponse respRequest = ClearUnbindResponse.parseFrom(bodyBuf);
				
				FileLogger.log("P2SForClearUnbindInfo.java", "清理解绑信息 idPhone=" + respRequest.getIdPhone());
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}		    	  	
	      } 
		}
	}
	
}
