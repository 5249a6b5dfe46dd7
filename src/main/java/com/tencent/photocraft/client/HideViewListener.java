package com.tencent.photocraft.client;

import android.view.View;

class HideViewListener implements View.OnClickListener {
	final Aboutcomputer  aboutComputer;
	HideViewListener( Aboutcomputer aboutcomputer ) {
		aboutComputer = aboutcomputer;
	}

	public void onClick(View v) {
		aboutComputer.unbindDialog.setVisibility( android.view.View.INVISIBLE );
	}
	
	
}
