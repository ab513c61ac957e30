/*
 * Stand-in for the carrier billing SDK, which no registry serves: see README.
 */
package com.bw.csdk;

public interface ChargeListener {

	void onCharged(boolean state);

}
