/*
 * Click handler for the settings screen's gift icon. It swaps the icon for the blast image, plays
 * the blast's frame animation, then shows the gift interstitial if one has loaded.
 * SettingsGiftAdListener makes the icon visible again after that ad closes.
 */
package app.contact.ui;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.Settings_Activity;

public class SettingsGiftClickListener implements View.OnClickListener {

	public final Settings_Activity activity;
	
	public SettingsGiftClickListener(Settings_Activity aActivity) {
		activity = aActivity;
	}

	@Override
	public void onClick(View v) {
		// The gift image is hidden so the blast animation shows in its place.
		activity.giftImage.setVisibility(View.GONE);
		activity.giftBlastImage.setVisibility(View.VISIBLE);
		// The cast throws ClassCastException if the background is not an AnimationDrawable.
		AnimationDrawable animation = (AnimationDrawable) activity.giftBlastImage.getBackground(); // Get the Drawable from the ImageView object.
		animation.start();
		Settings_Activity.showGiftAd(activity);
	}

}
