// Stand-in for the Giphy UI SDK's com.giphy.sdk.ui.universallist.SmartItemData (library not served):
// only the type of a grid item, as unnamed/NoOpPositionCallback.kt names it; no member is called.
package com.giphy.sdk.ui.universallist;

public class SmartItemData {
}
