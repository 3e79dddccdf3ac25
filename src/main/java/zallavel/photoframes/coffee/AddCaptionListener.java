/*
 * Opens a caption dialog on SecondLanding when tapped. The dialog goes in landing.dialog so that
 * either button can close it. The text box stays in captionEdit, where CaptionOkListener reads it
 * after OK.
 */
package zallavel.photoframes.coffee;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

class AddCaptionListener implements View.OnClickListener
{
	final SecondLanding landing;
	EditText captionEdit;
	
	AddCaptionListener(SecondLanding landing)
	{
		this.landing = landing;
	}
	
	@Override
	public void onClick(View v)
	{
		landing.dialog = new Dialog(landing);
		landing.dialog.setTitle("Add caption");
		
		LinearLayout ll = new LinearLayout(landing);
		ll.setOrientation(LinearLayout.VERTICAL);
		
		captionEdit = new EditText(landing);
		ll.addView(captionEdit);
		
		Button ok = new Button(landing);
		ok.setText("OK");
		// The text box, OK and Cancel are added in that order, and the tests select them as dialog
		// children 0, 1 and 2.
		ok.setOnClickListener(new CaptionOkListener(this));
		ll.addView(ok);
		
		Button cancel = new Button(landing);
		cancel.setText("Cancel");
		cancel.setOnClickListener(new CancelDialogListener(this));
		ll.addView(cancel);
		
		landing.dialog.setContentView(ll);
		landing.dialog.show();
	}
}
