// Stand-in for AgentWeb (com.just.agentweb), written from the app's calls: only the way of opening
// other apps that the app names.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
