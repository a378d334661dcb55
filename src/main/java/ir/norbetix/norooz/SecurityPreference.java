/*
 * Builds its screen only from the security_preferences XML; its values go to the default shared
 * preferences, where Utils reads PERSIAN_DIGITS.
 */
package ir.norbetix.norooz;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import ir.norbetix.norooz93.R;

/** The settings screen: notifications, the notification's text and Persian digits. */
public class SecurityPreference extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.security_preferences);
	}
}
