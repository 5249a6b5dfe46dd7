/*
 * Posts user feedback text as the form field "info", UTF-8 encoded, to the feedback endpoint on
 * its own thread and prints the reply to standard output. Unlike BacklogThread, it writes nothing
 * to FileLogger. Any exception is only printed, so the sender never learns whether delivery
 * worked.
 */
package com.tencent.photocraft.client;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

final class FeedbackThread extends Thread{
	final String info;
	FeedbackThread(String info){
		this.info = info;
	}
	public void run() {
		ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
		try{
			nvps.add( new BasicNameValuePair("info",info));
			
			 
			 HttpPost httpRequest = new HttpPost("http://service.example/tapi/feedback.php");
			 
			 HttpClient httpclient = new DefaultHttpClient();

			 
			 httpRequest.setEntity( new UrlEncodedFormEntity(nvps,HTTP.UTF_8));
			 
             HttpResponse httpResponse = httpclient.execute(httpRequest);  
             
             String sResult = EntityUtils.toString( httpResponse.getEntity() );
             
             System.out.println( "sResult=" + sResult );

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return;
	}
}
