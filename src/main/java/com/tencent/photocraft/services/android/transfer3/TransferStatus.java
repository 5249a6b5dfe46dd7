package com.tencent.photocraft.services.android.transfer3;

/*
 * 报告状态变化相关的事件
 */

public abstract class TransferStatus {
	
	public abstract void onProgress(boolean cancelled, int taskId, long idPc, long idPhone);	
	public abstract void onProgressTotals(boolean cancelled, int taskId, long idPc, long idPhone, long fileSize, long offset);
	public abstract void onProgressCount(boolean cancelled, int taskId, long idPc, long idPhone, int protocolType);
	public abstract void onProgressFlagged(boolean cancelled, int taskId, long idPc, long idPhone, boolean uploadRequired, long size, long offset);
	public abstract void onProgressDetail(boolean cancelled, int taskId, long idPc, long idPhone, int status, int protocolType, int errorCode);
	
	public static String describeConnection(int nMode) {
		String sDesc = "";
     	switch (nMode) {
     	  case 1:
     		sDesc = "PC直连";		
     		break; 
     	  case 2:
     		sDesc = "服务器中转";		
     		break; 
     	}
     	return sDesc;
	}
	
	public static boolean isRetryableError(int nResultCode) {
		boolean bFlag = false;
     	switch (nResultCode) {
          case -2: //网络错误
          case -6: //网络写错误
          case -3: //超时错误
          case -7: //丢包错误
          case -11: // PC端已经解绑
            bFlag = true;
        	break;
        }
     	
     	return bFlag;
	}	
	
	//多媒体上传描述
	public static String describeResultCode(int nResultCode) {
		String sDesc = "";
     	switch (nResultCode) {
          case 0: //成功
            sDesc = "成功";
        	break;
          case -1: //未知错误
        	sDesc = "未知错误";
            break;	    
          case -2: //网络错误
        	sDesc = "网络错误";		
            break;	    
          case -3: //超时错误
        	sDesc = "超时错误";		
            break;	    
          case -4: //文件打开错误
        	sDesc = "文件打开错误";			
            break;	    
          case -5: //读文件错误
        	sDesc = "读文件错误";			
            break;	    
          case -6: //网络写错误
        	sDesc = "网络写错误";			
            break;	    
          case -7: //丢包错误
        	sDesc = "丢包错误";			
            break;	    
          case -8: // 不允许自动备份
        	sDesc = "不允许自动备份";			
            break;
          case -9: // 不允许非同一wifi备份
        	sDesc = "不允许非同一wifi备份";			
            break;
          case -10: // 错误码不为零
        	sDesc = "错误码不为零";			
            break;
          case -11: // PC端已经解绑
        	sDesc = "PC端已经解绑";			
            break;
        }

     	return sDesc;
	}
}
