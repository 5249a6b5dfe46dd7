package com.tencent.photocraft.services.android.socket;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.codec.HeaderOnlyPacket;
import com.tencent.photocraft.services.codec.SessionHeader;
import com.tencent.photocraft.services.codec.SessionToken;
import com.tencent.photocraft.services.codec.UnbindInfoRequest;
import com.tencent.photocraft.services.codec.UnbindInfoRequestBuilder;
import com.tencent.photocraft.services.codec.UnbindInfoResponse;
import com.tencent.photocraft.services.net.Connection;
import com.tencent.photocraft.services.net.SelectorThread;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.ServiceCommandHandler;

import java.io.IOException;

public class GetUnbindInfoSocket extends Connection {
	HeaderOnlyPacket packetParser = new HeaderOnlyPacket();
	
	private long idPhone = 0;
    private String key = "";
	    
	public GetUnbindInfoSocket(String serverIp, int serverPort, SelectorThread selector, long idPhone, String key) throws IOException {
		super(serverIp, serverPort, selector);
		
		this.idPhone = idPhone;
		this.key = key;
	}

	private void sendUnbindQuery() {
		HeaderOnlyPacket packet = new HeaderOnlyPacket();
      	packet.head.fill((short)2008, (short)0);
      	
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
		if (AndroidGlobal.unbindInfoClient == this) {
			AndroidGlobal.unbindInfoClient = null;
		}
		FileLogger.log("P2SForGetUnbindInfo.java", "查询解绑信息 连接被关闭 type:" + nCode + "原因:" + SelectorThread.errorText(nCode));
	}
	
	@Override
	public void onConnected(boolean bOK) {
		FileLogger.log("P2SForGetUnbindInfo.java", "连接 查询解绑信息 连接结果:" + bOK);
		if (bOK) {
			sendUnbindQuery();					
		} 
	}
	
	@Override
	public void onMessage(byte[] pkg, int off, int len) {
		if (packetParser.matchHeader(pkg, off)) {
		  if (packetParser.head.getCommand() == 2008) {
	          int nTotalSize = packetParser.head.getLength();
		      byte[] bodyBuf = new byte[nTotalSize - packetParser.head.headerSize()];
			
		      System.arraycopy(pkg, off+packetParser.head.headerSize(), bodyBuf, 0, bodyBuf.length);
	    	
	    	  try {
				UnbindInfoResponse respRequest = UnbindInfoResponse.parseFrom(bodyBuf);	
				
				FileLogger.log("P2SForGetUnbindInfo.java", "查询解绑信息 idPhone=" + respRequest.getIdPhone() + ",个数=" + respRequest.getEntryCount());
	    	    
	    	    for (int i=0; i<respRequest.getEntryCount(); i++) {
	    	      ByteString pair = respRequest.getEntry(i);
	    	    	
	    	      SessionToken token = new SessionToken();
	    	      token.decrypt(pair.toByteArray(), key);

	    		  FileLogger.log("P2SForGetUnbindInfo.java", i + ":decode_id_phone=" + token.getUin() + ",decode_id_pc=" + token.getId() + ",decode_newkey=" + "xxx");
	    		  if (AndroidGlobal.pcId ==  token.getId() && AndroidGlobal.newKey.equals(new String(token.getToken()))) {
				   	ServiceCommandHandler.resetBinding();

					FileLogger.log("P2SForGetUnbindInfo.java", "解绑成功");	    		  
	    		  }
	    	    }
	    	    
			    //连接PC绑定
				AndroidGlobal.connectClearUnbind(idPhone, key);
	    	    
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}		    	  	
	      } 
		}
	}
	
}
