/*
 * Hides the about screen's unbindDialog; INVISIBLE keeps its layout space, unlike GONE.
 */
package com.tencent.photocraft.client;

import android.view.View;

class HideViewListener implements View.OnClickListener {
	final AboutComputer aboutComputer;
	HideViewListener( AboutComputer aboutComputer ) {
		this.aboutComputer = aboutComputer;
	}

	public void onClick(View v) {
		aboutComputer.unbindDialog.setVisibility( View.INVISIBLE );
	}
	
	
}
