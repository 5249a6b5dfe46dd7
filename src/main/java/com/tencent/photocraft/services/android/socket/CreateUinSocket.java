package com.tencent.photocraft.services.android.socket;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.codec.CreateUinRequest;
import com.tencent.photocraft.services.codec.CreateUinRequestBuilder;
import com.tencent.photocraft.services.codec.CreateUinResponse;
import com.tencent.photocraft.services.codec.HeaderOnlyPacket;
import com.tencent.photocraft.services.net.Connection;
import com.tencent.photocraft.services.net.SelectorThread;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.TransferTool;

import java.io.IOException;

public class CreateUinSocket extends Connection {
	HeaderOnlyPacket packetParser = new HeaderOnlyPacket();
	
	public CreateUinSocket(String serverIp, int serverPort, SelectorThread selector) throws IOException {
		super(serverIp, serverPort, selector);
	}

	private void sendCreateUinRequest() {
		HeaderOnlyPacket packet = new HeaderOnlyPacket();
      	packet.head.fill((short)2006, (short)0);
      	
		CreateUinRequestBuilder builder = CreateUinRequest.newBuilder();	
		builder.setValue(1);  
		
		this.write(packet.encode(builder.build().toByteArray()));
	}
	
	@Override
	public int parseFrame(byte[] pkg, int off, int len) {
		return packetParser.peekLength(pkg, off, len);
	}
	 
	@Override
	public void onClosed(int nCode) {
		if (AndroidGlobal.idPhoneClient == this) {
			AndroidGlobal.idPhoneClient = null;
		}
		FileLogger.log("P2SForCreateUinSocket.java", "连接 idphone 生成服务器 连接被关闭 type:" + nCode + "原因:" + SelectorThread.errorText(nCode));
	}
	
	@Override
	public void onConnected(boolean bOK) {
		FileLogger.log("P2SForCreateUinSocket.java", "连接 idphone 生成服务器结果:" + bOK);
		if (bOK) {
			sendCreateUinRequest();					
		} 
	}
	
	@Override
	public void onMessage(byte[] pkg, int off, int len) {
		if (packetParser.matchHeader(pkg, off)) {
		  if (packetParser.head.getCommand() == 2006) {
	          int nTotalSize = packetParser.head.getLength();
		      byte[] bodyBuf = new byte[nTotalSize - packetParser.head.headerSize()];
			
		      System.arraycopy(pkg, off+packetParser.head.headerSize(), bodyBuf, 0, bodyBuf.length);
	    	
	    	  try {
				CreateUinResponse respRequest = CreateUinResponse.parseFrom(bodyBuf);
				long nPhoneId = respRequest.getIdPhone();
				String sName  = respRequest.getName();
				
				if (nPhoneId != 0) {
					TransferTool.savePhoneBinding(AndroidGlobal.serviceContext, nPhoneId, sName);
				}
				FileLogger.log("P2SForCreateUinSocket.java", "通过网络获取到 idPhone:" + nPhoneId);
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}		    	  	
	      } 
		}
	}
	
}
