/*
 * Reads a PC id and a temporary key from two text fields of the activity. It packs them into a
 * BindInfo message and starts TransferService with it as MsgId 10000, together with a phone name
 * and a fresh request order.
 */
package com.tencent.photocraft.services;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.tencent.photocraft.R;
import com.tencent.photocraft.services.codec.BindInfo;
import com.tencent.photocraft.services.codec.BindInfoBuilder;
import com.tencent.photocraft.services.media.PacketCipher;

class BindClickListener implements View.OnClickListener {

	final ServicesActivity activity;

	BindClickListener( final ServicesActivity activity) {
		super();
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		EditText editText = (EditText)activity.findViewById(R.id.id_pc_for_bind);
		String totalText = editText.getText().toString().trim();
		// Empty or non-numeric input sends no request.
		long pc_id;
		try {
			// Leading and trailing spaces were trimmed above, so " 42 " parses as 42. A number
			// outside the long range also throws and ends the click.
			pc_id = Long.parseLong( totalText );
		} catch (NumberFormatException e) {
			return;
		}
		
		EditText tempKeyEditText = (EditText)activity.findViewById(R.id.tmp_key_for_bind);
		String tempKey = tempKeyEditText.getText().toString().trim();
		
		Intent intent = new Intent(activity, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 10000);
		
		BindInfoBuilder messageObj = BindInfo.newBuilder();
		messageObj.setTmpKey(tempKey);
		messageObj.setIdPc(pc_id);
		
		// The built BindInfo bytes go out hex-encoded by PacketCipher as the "Info" string.
		String info = PacketCipher.toHex(messageObj.build().toByteArray());
		
		intent.putExtra("Info", info);
		intent.putExtra("PhoneName", "xiaomi-test");
		// Each click takes the next number from the activity's shared counter, so repeated bind
		// requests carry 1, 2, 3 and so on.
		intent.putExtra("Requestorder", activity.nextRequestOrder());
		activity.startService(intent);
		// Only the key length is logged, not the key itself.
		Log.d("ServicesActivity","[ServicesActivity.java,onClick] 测试bind id_pc="+pc_id +" tmp_key.len="+tempKey.length());
	}

}
