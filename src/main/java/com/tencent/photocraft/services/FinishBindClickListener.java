/*
 * Builds a one-album list naming the Screenshots folder under DCIM and serialises it to JSON. It
 * starts TransferService with that JSON as Info, MsgId 10002, the IsBind flag and the next request
 * order number.
 */
package com.tencent.photocraft.services;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.tencent.photocraft.services.android.msg.AlbumNode;
import com.tencent.photocraft.services.android.msg.AlbumNodeJson;

class FinishBindClickListener implements View.OnClickListener {

	final ServicesActivity activity;

	FinishBindClickListener( final ServicesActivity activity) {
		super();
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		AlbumNodeJson albumList = new AlbumNodeJson();
		AlbumNode node = new AlbumNode();
		node.setName("系统截屏");
		// The path is built from the external storage root, so /storage/emulated/0 gives
		// /storage/emulated/0/DCIM/Screenshots.
		node.setPath(Environment.getExternalStorageDirectory().toString() + "/DCIM/Screenshots");
		albumList.addAlbum(node);
		Intent intent = new Intent(activity, TransferService.class);
		intent.setAction("com.tencent.photocraft.MSG");
		intent.putExtra("MsgId", 10002);
		intent.putExtra("SelectAlbumCount", 0);
		intent.putExtra("Info", albumList.toJsonString());
		intent.putExtra("IsBind", true);
		intent.putExtra("Requestorder", activity.nextRequestOrder());
		activity.startService(intent);
	}

}
