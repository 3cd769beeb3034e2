/*
 * Two channel kinds, each holding a lowercase name that is used both for matching and for string
 * output.
 */
package u0;

import g.WebHost;
import checks.KotlinChecks;

public enum ChannelType {
	IAM("iam"),
	NOTIFICATION("notification");

	private final String nameValue;

	ChannelType(String nameValue) {
		this.nameValue = nameValue;
	}

	public final boolean matches(String value) {
		return KotlinChecks.areEqual(nameValue, value);
	}

	@Override
	public final String toString() {
		// Gives the stored name, not the constant name, so NOTIFICATION prints as notification.
		return nameValue;
	}


	public static final WebHost lookup = new WebHost(null, 3);

}
