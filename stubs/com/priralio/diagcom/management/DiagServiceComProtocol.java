// Stand-in for the host app's diagnostic link object, which the host hands to the plug-in through
// SetTestServiceComObj; the plug-in calls none of its members.
package com.priralio.diagcom.management;

public class DiagServiceComProtocol {
}
