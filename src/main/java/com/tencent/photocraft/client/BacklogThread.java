/*
 * Posts one text blob as the form field "info", UTF-8 encoded, to the backlog endpoint on a
 * background thread, then logs the reply through FileLogger. Every failure, network errors
 * included, is caught and logged with the exception text, so the starter never sees an error.
 * ErrorReporter.sendBacklog creates and starts it.
 */
package com.tencent.photocraft.client;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import com.tencent.photocraft.services.process.FileLogger;

final class BacklogThread extends Thread{
	final String info;
	BacklogThread(String info){
		this.info = info;
	}
	public void run() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		try{
			nvps.add( new BasicNameValuePair("info",info));
			
			 HttpPost httpRequest = new HttpPost("http://service.example/tapi/backlog.php");
			 HttpClient httpclient = new DefaultHttpClient();
			 httpRequest.setEntity(new UrlEncodedFormEntity(nvps,HTTP.UTF_8));
             HttpResponse httpResponse = httpclient.execute(httpRequest);  
             String sResult = EntityUtils.toString( httpResponse.getEntity() );
             
             System.out.println( "sResult=" + sResult );
             // The logged length is that of the text sent, not of the reply.
             String strSendInfo = "\u4e0a\u62a5\u9519\u8bef\u65e5\u5fd7\u7ed3\u679c:len="+info.length()+":"+sResult;
             FileLogger.log("WebTool.java",strSendInfo);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			String strSendInfo = "\u4e0a\u62a5\u9519\u8bef\u65e5\u5fd7\u7ed3\u679c:exp:"+e.toString();
			
			FileLogger.log("WebTool.java",strSendInfo);
		}
		return;
	}
}
