/*
 * Shows the stored configuration, read through TransferTool, in the tv_conf text view. It writes
 * one name=value pair per line in a fixed order: PC id, phone id, key, auto-backup flag and
 * LAN-only flag.
 */
package com.tencent.photocraft.services;

import android.view.View;
import android.widget.TextView;

import com.tencent.photocraft.R;
import com.tencent.photocraft.services.process.TransferTool;

class ConfigInfoClickListener implements View.OnClickListener {

	final ServicesActivity activity;

	ConfigInfoClickListener( final ServicesActivity activity) {
		super();
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		TextView textView = (TextView)activity.findViewById(R.id.tv_conf);
		long idpc = TransferTool.getPcId(activity.context);
		long idPhone = TransferTool.getPhoneId(activity.context);
		String idKey = TransferTool.getNewKey(activity.context);
		boolean bAutoBackup = TransferTool.isAutoBackup(activity.context);
		boolean bNeedSame = TransferTool.isAutoBackupLanOnly(activity.context);
		// The text is built by string concatenation, so a null key would print as newKey=null
		// rather than fail.
		String result = "";
		result += "idPc="+idpc+"\n";
		result += "idPhone="+idPhone+"\n";
		result += "newKey="+idKey+"\n";
	    result += "bAutoBackup="+bAutoBackup+"\n";
		result += "bNeedSame="+bNeedSame+"\n";
		textView.setText(result);
	}

}
