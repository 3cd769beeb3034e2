package u0;

import g.WebHost;

public enum Attribution {
	DIRECT,
	INDIRECT,
	UNATTRIBUTED,
	DISABLED;

	public final static WebHost lookup = new WebHost(null, 4);

	/**
	 * Whether the attribution is <code>DIRECT</code>
	 *
	 * @return boolean indicating direct
	 */
	public final boolean isDirect() {
		return this == DIRECT;
	}

	/**
	 * Whether the attribution is <code>INDIRECT</code>
	 *
	 * @return boolean indicating indirect
	 */
	public final boolean isIndirect() {
		return this == INDIRECT;
	}

	/**
	 * Whether the attribution is <code>DIRECT</code> or <code>INDIRECT</code>
	 *
	 * @return boolean indicating direct or indirect
	 */
	public final boolean isAttributed() {
		// UNATTRIBUTED and DISABLED both return false.
		return isDirect() || isIndirect();
	}

}
