package com.tencent.photocraft.services.android.socket;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.codec.HeaderOnlyPacket;
import com.tencent.photocraft.services.codec.ServerTimeRequest;
import com.tencent.photocraft.services.codec.ServerTimeRequestBuilder;
import com.tencent.photocraft.services.codec.ServerTimeResponse;
import com.tencent.photocraft.services.net.Connection;
import com.tencent.photocraft.services.net.SelectorThread;
import com.tencent.photocraft.services.process.FileLogger;

import java.io.IOException;

public class GetSvrtimeSocket extends Connection {
	HeaderOnlyPacket packetParser = new HeaderOnlyPacket();
	
	public GetSvrtimeSocket(String serverIp, int serverPort, SelectorThread selector) throws IOException {
		super(serverIp, serverPort, selector);
	}

	private void sendTimeRequest() {
		HeaderOnlyPacket packet = new HeaderOnlyPacket();
      	packet.head.fill((short)5001, (short)0);
      	
		ServerTimeRequestBuilder builder = ServerTimeRequest.newBuilder();	
		builder.setValue(1);  
		
		this.write(packet.encode(builder.build().toByteArray()));
	}
	
	@Override
	public int parseFrame(byte[] pkg, int off, int len) {
		return packetParser.peekLength(pkg, off, len);
	}
	 
	@Override
	public void onClosed(int nCode) {
		if (AndroidGlobal.svrtimeClient == this) {
			AndroidGlobal.svrtimeClient = null;
		}
		FileLogger.log("P2SForGetSvrtimeSocket.java", "连接 时间服务器 连接被关闭 type:" + nCode + "原因:" + SelectorThread.errorText(nCode));
	}
	
	@Override
	public void onConnected(boolean bOK) {
		FileLogger.log("P2SForGetSvrtimeSocket.java", "连接 时间服务器 连接结果:" + bOK);
		if (bOK) {
			sendTimeRequest();					
		} 
	}
	
	@Override
	public void onMessage(byte[] pkg, int off, int len) {
		if (packetParser.matchHeader(pkg, off)) {
		  if (packetParser.head.getCommand() == 5001) {
	          int nTotalSize = packetParser.head.getLength();
		      byte[] bodyBuf = new byte[nTotalSize - packetParser.head.headerSize()];
			
		      System.arraycopy(pkg, off+packetParser.head.headerSize(), bodyBuf, 0, bodyBuf.length);
	    	
	    	  try {
				ServerTimeResponse respRequest = ServerTimeResponse.parseFrom(bodyBuf);
				AndroidGlobal.serverTime = respRequest.getServerTime();
				
				FileLogger.log("P2SForGetSvrtimeSocket.java", "获取服务器时间=" + AndroidGlobal.serverTime);
				if (AndroidGlobal.serverTime > 0) {
					AndroidGlobal.connectRedirect();
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}		    	  	
	      } 
		}
	}
	
}
