/*
 * Confirms the album choice. It turns every album flagged as selected into an AlbumNode and
 * reports each one. When re-choosing, it sends the list to the PC without waiting for a result and
 * closes the screen. On first setup, it stores the list and moves on to the backup-mode screen.
 */
package com.tencent.photocraft.client;

import android.content.Intent;
import android.view.View;

import com.tencent.photocraft.report.StatReporter;
import com.tencent.photocraft.services.android.msg.AlbumNode;

import java.util.ArrayList;

class ConfirmAlbumClickListener implements View.OnClickListener {
	final ChooseAlbum album;

	ConfirmAlbumClickListener(ChooseAlbum album) {
		this.album = album;
	}

	public void onClick(View v) {
		boolean needBackForResume=false;	
		
		album.showLoadingUi(true);
		// The bind button is disabled before any work and is not re-enabled on either path.
		album.setBindButtonEnable(false);
		
		StatReporter cStatReporter=StatReporter.getInstance();
		
		ArrayList<AlbumNode> nodeList = new ArrayList<AlbumNode>();		
		for(int i=0;i<album.selectedAlbums.size();++i){	
			
			AlbumItem cItem = album.selectedAlbums.get(i);
			if(cItem.selected){
				cStatReporter.reportAlbumSelect(cItem.name,cItem.path);
				AlbumNode cAlbumNode=new AlbumNode(cItem.name, cItem.path);
				nodeList.add(cAlbumNode);
			}		
		}
			
			
		album.showLoadingUi(false);


		if(album.isReChoose){
			// The re-choose path does not wait for a reply. The request is fired and the activity
			// finishes right away.
			PcBindManager bindManager = new PcBindManager(album);
			bindManager.sendBindRequestWithoutCallback(nodeList);
			for(int i=0;i<album.selectedAlbums.size();++i){
				AlbumItem cItem = album.selectedAlbums.get(i);
				// If any selected album was not selected before, the setting screen is left too.
				// If only deselections happened, the user returns to it.
				if(cItem.selected && !album.getIsAlbumOldSelected(cItem.path)){
					needBackForResume=true;
					break;
				}
			}
			album.finish();
			if(needBackForResume){
				Setting.instance.exitSetting();
			}
		}
		else{
			// Step 4 is reported only when the access code is 2.
			if(cStatReporter.getAccessCode()==2){
				cStatReporter.reportStep(4);
			}			
			// The list is stored statically so the next activity can read it, because it is not
			// put into the intent.
			AlbumStore.setAlbums(nodeList);
			Intent cIntentJump = new Intent(album, ChooseBackupModeActivity.class);
			cIntentJump.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			album.startActivity(cIntentJump);
		}
	}

}
