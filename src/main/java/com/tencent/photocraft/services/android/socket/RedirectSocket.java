/*
 * Asks a redirect server which relay server to use. Once connected, it sends a command 2005
 * request with the request id and an encrypted session token, then reads the 2005 reply. The
 * reply's relay token, error-log flag and heartbeat period are stored in AndroidGlobal before
 * connectProxy is called with the returned address. Closing clears AndroidGlobal.redirectClient
 * only if it still refers to this instance.
 */
package com.tencent.photocraft.services.android.socket;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.codec.HeaderOnlyPacket;
import com.tencent.photocraft.services.codec.SYCClientProto;
import com.tencent.photocraft.services.codec.SYCClientRep;
import com.tencent.photocraft.services.codec.SYCClientReq;
import com.tencent.photocraft.services.codec.SessionHeader;
import com.tencent.photocraft.services.net.Connection;
import com.tencent.photocraft.services.net.SelectorThread;
import com.tencent.photocraft.services.process.FileLogger;

import java.io.IOException;

public class RedirectSocket extends Connection {
	
    /**
     * A single header parser is reused across all incoming frames.
     */
    HeaderOnlyPacket parser1 = new HeaderOnlyPacket();	
    private void sendRedirectQuery(long requestId){
    	//生成包头
    	HeaderOnlyPacket packet1=new HeaderOnlyPacket();
		packet1.head.fill((short)2005, (short)0);
		SYCClientReq body=SYCClientProto.newClientReq();
		body.setRequestId(requestId);
		body.setUserId(AndroidGlobal.phoneId);
		SessionHeader session=new SessionHeader();
		// The token is built from phoneId and serverTime, encrypted, and then copied into a
		// ByteString for the request.
		session.setIds(AndroidGlobal.phoneId,AndroidGlobal.serverTime);
		byte[] se=session.encrypt();				
		ByteString buf = ByteString.copyFrom(se);
		body.setToken(buf);
		write(packet1.encode(body.build().toByteArray()));
    }

	public RedirectSocket(String ip, int port, SelectorThread selector)
			throws IOException {
		super(ip, port, selector);	
		// Marks the login as in progress from the redirect step onward. The proxy socket's reply
		// handling or close clears it later.
		AndroidGlobal.isLoggingIn=true;		
	}

	@Override
	public int parseFrame(byte[] buf, int offset, int length) {
		return parser1.peekLength(buf, offset, length);
	}	

	@Override
	public void onClosed(int type) {
		if(AndroidGlobal.redirectClient==this){
			AndroidGlobal.redirectClient=null;
		}		
		FileLogger.log("P2SForRedirectSocket.java", "连接 重定向服务器 连接被关闭 type:"+type+"原因:"+SelectorThread.errorText(type));		
	}

	@Override
	public void onConnected(boolean success) {
		FileLogger.log("P2SForRedirectSocket.java", "连接 重定向服务器 连接结果:"+success);
		//如果连接成功，发送RedirectReq		
		if(success){
			// This follows the same rule as the relay login: a non-zero lastRequestId replaces
			// pcId.
			long p=AndroidGlobal.pcId;
			if(AndroidGlobal.lastRequestId!=0)
				p=AndroidGlobal.lastRequestId;
			sendRedirectQuery(p);
		}
		
	}
	

	@Override
	public void onMessage(byte[] buf, int offset, int length) {
		// Frames with a mismatched header, or a length outside the range from headerSize to the
		// bytes received, are dropped, as are commands other than 2005.
		if(parser1.matchHeader(buf, offset)
				&& parser1.head.getLength() >= parser1.head.headerSize()
				&& parser1.head.getLength() <= length){//包头匹配后按命令码分发
			//重定向返回
			if(parser1.head.getCommand()==2005){
				byte[] body=new byte[parser1.head.getLength()-parser1.head.headerSize()];
				System.arraycopy(buf, offset+parser1.head.headerSize(), body, 0, body.length);
				try {
					SYCClientRep bb=SYCClientRep.parseFrom(body);
					String newIp=bb.getIp();
					int newPort=bb.getPort();
					int cycle=bb.getCycle();
					ByteString token = bb.getToken();
					AndroidGlobal.isReportErrLog=bb.getReportErrLog();
					
					// The token is stored before the relay connection opens, so the relay login
					// and heartbeats send it.
					AndroidGlobal.relayToken=token;

					FileLogger.log("P2SForRedirectSocket.java", "获取中转服务器 ip="+newIp+" port="+newPort+" cycle="+cycle);					

					// A cycle of zero or less keeps the current period. For example, cycle 30 sets
					// c2sHeartbeatSeconds to 30 and calls setPeriod(30000).
					if(cycle>0){
						AndroidGlobal.c2sHeartbeatSeconds=cycle;
						AndroidGlobal.c2sHeartbeatTask.setPeriod(cycle*1000);
					}
					// A port of 0 means no relay connection is started.
					if(newPort!=0){
						AndroidGlobal.connectProxy(newIp, newPort);
					}
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
			}	
			
		}
	}
}
