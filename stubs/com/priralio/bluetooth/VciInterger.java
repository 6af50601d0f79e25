// Stand-in for the VCI library's int holder; the plug-in only creates it.
package com.priralio.bluetooth;

public class VciInterger {
}
