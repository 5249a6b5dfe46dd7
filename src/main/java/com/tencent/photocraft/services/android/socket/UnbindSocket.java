/*
 * Reports an unbind to a server over its own connection. The ids and keys are fixed at
 * construction, the request is sent once the connection succeeds, and the command 2007 reply is
 * only logged. The request carries two encrypted tokens: one from a session header built with
 * phoneId, and one from a session token built with pcId, phoneId and newKey. Closing clears
 * AndroidGlobal.unbindClient only if it still refers to this instance.
 */
package com.tencent.photocraft.services.android.socket;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.photocraft.services.android.AndroidGlobal;
import com.tencent.photocraft.services.codec.HeaderOnlyPacket;
import com.tencent.photocraft.services.codec.SYCUnbindProto;
import com.tencent.photocraft.services.codec.SYCUnbindRep;
import com.tencent.photocraft.services.codec.SYCUnbindReq;
import com.tencent.photocraft.services.codec.SessionHeader;
import com.tencent.photocraft.services.codec.SessionToken;
import com.tencent.photocraft.services.net.Connection;
import com.tencent.photocraft.services.net.SelectorThread;
import com.tencent.photocraft.services.process.FileLogger;

import java.io.IOException;

public class UnbindSocket extends Connection {
	
    HeaderOnlyPacket parser1 = new HeaderOnlyPacket();
    private long pcId=0;
    private long phoneId=0;
    private String phoneKey="";
    private String newKey="";

	/**
	 * The ids come from the constructor arguments rather than AndroidGlobal, so the report uses
	 * the values captured when the socket was created.
	 */
	public UnbindSocket(String ip, int port, SelectorThread selector, long pcId, long phoneId, String phoneKey, String newKey )
			throws IOException {
		super(ip, port, selector);	
		this.pcId=pcId;
		this.phoneId=phoneId;
		this.phoneKey=phoneKey;
	    this.newKey=newKey;
	}

	@Override
	public int parseFrame(byte[] buf, int offset, int length) {
		return parser1.peekLength(buf, offset, length);
	}	

	@Override
	public void onClosed(int type) {
		if(AndroidGlobal.unbindClient==this){
			AndroidGlobal.unbindClient=null;
		}		
		FileLogger.log("P2SForUnbindSocket.java", "解绑信息上报 连接被关闭 type:"+type+"原因:"+SelectorThread.errorText(type));		
	}

	@Override
	public void onConnected(boolean success) {
		FileLogger.log("P2SForUnbindSocket.java", "连接 解绑信息上报 连接结果:"+success);
		//如果连接成功，发送解绑请求		
		if(success){		
			sendUnbindReport();
		}		
	}
	
	private void sendUnbindReport(){
		//生成包头
		HeaderOnlyPacket packet1=new HeaderOnlyPacket();
		packet1.head.fill((short)2007, (short)0);
		SYCUnbindReq body=SYCUnbindProto.newUnbindReq();
		body.setPhoneId(phoneId);
		SessionHeader session=new SessionHeader();
		// The phone token uses a zero second id, whereas the redirect request passes serverTime.
		session.setIds(phoneId,0);
		ByteString phoneToken = ByteString.copyFrom(session.encrypt());
		body.setPhoneToken(phoneToken);	
		// This second token combines pcId, phoneId and newKey before it is encrypted into the
		// request's token field.
		SessionToken token1 = new SessionToken();
		token1.set(pcId, phoneId, newKey);
		byte[] tmpToken1 = token1.encrypt();
		ByteString token = ByteString.copyFrom(tmpToken1);
		body.setToken(token);
		write(packet1.encode(body.build().toByteArray()));
	}
	

	@Override
	public void onMessage(byte[] buf, int offset, int length) {
		// Frames that fail the header or length checks, and commands other than 2007, are ignored.
		// Even a reply that parses changes no shared state.
		if(parser1.matchHeader(buf, offset)
				&& parser1.head.getLength() >= parser1.head.headerSize()
				&& parser1.head.getLength() <= length){//包头匹配后按命令码分发
			//解绑返回
			if(parser1.head.getCommand()==2007){
				byte[] body=new byte[parser1.head.getLength()-parser1.head.headerSize()];
				System.arraycopy(buf, offset+parser1.head.headerSize(), body, 0, body.length);
				try {
					SYCUnbindRep bb=SYCUnbindRep.parseFrom(body);
					// Only the returned phone id is read, and it is used just for the log line.
					long rc=bb.getPhoneId();					
					FileLogger.log("P2SForUnbindSocket.java", "解绑返回 idPhone="+rc);
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
			}	
		}
	}
}
