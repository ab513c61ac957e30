package com.ixmeria.android.helper;

import com.ixmeria.android.goldwar.MidletBridge;

import java.io.IOException;
import java.io.InputStream;

public class ResourcesHelper {

	/**
	 * Opens the asset of that name. MIDP resource names start at the class path root with "/",
	 * asset names do not.
	 */
	public static InputStream getResourceAsStream(String name) throws IOException {
		if (name.startsWith("/"))
			name = name.substring(1);
		return MidletBridge.s_asset.open(name);
	}

}
