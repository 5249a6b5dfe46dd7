/*
 * Closes the album chooser when its finish button is tapped.
 */
package com.tencent.photocraft.client;

import android.view.View;

class FinishAlbumClickListener implements View.OnClickListener {
	final ChooseAlbum album;

	FinishAlbumClickListener(ChooseAlbum album) {
		this.album = album;
	}

	public void onClick(View v) {
		album.finish();		
	}

}
