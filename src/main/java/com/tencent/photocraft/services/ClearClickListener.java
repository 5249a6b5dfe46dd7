/*
 * Wipes the stored pairing state on click. The PC id and phone binding are reset to 0 with an
 * empty string, the key is emptied, and the album database is rebuilt through AlbumDbHelper.
 */
package com.tencent.photocraft.services;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import com.tencent.photocraft.services.database.AlbumDbHelper;
import com.tencent.photocraft.services.process.TransferTool;

class ClearClickListener implements View.OnClickListener {

	final ServicesActivity activity;

	ClearClickListener( final ServicesActivity activity) {
		super();
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		TransferTool.setPcId(activity.context, 0);
		TransferTool.savePhoneBinding(activity.context,  0, "");
		TransferTool.setNewKey(activity.context, "");
		AlbumDbHelper dbHelper = new AlbumDbHelper( activity.context );
		// The database is opened writable just for recreateDatabase and closed right after, so
		// this listener keeps no open handle.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		dbHelper.recreateDatabase(db);
		db.close();
		Log.d("ServicesActivity","[ServicesActivity.java,onClick] 清理services");
	}

}
