package com.tencent.photocraft.services.android.socket;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.android.transfer3.MessageDispatcher;
import com.tencent.photocraft.services.codec.HeartbeatRequest;
import com.tencent.photocraft.services.codec.HeartbeatRequestBuilder;
import com.tencent.photocraft.services.codec.HeartbeatResponse;
import com.tencent.photocraft.services.codec.PcPacket;
import com.tencent.photocraft.services.net.Connection;
import com.tencent.photocraft.services.net.SelectorThread;
import com.tencent.photocraft.services.process.FileLogger;
import com.tencent.photocraft.services.process.ServiceCommandHandler;

import java.io.IOException;

/**
 * P2P直连通道
 * 
 *
 */
public class P2PDirectSocket extends Connection {
	
	PcPacket packetParser = new PcPacket();
	public MessageDispatcher handlers = new MessageDispatcher();
	
	public P2PDirectSocket(String sIpAddress, int nPort, SelectorThread selector) 
	       throws IOException {
		super(sIpAddress, nPort, selector);

		FileLogger.log("P2PForDirectSocket.java", "开始尝试连接PC:" + sIpAddress + ":" + nPort);
	}

	/**
	 * 直连通道收到数据包
	 */
	@Override
	public int parseFrame(byte[] pkg, int off, int len) {
		return packetParser.peekLength(pkg, off, len);
	}
	
	public void sendHeartbeat() {
		PcPacket packet = new PcPacket();	
    	packet.head.fill(AndroidGlobal.pcId, 
					 AndroidGlobal.phoneId,
					 (short)6011, 
			       0,
			       (short)0, 
			       (short)2);
    	
    	HeartbeatRequestBuilder builder = HeartbeatRequest.newBuilder();
    	builder.setValue(239400021);  
    	byte[] sendbuf = packet.encode(builder.build().toByteArray());
		this.write(sendbuf);
		
		FileLogger.log("P2PForDirectSocket.java", "直连通道发送心跳包");
	}
	
	@Override
	public void onClosed(int nCode) {
		synchronized(AndroidGlobal.directLock) {
			if (AndroidGlobal.directClient == this) {
				AndroidGlobal.directClient = null;
			}
			AndroidGlobal.isP2PDirectOk = false;
		}

		FileLogger.log("P2PForDirectSocket.java", "pc与手机直连通道被关闭 socket=" + hashCode() +  " type:" + nCode + 
				                    "原因:"+SelectorThread.errorText(nCode));
		if (AndroidGlobal.isAutoBackupLanOnly) {
			AndroidGlobal.beforeTransfer = false;
		}
		ServiceCommandHandler.noticeTransferStatusChange();
	}
	
	@Override
	public void onConnected(boolean bOK) {
		FileLogger.log("P2PForDirectSocket.java", "pc与手机直连通道连接结果:" + bOK + " socket=" + hashCode());
		
		if (bOK) {
			AndroidGlobal.isP2PDirectOk = true; 
			AndroidGlobal.taskManager.scanAndStart(false);
			
			ServiceCommandHandler.noticeTransferStatusChange();
		}
		
	}
	
	@Override
	public void onMessage(byte[] pkg, int off, int len) {
		if (packetParser.matchHeader(pkg, off)) {
			if (packetParser.head.getErrorCode() == 10001) {
			  AndroidGlobal.isPcUnbound = true;
			  FileLogger.log("P2PForDirectSocket.java", "收到错误包,pc已经解绑");
			  
			  ServiceCommandHandler.noticeTransferStatusChange();
			} else if (packetParser.head.getCommand() == 6011) {
				FileLogger.log("P2PForDirectSocket.java", "直连通道心跳返回");
				int nTotalSize = packetParser.head.getLength();
				byte[] bodyBuf = new byte[nTotalSize - packetParser.head.headerSize()];
				
				System.arraycopy(pkg, off+packetParser.head.headerSize(), bodyBuf, 0, bodyBuf.length);
				
				if (packetParser.head.getEncryptMode() != 0) {
				    try {
						byte[] decrypted = AndroidGlobal.cipher.decrypt(packetParser.head.getEncryptMode(), bodyBuf); 
						bodyBuf = decrypted;
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
				}
				
				try {
					HeartbeatResponse.parseFrom(bodyBuf);
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
			} else {
  	          int nTotalSize = packetParser.head.getLength();
		      byte[] bodyBuf = new byte[nTotalSize - packetParser.head.headerSize()];
			
		      System.arraycopy(pkg, off+packetParser.head.headerSize(), bodyBuf, 0, bodyBuf.length);
			
		      if (packetParser.head.getEncryptMode() != 0) {
		        try {
					byte[] decrypted = AndroidGlobal.cipher.decrypt(packetParser.head.getEncryptMode(), bodyBuf); 
					bodyBuf = decrypted;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
		      }
		
		      handlers.dispatchPacket(packetParser.head.getCommand(), packetParser, bodyBuf);
			}
		}
	}
}
