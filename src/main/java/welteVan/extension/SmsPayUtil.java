/*
 * Both lookups search the app's own package by name and resource type. getIdentifier answers 0
 * when no resource matches.
 */
package welteVan.extension;

import android.content.Context;

// 按名称查找资源ID
public class SmsPayUtil {
	public static int getLayoutResIDByName(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getIdResIDByName(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
