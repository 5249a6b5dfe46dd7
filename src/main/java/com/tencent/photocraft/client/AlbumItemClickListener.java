/*
 * Handles taps in the album list of ChooseAlbum.
 */
package com.tencent.photocraft.client;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.tencent.photocraft.R;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseAlbum album;

	AlbumItemClickListener(ChooseAlbum album) {
		this.album = album;
	}

	@SuppressWarnings("rawtypes")
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		if (position < album.selectedAlbums.size()) {
			AlbumItem item = album.selectedAlbums.get(position);

			if (item == null) {
				return;
			}
			
			// The flag is flipped, and selectedCount moves by one in the same direction so it
			// keeps step with the flags. The bind button is then re-evaluated.
			boolean bSelected = ! item.selected;
			item.selected = bSelected;

			ImageView checkImageView = (ImageView) view.findViewById(R.id.itemChoose);
			if (bSelected) {
				album.selectedCount++;
				checkImageView.setImageResource(R.drawable.album_state_chosen);
			} else {
				album.selectedCount--;
				checkImageView.setImageResource(R.drawable.album_state_unchosen);
			}

			album.updateBindButton();

		} else {

			// hasUnselected is cleared only if the loop runs at least once. Albums are appended,
			// not moved, so unselectedAlbums keeps its entries.
			for (int i = 0; i < album.unselectedAlbums.size(); ++i) {
				album.hasUnselected = false;
				AlbumItem cAlbum = album.unselectedAlbums.get(i);
				album.selectedAlbums.add(cAlbum);

			}

			album.adapter.notifyDataSetChanged();
		}
	}
}
