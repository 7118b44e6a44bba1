/*
 * Reads the app's version code from the package manager through the application context that a()
 * stores; f() turns a missing package into IllegalStateException.
 */
package cmn;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own details: f() its version code.
 */
public class j {

	private final Context a;

	private j(Context appContext) {
		this.a = appContext;
	}

	public static j a(Context context) {
		return new j(context.getApplicationContext());
	}

	public int f() {
		try {
			return a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
