/*
 * Sends bind and unbind requests to TransferService as intents. Each request takes a new
 * requestOrder from IdCounter, and only replies with that number are accepted. bindPc registers
 * the result receiver and may show a loading dialog. onBindFinished, reached through the handler,
 * unregisters the receiver, dismisses the dialog and calls the listener once. The no-argument
 * Handler ties replies to the constructing thread, which must have a Looper.
 */
package com.tencent.photocraft.client;

import android.content.BroadcastReceiver;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.tencent.photocraft.services.TransferService;
import com.tencent.photocraft.services.android.msg.AlbumNode;
import com.tencent.photocraft.services.android.msg.AlbumNodeJson;

import java.util.ArrayList;

public class PcBindManager{
	boolean receiverRegistered=false;
	ContextWrapper context;
	BroadcastReceiver resultReceiver=new BindResultReceiver(this);
	int requestOrder;
	Handler handler=new Handler();
	BindCompletedListener bindListener;
	LoadingDialog loadingDialog;
	
	public PcBindManager(ContextWrapper context){
		this.context=context;
	}
	
	/**
	 * The flag keeps the receiver from being registered twice, so repeated bindPc calls still need
	 * only one unregister.
	 */
	protected void registerResultReceiver(){
		if(receiverRegistered){
			return;
		}
		receiverRegistered=true;
		IntentFilter filter=new IntentFilter();
		filter.addAction("com.tencent.photocraft.MSG");
		context.registerReceiver(resultReceiver, filter);
	}
	
	/**
	 * Unregistering a receiver that is not registered throws IllegalArgumentException, so the flag
	 * guards that case.
	 */
	protected void unregisterResultReceiver(){
		if(!receiverRegistered){
			return;
		}
		receiverRegistered=false;
		context.unregisterReceiver(resultReceiver);
	}
	
	/**
	 * 在后台发送绑定电脑请求, 不提供回调接口
	 * @param albums 绑定电脑后要备份的相簿列表
	 */
	public void sendBindRequestWithoutCallback(ArrayList<AlbumNode> albums){
		// A new request number is taken, but no receiver is registered, so any reply to this
		// request is not acted on here.
		requestOrder = IdCounter.next();
		Intent intent = new Intent(context, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 10014);
		intent.putExtra("Info", AlbumNodeJson.toJson(albums));
		intent.putExtra("Requestorder", requestOrder);
		intent.putExtra("IsBind", true);
		context.startService(intent);
	}
	
	/**
	 * 绑定电脑
	 * @param albums 绑定电脑后要备份的相簿列表
	 * @param listener 绑定完成的回调接口
	 * @param showLoading 在绑定过程中显示加载对话框
	 */
	public void bindPc(ArrayList<AlbumNode> albums,BindCompletedListener listener,boolean showLoading){
		// Overwriting requestOrder and bindListener means only the latest bindPc call gets a
		// result. Replies to earlier calls no longer match.
		requestOrder = IdCounter.next();
		bindListener=listener;
		registerResultReceiver();
		Intent intent = new Intent(context, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 10002);
		intent.putExtra("Info", AlbumNodeJson.toJson(albums));
		intent.putExtra("Requestorder", requestOrder);
		intent.putExtra("IsBind", true);
		context.startService(intent);
		// The null check stops repeated calls from stacking loading dialogs.
		if(showLoading && loadingDialog==null){
			loadingDialog=new LoadingDialog(context);
			loadingDialog.show();
		}
	}
	
	/**
	 * The receiver, dialog and listener are all cleared before or during the callback. A second
	 * matching reply would find no listener and do nothing.
	 */
	protected void onBindFinished(boolean success){
		unregisterResultReceiver();
		if(loadingDialog!=null){
			loadingDialog.dismiss();
			loadingDialog=null;
		}
		if(bindListener!=null){
			bindListener.onFinalBindCompleted(success);
			bindListener=null;
		}
	}
	
	public void unbindPc(){
		// The listener is dropped and the receiver unregistered first, so a pending bind result
		// can no longer reach a caller.
		bindListener=null;
		unregisterResultReceiver();
		// This number is not used to match any reply, because the receiver is unregistered here.
		requestOrder = IdCounter.next()+1024;
		Intent intent = new Intent(context, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 10002);
		intent.putExtra("Requestorder", requestOrder);
		intent.putExtra("IsBind", false);
		context.startService(intent);
	}
}
